/*
 * Login screen that checks the username and password fields, gathers device identifiers and passes
 * the credentials to a LoginController. The controller calls back into showProgressDialogue,
 * hideProgressDialogue, loginResult and processFailed. On success the user's details are stored in
 * SharedPref and MainActivity opens. On later launches those stored details make onCreate skip
 * straight to MainActivity.
 */
package login.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.newsurvey.MainActivity;
import com.rensavel.newsurvey.R;

import login.controller.LoginController;
import login.model.LoginModel;

import register.view.RegisterActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import utils.SharedPref;
import utils.Utils;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.user_name_input)
    EditText mUserName;
    @BindView(R.id.password_input)
    EditText mPassword;
    @BindView(R.id.signup)
    Button mSignUp;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    SharedPref mSharedPref;
    private LoginController mLoginController;
    private TextView mAppVersion;
    Utils mUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Window features are requested before super.onCreate and setContentView, since a feature
        // cannot be requested once content has been added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mUtils = new Utils(this);
        // Fills the @BindView fields and wires submit to the Sign Up button; the layout must be
        // set first so the views can be found.
        ButterKnife.bind(this);

        mSharedPref = new SharedPref(this);

        mLoginBtn = (Button) findViewById(R.id.login_btn);
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty username gets an error on its field and nothing is sent; the password
                // is only checked once the username is non-empty, so at most one field shows an
                // error per tap.
                if (mUserName.getText().toString().isEmpty() && mUserName.getText().toString().equalsIgnoreCase("")) {
                    mUserName.setError(getResources().getString(R.string.field_empt));
                } else if (mPassword.getText().toString().isEmpty() && mPassword.getText().toString().equalsIgnoreCase("")) {
                    mPassword.setError(getResources().getString(R.string.field_empt));
                } else {
                    String userName = mUserName.getText().toString();
                    String password = mPassword.getText().toString();

                    String imei = null;
                    String mobileNo = null;
                    // Either lookup may throw; the exception is printed and the value stays null,
                    // so the login still goes ahead.
                    try {
                        imei = mUtils.getEMEINO(getApplicationContext());
                        mobileNo = mUtils.getMobileNo(getApplicationContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Missing identifiers are replaced with the text NA, so getData never receives
                    // null for them.
                    imei = imei == null ? "NA" : imei;
                    mobileNo = mobileNo == null ? "NA" : mobileNo;

                    mLoginController = new LoginController(LoginActivity.this);
                    mLoginController.getData(userName, password, imei, mobileNo);
                }
            }
        });

        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            mAppVersion = (TextView) findViewById(R.id.app_version);
            mAppVersion.setText("App Version: " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Saved session: a non-null USER_ID and a non-empty USERNAME, both written by loginResult,
        // send the user straight to MainActivity, and finish removes this screen so Back does not
        // return to it.
        if (mSharedPref.getStringData("USER_ID") != null && !mSharedPref.getStringData("USERNAME").equals("")) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            startActivity(mainIntent);
            finish();
        }

    }

    @OnClick(R.id.signup)
    public void submit() {
        Intent registerActivity = new Intent(this, RegisterActivity.class);
        startActivity(registerActivity);
    }

    /**
     * Wraps the Utils progress call so any exception from it is only printed instead of breaking
     * the login flow.
     */
    public void showProgressDialogue() {
        try {
            Utils.showProgressDialog(this, "Logging In..");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressDialogue() {
        try {
            Utils.hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processFailed() {
        //TODO: work on failed case for data
    }

    /**
     * Reached from LoginController.onResponse with a non-null body; getFlag true shows the server
     * message, opens MainActivity and saves the keys that onCreate checks, while false only shows
     * the message.
     */
    public void loginResult(LoginModel model) {
        if (model.getFlag()) {
            Toast.makeText(this, "" + model.getMsg(), Toast.LENGTH_SHORT).show();

            Intent mainIntent = new Intent(this, MainActivity.class);
            startActivity(mainIntent);
            mSharedPref.setStringData("USER_ID", model.getUserid());
            mSharedPref.setStringData("ROLE", model.getUserType());
            mSharedPref.setStringData("USERNAME", model.getOfficeName());
            mSharedPref.setStringData("USEROFFICENAME", model.getOfficeName());
            mSharedPref.setStringData("USERLOCATION", model.getUserKey());
            finish();
        } else {
            Toast.makeText(this, "" + model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Wraps the base context with Calligraphy so its font handling applies to this activity's
     * views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
