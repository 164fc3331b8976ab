/*
 * Checks the main screen. Each of its five buttons starts its own screen, and the survey button
 * also passes APP_TYPE PMRONLY. Location fixes fill AppConstant's latitude and longitude text only
 * after fine location permission is granted through the permission result. Every test starts
 * logged in as user 1001 with both globals cleared.
 */
package com.rensavel.newsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altelix.view.MeterReadingAlertActivity;
import galrirex.view.ExportReadingActivity;
import ixdaren.view.ReadingReportActivity;
import sync_data.view.SyncDataActivity;
import testsupport.Jobs;
import utils.AppConstant;
import velritia.view.GetAssignmentActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void loggedIn() {
        Jobs.loggedIn(RuntimeEnvironment.getApplication(), "1001", "3425101");
        // The globals are static and cleared here, so the null check before the grant cannot pass
        // on a value left by an earlier test.
        AppConstant.GLOBAL_LAT = null;
        AppConstant.GLOBAL_LONG = null;
    }

    private static Location at(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Each fix is stamped with the current time.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays are matched by index, so a button and the screen it should open must sit
        // at the same position.
        int[] buttons = {R.id.btn_assignments, R.id.btn_survey, R.id.btn_sync, R.id.btn_export, R.id.btn_report};
        Class<?>[] screens = {GetAssignmentActivity.class, MeterReadingAlertActivity.class, SyncDataActivity.class,
                ExportReadingActivity.class, ReadingReportActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (screens[i] == MeterReadingAlertActivity.class) {
                assertEquals("PMRONLY", started.getStringExtra("APP_TYPE"));
            }
        }
    }

    @Test
    public void locationUpdatesFillTheGlobalPositionOnceThePermissionIsGranted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocationManager manager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // Building the screen already asked for fine location, the first permission in the last
        // request.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(manager).simulateLocation(at(22.72, 75.86));
        shadowOf(Looper.getMainLooper()).idle();
        // Before the grant the fix at 22.72, 75.86 is not stored, and the global stays null.
        assertNull(AppConstant.GLOBAL_LAT);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant is made in the shadow, then the result is passed to the activity by hand with
        // the request's own code.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(manager).simulateLocation(at(22.7196, 75.8577));
        shadowOf(Looper.getMainLooper()).idle();
        // A fix at 22.7196, 75.8577 is stored as the text 22.7196 and 75.8577.
        assertEquals("22.7196", AppConstant.GLOBAL_LAT);
        assertEquals("75.8577", AppConstant.GLOBAL_LONG);
    }
}
