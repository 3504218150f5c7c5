/*
 * Shows one-button alerts and short toasts. The alert buttons have no listener, so tapping one
 * only closes the dialog.
 */
package org.app.mydukan.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import org.app.mydukan.R;

public class MyDukanAlerts {

    public static void showNetworkAlert(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.please_check_internet_cobnnection)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The dialog is built on the given activity, with the caller's message and button label.
     */
    public static void showAlert(Activity activity, String message, String buttonText) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(buttonText, null)
                .show();
    }

    /**
     * LENGTH_SHORT shows the toast for the platform's short duration.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
