/*
 * Closes the clear screen when a scanner dialog is dismissed, but only if that dialog was
 * confirmed first.
 */
package app.clear.listeners;

import android.content.DialogInterface;

import app.dialog.ScannerDialog;

import com.dorratia.cleaner.activity.ClearActivity;

public class ActivityFinishOnDismiss implements DialogInterface.OnDismissListener {


    public final ClearActivity activity;
    public final ScannerDialog scannerDialog;

    public ActivityFinishOnDismiss(ClearActivity clearActivity, ScannerDialog scannerDialog) {
        this.activity = clearActivity;
        this.scannerDialog = scannerDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // The flag is read at dismiss time, so it must be set before the dialog closes. A dialog
        // dismissed without confirming leaves the activity open.
        if (scannerDialog.confirmed) {
            activity.finish();
        }
    }
}
