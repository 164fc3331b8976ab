/*
 * Screen where the user enters a consumer number, with suggestions, before the details screen
 * opens. onCreate sets up the views, starts a background load of every master record's consumer
 * number for the autocomplete, and picks a note text from the APP_TYPE extra. Submit checks the
 * number first against the master table and then against uploaded records. A number missing from
 * the master table, or one already surveyed, stops with a toast; otherwise IVRSDetailsActivity is
 * started with the number as IVRS_SEND.
 */
package altelix.view;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.rensavel.newsurvey.GlobalApplication;
import com.rensavel.newsurvey.R;

import java.util.ArrayList;
import java.util.List;

import velritia.db.MasterModel;
import velritia.db.MasterModelDao;

import org.greenrobot.greendao.query.Query;

import altelix.db.UploadedRecordsModel2;
import altelix.db.UploadedRecordsModel2Dao;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import utils.SharedPref;
import utils.Utils;

public class MeterReadingAlertActivity extends AppCompatActivity implements View.OnClickListener{
    private String mAppType;
    AutoCompleteTextView mIVRSInput;
    Button mSubmitIVRS;
    Button mCancelIVRS;

    /**
     * Master table DAO from the application's shared DAO session. It is set in onCreate before
     * initializeLayout starts the background load that uses it.
     */
    private MasterModelDao modelDao;
    private UploadedRecordsModel2Dao modelSavedRecordDao;
    private List<MasterModel> mMaster;
    private Query<UploadedRecordsModel2> notesQuery2;
    private CustomArrayAdapter mCustomAdapter;
    ArrayList<String> mList;
    SharedPref mSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_alert);
        mSharedPref = new SharedPref(this);
        modelDao = ((GlobalApplication) getApplication()).getDaoSession().getMasterModelDao();
        initializeLayout();
        // Requires the launching intent to carry extras with APP_TYPE. Only the exact value
        // "PMRONLY" selects the PMR-only note; any other value selects the combined note.
        mAppType = getIntent().getExtras().getString("APP_TYPE");
        TextView mNote = (TextView) findViewById(R.id.note);
        if(mAppType.equals("PMRONLY")){
            mNote.setText(getResources().getString(R.string.pmr_only));
        }else{
            mNote.setText(getResources().getString(R.string.pmr_spot_bill_both));
        }
    }

    private void initializeLayout() {
        mIVRSInput = findViewById(R.id.ivrs_input);
        mSubmitIVRS = findViewById(R.id.submit_ivrs);
        mSubmitIVRS.setOnClickListener(this);
        mCancelIVRS = findViewById(R.id.cancel_ivrs);
        mCancelIVRS.setOnClickListener(this);
        try {
            new SuggestionPrepare().execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_ivrs:
                finish();
                break;
            case R.id.submit_ivrs:
                // Empty input only sets an error on the field; no query runs.
                if (mIVRSInput.getText().toString().isEmpty() && mIVRSInput.getText().toString().equalsIgnoreCase("")) {
                    mIVRSInput.setError(getResources().getString(R.string.field_empt));
                }else{
                    // Exact match on the consumer number column. The text is not trimmed, so
                    // leading or trailing spaces make the lookup fail.
                    List<MasterModel> mMaster2 = modelDao.queryBuilder().where(MasterModelDao.Properties.Consno.eq(mIVRSInput.getText().toString())).list();
                    if(mMaster2.size()>0){
                        modelSavedRecordDao=((GlobalApplication) getApplication()).getDaoSession().getUploadedRecordsModel2Dao();
                        notesQuery2 = modelSavedRecordDao.queryBuilder().where(UploadedRecordsModel2Dao.Properties.Consumerno.eq(mIVRSInput.getText().toString())).build();
                        // Any uploaded record with this consumer number means the survey has been
                        // done. The first record's reader, group and Rd are shown, and the details
                        // screen is not opened.
                        if(notesQuery2.list().size()>0){
                            Toast.makeText(this, "Survey is already taken by "+notesQuery2.list().get(0).getMeterReaderName()+" For Group "+notesQuery2.list().get(0).getGroupno() +" & Rd "+notesQuery2.list().get(0).getRdno(), Toast.LENGTH_SHORT).show();
                        }
                        else{
                            Intent mReadingIntent = new Intent(this,IVRSDetailsActivity.class);
                            mReadingIntent.putExtra("IVRS_SEND",mIVRSInput.getText().toString());
                            startActivity(mReadingIntent);
                        }
                    }else{
                        Toast.makeText(this, getResources().getString(R.string.ivrs_not_found), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }
    public void processFailed() {

    }
    public void hideProgressDialog() {
        Utils.hideProgressDialog();
    }
    class SuggestionPrepare extends AsyncTask<Void, Integer, String> {
        String TAG = getClass().getSimpleName();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... nothing) {
            try {

                // Runs off the main thread. mMaster and mList are written here and read only in
                // onPostExecute, which AsyncTask runs on the main thread after this returns.
                mMaster = modelDao.queryBuilder().list();
                mList = new ArrayList<>();
                for(int i=0;i< mMaster.size();i++){
                    mList.add(mMaster.get(i).getConsno());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return "You are at PostExecute";
        }

        @Override
        protected void onProgressUpdate(Integer... a) {
            super.onProgressUpdate(a);

        }

        @Override
        protected void onPostExecute(String result) {
            // Suggestions are plain consumer-number strings rather than a CustomArrayAdapter. A
            // threshold of 1 makes them appear after the first typed character.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                    (getApplicationContext(),R.layout.simple_list_item_1, mList);

            mIVRSInput.setAdapter(adapter);
            mIVRSInput.setThreshold(1);
            mIVRSInput.setAdapter(adapter);
            // Choosing a suggestion only fills the field and hides the keyboard; the user still
            // has to tap submit.
            mIVRSInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideKeyBoard();
                }
            });
            super.onPostExecute(result);

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    private void hideKeyBoard() {
        try{
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            // getCurrentFocus can be null when no view has focus. The resulting exception is
            // caught and ignored, and the keyboard stays as it is.
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
        }catch (Exception exception){
        }
    }
    public void showProgressDialogue() {
        Utils.showProgressDialog(this,"Processing...");
    }
}
