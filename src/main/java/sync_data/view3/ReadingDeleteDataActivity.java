/*
 * Lists the stored UploadedRecordsModel rows whose status is "READING IMAGE DELETED", loaded
 * through greenDAO in onCreate and shown through DeletedReadingAdapter. The activity owns both
 * mAllData and the DAO. The adapter calls back into viewImage with a row position, which opens
 * ViewReadingImageActivity for that record. The toolbar's clear-trash item asks for confirmation,
 * then deletes each listed record's image file and database row, re-queries and refreshes the
 * adapter. The empty-state text, upload-all button and hint follow the list size, set in onCreate
 * and again after clearing.
 */
package sync_data.view3;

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

import sync_data.view.ViewReadingImageActivity;

import altelix.db.UploadedRecordsModel;
import altelix.db.UploadedRecordsModelDao;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import utils.Utils;

/**
 * Implements View.OnClickListener so the upload-all button can register the activity itself as its
 * listener.
 */
public class ReadingDeleteDataActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private TextView mTextNoRecords, mHint;
    /**
     * Rows from the status query; the adapter holds the same list object, and positions it reports
     * index into this list.
     */
    private List<UploadedRecordsModel> mAllData;
    private DeletedReadingAdapter mAdapter;
    /**
     * Built once in onCreate for the deleted status; clearTrash builds a fresh query rather than
     * reusing this one.
     */
    private Query<UploadedRecordsModel> notesQuery2;
    private Button mTrashBtn, mUploadAllBtn;
    private UploadedRecordsModelDao modelSavedRecordDao;
    private UploadedRecordsModel mSavedRecord;
    private int mSelectedUploadPosition;
    int uploadCount, failCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deleted_data);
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

        // The DAO comes from the session held by GlobalApplication, so this screen reads and
        // writes the same database as the rest of the app.
        modelSavedRecordDao = ((GlobalApplication) getApplication()).getDaoSession().getUploadedRecordsModelDao();
        notesQuery2 = modelSavedRecordDao
                .queryBuilder()
                .where(UploadedRecordsModelDao.Properties
                        .Status.eq("READING IMAGE DELETED"))
                .build();

        // list() runs the query now and returns the rows present at this moment; later database
        // changes are not seen until a query runs again.
        mAllData = notesQuery2.list();
        System.out.println(mAllData);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Passing this activity lets row clicks reach viewImage and uploadSingleRecord.
        mAdapter = new DeletedReadingAdapter(mAllData, this);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager2);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        mUploadAllBtn = (Button) findViewById(R.id.upload_all_btn);
        mUploadAllBtn.setOnClickListener(this);

        mTextNoRecords = (TextView) findViewById(R.id.text_no_records);
        mHint = (TextView) findViewById(R.id.hint);
        // With no rows only the no-records text is shown; the upload-all button and hint are
        // hidden because there is nothing to act on.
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
        // Wrapping the base context with CalligraphyContextWrapper lets the Calligraphy library
        // apply its fonts to views inflated by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void showError(String message) {

    }


    public void uploadSingleRecord(int mSelectedUploadPosition) {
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
        builder.setMessage("Are you sure you want to clean trash?\n(Make sure to export reading before clean!)");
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
                                // skipped, while the row is still deleted. File.delete reports
                                // failure by returning false, so a missing file does not stop the
                                // loop.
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

                        // Re-querying shows what actually remains in the database; the new list
                        // goes to the adapter before notifying, since the adapter keeps its own
                        // reference.
                        mAllData = modelSavedRecordDao.queryBuilder().where(UploadedRecordsModelDao.Properties.Status.eq("READING IMAGE DELETED")).build().list();
                        mAdapter.refreshAdapter(mAllData);
                        //update recyclerview
                        mAdapter.notifyDataSetChanged();
                        // Only the empty case needs handling, since the non-empty layout is
                        // already showing from onCreate.
                        if (mAllData.size() == 0) {
                            mTextNoRecords.setVisibility(View.VISIBLE);
                            mUploadAllBtn.setVisibility(View.GONE);
                            mHint.setVisibility(View.GONE);
                        }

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
