/*
 * Checks the login screen against the local back end started in @Before. It covers the form's
 * visible fields and version label, and a correct password that saves the reader's details and
 * moves to MainActivity. It also covers a wrong password that keeps the form and saves nothing,
 * and empty fields that get an error. logIn builds a new LoginActivity for each attempt, fills
 * both fields and clicks login, so every attempt starts from a fresh form.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.rensavel.newsurvey.MainActivity;
import com.rensavel.newsurvey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import login.view.LoginActivity;
import testsupport.Jobs;
import utils.SharedPref;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void backEnd() {
        Jobs.backEnd();
    }

    private LoginActivity logIn(String user, String password) {
        // setup() takes the activity through resume, so its fields exist before they are filled.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.user_name_input)).setText(user);
        ((EditText) activity.findViewById(R.id.password_input)).setText(password);
        activity.findViewById(R.id.login_btn).performClick();
        return activity;
    }

    @Test
    public void launcherShowsTheLoginForm() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.user_name_input).isShown());
        assertTrue(activity.findViewById(R.id.password_input).isShown());
        assertTrue(activity.findViewById(R.id.login_btn).isShown());
        assertTrue(activity.findViewById(R.id.signup).isShown());
        // The version label is compared as exact text.
        assertEquals("App Version: 1.0", ((TextView) activity.findViewById(R.id.app_version)).getText().toString());
    }

    @Test
    public void rightPasswordSavesTheReaderAndOpensTheMainScreen() {
        LoginActivity activity = logIn("1001", "pmr1001");
        // The activity finishing is the sign that the answer came back and was handled. The intent
        // and preferences are only read after that.
        Jobs.waitUntil(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // SharedPref over the activity reads the preferences the successful login wrote. All four
        // keys are checked: id, role, office name and location.
        SharedPref pref = new SharedPref(activity);
        assertEquals("1001", pref.getStringData("USER_ID"));
        assertEquals("PMRONLY", pref.getStringData("ROLE"));
        assertEquals("Vijay Nagar", pref.getStringData("USEROFFICENAME"));
        assertEquals("3425101", pref.getStringData("USERLOCATION"));

        // The next start skips the form.
        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class).setup();
        // With the reader saved, a second LoginActivity is already finishing straight after setup
        // and has started MainActivity without the form being used.
        assertTrue(again.get().isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordToastsTheServersMessageAndStays() {
        LoginActivity activity = logIn("1001", "wrong");
        Jobs.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        // Only the word password is checked, ignoring case, so the rest of the server's message is
        // not fixed by this test.
        assertTrue(ShadowToast.getTextOfLatestToast().toLowerCase().contains("password"));
        assertTrue(!activity.isFinishing());
        // A null USER_ID shows that the failed attempt saved nothing.
        assertNull(new SharedPref(RuntimeEnvironment.getApplication()).getStringData("USER_ID"));
    }

    @Test
    public void emptyFieldsShowTheirErrorAndSendNothing() {
        LoginActivity activity = logIn("", "pmr1001");
        EditText user = activity.findViewById(R.id.user_name_input);
        // An empty user name gets the field_empt error on its own field.
        assertEquals(activity.getString(R.string.field_empt), user.getError().toString());

        activity = logIn("1001", "");
        EditText password = activity.findViewById(R.id.password_input);
        assertEquals(activity.getString(R.string.field_empt), password.getError().toString());
        // Checked on the second form only: no activity was started from it, so the missing
        // password kept the user there.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
