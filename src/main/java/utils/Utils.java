package utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import altelix.controller.UploadSnapController;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers the screens share: the progress dialog, the network check, the date, the device's ids
 * and the shrinking of photos.
 */
public class Utils {

    private static ProgressDialog mProgressDialog;

    public Utils(Context context) {
    }

    public static void showProgressDialog(Context context, String message) {
        hideProgressDialog();
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public static void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Today as dd.MM.yyyy, the form the uploads strip the dots from.
     */
    public static String getCurrrentDate() {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date());
    }

    public String getEMEINO(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public String getMobileNo(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
    }

    /**
     * Shrinks the photo in place and rewrites it as PNG, through the survey upload's own
     * shrinking, which needs no screen. Returns the file, or null when it cannot be read or written.
     */
    public File saveBitmapToFile(File file) {
        return new UploadSnapController(null).saveBitmapToFile(file);
    }

    /**
     * The reader's profile photo gets the same shrinking as a reading photo.
     */
    public File saveBitmapToFileReader(File file) {
        return saveBitmapToFile(file);
    }
}
