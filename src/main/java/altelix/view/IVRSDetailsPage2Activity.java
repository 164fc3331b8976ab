/*
 * Collects a field verification for one consumer. The caller passes a consumer number and a
 * previous reading as extras, and the matching master row is loaded. The user then picks a feeder
 * and then a DTR from local tables, and confirms with a checkbox. onCreate wires the views, then a
 * background task reads the feeder and DTR tables and posts the feeder spinner; choosing a feeder
 * queries its DTRs and rebuilds the DTR spinner. Submitting validates location, both spinners and
 * the checkbox, then fills an UploadedRecordsModel2 and either sends it through
 * UploadSurveyController when a network is available or stores it locally as SAVED_OFFLINE. A
 * camera path writes a photo to a shared static file and previews it, and a connectivity receiver
 * lives as long as the screen.
 */
package altelix.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rensavel.newsurvey.GlobalApplication;
import com.rensavel.newsurvey.MainActivity;
import com.rensavel.newsurvey.R;
import com.rensavel.newsurvey.download_feeder.model.DTRMaster;
import com.rensavel.newsurvey.download_feeder.model.DTRMasterDao;
import com.rensavel.newsurvey.download_feeder.model.DaoSession;
import com.rensavel.newsurvey.download_feeder.model.FeederMaster;
import com.rensavel.newsurvey.download_feeder.model.FeederMasterDao;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.soulwolf.image.picturelib.PictureFrom;
import net.soulwolf.image.picturelib.PictureProcess;
import net.soulwolf.image.picturelib.listener.OnPicturePickListener;

import velritia.db.MasterModel;
import velritia.db.MasterModelDao;
import velritia.model.AssignmentModel;
import velritia.model.DownloadedAssignedModel;

import altelix.controller.UploadSurveyController;
import altelix.db.UploadedRecordsModel;
import altelix.db.UploadedRecordsModel2;
import altelix.db.UploadedRecordsModel2Dao;
import altelix.db.UploadedRecordsModelDao;
import altelix.model.GeneralResponse;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import utils.AppConstant;
import utils.MyCustomSpinner;
import utils.NetworkChangeReceiver;
import utils.SharedPref;
import utils.Utils;

/**
 * Implements the picture-pick callbacks onSuccess and onError, plus one click handler whose switch
 * serves both the image view and the submit button.
 */
public class IVRSDetailsPage2Activity extends AppCompatActivity implements OnPicturePickListener, View.OnClickListener {

    static final String LOG_TAG = IVRSDetailsPage2Activity.class.getSimpleName();
    static final boolean DEBUG = true;
    /**
     * Passed with the camera intent and compared in onActivityResult to recognize the capture
     * result.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int CAMERA_CAPTURE_VIDEO_REQUEST_CODE = 200;
    private static final String IMAGE_DIRECTORY_NAME = "SURVEY_APP";
    /**
     * getOutputMediaFile assigns a new file only for MEDIA_TYPE_IMAGE; for any other value it
     * returns whatever mediaFile already held.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    private ImageView mTakeImage;
    private Button mSubmitBtn;
    /**
     * Starts as the content URI handed to the camera, and is later replaced by a file URI of the
     * resized copy once a photo is processed.
     */
    private Uri fileUri1;
    private MasterModelDao modelDao;
    ArrayList<String> reading_type = new ArrayList<String>();
    ArrayList<String> meter_status_type = new ArrayList<String>();
    ArrayList<String> meter_digit_type = new ArrayList<String>();
    Utils mUtils;
    private File mFileNew;
    private TextView mVerifyText;
    private CheckBox mVerifyCheckBox;
    private String mIVRS;
    /**
     * Static so the static getOutputMediaFile can build file names from the consumer number; each
     * onCreate overwrites both, so the last created instance wins.
     */
    private static String mIVRSString, mMeterNo;
    private EditText mPreviousReadingText;
    private String mPreviousReading;
    PictureProcess mPictureProcess;
    private UploadedRecordsModelDao modelUploadDao;
    private UploadedRecordsModel2Dao modelUploadDao2;
    private UploadedRecordsModel mSavedRecordModel;
    /**
     * Static so the static dialog method can anchor snackbars without an activity reference;
     * initializeElements reassigns it on each creation.
     */
    private static LinearLayout mSuperLayout;
    /**
     * Only mSelectedMeterDigitType gets an initializer ("0"); the other three start as null.
     * mSelectedDefectType is written by whichever status spinner setup ran last.
     */
    private String mSelectedReadingType, mSelectedStatusType, mSelectedDefectType, mSelectedMeterDigitType = "0";
    private NetworkChangeReceiver mNetworkReceiver;
    protected Location mLastLocation;
    double longitude; // longitude
    double latitude;
    private MaterialSpinner mSpinnerFeeder, mSpinnerDTR, mSpinnerReadingType, mSpinnerStatusType, mSpinnerMeterDigitType;
    /**
     * Filled by the feeder and DTR spinner listeners and copied into the record on submit. A new
     * feeder pick does not clear the DTR fields, but the rebuilt DTR spinner shows its
     * placeholder, so submit blocks until a DTR is chosen again.
     */
    private String mSelectedFeeder, mSelectedFeederCode, mSelectedFeederName, mSelectedFeederCatg, mSelectedDTRCode, mSelectedDTRLocId, mSelectedDTRName;
    private FeederMasterDao feederDao;
    private DTRMasterDao dtrDao;
    /**
     * Written on the background thread by ViewDTRFeederDb and read on the UI thread. The feeder
     * listener indexes mDataFeeder by spinner position, so its order must match the names list
     * built from it.
     */
    private List<FeederMaster> mDataFeeder;
    private List<DTRMaster> mDataDTR;
    private MyCustomSpinner mSpinner;
    /**
     * The chosen DTR's new code; sent as the last upload argument and stored in the record's
     * eFlag1.
     */
    private String mSelectedDTRNewLocId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ivrs_details_page2);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mPictureProcess = new PictureProcess(this);
        mSpinnerStatusType = (MaterialSpinner) findViewById(R.id.meter_status_spinner);
        mSpinnerMeterDigitType = (MaterialSpinner) findViewById(R.id.meter_digit_spinner);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        mSharedPref = new SharedPref(IVRSDetailsPage2Activity.this);
        mAssingedData = new ArrayList<>();
        // Extras must be present, because getExtras returns null without them and the next line
        // would throw. Both strings are read before initializeElements, which writes the previous
        // reading into the text field.
        Bundle mBundle = getIntent().getExtras();
        mIVRS = mBundle.getString("IVRS_SEND");
        mIVRSString = mIVRS;
        mPreviousReading = mBundle.getString("PREVIOUS_RDG");
        modelDao = ((GlobalApplication) getApplication()).getDaoSession().getMasterModelDao();
        // Looks up master rows whose consumer number equals the passed IVRS. get(0) below assumes
        // at least one row and throws IndexOutOfBoundsException on an empty result.
        mMasterData = modelDao.queryBuilder().where(MasterModelDao.Properties.Consno.eq(mIVRS)).list();
        mMeterNo = mMasterData.get(0).getMtrno();
        System.out.println(mMasterData);
        initializeElements();
        // The return value is not used; on API 23 and later without the grant this only starts the
        // system permission request.
        isWriteStoragePermissionGranted();

        // The DAOs are assigned before the task starts because its background query and the feeder
        // listener both read them.
        DaoSession daoSession = ((GlobalApplication) getApplication()).getDaoSession();
        feederDao = daoSession.getFeederMasterDao();
        dtrDao = daoSession.getDTRMasterDao();
        new ViewDTRFeederDb().execute();
    }

    /**
     * Runs both table reads off the main thread, then posts spinner setup to the UI thread, since
     * views may only be touched there.
     */
    private class ViewDTRFeederDb extends AsyncTask<ArrayList<MasterModel>, Void, String> {

        @Override
        protected String doInBackground(ArrayList<MasterModel>... params) {

            try {
                mDataFeeder = feederDao.queryBuilder().build().list();
                mDataDTR = dtrDao.queryBuilder().build().list();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The feeder spinner is built only when both tables have rows; otherwise
                        // mSpinnerFeeder stays null and no feeder or DTR can be picked.
                        if (mDataFeeder.size() > 0 && mDataDTR.size() > 0) {
                            ArrayList<String> names = new ArrayList<>();
                            for (int i = 0; i < mDataFeeder.size(); i++) {
                                // Each label is name:code, so a feeder named North with code 11
                                // shows as North:11. Index i here equals the list index the
                                // listener later reads back.
                                names.add(mDataFeeder.get(i).getFed11name() + ":" + mDataFeeder.get(i).getFed11code());
                            }
                            setFeederSpinner(names);
                        }
                    }
                });
            } catch (Exception e) {
                // Any query failure is swallowed here, and the spinners are then never populated.
                return "Interrupted";
            }
            return "Success";
        }
    }

    /**
     * Filled from the intent in onCreate; mMasterData.get(0) is the consumer row used for the
     * record, the dialogs and the meter number.
     */
    SharedPref mSharedPref;
    private List<MasterModel> mMasterData;
    ArrayList<AssignmentModel> mAssingedData;
    DownloadedAssignedModel mFetchedData;

    /*Success response of api*/
    public void uploadSurveySuccess(GeneralResponse response) {
        // Inserts only when the server flag is true, storing the fetchSurvey object built by the
        // most recent submit and marked SAVED_ONLINE. A false flag shows the server message both
        // as a toast and in the dialog, whose OK also returns to MainActivity, and nothing is
        // saved locally.
        if (response.getFlag()) {
            alertSuccess(getResources().getString(R.string.uploaded) + "\nConsumer Details:\nConsumer No.: " +
                    mMasterData.get(0).getConsno() + "\nName: " + mMasterData.get(0).getName());
            fetchSurvey.setStatus("SAVED_ONLINE");
            modelUploadDao2.insert(fetchSurvey);
        } else {
            Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
            alertSuccess(response.getMsg());
        }
    }

    /**
     * Shows a fixed toast only; the record built by submit is neither stored nor retried here.
     */
    public void processFailed() {

        Toast.makeText(this, "Api Call Error", Toast.LENGTH_SHORT).show();
    }

    /**
     * Appends the placeholder after the real feeders and selects it. With three feeders the items
     * are indexes 0 to 2 plus the placeholder at 3, so position equals mDataFeeder.size() only for
     * the placeholder. The names list passed in is changed by the add.
     */
    public void setFeederSpinner(List<String> names) {
        names.add(getResources().getString(R.string.select_feeder));
        mSpinnerFeeder = (MaterialSpinner) findViewById(R.id.feeder_spinner);
        mSpinnerFeeder.setItems(names);
        mSpinnerFeeder.setSelectedIndex(names.size() - 1);
        mSpinnerFeeder.setArrowColor(getResources().getColor(R.color.colorPrimary));
        mSpinnerFeeder.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // The trailing placeholder is no feeder; submit stops at its check.
                if (position == mDataFeeder.size()) {
                    return;
                }
                mSelectedFeeder = item;
                // position indexes mDataFeeder directly, which works because names were added in
                // the same order with nothing in front of them.
                mSelectedFeederCode = mDataFeeder.get(position).getFed11code();
                mSelectedFeederName = mDataFeeder.get(position).getFed11name();
                mSelectedFeederCatg = mDataFeeder.get(position).getCatagory();
                // Runs on the UI thread inside the listener and loads only DTRs whose Feedercode11
                // equals the chosen feeder's code.
                List<DTRMaster> selectedListDTR = dtrDao.queryBuilder()
                        .where(DTRMasterDao.Properties.Feedercode11.eq(mSelectedFeederCode))
                        .list();
                ArrayList<String> dbDTR = new ArrayList<String>();
                for (int i = 0; i < selectedListDTR.size(); i++) {
                    // Each label is the name, a colon, a space and the new code, e.g. T1: 5001 for
                    // a DTR named T1 with new code 5001.
                    dbDTR.add(selectedListDTR.get(i).getDtrname() + ": " + selectedListDTR.get(i).getNewcode());
                }
                // Rebuilding resets the DTR spinner to its placeholder, so a DTR picked under a
                // previous feeder no longer passes the submit check. If the feeder has no DTRs,
                // the spinner holds only the placeholder.
                setDTRSpinner(dbDTR, selectedListDTR);
            }
        });

        mSpinnerFeeder.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                System.out.println("When does it call lets check.");
            }
        });
    }

    /**
     * Uses the same placeholder-last layout as the feeder spinner. selectedListDTR is captured by
     * the listener, so positions map straight to the DTR rows listed for the current feeder.
     */
    public void setDTRSpinner(List<String> dbSelected, List<DTRMaster> selectedListDTR) {
        dbSelected.add(getResources().getString(R.string.select_dtr));
        mSpinnerDTR = (MaterialSpinner) findViewById(R.id.dtr_spinner);
        mSpinnerDTR.setItems(dbSelected);
        mSpinnerDTR.setSelectedIndex(dbSelected.size() - 1);
        mSpinnerDTR.setArrowColor(getResources().getColor(R.color.colorPrimary));
        mSpinnerDTR.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {

                // The trailing placeholder is no DTR; submit stops at its check.
                if (position == selectedListDTR.size()) {
                    return;
                }
                // All four fields come from one row, so code, name, location id and new code
                // always describe the same DTR.
                mSelectedDTRCode = selectedListDTR.get(position).getDtrcode();
                mSelectedDTRName = selectedListDTR.get(position).getDtrname();
                mSelectedDTRLocId = selectedListDTR.get(position).getLocid();
                mSelectedDTRNewLocId = selectedListDTR.get(position).getNewcode();
            }
        });

        mSpinnerFeeder.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                System.out.println("When does it call lets check.");
            }
        });
    }

    /**
     * Must run after mPreviousReading is set. It binds both click targets to this activity's
     * onClick, obtains the upload DAOs and registers the network receiver that onDestroy
     * unregisters.
     */
    private void initializeElements() {
        mUtils = new Utils(this);
        mTakeImage = (ImageView) findViewById(R.id.altelix_image);
        mTakeImage.setOnClickListener(this);
        mSubmitBtn = (Button) findViewById(R.id.submit_verify_btn);
        mSubmitBtn.setOnClickListener(this);
        mPreviousReadingText = (EditText) findViewById(R.id.previous_reading);
        // Shows the label resource, a colon and the value passed in the intent.
        mPreviousReadingText.setText(getResources().getString(R.string.previous_reading) + ": " + mPreviousReading);
        mVerifyCheckBox = (CheckBox) findViewById(R.id.agree_verify_checkbox);
        mVerifyText = (TextView) findViewById(R.id.verify_text);
        mSuperLayout = (LinearLayout) findViewById(R.id.super_layout);
        DaoSession daoSession = ((GlobalApplication) getApplication()).getDaoSession();
        modelUploadDao = daoSession.getUploadedRecordsModelDao();
        modelUploadDao2 = daoSession.getUploadedRecordsModel2Dao();
        mSubmitBtn.setText(getResources().getString(R.string.verify_upload));
        mNetworkReceiver = new NetworkChangeReceiver();
        // Registered here and unregistered in onDestroy, so each creation pairs with one removal.
        registerNetworkBroadcastForNougat();
    }

    //To show progress Dialog
    public void showProgressDialogue(String msg) {
        try {
            // Failures while showing or hiding the dialog are printed and ignored, so the caller
            // carries on.
            Utils.showProgressDialog(this, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //to hide progress dialog
    public void hideProgressDialog() {
        try {
            Utils.hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow enabled in onCreate arrives as android.R.id.home and is handled as
        // back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the shared status spinner with four defect reasons plus a trailing placeholder, which
     * is selected by default. It shares meter_status_type and the listener slot with spinnerTheft,
     * so whichever runs last defines the choices.
     */
    public void spinnerMeterDefective() {
        meter_status_type.clear();
        mSpinnerStatusType.setVisibility(View.VISIBLE);
        meter_status_type.add(getResources().getString(R.string.meter_stop));
        meter_status_type.add(getResources().getString(R.string.abnormal));
        meter_status_type.add(getResources().getString(R.string.meter_burn));
        meter_status_type.add(getResources().getString(R.string.display_not_visible));
        meter_status_type.add(getResources().getString(R.string.select_meter_status));
        mSpinnerStatusType.setItems(meter_status_type);
        mSpinnerStatusType.setSelectedIndex(meter_status_type.size() - 1);
        mSpinnerStatusType.setArrowColor(getResources().getColor(R.color.colorPrimary));
        mSpinnerStatusType.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // There is no placeholder check here: picking the trailing item stores the
                // placeholder text itself.
                mSelectedDefectType = item;
            }
        });

        mSpinnerStatusType.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                System.out.println("When does it call lets check.");
            }
        });
    }

    /**
     * Follows the same pattern as spinnerMeterDefective, with seven theft kinds and a different
     * placeholder. Clearing the list first keeps entries from the other mode out.
     */
    public void spinnerTheft() {
        mSpinnerStatusType.setVisibility(View.VISIBLE);
        meter_status_type.clear();
        meter_status_type.add(getResources().getString(R.string.magnet));
        meter_status_type.add(getResources().getString(R.string.neutral_control));
        meter_status_type.add(getResources().getString(R.string.direct));
        meter_status_type.add(getResources().getString(R.string.bypass));
        meter_status_type.add(getResources().getString(R.string.meter_tempered));
        meter_status_type.add(getResources().getString(R.string.tariff_change));
        meter_status_type.add(getResources().getString(R.string.excess_load));
        meter_status_type.add(getResources().getString(R.string.select_theft_type));
        mSpinnerStatusType.setItems(meter_status_type);
        mSpinnerStatusType.setSelectedIndex(meter_status_type.size() - 1);
        mSpinnerStatusType.setArrowColor(getResources().getColor(R.color.colorPrimary));
        mSpinnerStatusType.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                mSelectedDefectType = item;
            }
        });

        mSpinnerStatusType.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                System.out.println("When does it call lets check.");
            }
        });
    }

    /**
     * Held as a field rather than a local so uploadSurveySuccess can insert the same record after
     * the network reply; each submit replaces it.
     */
    UploadedRecordsModel2 fetchSurvey;
    private String TAG = "IVRS2PAGE";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_verify_btn:
                // Checks run in the order location, feeder, DTR, checkbox. Each failure shows a
                // message and returns before anything is stored or sent.
                try {
                    fetchSurvey = new UploadedRecordsModel2();
                    String lat, lng;
                    // The AppConstant globals hold the last known coordinates as strings; null
                    // means there is no fix yet, and the strings are stored as they are in the
                    // record.
                    lat = AppConstant.GLOBAL_LAT;
                    if (lat == null) {
                        Toast.makeText(this, "" + getResources().getString(R.string.location_not_found), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    lng = AppConstant.GLOBAL_LONG;
                    if (lng == null) {
                        Toast.makeText(this, "" + getResources().getString(R.string.location_not_found), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Validity is judged by the spinner's visible text: if it still equals the
                    // placeholder string, no real item was chosen.
                    if (mSpinnerFeeder.getText().toString().equals(getResources().getString(R.string.select_feeder))) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.select_feeder), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (mSpinnerDTR.getText().toString().equals(getResources().getString(R.string.select_dtr))) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.select_dtr), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String consno = mMasterData.get(0).getConsno();
                    String consname = mMasterData.get(0).getName();
                    String grno = mMasterData.get(0).getGrno();
                    String rdno = mMasterData.get(0).getRdno();
                    String loccode = mMasterData.get(0).getLoccd();
                    String feedercode = mSelectedFeederCode;
                    String feedername = mSelectedFeederName;
                    String feedercategory = mSelectedFeederCatg;
                    String dtrcode = mSelectedDTRCode;
                    String dtrlocation = mSelectedDTRLocId;
                    String dtrname = mSelectedDTRName;
                    String usrid = mSharedPref.getStringData("USER_ID");
                    String usrname = mSharedPref.getStringData("USERNAME");
                    // The check text turns red on failure and green on success, so the user sees
                    // which requirement blocked the submit.
                    if (!mVerifyCheckBox.isChecked()) {
                        mVerifyText.setTextColor(getResources().getColor(R.color.red));
                        Toast.makeText(this, "Please enable checkbox.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mVerifyText.setTextColor(getResources().getColor(R.color.green));

                    fetchSurvey.setConsumerno(consno);
                    fetchSurvey.setConsumername(consname);
                    fetchSurvey.setGroupno(grno);
                    fetchSurvey.setRdno(rdno);
                    fetchSurvey.setLoccode(loccode);
                    fetchSurvey.setFeedercode(feedercode);
                    fetchSurvey.setFeedername(feedername);
                    fetchSurvey.setFeederCatg(feedercategory);
                    fetchSurvey.setDtrcode(dtrcode);
                    fetchSurvey.setDtrlocid(dtrlocation);
                    fetchSurvey.setDtrName(dtrname);
                    fetchSurvey.setMeterReaderId(usrid);
                    fetchSurvey.setMeterReaderName(usrname);
                    fetchSurvey.setLat(lat);
                    fetchSurvey.setLng(lng);
                    // The status field is set only on the branch taken below.
                    fetchSurvey.setDate_uploaded(Utils.getCurrrentDate());
                    fetchSurvey.setEFlag1(mSelectedDTRNewLocId);
                    // On the online path the same values go to the controller, and the record is
                    // saved only when uploadSurveySuccess sees a true flag. On the offline path it
                    // is saved at once as SAVED_OFFLINE for a later sync.
                    if (Utils.isNetworkAvailable(this)) {
                        try {
                            // The argument order must follow uploadData's parameter list; the
                            // final argument is the DTR new code, which is also kept in eFlag1.
                            new UploadSurveyController(this).uploadData(consno, consname, grno, rdno, loccode, feedercode, feedername, feedercategory, dtrcode, dtrlocation, dtrname, usrid, usrname, lat, lng,mSelectedDTRNewLocId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        fetchSurvey.setStatus("SAVED_OFFLINE");
                        modelUploadDao2.insert(fetchSurvey);
                        Toast.makeText(this, "Record has been saved into DB. Sync it and upload on server.", Toast.LENGTH_LONG).show();
                        alertSuccess(getResources().getString(R.string.saved_offline) + "\n\nConsumer No.:" + mMasterData.get(0).getConsno() + "\nName: " + mMasterData.get(0).getName());
                    }
                } catch (Exception e) {
                    // Any exception above, including one from a spinner that was never built, ends
                    // here and is shown with its text in a long toast.
                    e.printStackTrace();
                    Toast.makeText(this, getResources().getString(R.string.sommething_went_wrong) + " Cause: \n" + e, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.altelix_image:
                captureImage1();
                break;
        }
    }

    /**
     * Set by getOutputMediaFile and read by previewCapturedImage after the camera returns. Being
     * static, it is shared by every instance.
     */
    static File mediaFile;

    /**
     * The dialog is not cancelable, so the only exit is OK, which opens MainActivity with
     * CLEAR_TOP and finishes this screen. Both the success and the offline-save paths end this
     * way.
     */
    private void alertSuccess(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(
                "ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent mIntent = new Intent(getApplicationContext(), MainActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                        finish();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Configures the picker for one camera photo without cropping; the result comes back through
     * onSuccess or onError.
     */
    private void attacDoc() {
        mPictureProcess.setPictureFrom(PictureFrom.CAMERA);
        mPictureProcess.setClip(false);
        mPictureProcess.setMaxPictureCount(1);
        mPictureProcess.execute(this);
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess(List<String> list) {

        // Only the first path is used because the picker is limited to one picture; an empty list
        // would throw here.
        File myFile = new File(list.get(0));
        mFileNew = mUtils.saveBitmapToFile(myFile);

        // fileUri1 points to the resized copy, while the preview loads the original file.
        fileUri1 = Uri.parse("file://" + mFileNew.getPath());
        String ImageUrl = "file://" + myFile;
        // RGB_565 stores two bytes per pixel instead of four, and fit with centerCrop decodes at
        // the view's size, which keeps preview memory low.
        Picasso.with(this).load(ImageUrl).config(Bitmap.Config.RGB_565).fit().centerCrop().into(mTakeImage);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * The message argument is ignored and a fixed text is shown.
     */
    public void showError(String message) {
        Toast.makeText(this, "Connection Error", Toast.LENGTH_SHORT).show();
    }


    private void captureImage1() {
        try {
            // The camera writes the full image to EXTRA_OUTPUT, so onActivityResult reads the file
            // through mediaFile rather than from the result intent.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            fileUri1 = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri1);
            startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creating file uri to store image/video
     */
    public Uri getOutputMediaFileUri(int type) {

        // FileProvider resolves this authority against a provider the app declares. The content
        // URI lets the camera app write into the file without exposing a file URI.
        return FileProvider.getUriForFile(this, "com.rensavel.newsurvey.provider", getOutputMediaFile(type));
    }

    /**
     * returning image
     */
    private static File getOutputMediaFile(int type) {
        // Files go to the public Pictures directory under SURVEY_APP; if the directory is missing
        // and mkdirs fails, null is returned.
        File mediaStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
                        + IMAGE_DIRECTORY_NAME + " directory");
                return null;
            }
        }

        // The name is IVRS_, then the consumer number, then a yyyyMMdd_HHmmss stamp and .jpg, so
        // consumer 1234 gives IVRS_1234 followed by the 15-character stamp. Two captures for one
        // consumer within the same second get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IVRS_" + mIVRSString + timeStamp + ".jpg");

        }

        return mediaFile;
    }

    public void uploadError() {
        Toast.makeText(getApplicationContext(), "Error in uploading.", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // if the result is capturing Image
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // successfully captured the image
                // display it in image view
                previewCapturedImage();
            } else if (resultCode == RESULT_CANCELED) {
                // user cancelled Image capture
                Toast.makeText(getApplicationContext(),
                        "User cancelled image capture", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // failed to capture image
                Toast.makeText(getApplicationContext(),
                        "Sorry! Failed to capture image", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Display image from a path to ImageView
     */
    private void previewCapturedImage() {
        // Only NullPointerException is caught, which covers a mediaFile that was never set; other
        // failures propagate.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // down sizing image as it throws OutOfMemory Exception for larger
            // images
            options.inSampleSize = 8;

            // With inSampleSize 8 the decoder reads one eighth of each side, about one
            // sixty-fourth of the pixels.
            BitmapFactory.decodeFile(mediaFile.getPath(), options);
            File myFile = new File(mediaFile.getPath());

            // Applies the same resize-and-preview steps as onSuccess to the camera's file.
            mFileNew = mUtils.saveBitmapToFile(myFile);

            fileUri1 = Uri.parse("file://" + mFileNew.getPath());
            String ImageUrl = "file://" + myFile;
            Picasso.with(this).load(ImageUrl).config(Bitmap.Config.RGB_565).fit().centerCrop().into(mTakeImage);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes a two-tone copy: each pixel's luminance from weighted RGB is thresholded at 128, and
     * alpha is kept. For r=g=b=200 the sum is about 199.98, truncated to 199, so the pixel turns
     * white; for r=g=b=100 it is 99, so the pixel turns black. Cost grows with width times height,
     * since pixels are read and written one at a time.
     */
    public static Bitmap blackWhite(Bitmap original) {
        int width, height;
        height = original.getHeight();
        width = original.getWidth();

        // Uses the source config so the output has the same pixel format.
        Bitmap blackAndWhite = Bitmap.createBitmap(width, height, original.getConfig());
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {

                int pixel = original.getPixel(i, j);
                int a = Color.alpha(pixel);
                int r = Color.red(pixel);
                int g = Color.green(pixel);
                int b = Color.blue(pixel);

                int gray = (int) (0.2989 * r + 0.5870 * g + 0.114 * b);

                // Exactly 128 maps to black because the test is strictly greater.
                if (gray > 128)
                    gray = 255;
                else
                    gray = 0;

                blackAndWhite.setPixel(i, j, Color.argb(a, gray, gray, gray));
            }
        }
        return blackAndWhite;
    }

    /**
     * Static so it can run without an activity instance, anchored on the last stored mSuperLayout.
     * Cyan text means online and red means offline. Exceptions, such as a missing anchor, are
     * printed and ignored.
     */
    public static void dialog(boolean value) {
        try {
            if (value) {
                Snackbar snack = Snackbar.make(mSuperLayout, "Internet is on. Reading will save online.", Snackbar.LENGTH_LONG);
                View view = snack.getView();

                // snackbar_text is the design library's id for the message view, and it is looked
                // up to recolor that text.
                TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
                tv.setTextColor(Color.CYAN);
                snack.show();
            } else {
                Snackbar snack = Snackbar.make(mSuperLayout, "Internet is off. Reading will save offline.", Snackbar.LENGTH_LONG);
                View view = snack.getView();

                TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
                tv.setTextColor(Color.RED);
                snack.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered at runtime because apps targeting Android N and later no longer receive
     * CONNECTIVITY_ACTION through manifest-declared receivers.
     */
    private void registerNetworkBroadcastForNougat() {
        try {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Caught so that unregistering without a matching successful register does not crash
            // the teardown.
            unregisterReceiver(mNetworkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    /**
     * Below API 23 the grant comes at install time, so true is returned directly. On 23 and later
     * a missing grant triggers the request and returns false without waiting for the answer.
     */
    public boolean isWriteStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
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

}
