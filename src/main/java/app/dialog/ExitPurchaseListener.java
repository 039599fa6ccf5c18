/*
 * Handles the end of a purchase started from ConfirmDialog. A successful result is logged. An
 * active subscription leads to a reminder dialog whose dismissal closes the exit dialog through
 * ExitDismissListener; otherwise the exit dialog is marked finished and closed right away.
 */
package app.dialog;

import app.billing.BillingManager;
import app.billing.PlayerReminderDialog;
import app.task.TaskFuture;

import app.util.AppUtils;

import c.a.a.a.h;

import com.dorratia.cleaner.R;

import java.util.List;

public class ExitPurchaseListener implements TaskFuture.Listener<List<h>> {
    public final ConfirmDialog owner;
    public ExitPurchaseListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(TaskFuture<List<h>> future) {
        if (future.isSucceeded()) {
            AppUtils.instance.logEvent("START_TRIAL4", BillingManager.packageName);
        }
        if (BillingManager.getInstance().isSubscribed()) {
            PlayerReminderDialog dialog = new PlayerReminderDialog();
            dialog.contentTextRes = R.string.google_tip_3;
            dialog.addOnDismissListener(new ExitDismissListener(this));
            dialog.showFromActivity();
        } else {
            owner.finished = true;
            owner.dismissWhenReady();
        }
    }
}
