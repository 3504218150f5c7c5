/*
 * Reads and writes string values in one private preferences file used across the app, with a
 * helper for the stored xChange ids.
 */
package org.app.mydukan.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: the session ("loginToken", "userId", "AccountName") and the xChange ids.
 */
public class SharedPrefUtils {

    private static final String PREFS = "MyDukanPrefs";
    private static final String XCHANGE_IDS = "xchangeIds";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getXchangeIds(Context context) {
        // Falls back to an empty string when no ids were saved.
        return getString(context, XCHANGE_IDS, "");
    }
}
