/*
 * Loads the MasterModel row whose Consno equals the IVRS_SEND extra from the application's shared
 * DAO session and shows it in a vertical RecyclerView through an IVRSDisplayAdapter, which also
 * receives this activity. moveNext forwards the same consumer number and the incoming PREVIOUS_RDG
 * extra to IVRSDetailsPage2Activity. Fonts come through the Calligraphy wrapper installed in
 * attachBaseContext.
 */
package altelix.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.rensavel.newsurvey.GlobalApplication;
import com.rensavel.newsurvey.R;

import velritia.db.MasterModel;
import velritia.db.MasterModelDao;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows the stored record of the consumer in the "IVRS_SEND" extra for the reader to verify, then
 * moves on to the survey page.
 */
public class IVRSDetailsActivity extends AppCompatActivity {

    private String mIVRS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ivrs_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The starting intent must carry extras; getExtras() returns null for an intent without
        // any, and the chained getString call would then fail.
        mIVRS = getIntent().getExtras().getString("IVRS_SEND");
        MasterModelDao modelDao = ((GlobalApplication) getApplication()).getDaoSession().getMasterModelDao();
        // A row with this consumer number must exist: with none, get(0) throws and the screen does
        // not open; with several, only the first row the query returns is shown.
        MasterModel record = modelDao.queryBuilder().where(MasterModelDao.Properties.Consno.eq(mIVRS)).list().get(0);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new IVRSDisplayAdapter(record, this));
    }

    /**
     * Opens the survey page for this consumer, handing on the previous reading the intent holds.
     */
    public void moveNext() {
        Intent intent = new Intent(this, IVRSDetailsPage2Activity.class);
        intent.putExtra("IVRS_SEND", mIVRS);
        // Read from this activity's own intent, so it is null here and on the next page if the
        // launching screen did not set it.
        intent.putExtra("PREVIOUS_RDG", getIntent().getStringExtra("PREVIOUS_RDG"));
        startActivity(intent);
    }

    public void downloadDataCall(int position) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
