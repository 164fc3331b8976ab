/*
 * Shows a per-group, per-RD reading summary built from the local greenDAO database. onCreate loads
 * every uploaded record once, collects the distinct group and RD numbers into sets, and turns each
 * set into a spinner list that ends with a "select" placeholder. Spinner listeners store the
 * chosen values in the mSelected fields and hide the result panel. Pressing the view-report button
 * checks the placeholders and then runs fresh queries against the uploaded-records and master
 * tables to fill the total, done and pending counts.
 */
package ixdaren.view;

import android.content.Context;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import velritia.db.MasterModelDao;

import org.greenrobot.greendao.query.Query;

import altelix.db.UploadedRecordsModel;
import altelix.db.UploadedRecordsModelDao;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ReadingReportActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These sets remove duplicate values before they become spinner items, so a group number
     * shared by many records appears once; HashSet iteration order is unspecified, so spinner
     * order is too.
     */
    HashSet<String> mDistinctMonth;
    HashSet<String> mRD;
    HashSet<String> mGroup;
    /**
     * This is a snapshot read once in onCreate and used only to build the spinner lists;
     * viewReport queries the database again rather than reading it.
     */
    private List<UploadedRecordsModel> mAllData;
    private DaoSession daoSession;
    private UploadedRecordsModelDao modelSavedRecordDao;
    private Query<UploadedRecordsModel> notesQuery2;
    private List<UploadedRecordsModel> mDataBillMonthWise;
    private LinearLayout mResultLayout;
    /**
     * These stay null until the user picks an item in the matching spinner, because setting the
     * selected index in code does not store the placeholder here.
     */
    private String mSelectedMonth;
    private String mSelectedRd;
    private String mSelectedGroup;
    private Button mExportNow;
    private Button mViewReport;
    private MaterialSpinner mMonthSpinner;
    private MaterialSpinner mRdSpinner;
    private MaterialSpinner mGroupSpinner;
    private TextView mValueTotalConsumers;
    private TextView mValueReadingDone;
    private TextView mValuePending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ixdaren);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mDistinctMonth = new HashSet<>();
        mGroup = new HashSet<>();
        mRD = new HashSet<>();
        mDataBillMonthWise = new ArrayList<>();
        // The DAO session comes from the application object, so this activity shares the
        // application's database session instead of opening its own.
        daoSession = ((GlobalApplication) getApplication()).getDaoSession();
        modelSavedRecordDao = daoSession.getUploadedRecordsModelDao();
        notesQuery2 = modelSavedRecordDao.queryBuilder().build();
        mAllData = notesQuery2.list();
        System.out.println(mAllData);
        // initialize() must run before the spinner setup below, because the spinner listeners and
        // viewReport use mResultLayout and the value views that it looks up.
        initialize();
        // For example, records with groups G1, G1, G2 leave mGroup holding {G1, G2}.
        for (int i = 0; i < mAllData.size(); i++) {
            mGroup.add(mAllData.get(i).getGrno());
            mRD.add(mAllData.get(i).getRdno());
        }
        System.out.println(mDistinctMonth);
        ArrayList<String> listMonth = new ArrayList<String>(mDistinctMonth);
        ArrayList<String> listGrno = new ArrayList<String>(mGroup);
        ArrayList<String> listRd = new ArrayList<String>(mRD);
        // spinnerRd has to run before spinnerMonth, because spinnerMonth sets a listener on
        // mRdSpinner and would get a NullPointerException if that field were still unset.
        spinnerGroup(listGrno);
        spinnerRd(listRd);
        spinnerMonth(listMonth);
    }

    private void viewReport() {

        // The check compares the spinner's shown text with the placeholder string, so a report
        // runs only after a real group and RD have been chosen; the month choice is not checked.
        if (mGroupSpinner.getText().toString().equals(getResources().getString(R.string.select_group))) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.select_group), Toast.LENGTH_SHORT).show();
        } else if (mRdSpinner.getText().toString().equals(getResources().getString(R.string.select_rd))) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.select_rd), Toast.LENGTH_SHORT).show();
        } else {
            mResultLayout.setVisibility(View.VISIBLE);
            // Only records whose status is exactly "METER UPLOADED ONLINE" for the chosen RD and
            // group count as readings done.
            List<UploadedRecordsModel> locallyCapturedRecord =
                    modelSavedRecordDao.queryBuilder().where(UploadedRecordsModelDao.Properties.Rdno.eq(mSelectedRd),
                            UploadedRecordsModelDao.Properties.Grno.eq(mSelectedGroup), UploadedRecordsModelDao.Properties.Status.eq("METER UPLOADED ONLINE")).build().list();
            modelSavedRecordDao.queryBuilder().where(UploadedRecordsModelDao.Properties.Rdno.eq(mSelectedRd),
                    UploadedRecordsModelDao.Properties.Grno.eq(mSelectedGroup), UploadedRecordsModelDao.Properties.Status.eq("METER UPLOADED OFFLINE")).build().list();
            MasterModelDao masterModelDao = daoSession.getMasterModelDao();
            masterModelDao.queryBuilder().where(MasterModelDao.Properties.Grno.eq(mSelectedGroup), MasterModelDao.Properties.Rdno.eq(mSelectedRd)).build().list();
            masterModelDao.queryBuilder().list();
            // The master table gives the consumers allocated to the chosen group and RD, and its
            // size is the total.
            List totalAllocatedConsumers = masterModelDao.queryBuilder().where(MasterModelDao.Properties.Grno.eq(mSelectedGroup), MasterModelDao.Properties.Rdno.eq(mSelectedRd)).list();
            // For example, 40 allocated consumers and 25 online uploads give 15 pending; the
            // result goes negative if uploads outnumber master rows.
            int pendingRecords = totalAllocatedConsumers.size() - locallyCapturedRecord.size();
            mValuePending.setText("" + pendingRecords);
            mValueReadingDone.setText("" + locallyCapturedRecord.size());
            mValueTotalConsumers.setText("" + totalAllocatedConsumers.size());
        }
    }

    /**
     * Looks up the buttons, value text views and result layout once, and registers this activity
     * as the click handler for both buttons.
     */
    private void initialize() {
        mExportNow = (Button) findViewById(R.id.export_now);
        mExportNow.setOnClickListener(this);

        mViewReport = (Button) findViewById(R.id.view_report);
        mViewReport.setOnClickListener(this);

        mValuePending = (TextView) findViewById(R.id.value_reading_pending);
        mValueReadingDone = (TextView) findViewById(R.id.value_reading_done);
        mValueTotalConsumers = (TextView) findViewById(R.id.value_total_consumers);

        mResultLayout = (LinearLayout) findViewById(R.id.result_layout);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that its font handling applies to the views
        // this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View v) {
        // The export button's case does nothing, and only the view-report button triggers work.
        switch (v.getId()) {
            case R.id.export_now:
                break;
            case R.id.view_report:
                viewReport();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void spinnerGroup(ArrayList<String> listGroupNumber) {
        mGroupSpinner = (MaterialSpinner) findViewById(R.id.group_spinner);
        // The placeholder is appended last and then selected, so a list [G1, G2] becomes [G1, G2,
        // placeholder] with index 2 shown.
        listGroupNumber.add(getResources().getString(R.string.select_group));
        mGroupSpinner.setItems(listGroupNumber);
        mGroupSpinner.setSelectedIndex(listGroupNumber.size() - 1);
        mGroupSpinner.setArrowColor(getResources().getColor(R.color.colorPrimary));
        mGroupSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                mSelectedGroup = item;
                // Any change of selection hides the previous result so stale counts are not shown
                // next to a new choice.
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

    public void spinnerRd(ArrayList<String> listRDNumber) {
        mRdSpinner = (MaterialSpinner) findViewById(R.id.rd_spinner);
        listRDNumber.add(getResources().getString(R.string.select_rd));
        mRdSpinner.setItems(listRDNumber);
        mRdSpinner.setSelectedIndex(listRDNumber.size() - 1);
        mRdSpinner.setArrowColor(getResources().getColor(R.color.colorPrimary));
        mRdSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // This stores the RD string that viewReport later uses in its queries.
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

    public void spinnerMonth(ArrayList<String> listMonthReading) {
        mMonthSpinner = (MaterialSpinner) findViewById(R.id.month_spinner);
        // The month list comes from mDistinctMonth, and nothing in this class adds to that set, so
        // the placeholder is its only item.
        listMonthReading.add(getResources().getString(R.string.select_month));
        mMonthSpinner.setItems(listMonthReading);
        mMonthSpinner.setSelectedIndex(listMonthReading.size() - 1);
        mMonthSpinner.setArrowColor(getResources().getColor(R.color.colorPrimary));
        mMonthSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // The chosen month is stored here but not used by viewReport's queries.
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
