/*
 * Shows a blocking "Please wait..." dialog and later dismisses it, keeping the open dialog in one
 * static field.
 */
package org.app.mydukan.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time; hideDialog closes it whichever screen asks.
 */
public class ProgressDialogUtil {

    private static ProgressDialog progressDialog;

    public static void showDialog(Context context) {
        // Closing any earlier dialog first keeps only one on screen at a time.
        hideDialog(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        // Back presses and outside taps cannot dismiss it; only hideDialog does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideDialog(Context context) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The reference is cleared even if the dialog was already gone, so a later show starts
        // fresh.
        progressDialog = null;
    }
}
