/*
 * Shows a progress dialog when status is true. Otherwise it dismisses the dialog, but only if it
 * is showing.
 */
package com.zalvario.schoolbookslevel_8.utils;

import android.app.ProgressDialog;

public class ShowHideProgress {
    public static void showProgress(boolean status, ProgressDialog progressDialog) {
        if (status)
            progressDialog.show();
        else if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
