/*
 * Runs when a subscription check task completes, and picks one outcome from the billing manager's
 * state without reading the task's result. Status 7 shows a plain reminder. Otherwise an active
 * subscription shows a reminder with the google_tip_3 text that backs out on dismiss. Otherwise
 * any purchase backs out straight away. If none of these hold, nothing happens.
 */
package app.clear.listeners;

import app.billing.BillingManager;
import app.billing.PlayerReminderDialog;
import app.task.TaskFuture;

import com.dorratia.cleaner.R;
import com.dorratia.cleaner.activity.SubsribeActivity;

public class SubscribeCheckCallback implements TaskFuture.Listener<Boolean> {


    public final SubsribeActivity activity;

    public SubscribeCheckCallback(SubsribeActivity subsribeActivity) {
        this.activity = subsribeActivity;
    }

    @Override
    public void onComplete(TaskFuture<Boolean> task) {

        boolean matchesStatus;
        // The status check runs first, so a status of 7 wins even if the user is also subscribed.
        if (BillingManager.getInstance().getSubscriptionStatus() == 7) {
            matchesStatus = true;
        } else {
            matchesStatus = false;
        }

        if (matchesStatus) {
            // This reminder has no dismiss listener, so closing it leaves the subscribe screen
            // open.
            PlayerReminderDialog plainDialog = new PlayerReminderDialog();
            plainDialog.showFromActivity();
        } else if (BillingManager.getInstance().isSubscribed()) {


            PlayerReminderDialog dialog = new PlayerReminderDialog();
            dialog.contentTextRes = R.string.google_tip_3;
            // The back press is deferred until the user closes the dialog, so the reminder is seen
            // before the screen leaves.
            dialog.addOnDismissListener(new SubscribeCheckBackDismissListener(this));
            dialog.showFromActivity();
        } else if (BillingManager.getInstance().hasAnyPurchases()) {
            // Reached only when the status is not 7 and there is no active subscription but some
            // purchase exists.
            activity.onBackPressed();
        }
    }
}
