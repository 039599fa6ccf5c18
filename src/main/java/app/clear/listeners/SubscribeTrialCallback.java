/*
 * Runs when the trial purchase task completes. A successful task logs a "START_TRIAL1" event.
 * Then, if the user is subscribed, it shows a reminder dialog that backs out on dismiss; otherwise
 * it backs out at once.
 */
package app.clear.listeners;

import app.billing.BillingManager;
import app.billing.PlayerReminderDialog;
import app.task.TaskFuture;
import app.util.AppUtils;

import com.dorratia.cleaner.R;
import com.dorratia.cleaner.activity.SubsribeActivity;

import java.util.List;

public class SubscribeTrialCallback implements TaskFuture.Listener<List<c.a.a.a.h>> {


    public final SubsribeActivity activity;

    public SubscribeTrialCallback(SubsribeActivity subsribeActivity) {
        this.activity = subsribeActivity;
    }

    @Override
    public void onComplete(TaskFuture<List<c.a.a.a.h>> task) {

        // Logging depends only on task success, while the next branch depends only on billing
        // state, so a failed task can still show the reminder.
        if (task.isSucceeded()) {
            AppUtils.instance.logEvent("START_TRIAL1", BillingManager.packageName);
        }

        if (BillingManager.getInstance().isSubscribed()) {
            PlayerReminderDialog dialog = new PlayerReminderDialog();
            dialog.contentTextRes = R.string.google_tip_3;
            // The back press waits for the dialog to close; SubscribeBackDismissListener reaches
            // the activity through this callback.
            dialog.addOnDismissListener(new SubscribeBackDismissListener(this));
            dialog.showFromActivity();
        } else {
            activity.onBackPressed();
        }
    }
}
