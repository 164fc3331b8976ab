/*
 * Lists the locally stored survey records whose status is SAVED_OFFLINE, read through a greenDAO
 * DAO, and uploads them one at a time or in sequence through UploadSurveyController.
 * uploadSingleRecord queries the offline list again, keeps the chosen index and starts the
 * request. readingUploadSuccessSingle applies a result and, during upload-all, starts the next
 * record, so upload-all is a chain of calls rather than a loop. uploadCount,
 * mSelectedUploadPosition and mUploadAll carry that state between calls. mAllData and notesQuery2
 * are reassigned by several methods, and each method reads whatever the last query left there.
 */
package sync_data.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.rensavel.newsurvey.GlobalApplication;
import com.rensavel.newsurvey.R;

import java.util.List;

import org.greenrobot.greendao.query.Query;

import sync_data.controller.UploadAllSnapController;
import sync_data.controller.UploadSnapControllerSingle;
import sync_data.controller.UploadSurveyController;
import sync_data.view2.UploadedDataActivity;
import sync_data.view3.ReadingDeleteDataActivity;
import sync_data.view_tried_fail.ReadingTriedFailActivity;

import altelix.db.UploadedRecordsModel2;
import altelix.db.UploadedRecordsModel2Dao;
import altelix.model.GeneralResponse;
import altelix.model.MeterUploadResponse;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import utils.Utils;

public class SyncDataActivity extends AppCompatActivity implements View.OnClickListener {

    private List<UploadedRecordsModel2> mAllData;
    private RecyclerView recyclerView;
    private Query<UploadedRecordsModel2> notesQuery2;
    private UploadedRecordsModel2Dao modelSavedRecordDao;
    /**
     * uploadCount is the offline-list index the upload-all chain works on next.
     */
    int uploadCount, failCount;
    private Button mUploadAllBtn;
    private Button mTrashBtn;
    private Button mTriedNFailBtn;
    private TextView mTextNoRecords;
    private TextView mHint;
    private Button mViewUploadedRecords;
    private UploadSnapControllerSingle mUploadSnapControllerSingle;
    private UploadSurveyController mUploadSurveyController;
    private UploadAllSnapController mUploadAllSnapController;
    private UploadedRecordsModel2 mSavedRecord;
    /**
     * Index of the record whose single upload was started last; readingUploadSuccessSingle uses it
     * to find the row to mark.
     */
    private int mSelectedUploadPosition;
    /**
     * True only while an upload-all chain runs. It is cleared when the network is missing, when
     * starting a request throws, or when the index reaches the end of the offline list.
     */
    private boolean mUploadAll;

    private AllRecordsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_data);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor( getResources().getColor(R.color.colorPrimaryDark) );
        }

        modelSavedRecordDao = ((GlobalApplication) this.getApplication()).getDaoSession().getUploadedRecordsModel2Dao();

        notesQuery2 = modelSavedRecordDao.queryBuilder().where(UploadedRecordsModel2Dao.Properties.Status.eq("SAVED_OFFLINE")).build();
        mAllData = notesQuery2.list();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mAdapter = new AllRecordsAdapter(mAllData, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        mUploadAllBtn = (Button) findViewById(R.id.upload_all_btn);
        mUploadAllBtn.setOnClickListener(this);

        mViewUploadedRecords = (Button) findViewById(R.id.view_uploaded_records);
        mViewUploadedRecords.setOnClickListener(this);

        mTriedNFailBtn = (Button) findViewById(R.id.tried_fail_btn);
        mTriedNFailBtn.setOnClickListener(this);

        mTextNoRecords = (TextView) findViewById(R.id.text_no_records);
        mHint = (TextView) findViewById(R.id.hint);

        // An empty list hides the upload-all button and the hint and shows the no-records text.
        // The same toggle runs again after every upload result.
        if (mAllData.size() == 0) {
            mTextNoRecords.setVisibility(View.VISIBLE);
            mUploadAllBtn.setVisibility(View.GONE);
            mHint.setVisibility(View.GONE);
        } else {
            mTextNoRecords.setVisibility(View.GONE);
            mUploadAllBtn.setVisibility(View.VISIBLE);
            mHint.setVisibility(View.VISIBLE);
        }

        mTrashBtn = (Button) findViewById(R.id.trash_btn);
        mTrashBtn.setOnClickListener(this);




    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View v) {

        Intent i = null;
        switch (v.getId()) {

            case (R.id.upload_all_btn):
                try {
                    // The network is checked before anything is touched, so without a connection
                    // the list and the chain state stay as they were.
                    if (Utils.isNetworkAvailable(this)) {
                        // The list is reloaded and redrawn so that index 0 is the first record
                        // still offline at this moment.
                        mAllData.clear();
                        notesQuery2 = modelSavedRecordDao.queryBuilder().where(UploadedRecordsModel2Dao.Properties.Status.eq("SAVED_OFFLINE")).build();
                        mAllData = notesQuery2.list();
                        mAdapter.refreshAdapter(mAllData);
                        mAdapter.notifyDataSetChanged();
                        uploadCount = 0;
                        mUploadAll = true;
                        // Starts only the first record; each later one is started from
                        // readingUploadSuccessSingle.
                        uploadSingleRecord(uploadCount);
                    }else{
                        Toast.makeText(this, getResources().getString(R.string.enable_interent), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Any exception while starting the chain goes to showError's upload-all
                    // branch, which moves uploadCount past the record.
                    showError("ALL_UPLOAD_ERROR");
                    e.printStackTrace();
                }
                break;
            case (R.id.view_uploaded_records):
                i = new Intent(this, UploadedDataActivity.class);
                startActivity(i);
                break;
            case R.id.tried_fail_btn:
                startActivity(new Intent(this, ReadingTriedFailActivity.class));
                break;

            case R.id.trash_btn:
                startActivity(new Intent(this, ReadingDeleteDataActivity.class));
                break;


        }


    }

    public void showProgressDialogue(String msg) {
        try {
            Utils.showProgressDialog(SyncDataActivity.this, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressDialog() {
        try {
            Utils.hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies a MeterUploadResponse to the record at uploadCount. A true flag sets METER UPLOADED
     * ONLINE, otherwise UPLOAD TRIED N FAILED; either way the record leaves the offline list and
     * uploadCount moves on. This method starts no further upload.
     */
    public void readingUploadSuccess(MeterUploadResponse response) {

        if (response.getFlag()) {
            notesQuery2 = modelSavedRecordDao.queryBuilder().where(UploadedRecordsModel2Dao.Properties.Id.eq((mAllData.get(uploadCount).getId()))).build();

            // The row written is the one whose id matches the selected record, but its other
            // fields are copied from the first record that shares its consumer number; that is the
            // same record unless consumer numbers repeat.
            mSavedRecord = modelSavedRecordDao.queryBuilder().where(UploadedRecordsModel2Dao.Properties.Consumerno.eq((mAllData.get(uploadCount).getConsumerno()))).build().list().get(0);
            mSavedRecord.setId(notesQuery2.list().get(0).getId());
            mSavedRecord.setStatus("METER UPLOADED ONLINE");
            modelSavedRecordDao.update(mSavedRecord);

            notesQuery2 = modelSavedRecordDao.queryBuilder().where(UploadedRecordsModel2Dao.Properties.Status.eq("SAVED_OFFLINE")).build();
            mAdapter.refreshAdapter(notesQuery2.list());
            mAdapter.notifyDataSetChanged();

            // Numbered from one: uploadCount 0 is announced as Reading No 1.
            Toast.makeText(this, "Reading No " + (uploadCount+1) + " Uploaded", Toast.LENGTH_LONG).show();
            // The bound keeps uploadCount at most the size of mAllData as it was loaded before
            // this result.
            if (uploadCount < mAllData.size()) {
                uploadCount++;
            }

        } else {
            Toast.makeText(this, "" + response.getMsg(), Toast.LENGTH_LONG).show();

            notesQuery2 = modelSavedRecordDao.queryBuilder().where(UploadedRecordsModel2Dao.Properties.Id.eq((mAllData.get(uploadCount).getId()))).build();

            mSavedRecord = modelSavedRecordDao.queryBuilder().where(UploadedRecordsModel2Dao.Properties.Consumerno.eq((mAllData.get(uploadCount).getConsumerno()))).build().list().get(0);
            mSavedRecord.setId(notesQuery2.list().get(0).getId());

            mSavedRecord.setStatus("UPLOAD TRIED N FAILED");
            modelSavedRecordDao.update(mSavedRecord);

            notesQuery2 = modelSavedRecordDao.queryBuilder().where(UploadedRecordsModel2Dao.Properties.Status.eq("SAVED_OFFLINE")).build();
            mAdapter.refreshAdapter(notesQuery2.list());
            mAdapter.notifyDataSetChanged();

            if (uploadCount < mAllData.size()) {
                uploadCount++;
            }
        }

        // notesQuery2 was just rebuilt as the offline query, so the empty state shows what is left
        // after this update.
        if (notesQuery2.list().size()  == 0) {
            mTextNoRecords.setVisibility(View.VISIBLE);
            mUploadAllBtn.setVisibility(View.GONE);
            mHint.setVisibility(View.GONE);
        } else {
            mTextNoRecords.setVisibility(View.GONE);
            mUploadAllBtn.setVisibility(View.VISIBLE);
            mHint.setVisibility(View.VISIBLE);
        }

    }



    /**
     * Any message other than ALL_UPLOAD_ERROR only shows a short generic toast; the text passed in
     * is never displayed.
     */
    public void showError(String msg){
        if(msg.equals("ALL_UPLOAD_ERROR")) {
            // Skip the failed record and refresh the empty-state views
            if (uploadCount < mAllData.size()) {
                uploadCount++;
            }
            if (notesQuery2.list().size()  == 0) {
                mTextNoRecords.setVisibility(View.VISIBLE);
                mUploadAllBtn.setVisibility(View.GONE);
                mHint.setVisibility(View.GONE);
            } else {
                mTextNoRecords.setVisibility(View.GONE);
                mUploadAllBtn.setVisibility(View.VISIBLE);
                mHint.setVisibility(View.VISIBLE);
            }
        }else{
            Toast.makeText(this, "Error in uploading.", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its configured fonts to the
        // views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void uploadSingleRecord(int mSelectedUploadPosition) {

        try {
                // The list is queried again on every call, so the index refers to the offline
                // records as they are now. After an accepted upload the list shrinks by one and
                // the same index names the next record.
                notesQuery2 = modelSavedRecordDao.queryBuilder().where(UploadedRecordsModel2Dao.Properties.Status.eq("SAVED_OFFLINE")).build();
                mAllData = notesQuery2.list();

                // The parameter shadows the field, so this. is what stores the index for
                // readingUploadSuccessSingle.
                this.mSelectedUploadPosition = mSelectedUploadPosition;

                if(Utils.isNetworkAvailable(this)){

                    try {
                        mUploadSurveyController = new UploadSurveyController(this);

                        // The sixteen values are passed by position, so their order must match the
                        // parameters of UploadSurveyController.uploadData. An index past the end
                        // throws here and is treated like any failed start.
                        mUploadSurveyController.uploadData(mAllData.get(mSelectedUploadPosition).getConsumerno(),
                                mAllData.get(mSelectedUploadPosition).getConsumername(),
                                mAllData.get(mSelectedUploadPosition).getGroupno(),
                                mAllData.get(mSelectedUploadPosition).getRdno(),
                                mAllData.get(mSelectedUploadPosition).getLoccode(),
                                mAllData.get(mSelectedUploadPosition).getFeedercode(),
                                mAllData.get(mSelectedUploadPosition).getFeedername(),
                                mAllData.get(mSelectedUploadPosition).getFeederCatg(),
                                mAllData.get(mSelectedUploadPosition).getDtrcode(),
                                mAllData.get(mSelectedUploadPosition).getDtrlocid(),
                                mAllData.get(mSelectedUploadPosition).getDtrName(),
                                mAllData.get(mSelectedUploadPosition).getMeterReaderId(),
                                mAllData.get(mSelectedUploadPosition).getMeterReaderName(),
                                mAllData.get(mSelectedUploadPosition).getLat(),
                                mAllData.get(mSelectedUploadPosition).getLng(),
                                mAllData.get(mSelectedUploadPosition).getEFlag1()
                        );
                    } catch (Exception e) {
                        processFailed();
                        e.printStackTrace();
                    }

                }else{
                    // Without a network any running chain stops here and nothing is sent.
                    mUploadAll = false;
                    Toast.makeText(this, getResources().getString(R.string.enable_interent), Toast.LENGTH_LONG).show();
                }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies the result of a single survey upload to the record at mSelectedUploadPosition. A
     * true flag rewrites that record as SAVED_ONLINE, which drops it from the offline list; a
     * false flag leaves its status as it is. The server message is shown in both cases.
     */
    public void readingUploadSuccessSingle(GeneralResponse response) {

        if (response.getFlag()) {
            // Same lookup as in readingUploadSuccess: the row is keyed by the selected record's id
            // and its other fields come from the first record with that consumer number.
            notesQuery2 = modelSavedRecordDao.queryBuilder().where(UploadedRecordsModel2Dao.Properties.Id.eq((mAllData.get(mSelectedUploadPosition).getId()))).build();

            mSavedRecord = modelSavedRecordDao.queryBuilder().where(UploadedRecordsModel2Dao.Properties.Consumerno.eq((mAllData.get(mSelectedUploadPosition).getConsumerno()))).build().list().get(0);
            mSavedRecord.setId(notesQuery2.list().get(0).getId());
            mSavedRecord.setStatus("SAVED_ONLINE");
            modelSavedRecordDao.update(mSavedRecord);

            notesQuery2 = modelSavedRecordDao.queryBuilder().where(UploadedRecordsModel2Dao.Properties.Status.eq("SAVED_OFFLINE")).build();
            mAdapter.refreshAdapter(notesQuery2.list());
            mAdapter.notifyDataSetChanged();

            Toast.makeText(this, "" + response.getMsg(), Toast.LENGTH_LONG).show();


        } else {
            Toast.makeText(this, "" + response.getMsg(), Toast.LENGTH_LONG).show();


        }

        // On a false flag no query is rebuilt in this method, so the offline query built last by
        // uploadSingleRecord is run again.
        if (notesQuery2.list().size() == 0) {
            mTextNoRecords.setVisibility(View.VISIBLE);
            mUploadAllBtn.setVisibility(View.GONE);
            mHint.setVisibility(View.GONE);
        } else {
            mTextNoRecords.setVisibility(View.GONE);
            mUploadAllBtn.setVisibility(View.VISIBLE);
            mHint.setVisibility(View.VISIBLE);
        }

        // Upload all goes on with the next record still offline; a refused one stays and is skipped.
        if (mUploadAll) {
            if (!response.getFlag()) {
                uploadCount++;
            }
            // Three offline records, first accepted: the list drops to 2 and uploadCount stays 0,
            // so index 0 (the old second) goes next. If that one is refused, uploadCount becomes 1
            // and the list stays at 2, so index 1 goes next. If that is accepted, the list drops
            // to 1, 1 < 1 is false and the chain ends.
            mUploadAll = uploadCount < notesQuery2.list().size();
            if (mUploadAll) {
                uploadSingleRecord(uploadCount);
            }
        }

    }

    public void noFilesDownload() {
        Toast.makeText(this, getResources().getString(R.string.image_missing), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back, and the toolbar home button through onOptionsItemSelected, only finish this
        // activity.
        finish();
    }

    /**
     * Clearing mUploadAll means no further record is started after a failed start. The message is
     * not ALL_UPLOAD_ERROR, so showError only shows a toast and uploadCount stays where it was.
     */
    public void processFailed() {
        mUploadAll = false;
        showError("Survey Upload Error");
    }


}
