/*
 * Exercises sign-up from the login screen against the local back end. The region, circle, division
 * and DC spinners are each filled by the back end after the previous pick, and the text fields and
 * a camera photo complete the form. The register click then either sends the form, or refuses it
 * with a field error or a toast. A sent form shows a dialog with the new user id, and its photo
 * appears among the back end's files. refused() compares the number of shown dialogs and the
 * register- photos before and after a click. BackEndDown wraps a step so the back end fails while
 * it runs.
 */
package register;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rensavel.newsurvey.MainActivity;
import com.rensavel.newsurvey.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import login.view.LoginActivity;
import register.view.RegisterActivity;
import testsupport.BackEndDown;
import testsupport.Camera;
import testsupport.Jobs;
import utils.SharedPref;

/** A reader registers through Sign up, with a camera photo, and can then log in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    /**
     * The expected first four bytes of the uploaded photo file, compared with the start of what
     * the back end saved.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};

    @Before
    public void backEnd() throws Exception {
        // The back end and the device storage are prepared before every test. refused() and the
        // failure test assume the photo folder has no register- files until a registration goes
        // through.
        Jobs.backEnd();
        Camera.deviceStorage();
    }

    /** The launcher's Sign up, one click, and the screen it opens. */
    private static RegisterActivity signUp() {
        // Reaches the form through the launcher's Sign up button and checks that the click starts
        // RegisterActivity. form() instead builds the screen directly.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.signup).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    private static MaterialSpinner spinner(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Picks an item, then waits for the next spinner to be filled from the stand-in. */
    private static List<Object> pickAndLoad(RegisterActivity a, int from, String item, int to) {
        Jobs.pick(spinner(a, from), item);
        // A non-null item list on the target spinner is taken as the sign that its list has
        // loaded.
        Jobs.waitUntil(() -> spinner(a, to).getItems() != null);
        return spinner(a, to).getItems();
    }

    /** Region Indore, circle Indore City, division Indore East, DC Palasia: each from the stand-in. */
    private static void chooseOffice(RegisterActivity a) {
        // Each loaded list ends with its placeholder, such as Select Circle after the two circles.
        assertEquals(Arrays.asList("Indore City", "Indore Rural", "Select Circle"),
                pickAndLoad(a, R.id.spinner_region, "Indore", R.id.spinner_circle));
        assertEquals(Arrays.asList("Indore East", "Indore West", "Select Division"),
                pickAndLoad(a, R.id.spinner_circle, "Indore City", R.id.spinner_division));
        assertEquals(Arrays.asList("Vijay Nagar", "Palasia", "Select Distribution Center"),
                pickAndLoad(a, R.id.spinner_division, "Indore East", R.id.spinner_dc));
        // The DC list is the last one, so picking Palasia loads nothing further.
        Jobs.pick(spinner(a, R.id.spinner_dc), "Palasia");
    }

    private static void fill(RegisterActivity a, String name, String mobile, String address, String password) {
        ((EditText) a.findViewById(R.id.reader_name)).setText(name);
        ((EditText) a.findViewById(R.id.mobile_no)).setText(mobile);
        ((EditText) a.findViewById(R.id.address)).setText(address);
        ((EditText) a.findViewById(R.id.password)).setText(password);
    }

    private static void takePhoto(RegisterActivity a) throws Exception {
        Camera.takePhoto(a, R.id.pic_image, Color.rgb(40, 120, 200));
    }

    private static void register(RegisterActivity a) {
        a.findViewById(R.id.register_btn).performClick();
    }

    private static String imgCheck(RegisterActivity a) {
        return ((TextView) a.findViewById(R.id.img_check)).getText().toString();
    }

    private static List<Path> registeredPhotos() throws Exception {
        // Photos saved by the back end, relative to the working directory. Only names starting
        // with register- are returned.
        Path photos = Paths.get("target/stand-in-data/photos");
        // try-with-resources closes the directory stream opened by Files.list.
        try (Stream<Path> s = Files.list(photos)) {
            return s.filter(p -> p.getFileName().toString().startsWith("register-")).collect(Collectors.toList());
        }
    }

    @Test
    public void signUpRegistersWithACameraPhotoAndTheNewReaderLogsIn() throws Exception {
        RegisterActivity a = signUp();
        chooseOffice(a);
        fill(a, "Asha Verma", "9876543210", "12 MG Road, Indore", "asha123");

        takePhoto(a);
        // Once the photo is set, img_check switches from pic_not_attached to image_attached.
        assertEquals(a.getString(R.string.image_attached), imgCheck(a));
        // Waits for the photo to show in profile_pic before the register click.
        Camera.waitShowing(a.findViewById(R.id.profile_pic));

        register(a);
        // Waits for an AlertDialog rather than any dialog, because the spinner loads also leave
        // dialogs behind, as pickFailing's dialog check shows.
        Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The id is read from the message, so "Your user id is 1042" gives 1042. The photo name
        // and the login below both use it.
        Matcher id = Pattern.compile("Your user id is (\\d+)").matcher(message);
        assertTrue(message, message.startsWith("Registered Asha Verma.") && id.find());
        String userId = id.group(1);

        // The photo went up with the form, as the picture it was.
        List<Path> photos = registeredPhotos();
        assertEquals(1, photos.size());
        // The file name starts with register-<id>-, which ties the photo to this reader.
        assertTrue(photos.get(0).getFileName().toString().startsWith("register-" + userId + "-"));
        // The app sends its PNG copy of the photo taken: the same picture, no larger.
        byte[] sent = Files.readAllBytes(photos.get(0));
        // The saved file must start with the four PNG bytes.
        assertArrayEquals(PNG, Arrays.copyOf(sent, 4));
        BufferedImage image = ImageIO.read(photos.get(0).toFile());
        // The image fits within 200 by 160, and width times 4 equals height times 5, a 5:4 ratio.
        // For example, 200 by 160 gives 800 on both sides.
        assertTrue(image.getWidth() <= 200 && image.getHeight() <= 160);
        assertEquals(image.getWidth() * 4, image.getHeight() * 5);
        // The centre pixel must match Color.rgb(40, 120, 200) within 4 on each channel, which
        // leaves room for scaling. Shifts of 16, 8 and 0 pick out red, green and blue from the
        // packed int.
        int rgb = image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
        assertEquals(40, (rgb >> 16) & 0xff, 4);
        assertEquals(120, (rgb >> 8) & 0xff, 4);
        assertEquals(200, rgb & 0xff, 4);

        // The dialog's positive button finishes the register screen, which the wait below checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitUntil(a::isFinishing);

        // The new reader logs in with the id from the dialog.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name_input)).setText(userId);
        ((EditText) login.findViewById(R.id.password_input)).setText("asha123");
        login.findViewById(R.id.login_btn).performClick();
        Jobs.waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        SharedPref pref = new SharedPref(login);
        assertEquals(userId, pref.getStringData("USER_ID"));
        // The location, 3425102, differs from reader 1001's 3425101, following the DC picked in
        // chooseOffice.
        assertEquals("3425102", pref.getStringData("USERLOCATION"));
    }

    /** Register is clicked and refused: the click opens no dialog, so nothing is sent. */
    private static void refused(RegisterActivity a) throws Exception {
        // The number of dialogs shown before the click. Any dialog the click opened would raise
        // it.
        int dialogs = ShadowDialog.getShownDialogs().size();
        register(a);
        // The condition holds at once, so no result is waited for before the dialogs are counted
        // again.
        Jobs.waitUntil(() -> true);
        assertEquals("a refused form must send nothing", dialogs, ShadowDialog.getShownDialogs().size());
        // No register- photo reached the back end either.
        assertTrue(registeredPhotos().isEmpty());
    }

    private static void refusedWithToast(RegisterActivity a, int message) throws Exception {
        // Clears the toast record first, so the message compared below comes from this click and
        // not an earlier one.
        ShadowToast.reset();
        refused(a);
        assertEquals(a.getString(message), ShadowToast.getTextOfLatestToast());
    }

    private static RegisterActivity form() {
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @Test
    public void anEmptyFieldIsMarkedAndNothingIsSent() throws Exception {
        RegisterActivity a = form();
        String required = a.getString(R.string.field_empt);
        // Each field is left empty in turn. The first click marks reader_name, which is then
        // filled, and the next click marks mobile_no, on through password. The form is never
        // clicked again once password is filled.
        int[] fields = {R.id.reader_name, R.id.mobile_no, R.id.address, R.id.password};
        String[] values = {"Asha Verma", "9876543210", "12 MG Road, Indore", "asha123"};
        for (int i = 0; i < fields.length; i++) {
            refused(a);
            EditText empty = a.findViewById(fields[i]);
            assertEquals(required, String.valueOf(empty.getError()));
            empty.setText(values[i]);
        }
    }

    @Test
    public void aPlaceholderStillChosenIsToastedAndNothingIsSent() throws Exception {
        RegisterActivity a = form();
        fill(a, "Asha Verma", "9876543210", "12 MG Road, Indore", "asha123");
        // Every field is filled but no region is picked, so the first refusal is selectregion.
        // Each pick after that moves the refusal one spinner down.
        refusedWithToast(a, R.string.selectregion);
        pickAndLoad(a, R.id.spinner_region, "Ujjain", R.id.spinner_circle);
        refusedWithToast(a, R.string.selectcircle);
        pickAndLoad(a, R.id.spinner_circle, "Dewas", R.id.spinner_division);
        refusedWithToast(a, R.string.selectdivision);
        assertEquals(Arrays.asList("Dewas Town", "Select Distribution Center"),
                pickAndLoad(a, R.id.spinner_division, "Dewas City", R.id.spinner_dc));
        refusedWithToast(a, R.string.selectdc);
    }

    /** Picks an item while the back end fails: the list it asks for never comes, and the error is toasted. */
    private static void pickFailing(RegisterActivity a, Consumer<Runnable> backEnd, int from, String item) {
        ShadowToast.reset();
        // backEnd decides how the back end fails while the pick and its wait run. The toast that
        // ends the wait must be Error In Upload.
        backEnd.accept(() -> {
            Jobs.pick(spinner(a, from), item);
            Jobs.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        assertEquals("Error In Upload.", ShadowToast.getTextOfLatestToast());
        // No dialog is left showing after the failed load.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Each list fails once before it comes: register asks for the one that is missing and sends nothing. */
    private static RegisterActivity listsFailingOnce(Consumer<Runnable> backEnd) throws Exception {
        RegisterActivity a = form();
        fill(a, "Asha Verma", "9876543210", "12 MG Road, Indore", "asha123");
        // A failed region load leaves no circle list, so register asks for a circle. Picking
        // Indore while the back end answers then loads the circles.
        pickFailing(a, backEnd, R.id.spinner_region, "Ujjain");
        refusedWithToast(a, R.string.selectcircle);
        pickAndLoad(a, R.id.spinner_region, "Indore", R.id.spinner_circle);
        // A failed circle pick leaves no division list, so register then asks for a division. The
        // same holds one level down for the DC.
        pickFailing(a, backEnd, R.id.spinner_circle, "Indore Rural");
        refusedWithToast(a, R.string.selectdivision);
        pickAndLoad(a, R.id.spinner_circle, "Indore City", R.id.spinner_division);
        pickFailing(a, backEnd, R.id.spinner_division, "Indore West");
        refusedWithToast(a, R.string.selectdc);
        return a;
    }

    @Test
    public void registerBeforeAListHasComeAsksForItAndSendsNothing() throws Exception {
        // The failing picks run through BackEndDown.during.
        listsFailingOnce(BackEndDown::during);
    }

    @Test
    public void anErrorStatusIsToastedAsAnErrorAndTheFormStays() throws Exception {
        // Every failing pick here is answered with status 500. The form then goes on to a complete
        // DC choice and a photo.
        RegisterActivity a = listsFailingOnce(body -> BackEndDown.answering(500, body));
        pickAndLoad(a, R.id.spinner_division, "Indore East", R.id.spinner_dc);
        Jobs.pick(spinner(a, R.id.spinner_dc), "Palasia");
        takePhoto(a);

        ShadowToast.reset();
        // Register itself gets status 500. The error is toasted, no dialog stays open, the screen
        // does not finish, and no photo is stored.
        BackEndDown.answering(500, () -> {
            register(a);
            Jobs.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        assertEquals("Error In Upload.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        assertTrue(registeredPhotos().isEmpty());

        // Once the back end answers again, the same form registers.
        register(a);
        Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith("Registered Asha Verma."));
    }

    @Test
    public void noPhotoIsToastedAndNothingIsSent() throws Exception {
        RegisterActivity a = form();
        chooseOffice(a);
        fill(a, "Asha Verma", "9876543210", "12 MG Road, Indore", "asha123");
        // Before any photo is taken, img_check shows pic_not_attached, and the register click asks
        // for one with upload_pic.
        assertEquals(a.getString(R.string.pic_not_attached), imgCheck(a));
        refusedWithToast(a, R.string.upload_pic);
    }

    @Test
    public void aMobileNumberUnderTenDigitsIsToastedAndNothingIsSent() throws Exception {
        RegisterActivity a = form();
        chooseOffice(a);
        // Nine digits, one short of ten. Every other field, the office and the photo are valid, so
        // only the mobile number check can refuse the form.
        fill(a, "Asha Verma", "987654321", "12 MG Road, Indore", "asha123");
        takePhoto(a);
        assertEquals(a.getString(R.string.image_attached), imgCheck(a));
        refusedWithToast(a, R.string.incorrect_mob_no);
    }
}
