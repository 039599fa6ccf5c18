/*
 * When the subscribe screen's exit dialog closes, this opens a permission guide dialog. Closing
 * that guide then finishes the screen through SubscribeFinishDismissListener, so the screen ends
 * only after both dialogs are gone.
 */
package app.clear.listeners;

import android.content.DialogInterface;

import app.dialog.PermissionGuideDialog;
import app.ui.BaseDialogFragment;

import com.dorratia.cleaner.activity.SubsribeActivity;

public class SubscribeExitDismissListener implements DialogInterface.OnDismissListener {


    public final SubsribeActivity activity;

    public SubscribeExitDismissListener(SubsribeActivity subsribeActivity) {
        this.activity = subsribeActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        BaseDialogFragment guideDialog = new PermissionGuideDialog();
        // The listener is attached before showing so that a quick dismissal still reaches it.
        guideDialog.addOnDismissListener(new SubscribeFinishDismissListener(this));
        guideDialog.showFromActivity();
    }
}
