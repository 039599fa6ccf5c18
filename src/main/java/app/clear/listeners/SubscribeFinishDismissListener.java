/*
 * Finishes the subscribe screen once the permission guide dialog opened on exit is dismissed.
 */
package app.clear.listeners;

import android.content.DialogInterface;

public class SubscribeFinishDismissListener implements DialogInterface.OnDismissListener {


    public final SubscribeExitDismissListener host;

    public SubscribeFinishDismissListener(SubscribeExitDismissListener subscribeExitDismissListener) {

        this.host = subscribeExitDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Reaches the activity through the exit listener that created this one, so both act on the
        // same screen.
        host.activity.finish();
    }
}
