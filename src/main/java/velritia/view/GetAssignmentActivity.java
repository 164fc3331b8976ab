/*
 * Lists the assignments fetched for the stored user and location, each a group and rd pair, and
 * lets the user download, count, delete or clear the matching rows kept in the local MasterModel
 * table. onCreate asks a GetAssignmentController for the list. assignmentResult then builds one
 * RecordInfo per assignment holding its stored row count, fills the two spinners with the distinct
 * groups and rds, and creates the RecyclerView adapter. Choosing an rd narrows the full list into
 * mAssingedData, which the public downloadDataCall and deleteDataCall index by position.
 * Downloaded rows reach downloadedData and are saved by the SaveMasterDB task, which then recounts
 * every row; stored rd values are always matched through storedRdno.
 */
package velritia.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.transition.TransitionManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rensavel.newsurvey.GlobalApplication;
import com.rensavel.newsurvey.R;
import com.rensavel.newsurvey.download_feeder.model.DaoSession;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import velritia.controller.DownloadAssignedDataController;
import velritia.controller.GetAssignmentController;
import velritia.db.MasterModel;
import velritia.db.MasterModelDao;
import velritia.model.AssignmentModel;
import velritia.model.RecordInfo;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import utils.SharedPref;
import utils.Utils;

/**
 * Most actions here need assignmentResult to have run first, since it creates mAdapter and sets
 * mAllAssignedData; the spinners and the adapter exist only after that call.
 */
public class GetAssignmentActivity extends AppCompatActivity {

    private MaterialSpinner mGroupSpinner;
    private MaterialSpinner mRdSpinner;
    private DownloadAssignedDataController mDownloadAssignedDataController;
    SharedPref mSharedPref;
    /**
     * The list now shown, which row positions index. It is the same list object as
     * mAllAssignedData until an rd filter replaces it with mSelectedGroupArray.
     */
    ArrayList<AssignmentModel> mAssingedData;
    /**
     * The whole last fetched list; the rd filter always scans this one, so narrowing one filter
     * does not shrink the next.
     */
    ArrayList<AssignmentModel> mAllAssignedData;
    /**
     * LinkedHashSet drops repeated groups while keeping the order of first appearance, so the
     * spinner lists each group once in fetch order.
     */
    LinkedHashSet<String> mGroupArray;
    ArrayList<String> mGroupString;
    ArrayList<AssignmentModel> mSelectedGroupArray;
    LinkedHashSet<String> mRdArray;
    ArrayList<String> mRdString;
    /**
     * Holds the last item picked on the group spinner, which can be the trailing prompt text
     * itself.
     */
    private String mSelectedGroup;
    private String mSelectedRd;
    private RecyclerView recyclerView;
    private ShowRecordsAdapter mAdapter;
    private RelativeLayout mSuperLayout;
    private Button mViewAllAssigns;
    private LinearLayout mSearchLayout;
    /**
     * One RecordInfo per shown row, in the same order as mAssingedData, handed to the adapter and
     * rebuilt after every change to the stored rows.
     */
    ArrayList<RecordInfo> mLocal = new ArrayList<>();
    int mPosition;
    private TextView mNoRecordsText;
    private String mReaderID;

    private DaoSession daoSession;
    private MasterModelDao modelDao;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the toolbar, views and database access, then starts the first fetch. The
        // spinners and list are built later, when assignmentResult receives the data.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_assignment);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect with this flag set, and both need API 21, hence
            // the version check.
            GetAssignmentActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            GetAssignmentActivity.this.getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // mNoRecords marks an empty fetched list, while mNoRecordsText marks an rd filter that
        // matched nothing.
        mNoRecords = findViewById(R.id.text_no_assignment);
        daoSession = ((GlobalApplication) this.getApplication()).getDaoSession();
        modelDao = daoSession.getMasterModelDao();
        System.out.println(modelDao.queryBuilder().list());

        // Each collection is created once here and cleared before reuse, so assignmentResult can
        // refill them on every fetch.
        mGroupArray = new LinkedHashSet<>();
        mGroupString = new ArrayList<>();
        mSelectedGroupArray = new ArrayList<>();

        mRdArray = new LinkedHashSet<>();
        mRdString = new ArrayList<>();

        mSharedPref = new SharedPref(this);

        mAssingedData = new ArrayList<>();

        mGetAssignmentController = new GetAssignmentController(this);
        // The user id and location come from shared preferences; both are read again by each later
        // refetch.
        mGetAssignmentController.getData(mSharedPref.getStringData("USER_ID"), mSharedPref.getStringData("USERLOCATION"));

        mViewAllAssigns = findViewById(R.id.view_all_assigns);
        mViewAllAssigns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchAllAssignments();
            }
        });

        mSearchLayout = findViewById(R.id.layout_search);
        mSuperLayout = findViewById(R.id.super_layout);
        mNoRecordsText = findViewById(R.id.no_records);
    }

    /**
     * Resets the screen to the unfiltered state and refetches. mLocal is emptied here because
     * assignmentResult appends to it without clearing it first.
     */
    private void fetchAllAssignments() {
        // This clears whichever list mAssingedData currently references, either the last fetched
        // list or the last filtered one.
        mAssingedData.clear();
        // With mAdapter null the rd listener skips filtering until the new result rebuilds the
        // adapter.
        mAdapter = null;
        recyclerView = null;
        mLocal.clear();
        mSearchLayout.setVisibility(View.GONE);
        mNoRecordsText.setVisibility(View.GONE);
        mGetAssignmentController = new GetAssignmentController(this);
        mGetAssignmentController.getData(mSharedPref.getStringData("USER_ID"), mSharedPref.getStringData("USERLOCATION"));
    }

    /**
     * The parameter shadows the field of the same name; callers pass the deduplicated groups.
     */
    public void spinnerGroup(ArrayList<String> mGroupString) {
        mGroupSpinner = findViewById(R.id.group_spinner);
        // The prompt is appended last and then selected by index size - 1, so the spinner starts
        // on the prompt. For groups G1 and G2 the items become G1, G2, prompt, and index 2 is
        // selected.
        mGroupString.add(getResources().getString(R.string.select_group));

        mGroupSpinner.setItems(mGroupString);
        mGroupSpinner.setSelectedIndex(mGroupString.size() - 1);
        mGroupSpinner.setArrowColor(getResources().getColor(R.color.colorPrimary));
        mGroupSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                mSelectedGroup = item;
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
     * Picking an rd filters the list; the group must already be chosen, which the check against
     * the prompt text enforces.
     */
    public void spinnerRd(ArrayList<String> mRdString) {
        mRdSpinner = findViewById(R.id.rd_spinner);
        mRdString.add(getResources().getString(R.string.select_rd));

        mRdSpinner.setItems(mRdString);
        mRdSpinner.setSelectedIndex(mRdString.size() - 1);
        mRdSpinner.setArrowColor(getResources().getColor(R.color.colorPrimary));
        mRdSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {

                // Compares the spinner's shown text with the prompt, so a group still left on the
                // prompt only raises a toast and nothing is filtered.
                if (mGroupSpinner.getText().toString().equals(getResources().getString(R.string.select_group))) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.select_group), Toast.LENGTH_SHORT).show();
                } else if (mAdapter != null) {
                    // mAdapter is null after fetchAllAssignments until its result arrives, and
                    // there is no list to filter then.
                    mSelectedRd = item;
                    mLocal.clear();
                    mSelectedGroupArray.clear();

                    // The count is queried once for the chosen pair, so every matched row gets the
                    // same total.
                    List<MasterModel> storedConsumers = modelDao.queryBuilder().where(MasterModelDao.Properties.Rdno.eq(storedRdno(mSelectedRd)), MasterModelDao.Properties.Grno.eq(mSelectedGroup)).list();
                    // Keeps entries equal in both group and rd. For a full list of (G1, 01), (G1,
                    // 02), (G2, 01) and a choice of G1 and 01, only index 0 matches and its
                    // RecordInfo gets position "0".
                    for (int i = 0; i < mAllAssignedData.size(); i++) {
                        if (mAllAssignedData.get(i).getGrno().equals(mSelectedGroup) && mAllAssignedData.get(i).getRdno().equals(mSelectedRd)) {
                            System.out.println(storedConsumers);
                            RecordInfo data = new RecordInfo();
                            // Position is the entry's index in the full assignment list, stored
                            // as text.
                            data.setPosition("" + i);
                            data.setTotalRecords(storedConsumers.size());
                            data.setGroup(mAllAssignedData.get(i).getGrno());
                            data.setRdno(mAllAssignedData.get(i).getRdno());
                            mLocal.add(data);

                            mSelectedGroupArray.add(mAllAssignedData.get(i));
                        }
                    }
                    // The rows' buttons index the shown list, so it becomes mAssingedData; the
                    // full list stays in mAllAssignedData for the next filter.
                    mAssingedData = mSelectedGroupArray;
                    // Both branches refresh the adapter, so an empty match clears the rows; they
                    // differ only in showing the empty text.
                    if (mSelectedGroupArray.size() > 0) {
                        mAdapter.refreshList(mSelectedGroupArray, GetAssignmentActivity.this, mLocal);
                        mAdapter.notifyDataSetChanged();
                        mNoRecordsText.setVisibility(View.GONE);
                    } else {
                        mAdapter.refreshList(mSelectedGroupArray, GetAssignmentActivity.this, mLocal);
                        mAdapter.notifyDataSetChanged();
                        mNoRecordsText.setVisibility(View.VISIBLE);
                    }
                    // The view-all button appears only after a filter, letting the user return to
                    // the full list.
                    mViewAllAssigns.setVisibility(View.VISIBLE);
                }
            }
        });
        mRdSpinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                System.out.println("When does it call lets check.");
            }
        });
    }


    /**
     * Errors from the dialog helper are printed and not rethrown, so a failed dialog never stops
     * the calling flow.
     */
    public void showProgressDialogue(String message) {
        try {
            Utils.showProgressDialog(GetAssignmentActivity.this, message);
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

    /**
     * Rebuilds all list state from a fetched list. It needs mLocal to be empty on entry, which
     * onCreate's new list and fetchAllAssignments provide.
     */
    public void assignmentResult(ArrayList<AssignmentModel> mAssignData) {
        mAssingedData.clear();
        mGroupString.clear();
        mGroupArray.clear();

        mRdString.clear();
        mRdArray.clear();
        // Both fields point at the same list object here, so an unfiltered position means the same
        // entry in either.
        mAssingedData = mAssignData;
        mAllAssignedData = mAssignData;
        for (int i = 0; i < mAssingedData.size(); i++) {
            // Stored Rdno values had leading zeros stripped by SaveMasterDB, so the assignment's
            // Rdno is stripped the same way before it is matched.
            List<MasterModel> storedConsumers = modelDao.queryBuilder().where(MasterModelDao.Properties.Rdno.eq(storedRdno(mAssingedData.get(i).getRdno())), MasterModelDao.Properties.Grno.eq(mAssingedData.get(i).getGrno())).list();
            System.out.println(storedConsumers);
            RecordInfo data = new RecordInfo();
            data.setPosition("" + i);
            data.setTotalRecords(storedConsumers.size());
            data.setGroup(mAssingedData.get(i).getGrno());
            data.setRdno(mAssingedData.get(i).getRdno());
            // Group and rd sets are collected independently, so the rd spinner offers every rd of
            // every group, not only those of the chosen group.
            mGroupArray.add(mAssingedData.get(i).getGrno());
            mRdArray.add(mAssingedData.get(i).getRdno());
            mLocal.add(data);
        }
        for (String s : mGroupArray) {
            mGroupString.add(s);
        }
        for (String s : mRdArray) {
            mRdString.add(s);
        }

        // The spinners are rebuilt from the cleared and refilled string lists, so the prompt is
        // added once per fetch.
        spinnerGroup(mGroupString);
        spinnerRd(mRdString);
        // A new adapter is created on every result, which is how fetchAllAssignments' null adapter
        // gets replaced.
        initalizeRecyclerView(mAssignData, mLocal);
        // An empty result still builds the spinners and an empty list; only the empty-state text
        // differs.
        if (mAssignData.size() == 0) {
            mNoRecords.setVisibility(View.VISIBLE);
        } else {
            mNoRecords.setVisibility(View.GONE);
        }
        mViewAllAssigns.setVisibility(View.GONE);
    }

    /**
     * Shows a fixed error toast; it leaves the current list unchanged.
     */
    public void processFailed() {
        Toast.makeText(this, "Error In Downloading..", Toast.LENGTH_LONG).show();
    }

    /**
     * Finds the same RecyclerView each time and attaches a fresh adapter over the given lists.
     */
    private void initalizeRecyclerView(ArrayList<AssignmentModel> mAssignData, ArrayList<RecordInfo> mLocal) {
        recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new ShowRecordsAdapter(mAssignData, this, mLocal);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Both callbacks are empty, so taps and long presses caught by this listener cause no
        // action here.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new ClickListener() {

            @Override
            public void onClick(View view, final int position) {
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }


    /**
     * Reads the download keys from the shown list, so after an rd filter the position refers to
     * the filtered list.
     */
    private void downloadNow(int position) {
        mPosition = position;
        mDownloadAssignedDataController = new DownloadAssignedDataController(this);
        String mtrRdId = mAssingedData.get(position).getMtrrdid();
        String grNo = mAssingedData.get(position).getGrno();
        String rdNo = mAssingedData.get(position).getRdno();
        String LOCCD = mAssingedData.get(position).getLoccode();
        mReaderID = mAssingedData.get(position).getMtrrdid();
        // Every key is trimmed before the request.
        mDownloadAssignedDataController.getData(mtrRdId.trim(), grNo.trim(), rdNo.trim(), LOCCD.trim());
    }

    /**
     * An empty download only shows a toast; a non-empty one is saved off the main thread by
     * SaveMasterDB.
     */
    public void downloadedData(ArrayList<MasterModel> mDownloadedData) {

        if (mDownloadedData.size() > 0) {

            new SaveMasterDB().execute(mDownloadedData);

        } else {
            Toast.makeText(this, getResources().getString(R.string.no_records), Toast.LENGTH_SHORT).show();
        }
    }


    public void downloadDataCall(int position) {
        downloadNow(position);
    }

    /**
     * Asks for confirmation, then deletes the stored rows of one shown assignment and recounts all
     * shown rows.
     */
    public void deleteDataCall(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(GetAssignmentActivity.this);
        builder.setMessage("Do you want to delete\nGroup: " + mAssingedData.get(position).getGrno() + " & Rd: " + mAssingedData.get(position).getRdno() + "?");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The stored rd is matched in its zero-stripped form, so an assignment rd
                        // of "0070" finds rows saved as "70".
                        List<MasterModel> storedConsumers = modelDao.queryBuilder().where(MasterModelDao.Properties.Rdno.eq(storedRdno(mAssingedData.get(position).getRdno())), MasterModelDao.Properties.Grno.eq(mAssingedData.get(position).getGrno())).build().list();
                        for (int i = 0; i < storedConsumers.size(); i++) {
                            modelDao.delete(storedConsumers.get(i));
                        }
                        mLocal.clear();
                        // Every shown row is recounted, not just the deleted one, and positions
                        // here are indexes in the shown list.
                        for (int i = 0; i < mAssingedData.size(); i++) {
                            List<MasterModel> records = modelDao.queryBuilder().where(MasterModelDao.Properties.Rdno.eq(storedRdno(mAssingedData.get(i).getRdno())), MasterModelDao.Properties.Grno.eq(mAssingedData.get(i).getGrno())).list();
                            System.out.println(records);
                            RecordInfo data = new RecordInfo();
                            data.setPosition("" + i);
                            data.setTotalRecords(records.size());
                            data.setGroup(mAssingedData.get(i).getGrno());
                            data.setRdno(mAssingedData.get(i).getRdno());
                            mLocal.add(data);

                        }
                        System.out.println(mLocal);
                        mAdapter.refreshList(mLocal);
                        mAdapter.notifyDataSetChanged();
                        Toast.makeText(GetAssignmentActivity.this, getResources().getString(R.string.record_clear), Toast.LENGTH_SHORT).show();
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    GetAssignmentController mGetAssignmentController;
    private TextView mNoRecords;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.clear_record, menu);
        return true;
    }

    /**
     * Tracks whether the search layout is shown; it starts false, so the first search tap opens
     * it.
     */
    boolean showSearch;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Clearing removes every stored row at once, unlike deleteDataCall, which removes one
        // assignment's rows.
        if (id == R.id.clear_all_record) {
            clearMasterRecords();
            return true;
        } else if (id == R.id.action_search) {
            if (!showSearch) {
                showSearch = true;
                mSearchLayout.setVisibility(View.VISIBLE);
            } else {
                showSearch = false;
                mSearchLayout.setVisibility(View.GONE);
            }
            // Starts a transition on the parent layout so the visibility change of the search bar
            // is animated.
            TransitionManager.beginDelayedTransition(mSuperLayout);
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Deletes the whole table, then recounts each shown row, so every total becomes 0.
     */
    private void clearMasterRecords() {
        modelDao.deleteAll();
        mLocal.clear();
        for (int i = 0; i < mAssingedData.size(); i++) {
            List<MasterModel> storedConsumers = modelDao.queryBuilder().where(MasterModelDao.Properties.Rdno.eq(storedRdno(mAssingedData.get(i).getRdno())), MasterModelDao.Properties.Grno.eq(mAssingedData.get(i).getGrno())).list();
            System.out.println(storedConsumers);
            RecordInfo data = new RecordInfo();
            data.setPosition("" + i);
            data.setTotalRecords(storedConsumers.size());
            data.setGroup(mAssingedData.get(i).getGrno());
            data.setRdno(mAssingedData.get(i).getRdno());
            mLocal.add(data);
        }
        System.out.println(mLocal);
        try {
            // mAdapter is null before the first result and after fetchAllAssignments; the catch
            // absorbs that case and the toast still shows.
            mAdapter.refreshList(mLocal);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(this, getResources().getString(R.string.data_cleared), Toast.LENGTH_SHORT).show();

    }

    /**
     * The rd as SaveMasterDB stores it: leading zeros stripped, keeping a single zero when the
     * value is all zeros, so "0070" becomes "70" and "000" becomes "0". The negative lookahead
     * (?!$) stops the match from consuming the last character.
     */
    private static String storedRdno(String rdno) {
        return rdno.replaceFirst("^0+(?!$)", "");
    }

    /**
     * Saves downloaded rows on a background thread: onPreExecute shows a dialog, doInBackground
     * writes, onPostExecute hides the dialog and refreshes the counts.
     */
    private class SaveMasterDB extends AsyncTask<ArrayList<MasterModel>, Void, String> {

        @Override
        protected String doInBackground(final ArrayList<MasterModel>... mDownloadedData) {
            try {

                final ArrayList<MasterModel> models = mDownloadedData[0];

                for (int i = 0; i < models.size(); i++) {
                    // Rows with the same consno are deleted first, so downloading an assignment
                    // again replaces its rows and does not duplicate them.
                    List<MasterModel> storedConsumers = modelDao.queryBuilder().where(MasterModelDao.Properties.Consno.eq(models.get(i).getConsno())).build().list();
                    for (int j = 0; j < storedConsumers.size(); j++) {
                        modelDao.delete(storedConsumers.get(j));
                    }
                    // A new MasterModel is filled field by field from the downloaded one and only
                    // those fields are written.
                    MasterModel data = new MasterModel();
                    data.setLoccd(models.get(i).getLoccd());
                    data.setConsno(models.get(i).getConsno());
                    data.setGrno(models.get(i).getGrno());
                    data.setIvrs(models.get(i).getIvrs());
                    data.setName(models.get(i).getName());
                    data.setAddress(models.get(i).getAddress());
                    data.setSanload(models.get(i).getSanload());
                    data.setLoadunit(models.get(i).getLoadunit());
                    data.setContdmd(models.get(i).getContdmd());
                    data.setContdmdunit(models.get(i).getContdmdunit());
                    data.setMtrno(models.get(i).getMtrno());
                    data.setPhase(models.get(i).getPhase());
                    data.setTrfcatg(models.get(i).getTrfcatg());
                    data.setSaralflg(models.get(i).getSaralflg());
                    data.setBillingtype(models.get(i).getBillingtype());
                    // The rd is stored zero-stripped, which is the form every later query passes
                    // through storedRdno to match.
                    String rdNo = storedRdno(models.get(i).getRdno());
                    data.setRdno(rdNo);
                    modelDao.insert(data);
                }
                // The toast is posted to the main thread because doInBackground runs on a worker
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), models.size() + " data downloaded", Toast.LENGTH_LONG).show();
                    }
                });
                return "Success";
            } catch (Exception e) {
                // Any failure in the loop ends the save early. Rows already inserted stay, and
                // onPostExecute reports the failure from this result.
                return "Interrupted";
            }
        }

        /**
         * Runs on the main thread after the save. It hides the dialog, reports a failed save, and
         * recounts stored rows for every listed assignment so each row's total matches the
         * database.
         */
        @Override
        protected void onPostExecute(String result) {
            hideProgressDialogue();
            if (!"Success".equals(result)) {
                processFailed();
            }
            mLocal.clear();
            // Recounts against the shown list, so after an rd filter only the filtered rows are
            // rebuilt.
            for (int j = 0; j < mAssingedData.size(); j++) {


                List<MasterModel> storedConsumers = modelDao.queryBuilder()
                        .where(MasterModelDao.Properties.Rdno.eq(storedRdno(mAssingedData.get(j).getRdno())), MasterModelDao.Properties.Grno.eq(mAssingedData.get(j).getGrno()))
                        .list();
                System.out.println(storedConsumers);
                RecordInfo data = new RecordInfo();
                data.setPosition("" + j);
                data.setTotalRecords(storedConsumers.size());
                data.setGroup(mAssingedData.get(j).getGrno());
                data.setRdno(mAssingedData.get(j).getRdno());
                mLocal.add(data);

            }
            System.out.println(mLocal);
            mAdapter.refreshList(mLocal);
            mAdapter.notifyDataSetChanged();
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            showProgressDialogue("Please wait. Saving into local db..");
            super.onPreExecute();
        }
    }

    /**
     * Turns touches on RecyclerView rows into ClickListener calls, using a GestureDetector to tell
     * a tap from a long press.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private GetAssignmentActivity.ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final GetAssignmentActivity.ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                // Returning true makes the detector report a completed single tap, which
                // onInterceptTouchEvent treats as a click.
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Finds the row under the press; a press over empty space yields null and no
                    // callback.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The detector only sees events that land on a row, since the null check on child runs
            // first and short-circuits.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never takes the gesture from the RecyclerView, so scrolling and the
            // rows' own buttons still get their touches.
            return false;
        }
    }

    /**
     * Receives the row view and its position for a tap or a long press from RecyclerTouchListener.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
