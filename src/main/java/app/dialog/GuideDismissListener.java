/*
 * Advances PermissionGuideDialog's step after the reminder dialog closes. Step 1 moves to 2 and
 * step 2 moves to 0, each redrawn with showStep; any other step dismisses the guide.
 */
package app.dialog;

import android.content.DialogInterface;

public class GuideDismissListener implements DialogInterface.OnDismissListener {
    public final GuidePurchaseListener owner;
    public GuideDismissListener(GuidePurchaseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (PermissionGuideDialog.getStep(owner.owner) == 1) {
            PermissionGuideDialog.setStep(owner.owner, 2);
            owner.owner.showStep();
        } else if (PermissionGuideDialog.getStep(owner.owner) == 2){
            PermissionGuideDialog.setStep(owner.owner,0);
            owner.owner.showStep();
        } else {
            owner.owner.dismissWhenReady();
        }
    }
}
