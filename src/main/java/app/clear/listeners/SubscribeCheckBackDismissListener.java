/*
 * Triggers a back press on the subscribe screen when the reminder dialog opened by the
 * subscription check is dismissed.
 */
package app.clear.listeners;

import android.content.DialogInterface;

public class SubscribeCheckBackDismissListener implements DialogInterface.OnDismissListener {


    public final SubscribeCheckCallback host;

    public SubscribeCheckBackDismissListener(SubscribeCheckCallback subscribeCheckCallback) {
        this.host = subscribeCheckCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Goes through the check callback's activity, so the dialog never needs its own reference
        // to the screen.
        host.activity.onBackPressed();
    }
}
