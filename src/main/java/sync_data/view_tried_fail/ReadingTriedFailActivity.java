/*
 * Shows the stored UploadedRecordsModel rows whose status is "UPLOAD TRIED N FAILED" and lets the
 * user retry them one at a time. A row's upload button reaches uploadSingleRecord through
 * TriedFailedReadingAdapter. That method re-reads the list, stores the index in
 * mSelectedUploadPosition and hands the record to a new UploadSnapControllerSingle.
 * readingUploadSuccessSingle handles a MeterUploadResponse and needs mSelectedUploadPosition and
 * mAllData to still point at the uploaded record. A success marks the record "METER UPLOADED
 * ONLINE" so the failed query drops it, while a failure writes the failed status back and keeps it
 * listed; viewing an image and confirm-then-delete clearing work as on the deleted-readings
 * screen.
 */
package sync_data.view_tried_fail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.rensavel.newsurvey.GlobalApplication;
import com.rensavel.newsurvey.R;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.greenrobot.greendao.query.Query;

import sync_data.controller_tried.UploadSnapControllerSingle;
import sync_data.view.ViewReadingImageActivity;

import altelix.db.UploadedRecordsModel;
import altelix.db.UploadedRecordsModelDao;
import altelix.model.MeterUploadResponse;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import utils.Utils;

/**
 * Implements View.OnClickListener so the upload-all button can register the activity itself as its
 * listener.
 */
public class ReadingTriedFailActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private TextView mTextNoRecords, mHint;
    /**
     * Rows from the failed-status query; positions reported by the adapter, and
     * mSelectedUploadPosition, index into this list.
     */
    private List<UploadedRecordsModel> mAllData;
    private TriedFailedReadingAdapter mAdapter;
    private Query<UploadedRecordsModel> notesQuery2;
    private Button mTrashBtn, mUploadAllBtn;
    private UploadedRecordsModelDao modelSavedRecordDao;
    private UploadedRecordsModel mSavedRecord;
    /**
     * Index of the record being uploaded. It is set in uploadSingleRecord and read again when the
     * response is handled, so both steps must see the same mAllData order.
     */
    private int mSelectedUploadPosition;
    /**
     * A new controller is created for every single upload, and each one receives this activity.
     */
    private UploadSnapControllerSingle mUploadSnapControllerSingle;
    int uploadCount, failCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trid_data);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Window.setStatusBarColor exists from API 21, so older devices keep the default status
        // bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // let the window draw the status bar background
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // The DAO comes from the session held by GlobalApplication, shared with the rest of the
        // app.
        modelSavedRecordDao = ((GlobalApplication) getApplication()).getDaoSession().getUploadedRecordsModelDao();
        notesQuery2 = modelSavedRecordDao
                .queryBuilder()
                .where(UploadedRecordsModelDao.Properties
                        .Status.eq("UPLOAD TRIED N FAILED"))
                .build();

        // list() runs the query now; later status changes are not seen until a query runs again.
        mAllData = notesQuery2.list();
        System.out.println(mAllData);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Passing this activity lets row clicks reach viewImage and uploadSingleRecord.
        mAdapter = new TriedFailedReadingAdapter(mAllData, this);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager2);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        mUploadAllBtn = (Button) findViewById(R.id.upload_all_btn);
        mUploadAllBtn.setOnClickListener(this);

        mTextNoRecords = (TextView) findViewById(R.id.text_no_records);
        mHint = (TextView) findViewById(R.id.hint);
        // With no rows only the no-records text is shown, and the upload-all button and hint are
        // hidden.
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
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.upload_all_btn:
                try {
                    // With no network a long toast asks the user to enable it; any exception from
                    // the check is printed and swallowed.
                    if (!Utils.isNetworkAvailable(this)) {
                        Toast.makeText(this, getResources().getString(R.string.enable_interent), Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Wraps the shared progress dialog in Utils, printing any exception instead of letting it
     * reach the caller.
     */
    public void showProgressDialogue(String message) {
        try {
            Utils.showProgressDialog(this, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same wrapping as showProgressDialogue, for closing the dialog.
     */
    public void hideProgressDialog() {
        try {
            Utils.hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Lets the Calligraphy library apply its fonts to views inflated by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * The message argument is not displayed; the user sees the same fixed short toast every time.
     */
    public void showError(String message) {
        Toast.makeText(this, "Error in uploading.", Toast.LENGTH_SHORT).show();
    }


    /**
     * Re-reads the failed records so the index refers to current database order. This assumes the
     * query returns them in the order the adapter shows. clear() empties the list object the
     * adapter may still hold, so the adapter is given the re-read list at once.
     */
    public void uploadSingleRecord(int mSelectedUploadPosition) {
        try {
            // Without network nothing is re-read or uploaded, and only the toast appears.
            if (Utils.isNetworkAvailable(this)) {
                mAllData.clear();
                notesQuery2 = modelSavedRecordDao.queryBuilder().where(UploadedRecordsModelDao.Properties.Status.eq("UPLOAD TRIED N FAILED")).build();
                mAllData = notesQuery2.list();
                mAdapter.refreshAdapter(mAllData);
                mAdapter.notifyDataSetChanged();
                this.mSelectedUploadPosition = mSelectedUploadPosition;
                mUploadSnapControllerSingle = new UploadSnapControllerSingle(this);
                // get throws if the re-read list is shorter than the passed index, for example
                // index 3 when only 3 failed rows remain; the catch below prints it and no upload
                // starts.
                mUploadSnapControllerSingle.uploadData(mAllData.get(mSelectedUploadPosition));

            } else {
                Toast.makeText(this, getResources().getString(R.string.enable_interent), Toast.LENGTH_LONG).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * getFlag true is handled as a successful upload of the record at mSelectedUploadPosition, and
     * false as a failure.
     */
    public void readingUploadSuccessSingle(MeterUploadResponse meterUploadResponse) {

        if (meterUploadResponse.getFlag()) {
            // The record is located twice: by primary key for its id, and by consumer id for the
            // object that gets updated. The first consumer-id match takes the listed record's id,
            // so update writes to the row with that id. Each get(0) throws if its query finds
            // nothing, and this branch has no catch.
            notesQuery2 = modelSavedRecordDao
                    .queryBuilder()
                    .where(UploadedRecordsModelDao.Properties
                            .Id.eq(mAllData.get(mSelectedUploadPosition).getId()))
                    .build();
            mSavedRecord = modelSavedRecordDao.queryBuilder()
                    .where(UploadedRecordsModelDao.Properties.Cons_id.eq(mAllData.get(mSelectedUploadPosition).getCons_id()))
                    .build().list().get(0);
            mSavedRecord.setId((notesQuery2.list().get(0)).getId());
            // This status falls outside the failed-status query below, so the record leaves the
            // list.
            mSavedRecord.setStatus("METER UPLOADED ONLINE");
            modelSavedRecordDao.update(mSavedRecord);

            notesQuery2 = modelSavedRecordDao
                    .queryBuilder()
                    .where(UploadedRecordsModelDao.Properties
                            .Status.eq("UPLOAD TRIED N FAILED"))
                    .build();
            // Reassigning mAllData and handing the same list to the adapter keeps activity and
            // adapter indices aligned for later clicks.
            mAllData = notesQuery2.list();
            mAdapter.refreshAdapter(mAllData);
            mAdapter.notifyDataSetChanged();
            // The query runs again here only for its count, which equals mAllData.size() just
            // read.
            if (notesQuery2.list().size() == 0) {
                mTextNoRecords.setVisibility(View.VISIBLE);
                mUploadAllBtn.setVisibility(View.GONE);
                mHint.setVisibility(View.GONE);
            } else {
                mTextNoRecords.setVisibility(View.GONE);
                mUploadAllBtn.setVisibility(View.VISIBLE);
                mHint.setVisibility(View.VISIBLE);
            }


        } else {
            // The server message is shown; concatenating with an empty string makes a null message
            // display as "null".
            Toast.makeText(ReadingTriedFailActivity.this, meterUploadResponse.getMsg() + "", Toast.LENGTH_LONG).show();

            // Unlike the success branch, this lookup runs inside try, so a missing row or a bad
            // index is printed instead of thrown.
            try {
                notesQuery2 = modelSavedRecordDao
                        .queryBuilder()
                        .where(UploadedRecordsModelDao.Properties
                                .Id.eq(mAllData.get(mSelectedUploadPosition).getId()))
                        .build();


                mSavedRecord = modelSavedRecordDao.queryBuilder()
                        .where(UploadedRecordsModelDao.Properties.Cons_id.eq(mAllData.get(mSelectedUploadPosition).getCons_id()))
                        .build().list().get(0);
                mSavedRecord.setId((notesQuery2.list().get(0)).getId());
                // The same failed status is written back, so the record stays in the list.
                mSavedRecord.setStatus("UPLOAD TRIED N FAILED");
                modelSavedRecordDao.update(mSavedRecord);


                notesQuery2 = modelSavedRecordDao
                        .queryBuilder()
                        .where(UploadedRecordsModelDao.Properties
                                .Status.eq("UPLOAD TRIED N FAILED"))
                        .build();
                // Only the adapter receives the re-read list; mAllData keeps the previous list
                // object, which viewImage, clearTrash and the next response still index.
                mAdapter.refreshAdapter(notesQuery2.list());
                mAdapter.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * position comes from the adapter and must be a valid index into mAllData; the extras carry
     * photo path, name, consumer id and reading, with an empty reading type.
     */
    public void viewImage(int position) {
        Intent intent = new Intent(getApplicationContext(), ViewReadingImageActivity.class);
        intent.putExtra("IMAGEPATH", mAllData.get(position).getReading_photo1());
        intent.putExtra("CONSUMERNAME", mAllData.get(position).getName());
        intent.putExtra("CONSUMERID", mAllData.get(position).getCons_id());
        intent.putExtra("READINGVALUE", mAllData.get(position).getCurrentreading());
        intent.putExtra("READINGTYPE", "");
        startActivity(intent);
    }




    /**
     *TrashBin Option
     */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the clear-trash item appear in the toolbar menu.
        getMenuInflater().inflate(R.menu.clear_trash, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_clear_trash) {
            clearTrash();
            return true;
        }
        // The up arrow enabled in onCreate arrives as android.R.id.home and is handled as a back
        // press.
        if(android.R.id.home == item.getItemId())
        {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Nothing is deleted until the user confirms; choosing No or cancelling the dialog leaves
     * files and rows untouched.
     */
    private void clearTrash() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to clean records for tried and fail?\n(Make sure to export reading before clean!)");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        //Clear trash
                        for (int i = 0; i < mAllData.size(); i++) {
                            //old path on device
                            if (mAllData.get(i).getReading_photo1() != null) {
                                // The photo field is parsed as a URI, so it must hold a file URI;
                                // a malformed value is printed and only the image deletion is
                                // skipped, while the row is still deleted.
                                try {
                                    File oldFile = new File(new URI(mAllData.get(i).getReading_photo1()));
                                    //delete your old image
                                    oldFile.delete();
                                } catch (URISyntaxException e) {
                                    e.printStackTrace();
                                }
                            }
                            //delete record from database
                            modelSavedRecordDao.delete(mAllData.get(i));
                        }

                        // Re-querying shows what actually remains; the new list goes to the
                        // adapter before notifying, since the adapter keeps its own reference.
                        mAllData = modelSavedRecordDao.queryBuilder().where(UploadedRecordsModelDao.Properties.Status.eq("UPLOAD TRIED N FAILED")).build().list();
                        mAdapter.refreshAdapter(mAllData);
                        //update recyclerview
                        mAdapter.notifyDataSetChanged();

                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.trash_cleaned), Toast.LENGTH_SHORT).show();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // No cancel listener is set, so cancelling just closes the dialog.
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }



}
