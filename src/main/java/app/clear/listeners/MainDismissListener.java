/*
 * Closes the main screen when a confirm dialog is dismissed, unless there are no purchases and the
 * dialog reports that it finished.
 */
package app.clear.listeners;

import android.content.DialogInterface;

import app.billing.BillingManager;
import app.dialog.ConfirmDialog;

import com.dorratia.cleaner.activity.MainActivity;

public class MainDismissListener implements DialogInterface.OnDismissListener {


    public final MainActivity activity;
    public final ConfirmDialog settings;

    public MainDismissListener(MainActivity mainActivity, ConfirmDialog confirmDialog) {
        this.activity = mainActivity;
        this.settings = confirmDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Outcomes: with a purchase it always finishes; without a purchase it finishes only when
        // settings.finished is false, so a finished dialog and no purchase keep the activity open.
        if (BillingManager.getInstance().hasAnyPurchases() || !settings.finished) {
            activity.finish();
        }
    }
}
