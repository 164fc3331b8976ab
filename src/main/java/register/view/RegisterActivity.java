/*
 * Registers a reader: it collects a name, mobile number, address and password, a profile photo,
 * and a cascade of region, circle, division and distribution-centre choices, then passes them to
 * an upload controller. The cascade is chained: each spinner's listener builds a controller with
 * this activity and asks for the next level's list, and the public set…Data methods fill the next
 * spinner and attach its listener. So a circle must be chosen before divisions load, and a
 * division before centres load. The photo comes from the camera (onActivityResult) or from the
 * picture library (onSuccess); either way a resized copy is stored in mFileNew, which onClick
 * requires before uploading. registerSuccess shows the server message and, on success, a dialog
 * whose OK button closes the activity.
 */
package register.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.rensavel.newsurvey.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.soulwolf.image.picturelib.PictureFrom;
import net.soulwolf.image.picturelib.PictureProcess;
import net.soulwolf.image.picturelib.listener.OnPicturePickListener;

import register.controller.GetCircleController;
import register.controller.GetDistributionCenterController;
import register.controller.GetDivisionController;
import register.controller.UploadRegisterController;
import register.model.DCModel;
import register.model.RegisterResModel;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import utils.Utils;

/**
 * Class To Register User For The Application.
 */

public class RegisterActivity extends AppCompatActivity implements OnPicturePickListener, View.OnClickListener {


    /**
     * Turns on the log line written when getOutputMediaFile cannot create its directory.
     */
    static final boolean DEBUG = true;
    static final String LOG_TAG = "RegisterActivity:";
    /**
     * Request code sent with the READ_PHONE_STATE request that getIMEINO starts when that
     * permission is missing.
     */
    private static final int PERMISSIONS_REQUEST_READ_PHONE_STATE = 999;
    /**
     * Permission and media
     */
    private static final String TAG = "REGISTER";
    /**
     * Request code given to the camera intent in captureImage1; onActivityResult reacts only to
     * results carrying it.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * Name of the folder under the public Pictures directory that holds captured photos; it also
     * serves as the log tag there.
     */
    private static final String IMAGE_DIRECTORY_NAME = "SURVEY";
    /**
     * The only type value for which getOutputMediaFile builds a new file name.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * The last file chosen by getOutputMediaFile. It is static, so the path survives between the
     * capture request and previewCapturedImage, which reads it once the camera returns.
     */
    static File mediaFile;
    PictureProcess mPictureProcess;
    Utils mUtils;
    private Button mRegisterBtn, mAttachBtn;
    private EditText mReaderName, mMobileNo, mAddress, mPassword;
    private MaterialSpinner mSpinnerRegionType, mSpinnerCircle, mSpinnerDivision, mSpinnerDistribution;
    private GetCircleController mCricleController;
    private GetDivisionController mGetDivisionController;
    private GetDistributionCenterController mGetDistributionCenterController;
    /**
     * Names shown in the distribution-centre spinner. The same list is cleared and refilled on
     * each setDistributionCenterData call.
     */
    List<String> distribution_center;
    private UploadRegisterController mUploadRegisterController;
    private TextView mImgCheck;
    private LinearLayout mAttachLayout;
    private ImageView mProfilePic, mTakeImage;
    /**
     * Content URI the camera writes to. After a capture it is replaced with a file URI of the
     * resized copy.
     */
    private Uri fileUri1;
    /**
     * Last device id read. getIMEINO returns it even on calls that do not read it again, so it may
     * be null or an earlier value.
     */
    private String mDeviceID;
    /**
     * Photo to upload. A null value means none is attached, and onClick then shows the
     * upload-picture message instead of uploading.
     */
    private File mFileNew;
    private TelephonyManager mTelephonyManager;

    /**
     * Current choices. mSelectedCircle is read by the division listener to fetch centres.
     * mSelectedLocCode and mSelectedDCName are the centre values sent with the upload.
     */
    private String mSelectedRegionType, mSelectedCircle, mSelectedDivision, mSelectedDC, mSelectedLocCode, mSelectedDCName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_call);
        Toolbar mToolbar = findViewById(R.id.toolbar_register);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        hideKeyboard();
        mPictureProcess = new PictureProcess(this);
        initialize();

        distribution_center = new ArrayList<>();
        // Camera permission check. A grant needs no action, and only a permanent denial shows a
        // toast. When a rationale is due, the request simply continues without showing one.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
        // Asks for storage access up front, since captured photos are written to the public
        // Pictures folder; the returned flag is not used here.
        isWriteStoragePermissionGranted();
    }

    /**
     * Initializing All Components
     */
    private void initialize() {
        // Utils is used after both the camera and the picker paths to write the resized copy held
        // in mFileNew.
        mUtils = new Utils(this);
        mAttachBtn = findViewById(R.id.attach_btn);
        mAttachBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mRegisterBtn = findViewById(R.id.register_btn);
        mRegisterBtn.setOnClickListener(this);
        mReaderName = findViewById(R.id.reader_name);
        mMobileNo = findViewById(R.id.mobile_no);
        mAddress = findViewById(R.id.address);
        mImgCheck = findViewById(R.id.img_check);
        mProfilePic = findViewById(R.id.profile_pic);

        mTakeImage = findViewById(R.id.pic_image);
        // Tapping the image goes through captureImage1 and onActivityResult, not through
        // PictureProcess.
        mTakeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureImage1();
            }
        });
        mPassword = findViewById(R.id.password);

        /*Set the register list*/
        List<String> list = new ArrayList<>();
        // The placeholder is added last, so index size - 1 shows it. For example, three entries
        // select index 2. onClick compares the spinner text with this same string to tell that no
        // region was chosen.
        list.add("Indore");
        list.add("Ujjain");
        list.add(getResources().getString(R.string.selectregion));

        mSpinnerRegionType = findViewById(R.id.spinner_region);
        mSpinnerRegionType.setItems(list);
        mSpinnerRegionType.setSelectedIndex(list.size() - 1);
        mSpinnerRegionType.setArrowColor(getResources().getColor(R.color.colorPrimary));
        // Every selection creates a new circle controller and starts a new fetch with the item
        // text as the region code.
        mSpinnerRegionType.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                mSelectedRegionType = item;
                fetchingCircleListApi(mSelectedRegionType);
            }
        });
    }

    /**
     * Fetching Circle List Using Register Type.
     *
     * @param selectedRegionType is the region code of the circle
     */

    private void fetchingCircleListApi(String selectedRegionType) {
        mCricleController = new GetCircleController(this);
        mCricleController.getData(selectedRegionType);
    }

    /**
     * Fetching Division Using Circle Code.
     *
     * @param selectedCircle is the circle code of the division.
     */
    private void fetchingDivisionListApi(String selectedCircle) {
        mGetDivisionController = new GetDivisionController(this);
        mGetDivisionController.getData(selectedCircle);
    }

    /**
     * Fetching DC Using Circle And Division Code.
     *
     * @param selectedCircle   is the circle code.
     * @param selectedDivision is the division code.
     */
    private void fetchingDistributionListApi(String selectedCircle, String selectedDivision) {
        mGetDistributionCenterController = new GetDistributionCenterController(this);
        mGetDistributionCenterController.getData(selectedCircle, selectedDivision);
    }

    /**
     * Open Media Selector.
     */
    private void attacDoc() {
        // Sets the camera as the source, turns cropping off and allows one picture; the result
        // arrives in onSuccess or onError.
        mPictureProcess.setPictureFrom(PictureFrom.CAMERA);
        mPictureProcess.setClip(false);
        mPictureProcess.setMaxPictureCount(1);
        mPictureProcess.execute(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();
        // With no focused view there is no window token to use, so the keyboard is left as it is.
        if (view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Method to open image picker
     *
     * @param v is a view
     */
    public void onGallery(View v) {
        mPictureProcess.setPictureFrom(PictureFrom.GALLERY);
        mPictureProcess.setClip(false);
        // Up to five pictures may be picked, but onSuccess keeps only the first path.
        mPictureProcess.setMaxPictureCount(5);
        mPictureProcess.execute(this);
    }

    /**
     * For Camera use It
     *
     * @param v is a camera View.
     */
    public void onCamera(View v) {
        mPictureProcess.setPictureFrom(PictureFrom.CAMERA);
        mPictureProcess.setClip(false);
        mPictureProcess.setMaxPictureCount(1);
        mPictureProcess.execute(this);
        // Drops the earlier photo, so onClick again requires a picture until a new one is stored.
        mFileNew = null;
    }

    @Override
    public void onSuccess(List<String> path) {
        // Only the first picked path is used. An empty list would throw IndexOutOfBoundsException
        // here.
        String imgDecodableString = path.get(0);
        File imgFile1 = new File(imgDecodableString);
        // The copy from saveBitmapToFileReader is what gets uploaded; the preview below loads the
        // original file.
        mFileNew = mUtils.saveBitmapToFileReader(imgFile1);
        mImgCheck.setText(getResources().getString(R.string.image_attached));
        mImgCheck.setTextColor(getResources().getColor(R.color.green));
        mAttachBtn.setText(getResources().getText(R.string.reattach_pic));
        Picasso.with(this).load("file://" + imgFile1)
                .config(Bitmap.Config.RGB_565).fit().centerCrop().into(mProfilePic);
    }

    @Override
    public void onError(Exception e) {
        // Only the label changes; any previously stored mFileNew stays attached.
        mImgCheck.setText(getResources().getString(R.string.pic_not_attached));
        mImgCheck.setTextColor(getResources().getColor(R.color.red));
    }

    public void showProgressDialogue(String msg) {
        // Both progress methods delegate to static Utils methods, so a single dialog is shared
        // rather than one per activity.
        Utils.showProgressDialog(RegisterActivity.this, msg);
    }


    public void hideProgressDialog() {
        Utils.hideProgressDialog();
    }

    /**
     * Attach the circle data to the spinner
     *
     * @param circleCodeList is the respone of the API.
     */


    public void setCircleData(ArrayList<String> circleCodeList) {
        // The placeholder is appended to the caller's list itself and then selected by its last
        // index. For example, four circles become five items, and index 4 is selected.
        circleCodeList.add(getResources().getString(R.string.selectcircle));

        // Each call looks the spinner up again and replaces its listener, so a fresh list from a
        // new region simply overwrites the old one.
        mSpinnerCircle = findViewById(R.id.spinner_circle);
        mSpinnerCircle.setItems(circleCodeList);
        mSpinnerCircle.setSelectedIndex(circleCodeList.size() - 1);
        mSpinnerCircle.setArrowColor(getResources().getColor(R.color.colorPrimary));
        mSpinnerCircle.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // The item is passed directly, so the fetch does not depend on mSelectedCircle,
                // which is assigned on the next line.
                fetchingDivisionListApi(item);
                mSelectedCircle = item;
            }
        });
        mSpinnerCircle.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                System.out.println("When does it call lets check.");
            }
        });
    }

    public void showError(String msg) {
        Toast.makeText(this, "Error In Upload.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Attach The Data To The Division Spinner
     *
     * @param divisionList is the list of the all the division supplied to this method.
     */
    public void setDivisionData(List<String> divisionList) {
        // Same placeholder pattern as the circle spinner: the label is appended last and
        // preselected.
        divisionList.add(getResources().getString(R.string.selectdivision));

        mSpinnerDivision = findViewById(R.id.spinner_division);
        mSpinnerDivision.setItems(divisionList);
        mSpinnerDivision.setSelectedIndex(divisionList.size() - 1);
        mSpinnerDivision.setArrowColor(getResources().getColor(R.color.colorPrimary));
        mSpinnerDivision.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                mSelectedDivision = item;
                // Uses the circle stored by the circle listener, so centres match the current
                // circle and division pair.
                fetchingDistributionListApi(mSelectedCircle, mSelectedDivision);
            }
        });
    }

    /**
     * Attaches The  Distribution Centre Spinner.
     *
     * @param data is the list of the distribution centre.
     */
    public void setDistributionCenterData(final ArrayList<DCModel> data) {
        // Clearing first keeps centres from earlier divisions from piling up in the spinner.
        distribution_center.clear();
        for (int i = 0; i < data.size(); i++) {
            distribution_center.add(data.get(i).getDc());
        }
        // The placeholder sits at index data.size(), after every real centre, which is why the
        // listener checks the position.
        distribution_center.add(getResources().getString(R.string.selectdc));
        mSpinnerDistribution = findViewById(R.id.spinner_dc);
        mSpinnerDistribution.setItems(distribution_center);
        mSpinnerDistribution.setSelectedIndex(distribution_center.size() - 1);
        mSpinnerDistribution.setArrowColor(getResources().getColor(R.color.colorPrimary));
        mSpinnerDistribution.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                mSelectedDC = item;
                // the trailing placeholder entry has no matching DCModel
                if (position < data.size()) {
                    mSelectedLocCode = data.get(position).getLoccode();
                    mSelectedDCName = data.get(position).getDc();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the register button is handled; other views are ignored.
        switch (v.getId()) {
            case R.id.register_btn:
                // Checks run in order and only the first failing one reports. Text fields get an
                // inline error, and unset spinners get a toast. Text made only of spaces counts as
                // filled.
                if (mReaderName.getText().toString().isEmpty() && mReaderName.getText().toString().equalsIgnoreCase("")) {
                    mReaderName.setError(getResources().getString(R.string.field_empt));
                } else if (mMobileNo.getText().toString().isEmpty() && mMobileNo.getText().toString().equalsIgnoreCase("")) {
                    mMobileNo.setError(getResources().getString(R.string.field_empt));
                } else if (mAddress.getText().toString().isEmpty() && mAddress.getText().toString().equalsIgnoreCase("")) {
                    mAddress.setError(getResources().getString(R.string.field_empt));
                } else if (mPassword.getText().toString().isEmpty() && mPassword.getText().toString().equalsIgnoreCase("")) {
                    mPassword.setError(getResources().getString(R.string.field_empt));
                } else if ((mSpinnerRegionType.getText().toString()).equals(getResources().getString(R.string.selectregion))) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectregion), Toast.LENGTH_SHORT).show();
                } else if (mSpinnerCircle == null || (mSpinnerCircle.getText().toString()).equals(getResources().getString(R.string.selectcircle))) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectcircle), Toast.LENGTH_SHORT).show();
                } else if (mSpinnerDivision == null || (mSpinnerDivision.getText().toString()).equals(getResources().getString(R.string.selectdivision))) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectdivision), Toast.LENGTH_SHORT).show();
                } else if (mSpinnerDistribution == null || (mSpinnerDistribution.getText().toString()).equals(getResources().getString(R.string.selectdc))) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectdc), Toast.LENGTH_SHORT).show();
                } else {
                    // The photo is checked before the number. Any text of at least ten characters
                    // passes the length test: nine characters are rejected and twelve are
                    // accepted.
                    if (mFileNew == null) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.upload_pic),
                                Toast.LENGTH_SHORT).show();
                    } else if (!(mMobileNo.getText().toString().length() >= 10)) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.incorrect_mob_no),
                                Toast.LENGTH_SHORT).show();
                    } else {

                        String readerName = mReaderName.getText().toString();
                        String mobileNumber = mMobileNo.getText().toString();
                        String address = mAddress.getText().toString();
                        // getIMEINO returns null when READ_PHONE_STATE is not yet granted, on the
                        // click that triggers the permission request, or when the device id may
                        // not be read. In each of those cases "NA" is uploaded instead.
                        String imeiNo = getIMEINO();

                        if (imeiNo == null) {
                            imeiNo = "NA";
                        }

                        try {
                            // A new controller is created on each valid click. A
                            // URISyntaxException is only printed, so the user gets no message.
                            mUploadRegisterController = new UploadRegisterController(this);
                            mUploadRegisterController.uploadData(mFileNew, readerName, mobileNumber, address, mSelectedLocCode, imeiNo, mSelectedDCName, mPassword.getText().toString());
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    public void registerSuccess(RegisterResModel res) {
        // On success the message is shown both as a toast and in a dialog whose OK button finishes
        // the activity. On failure only the toast appears.
        if (res.getFlag()) {
            Toast.makeText(this, "" + res.getMsg(), Toast.LENGTH_LONG).show();
            showUserId(res.getMsg());
        } else {
            Toast.makeText(this, "" + res.getMsg(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Method To Get IMEI Number.
     */
    public String getIMEINO() {
        // Below M the permission is granted at install time. At or above M a missing permission
        // only starts the request and returns whatever was read before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous, so this call returns mDeviceID unchanged, which is null
            // if no earlier read succeeded.
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                    PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {
            mTelephonyManager = (TelephonyManager)
                    this.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                mDeviceID = mTelephonyManager.getDeviceId();
                Log.d("msg", "DeviceImei " + mDeviceID);
            } catch (SecurityException e) {
                // From Android 10 only system apps may read the device id, even with the
                // permission granted.
                e.printStackTrace();
            }
        }
        return mDeviceID;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void showUserId(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        // The dialog can't be dismissed by touching outside it or pressing back, so OK is the only
        // way out, and it closes the activity.
        builder.setCancelable(false);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public boolean isWriteStoragePermissionGranted() {
        // Request code 2 is used for storage. The method returns false while the request is
        // pending and does not wait for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted2");
                return true;
            } else {
                Log.v(TAG, "Permission is revoked2");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG, "Permission is granted2");
            return true;
        }
    }

    /**
     * Capturing Camera Image will lauch camera app requrest image capture
     */
    private void captureImage1() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If getOutputMediaFile returns null, getUriForFile fails and the catch below only
            // prints the stack trace, so the camera never opens.
            fileUri1 = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri1);
            startActivityForResult(takePictureIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Getting the Uri of a File
     *
     * @return content Uri of the new media file
     */
    public Uri getOutputMediaFileUri(int type) {
        // The authority string must match a FileProvider declared in the manifest; the camera app
        // receives this content URI rather than a raw file path.
        return FileProvider.getUriForFile(this, "com.rensavel.newsurvey.provider", getOutputMediaFile(type));
    }

    /**
     * returning image
     *
     * @param type
     */
    private static File getOutputMediaFile(int type) {
        // External sdcard location
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                if (DEBUG)
                    Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
                            + IMAGE_DIRECTORY_NAME + " directory");
                // The caller receives null when the folder cannot be made.
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        if (type == MEDIA_TYPE_IMAGE) {
            // Assigning the static field is what lets previewCapturedImage find this file after
            // the camera returns.
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "PROFILE_PIC_" + timeStamp + ".jpg");
        }
        return mediaFile;
    }

    /**
     * Calling image from Camera
     *
     * @param requestCode to get code
     * @param resultCode  to get result
     * @param data        to get data from Camera and Storage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // if the result is capturing Image
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            // Only RESULT_OK leads to a preview and a stored photo; the other branches just mark
            // the picture as not attached.
            if (resultCode == RESULT_OK) {
                // successfully captured the image
                // display it in image view
                previewCapturedImage();
            } else if (resultCode == RESULT_CANCELED) {
                // user cancelled Image capture
                Toast.makeText(getApplicationContext(), "User cancelled image capture",
                        Toast.LENGTH_SHORT).show();
                mImgCheck.setText(getResources().getString(R.string.pic_not_attached));
                mImgCheck.setTextColor(getResources().getColor(R.color.red));
            } else {
                Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image",
                        Toast.LENGTH_SHORT).show();
                mImgCheck.setText(getResources().getString(R.string.pic_not_attached));
                mImgCheck.setTextColor(getResources().getColor(R.color.red));
            }
        }
    }

    /**
     * Display the captured image
     */
    private void previewCapturedImage() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // down sizing image as it throws OutOfMemory Exception for larger
            // images

            options.inSampleSize = 8;

            BitmapFactory.decodeFile(mediaFile.getPath(),
                    options);
            File imgFile = new File(mediaFile.getPath());
            // The camera path stores the copy from saveBitmapToFile, while the picker path uses
            // saveBitmapToFileReader.
            mFileNew = mUtils.saveBitmapToFile(imgFile);
            // After this, fileUri1 points at the resized copy instead of the content URI given to
            // the camera.
            fileUri1 = Uri.parse("file://" + mFileNew.getPath());
            Picasso.with(this).load("file://" + imgFile)
                    .config(Bitmap.Config.RGB_565).fit().centerCrop().into(mProfilePic);
            mImgCheck.setText(getResources().getString(R.string.image_attached));
            mImgCheck.setTextColor(getResources().getColor(R.color.green));
            mAttachBtn.setText(getResources().getText(R.string.reattach_pic));
        } catch (NullPointerException e) {
            e.printStackTrace();
            onError(e);
        }
    }

}
