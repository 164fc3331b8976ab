/*
 * Loads uploaded survey records through greenDAO, offers group, RD and month filters, and exports
 * all records to a CSV file that is then attached to a share chooser. onCreate reads every stored
 * row once into mAllRecords and collects distinct group, RD and month values into hash sets. Those
 * values fill three spinners, and each spinner's last entry is a prompt string. viewReport
 * compares each spinner's text with its prompt and reveals the result panel only when all three
 * hold a real choice, and any later selection hides it again. exporingCSV2 writes the same
 * mAllRecords list, header first, to Downloads/SURVEY/survey.csv and then starts an ACTION_SEND
 * chooser with the file attached.
 */
package galrirex.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rensavel.newsurvey.GlobalApplication;
import com.rensavel.newsurvey.R;
import com.rensavel.newsurvey.download_feeder.model.DaoSession;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.greendao.query.Query;

import altelix.db.UploadedRecordsModel;
import altelix.db.UploadedRecordsModelDao;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import utils.SharedPref;

public class ExportReadingActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mValuePending, mValueReadingDone, mValueTotalConsumers, mDisplayDetails;
    private MaterialSpinner mGroupSpinner, mRdSpinner, mMonthSpinner;
    /**
     * The spinner listeners set these to the text of the last chosen item, which can be the prompt
     * string itself.
     */
    private String mSelectedGroup, mSelectedMonth, mSelectedRd;
    private Button mExportNow, mViewReport, mExportSpotBill;
    private LinearLayout mResultLayout;
    private List<UploadedRecordsModel> mAllData;

    private String mLoginId,mUserName,mOfficeName;
 private UploadedRecordsModelDao modelSavedRecordDao;
    private Query<UploadedRecordsModel> notesQuery2;
    /**
     * Used only in onCreate to drop repeated values before they are copied into spinner lists.
     */
    HashSet<String> mDistinctMonth;
    private File mFilePMR;
    HashSet<String> mGroup;
    HashSet<String> mRD;
    SharedPref mSharedPref;
    /**
     * mAllRecords is the whole table as read in onCreate. Both the spinners and the export use
     * this snapshot, so rows saved afterwards appear only once the activity is created again.
     */
    private List<UploadedRecordsModel> mDataBillMonthWise,mAllRecords;

    private DaoSession daoSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrirex);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The up arrow shown here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mSharedPref = new SharedPref(this);
        // These preference values end up in the mail subject that exporingCSV2 builds.
        mLoginId = mSharedPref.getStringData("USER_ID");
        mUserName = mSharedPref.getStringData("USERNAME");
        mOfficeName = mSharedPref.getStringData("USEROFFICENAME");
        mDistinctMonth = new HashSet<String>();
        mGroup = new HashSet<String>();
        mRD = new HashSet<String>();
        mDataBillMonthWise = new ArrayList<UploadedRecordsModel>();
        // The DAO session comes from the application object, so this activity shares that session
        // and does not open the database itself.
        daoSession = ((GlobalApplication) getApplication()).getDaoSession();
        modelSavedRecordDao = daoSession.getUploadedRecordsModelDao();
        // A query with no conditions lists every row. It runs on the main thread during onCreate,
        // so start-up time grows with the table.
        mAllRecords = modelSavedRecordDao.queryBuilder().build().list();

        System.out.println(mAllData);
        // initialize must run before the spinner setup below, because the spinner listeners use
        // mResultLayout and only initialize assigns it.
        initialize();
        // HashSets drop duplicates, so each group, RD and month appears once in its spinner. The
        // month is the survey date without its day, so "05.03.2024" gives "03.2024".
        for (int i = 0; i < mAllRecords.size(); i++) {
            mGroup.add(mAllRecords.get(i).getGrno());
            mRD.add(mAllRecords.get(i).getRdno());
            String date = mAllRecords.get(i).getDatesurvey();
            // If a date has no dot, indexOf returns -1 and the substring starts at 0, so the whole
            // date is kept. Null dates are skipped, but null group or RD values still enter their
            // sets.
            if (date != null) mDistinctMonth.add(date.substring(date.indexOf('.') + 1));
        }

        System.out.println(mDistinctMonth);
        // Lists copied from HashSets follow hash order, so spinner entries are neither sorted nor
        // in date order.
        ArrayList<String> mMonthSpinnerList = new ArrayList<>(mDistinctMonth);
        ArrayList<String> mGroupSpinnerList = new ArrayList<>(mGroup);
        ArrayList<String> mRDSpinnerList = new ArrayList<>(mRD);
        // Each spinner method appends its prompt to the list it is given, so each of these lists
        // gains one entry.
        spinnerGroup(mGroupSpinnerList);
        spinnerRd(mRDSpinnerList);
        spinnerMonth(mMonthSpinnerList);


    }

    /**
     * Checks group, then RD, then month, and stops at the first spinner still showing its prompt,
     * toasting that prompt. The test compares displayed text, so a real value equal to a prompt
     * string counts as unselected.
     */
    private void viewReport() {
        if (mGroupSpinner.getText().toString().equals(getResources().getString(R.string.select_group))) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.select_group), Toast.LENGTH_SHORT).show();
        } else if (mRdSpinner.getText().toString().equals(getResources().getString(R.string.select_rd))) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.select_rd), Toast.LENGTH_SHORT).show();
        } else if (mMonthSpinner.getText().toString().equals(getResources().getString(R.string.select_month))) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.select_month), Toast.LENGTH_SHORT).show();
        } else {
            // Only makes the result panel visible. The count views inside it are not written here.
            mResultLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initialize() {
        // The three buttons send their clicks to onClick, with this activity as the listener.
        mExportNow = (Button) findViewById(R.id.export_pmr_record);
        mExportNow.setOnClickListener(this);
        mExportSpotBill = (Button) findViewById(R.id.export_spotbill_record);
        mExportSpotBill.setOnClickListener(this);
        mViewReport = (Button) findViewById(R.id.view_report);
        mViewReport.setOnClickListener(this);
        mValuePending = (TextView) findViewById(R.id.value_reading_pending);
        mValueReadingDone = (TextView) findViewById(R.id.value_reading_done);
        mValueTotalConsumers = (TextView) findViewById(R.id.value_total_consumers);
        mResultLayout = (LinearLayout) findViewById(R.id.result_layout);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views that
        // setContentView inflates later. attachBaseContext runs before onCreate.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.export_pmr_record:
                // The export runs synchronously on the UI thread inside the click handler.
                exporingCSV2();
            break;

            case R.id.view_report:
                viewReport();
                break;


        }

    }


    /**
     * Writes a header and then one row per record in mAllRecords, with row fields in the same
     * order as the header names. There are 35 header names and 35 values per row, and each line
     * ends with a trailing comma. Adding or moving a column means editing both blocks the same
     * way.
     */
    public void exporingCSV2()  {
        File exportDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File folder = new File(exportDir, "SURVEY");
        // mkdirs returns false when the folder already exists, and its result is not checked. If
        // creation fails, the FileOutputStream constructor below throws and control goes to the
        // catch block.
        folder.mkdirs();
        mFilePMR = new File(folder, "survey.csv");
        // Clear out earlier exports before writing a fresh file
        if (folder.isDirectory()) {
            // Every file in the folder is deleted before the stream opens. This matters because
            // the stream opens in append mode: without the deletion, a second export would add a
            // second header and every row after the first export's rows.
            String[] children = folder.list();
            for (int i = 0; i < children.length; i++) {
                new File(folder, children[i]).delete();
            }
        }
        FileOutputStream out = null;
        try {
            // With the earlier file gone, append mode starts on an empty file.
            out = new FileOutputStream(mFilePMR, true);
            out.write("cons_id,".getBytes());
            out.write("name,".getBytes());
            out.write("address,".getBytes());
            out.write("billingtype,".getBytes());
            out.write("datesurvey,".getBytes());
            out.write("readername,".getBytes());
            out.write("readerid,".getBytes());
            out.write("lat,".getBytes());
            out.write("lng,".getBytes());
            out.write("metercond,".getBytes());
            out.write("meterdeftype,".getBytes());
            out.write("meterstage2,".getBytes());
            out.write("grno,".getBytes());
            out.write("rdno,".getBytes());
            out.write("loccode,".getBytes());
            out.write("readerremark,".getBytes());
            out.write("currentreading,".getBytes());
            out.write("Status ,".getBytes());
            out.write("extra1,".getBytes());
            out.write("extra2,".getBytes());
            out.write("extra3,".getBytes());
            out.write("extra4,".getBytes());
            out.write("extra5,".getBytes());
            out.write("param1,".getBytes());
            out.write("param2,".getBytes());
            out.write("param3,".getBytes());
            out.write("param4,".getBytes());
            out.write("param5,".getBytes());
            out.write("value1,".getBytes());
            out.write("value2,".getBytes());
            out.write("value3,".getBytes());
            out.write("value4,".getBytes());
            out.write("value5,".getBytes());
            out.write("reading_photo1,".getBytes());
            out.write("reading_photo2,".getBytes());


            out.write("\n".getBytes());
            // Rows are written in the order the query returned them, not filtered by the spinner
            // choices.
            for (int i = 0; i < mAllRecords.size(); i++) {
                // Values are joined with string concatenation and encoded with the platform
                // default charset. A null field appears as the text null, and csv quotes a value
                // that holds a comma, a quote or a line break.
                out.write((csv(mAllRecords.get(i).getCons_id()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getName()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getAddress()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getBillingtype()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getDatesurvey()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getReadername()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getReaderid()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getLat()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getLng()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getMetercond()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getMeterdeftype()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getMeterstage2()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getGrno()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getRdno()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getLoccode()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getReaderremark()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getCurrentreading()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getStatus()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getExtra1()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getExtra2()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getExtra3()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getExtra4()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getExtra5()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getParam1()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getParam2()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getParam3()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getParam4()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getParam5()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getValue1()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getValue2()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getValue3()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getValue4()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getValue5()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getReading_photo1()) + ",").getBytes());
                out.write((csv(mAllRecords.get(i).getReading_photo2()) + ",").getBytes());

                out.write("\n".getBytes());
            }


            // Closing before the toast and the share step means the file is complete before
            // another app reads it.
            out.close();
            Toast.makeText(this,"Exported Fine.",Toast.LENGTH_SHORT).show();


            // Uri.fromFile gives a file scheme Uri that points straight at the path in Downloads.
            Uri u1 = Uri.fromFile(mFilePMR);

            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("vnd.android.cursor.dir/email");
            String to[] = {"reports1@mail.example","reports2@mail.example"};
            // The recipients and subject prefill the message. The subject joins the user name,
            // login id and office name read in onCreate.
            i.putExtra(Intent.EXTRA_EMAIL, to);
            i.putExtra(Intent.EXTRA_STREAM, u1);
            i.putExtra(Intent.EXTRA_SUBJECT, "SURVEY: Complete Reading Report: "+mUserName+", Login Id: "+mLoginId+", From Office: "+mOfficeName);
            // createChooser lets the user pick the sending app and shows the given title.
            startActivity(Intent.createChooser(i, "Send Reading Report"));

        } catch (Exception e) {
            // The share step sits in the same try, so an error raised after close, such as one
            // from startActivity, also lands here after the success toast has already shown.
            // Calling close again on a closed FileOutputStream does nothing.
            e.printStackTrace();
            // A write that fails part way still releases the file.
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
            Toast.makeText(this,"Exporting failed.",Toast.LENGTH_SHORT).show();
        }
    }

    /** A CSV field: a value with a comma, a quote or a line break is quoted, its quotes doubled. */
    private static String csv(String value) {
        // The (?s) flag lets . cross line breaks, so a separator anywhere in the value triggers
        // quoting. For example, say "hi", ok becomes "say ""hi"", ok", while 12.5 is returned
        // unchanged and null is returned as null.
        if (value == null || !value.matches("(?s).*[,\"\r\n].*")) {
            return value;
        }
        return "\"" + value.replace("\"", "\"\"") + "\"";
    }

    /**
     * Writes the fixed text Text Data to MyDir/MyText.txt under the external storage root.
     * FileWriter opens without append, so earlier content is replaced.
     */
    public void exportCSV3() {
        File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "MyDir");
        if (!directory.exists()) {
            try {
                // mkdir creates only the last path element and reports failure by returning false,
                // which is not checked. The catch only sees runtime exceptions such as a
                // SecurityException, and a missing folder then makes the FileWriter below throw an
                // IOException.
                directory.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        File myFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "MyDir" + File.separator + "MyText.txt");
        FileWriter addToFile = null;
        try {
            addToFile = new FileWriter(myFile);
            BufferedWriter buffer = new BufferedWriter(addToFile);
            buffer.write("Text Data");
            // Closing the BufferedWriter flushes the text and also closes the FileWriter it wraps.
            buffer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This id comes from the up arrow enabled in onCreate. Treating it as back returns to the
        // previous screen rather than starting a parent activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The parameter shadows the mGroup field, so the prompt is added to the copied list and the
     * set stays unchanged. The prompt becomes the last item and is selected, so the spinner opens
     * showing the text that viewReport checks for.
     */
    public void spinnerGroup(ArrayList<String> mGroup) {
        mGroupSpinner = (MaterialSpinner) findViewById(R.id.group_spinner);

        mGroup.add(getResources().getString(R.string.select_group));

        mGroupSpinner.setItems(mGroup);
        mGroupSpinner.setSelectedIndex(mGroup.size() - 1);
        mGroupSpinner.setArrowColor(getResources().getColor(R.color.colorPrimary));
        mGroupSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Any selection, the prompt included, is stored and hides the result panel, so the
                // panel never shows an earlier choice and the view report button must be pressed
                // again.
                mSelectedGroup = item;
                mResultLayout.setVisibility(View.GONE);
            }
        });

        mGroupSpinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                System.out.println("When does it call lets check.");
            }
        });
    }

    /**
     * Works like spinnerGroup for RD numbers. The parameter shadows the mRD field, and the RD
     * prompt is appended and selected.
     */
    public void spinnerRd(ArrayList<String> mRD) {
        mRdSpinner = (MaterialSpinner) findViewById(R.id.rd_spinner);
        mRD.add(getResources().getString(R.string.select_rd));
        mRdSpinner.setItems(mRD);
        mRdSpinner.setSelectedIndex(mRD.size() - 1);

        mRdSpinner.setArrowColor(getResources().getColor(R.color.colorPrimary));
        mRdSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                mSelectedRd = item;
                mResultLayout.setVisibility(View.GONE);
            }
        });

        mRdSpinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {

            }
        });
    }

    /**
     * Works like spinnerGroup for month values in the form produced in onCreate, such as 03.2024,
     * and ends with the month prompt selected.
     */
    public void spinnerMonth(ArrayList<String> mMonth) {
        mMonthSpinner = (MaterialSpinner) findViewById(R.id.month_spinner);
        mMonth.add(getResources().getString(R.string.select_month));
        mMonthSpinner.setItems(mMonth);
        mMonthSpinner.setSelectedIndex(mMonth.size() - 1);
        mMonthSpinner.setArrowColor(getResources().getColor(R.color.colorPrimary));
        mMonthSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override

            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // As with the other spinners, changing the month hides the result panel until
                // viewReport runs again.
                mSelectedMonth = item;
                mResultLayout.setVisibility(View.GONE);
            }

        });


        mRdSpinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {

            }
        });


    }
}
