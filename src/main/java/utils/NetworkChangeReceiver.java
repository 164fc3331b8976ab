package utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import altelix.view.IVRSDetailsPage2Activity;

/**
 * Tells the survey screen when the network comes or goes, so it can say where a reading will be
 * saved.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        IVRSDetailsPage2Activity.dialog(Utils.isNetworkAvailable(context));
    }
}
