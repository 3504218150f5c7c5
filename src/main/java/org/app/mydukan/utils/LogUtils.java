/*
 * Sends debug and error messages to the Android log under one tag.
 */
package org.app.mydukan.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "MyDukan";

    public static void d(String message) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
