package org.app.mydukan.utils;

import android.content.Context;

/**
 * Thin wrapper that returns CheckNetworkConnection.isOnline as a boxed Boolean.
 */
public class NetworkUtil {


    /**
     * Checks if the internet is available.
     */
    public static Boolean isInternetAvailable(Context context) {
        return CheckNetworkConnection.isOnline(context);
    }



}
