/*
 * Marks the exit dialog finished and closes it once the reminder dialog, shown after a purchase
 * attempt while subscribed, is dismissed.
 */
package app.dialog;

import android.content.DialogInterface;

public class ExitDismissListener implements DialogInterface.OnDismissListener {
    public final ExitPurchaseListener owner;
    public ExitDismissListener(ExitPurchaseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        owner.owner.finished = true;
        owner.owner.dismissWhenReady();
    }
}
