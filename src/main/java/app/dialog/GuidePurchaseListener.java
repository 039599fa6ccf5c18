/*
 * Handles the end of a purchase started from PermissionGuideDialog. A successful result is logged
 * and closes the guide at once. Otherwise, an active subscription shows a reminder dialog whose
 * dismissal advances the step through GuideDismissListener. Without a subscription the step
 * advances here directly: 1 goes to 2, 2 goes to 0, and any other step closes the guide.
 */
package app.dialog;

import app.billing.BillingManager;
import app.billing.PlayerReminderDialog;
import app.task.TaskFuture;

import app.util.AppUtils;

import c.a.a.a.h;

import com.dorratia.cleaner.R;

import java.util.List;

public class GuidePurchaseListener implements TaskFuture.Listener<List<h>> {
    public final PermissionGuideDialog owner;
    public GuidePurchaseListener(PermissionGuideDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(TaskFuture<List<h>> future) {
        if (future.isSucceeded()) {
            AppUtils.instance.logEvent("start_trial_guide", BillingManager.packageName);
            owner.dismissWhenReady();
            return;
        }
        // Reached only when the future did not succeed.
        if (BillingManager.getInstance().isSubscribed()) {
            PlayerReminderDialog dialog = new PlayerReminderDialog();
            dialog.contentTextRes = R.string.google_tip_3;
            dialog.addOnDismissListener(new GuideDismissListener(this));
            dialog.showFromActivity();
        } else if (PermissionGuideDialog.getStep(owner) == 1) {
            PermissionGuideDialog.setStep(owner, 2);
            owner.showStep();
        } else if (PermissionGuideDialog.getStep(owner) == 2) {
            PermissionGuideDialog.setStep(owner,0);
            owner.showStep();
        } else {
            owner.dismissWhenReady();
        }
    }
}
