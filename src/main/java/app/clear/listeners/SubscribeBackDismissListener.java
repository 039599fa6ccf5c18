/*
 * When the reminder dialog shown after a trial closes, this triggers a back press on the subscribe
 * screen that the trial callback holds.
 */
package app.clear.listeners;

import android.content.DialogInterface;

public class SubscribeBackDismissListener implements DialogInterface.OnDismissListener {


    public final SubscribeTrialCallback host;

    public SubscribeBackDismissListener(SubscribeTrialCallback subscribeTrialCallback) {
        this.host = subscribeTrialCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // The activity is reached through the callback rather than stored here, so it is the same
        // instance the callback was built with.
        host.activity.onBackPressed();
    }
}
