/*
 * Handles the end of a purchase started from CleanDialog. A successful result is logged. If
 * BillingManager then reports an active subscription, a reminder dialog is shown and the offer
 * dialog closes once that reminder is dismissed; otherwise the offer dialog closes at once.
 */
package app.dialog;

import app.billing.BillingManager;
import app.billing.PlayerReminderDialog;
import app.task.TaskFuture;

import app.util.AppUtils;

import c.a.a.a.h;

import com.dorratia.cleaner.R;

import java.util.List;

public class CleanDialogPurchaseListener implements TaskFuture.Listener<List<h>> {
    public final CleanDialog dialog;
    public CleanDialogPurchaseListener(CleanDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onComplete(TaskFuture<List<h>> future) {
        if (future.isSucceeded()) {
            AppUtils.instance.logEvent("START_TRIAL3", BillingManager.packageName);
        }
        // Subscription state is checked whether or not the future succeeded.
        if (BillingManager.getInstance().isSubscribed()) {
            PlayerReminderDialog playerReminderDialog = new PlayerReminderDialog();
            playerReminderDialog.contentTextRes = R.string.google_tip_3;
            playerReminderDialog.addOnDismissListener(new CleanDialogDismissListener(this));
            playerReminderDialog.showFromActivity();
        } else {
            dialog.dismissWhenReady();
        }
    }
}
