package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings, such as the logged-in reader's details. A key never set reads as null.
 */
public class SharedPref {

    private static final String PREF_NAME = "NEW_SURVEY_PREF";
    private final SharedPreferences mPreferences;

    public SharedPref(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getStringData(String key) {
        return mPreferences.getString(key, null);
    }

    public void setStringData(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
