/*
 * Wires six buttons either to other screens or to the feeder and DTR download. It starts location
 * updates once fine-location permission is held, either at once or after the permission dialog
 * grants it. Each fix from an enabled provider overwrites AppConstant.GLOBAL_LAT and GLOBAL_LONG,
 * and updates stop when the activity is destroyed. The download runs in a
 * DownloadFeederDTRController, which reports back through showProgressDialogue,
 * hideProgressDialogue, processFailed and feederDownloaded. The stored ROLE and USERLOCATION are
 * read from SharedPref at the moment of each tap.
 */
package com.rensavel.newsurvey;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.rensavel.newsurvey.download_feeder.controller.DownloadFeederDTRController;

import altelix.view.MeterReadingAlertActivity;

import galrirex.view.ExportReadingActivity;

import ixdaren.view.ReadingReportActivity;

import sync_data.view.SyncDataActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import utils.AppConstant;
import utils.SharedPref;
import utils.Utils;

import velritia.view.GetAssignmentActivity;

/**
 * The screen every flow returns to. It opens the app's screens and keeps the device location in
 * AppConstant for the survey and the reading uploads.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, LocationListener {

    /**
     * Request code that matches the permission answer to this request in
     * onRequestPermissionsResult; it only has to agree between the two places.
     */
    private static final int PERMISSIONS_REQUEST_LOCATION = 300;
    SharedPref mSharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mSharedPref = new SharedPref(this);

        findViewById(R.id.btn_assignments).setOnClickListener(this);
        findViewById(R.id.btn_survey).setOnClickListener(this);
        findViewById(R.id.btn_download_feeder).setOnClickListener(this);
        findViewById(R.id.btn_sync).setOnClickListener(this);
        findViewById(R.id.btn_export).setOnClickListener(this);
        findViewById(R.id.btn_report).setOnClickListener(this);

        // With permission already granted, updates start now; otherwise the system dialog is shown
        // and startLocationUpdates waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_LOCATION);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_assignments:
                startActivity(new Intent(this, GetAssignmentActivity.class));
                break;
            case R.id.btn_survey:
                Intent surveyIntent = new Intent(this, MeterReadingAlertActivity.class);
                // The stored role goes to the reading screen as APP_TYPE and is read on every tap,
                // so a changed role takes effect on the next tap.
                surveyIntent.putExtra("APP_TYPE", mSharedPref.getStringData("ROLE"));
                startActivity(surveyIntent);
                break;
            case R.id.btn_download_feeder:
                // A new controller on each tap, using the stored USERLOCATION as the location code
                // for both the feeder call and the DTR call.
                new DownloadFeederDTRController(this).getData(mSharedPref.getStringData("USERLOCATION"));
                break;
            case R.id.btn_sync:
                startActivity(new Intent(this, SyncDataActivity.class));
                break;
            case R.id.btn_export:
                startActivity(new Intent(this, ExportReadingActivity.class));
                break;
            case R.id.btn_report:
                startActivity(new Intent(this, ReadingReportActivity.class));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of the one requested permission starts updates; a denial, or an empty
        // result array when the dialog is interrupted, leaves the location fields unchanged.
        if (requestCode == PERMISSIONS_REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    /**
     * Both callers reach this only after the fine-location permission has been granted, which is
     * why the lint warning is suppressed.
     */
    @SuppressWarnings("MissingPermission")
    private void startLocationUpdates() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // getProviders(true) lists only providers enabled right now, so one switched on later is
        // not registered. Each provider reports at most every 5000 ms, and a minimum distance of 0
        // means movement is not required for an update.
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, 5000, 0, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // The last fix wins, whichever provider sent it; the values are stored as String.valueOf
        // text, so a latitude of 22.5 becomes "22.5".
        AppConstant.GLOBAL_LAT = String.valueOf(location.getLatitude());
        AppConstant.GLOBAL_LONG = String.valueOf(location.getLongitude());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Unregisters this listener from every provider so that the location manager stops calling
     * into a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
        super.onDestroy();
    }

    /**
     * Called by DownloadFeederDTRController before its first request.
     */
    public void showProgressDialogue(String message) {
        Utils.showProgressDialog(this, message);
    }

    public void hideProgressDialogue() {
        Utils.hideProgressDialog();
    }

    /**
     * Called by DownloadFeederDTRController when either call fails or returns no body.
     */
    public void processFailed() {
        Toast.makeText(this, "Error In Downloading..", Toast.LENGTH_LONG).show();
    }

    /**
     * Called after both lists are stored, with their sizes; for example, 4 and 37 show "4 feeders
     * and 37 DTRs downloaded".
     */
    public void feederDownloaded(int feederCount, int dtrCount) {
        Toast.makeText(this, feederCount + " feeders and " + dtrCount + " DTRs downloaded", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
