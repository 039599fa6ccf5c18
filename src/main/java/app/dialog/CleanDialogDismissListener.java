/*
 * Closes the offer dialog when the reminder dialog shown by CleanDialogPurchaseListener is
 * dismissed, so the two close in sequence.
 */
package app.dialog;

import android.content.DialogInterface;

public class CleanDialogDismissListener implements DialogInterface.OnDismissListener {
    public final CleanDialogPurchaseListener owner;
    public CleanDialogDismissListener(CleanDialogPurchaseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        owner.dialog.dismissWhenReady();
    }
}
