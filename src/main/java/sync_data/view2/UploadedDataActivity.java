/*
 * Lists the stored UploadedRecordsModel rows whose status is METER UPLOADED ONLINE, loaded through
 * the greenDAO session held by GlobalApplication, and shows them through AllRecordsAdapter. The
 * adapter calls back into viewImage and uploadSingleRecord with a row position that indexes
 * mAllData, so mAllData is the list shared with the adapter. readingUploadSuccessSingle marks the
 * record at mSelectedUploadPosition as uploaded online, then reloads the records with status METER
 * UPLOADED OFFLINE into both the field and the adapter and toggles the empty-state views. Progress
 * dialogs are shown and hidden through Utils, with any error printed rather than thrown.
 */
package sync_data.view2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.rensavel.newsurvey.GlobalApplication;
import com.rensavel.newsurvey.R;

import java.util.List;

import org.greenrobot.greendao.query.Query;

import sync_data.view.ViewReadingImageActivity;

import altelix.db.UploadedRecordsModel;
import altelix.db.UploadedRecordsModelDao;
import altelix.model.MeterUploadResponse;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import utils.Utils;

public class UploadedDataActivity extends AppCompatActivity implements View.OnClickListener{

    private RecyclerView recyclerView;
    private AllRecordsAdapter mAdapter;
    /**
     * Holds the records on screen; positions passed from the adapter index this list, so it is
     * always replaced together with the adapter's list.
     */
    private List<UploadedRecordsModel> mAllData;
    private UploadedRecordsModel mSavedRecord;
    /**
     * Reused for several queries: the status filter in onCreate, then the id lookup and the
     * offline-status reload in readingUploadSuccessSingle.
     */
    private Query<UploadedRecordsModel> notesQuery2;
    private UploadedRecordsModelDao modelSavedRecordDao;
    private Button mUploadAllBtn;
    private TextView mTextNoRecords;
    private TextView mHint;
    int uploadCount;
    /**
     * Index into mAllData of the record whose upload result readingUploadSuccessSingle applies.
     */
    private int mSelectedUploadPosition;
    int failCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploaded_data);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        // The DAO comes from the session kept on the application object, so the app must run with
        // GlobalApplication as its Application class or this cast fails.
        this.modelSavedRecordDao = ((GlobalApplication) getApplication()).getDaoSession().getUploadedRecordsModelDao();
        this.notesQuery2 = this.modelSavedRecordDao.queryBuilder()
                .where(UploadedRecordsModelDao.Properties.Status.eq("METER UPLOADED ONLINE")).build();
        // list() runs the query once and returns the rows loaded at that moment; later database
        // changes appear only after a new query.
        this.mAllData = this.notesQuery2.list();

        System.out.println(mAllData);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mAdapter = new AllRecordsAdapter(this.mAllData,this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        mUploadAllBtn=(Button)findViewById(R.id.upload_all_btn);
        mUploadAllBtn.setOnClickListener(this);

        mTextNoRecords=(TextView)findViewById(R.id.text_no_records);
        mHint=(TextView)findViewById(R.id.hint);

        // With no records only the no-records text shows; with one or more, the upload-all button
        // and the hint show instead.
        if (mAllData.size() == 0) {
            mTextNoRecords.setVisibility(View.VISIBLE);
            mUploadAllBtn.setVisibility(View.GONE);
            mHint.setVisibility(View.GONE);
        } else {
            mTextNoRecords.setVisibility(View.GONE);
            mUploadAllBtn.setVisibility(View.VISIBLE);
            mHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if(menuItem.getItemId()==android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.upload_all_btn) {
            try {
                // Without a connection a toast asks the user to enable the network; any exception
                // from the network check is printed and swallowed.
                if(!Utils.isNetworkAvailable(this)){
                    Toast.makeText(this, this.getResources().getString(R.string.enable_interent), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void uploadSingleRecord(int position) {
    }

    /**
     * Errors from Utils are printed and swallowed so a failed dialog call cannot crash the
     * activity; hideProgressDialog below follows the same rule.
     */
    public void showProgressDialogue(String message) {
        try {
            Utils.showProgressDialog(this, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showError(String message) {
    }

    public void hideProgressDialog() {
        try {
            Utils.hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void readingUploadSuccessSingle(MeterUploadResponse response) {
        // A false flag leaves the database untouched and shows the server message as a toast, with
        // null printed as the text null.
        if (response.getFlag()) {
            notesQuery2 = this.modelSavedRecordDao.queryBuilder()
                    .where(UploadedRecordsModelDao.Properties.Id.eq(mAllData.get(mSelectedUploadPosition).getId())).build();
            this.mSavedRecord = this.modelSavedRecordDao.queryBuilder()
                    .where(UploadedRecordsModelDao.Properties.Cons_id.eq(mAllData.get(mSelectedUploadPosition).getCons_id()))
                    .build().list().get(0);
            // Copying the selected record's id onto the consumer-id match makes the update below
            // write to the selected row, using the fields of that match.
            this.mSavedRecord.setId(this.notesQuery2.list().get(0).getId());
            this.mSavedRecord.setStatus("METER UPLOADED ONLINE");
            // update writes by primary key, so the row with the selected id gets the status METER
            // UPLOADED ONLINE.
            this.modelSavedRecordDao.update(this.mSavedRecord);

            this.notesQuery2 = this.modelSavedRecordDao.queryBuilder()
                    .where(UploadedRecordsModelDao.Properties.Status.eq("METER UPLOADED OFFLINE")).build();
            // The reloaded list is handed to the adapter as well, keeping the activity's list and
            // the adapter's list the same so later click positions still match.
            this.mAllData = this.notesQuery2.list();
            mAdapter.refreshAdapter(this.mAllData);
            mAdapter.notifyDataSetChanged();
            // Same visibility rule as in onCreate, applied to the reloaded records by running the
            // query again for its size.
            if (this.notesQuery2.list().size() == 0) {
                mTextNoRecords.setVisibility(View.VISIBLE);
                mUploadAllBtn.setVisibility(View.GONE);
                mHint.setVisibility(View.GONE);
            } else {
                mTextNoRecords.setVisibility(View.GONE);
                mUploadAllBtn.setVisibility(View.VISIBLE);
                mHint.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(this, "" + response.getMsg(), Toast.LENGTH_LONG).show();
        }
    }

    public void viewImage(int position) {
        // The extra keys must match the ones ViewReadingImageActivity reads; READINGTYPE is sent
        // empty and that activity does not read it.
        Intent intent = new Intent(getApplicationContext(), ViewReadingImageActivity.class);
        intent.putExtra("IMAGEPATH", mAllData.get(position).getReading_photo1());
        intent.putExtra("CONSUMERNAME", mAllData.get(position).getName());
        intent.putExtra("CONSUMERID", mAllData.get(position).getCons_id());
        intent.putExtra("READINGVALUE", mAllData.get(position).getCurrentreading());
        intent.putExtra("READINGTYPE", "");
        startActivity(intent);
    }
}
