/*
 * Dialog cancel listener that calls cancelInternal on the SKU future it was built with when the
 * dialog is cancelled.
 */
package app.billing;

import android.content.DialogInterface;

import app.task.TaskFuture;

public class CancelHandler implements DialogInterface.OnCancelListener {
    public final BillingHelper owner;
    public final TaskFuture skuFuture;

    public CancelHandler(BillingHelper owner, TaskFuture skuFuture) {
        this.owner = owner;
        this.skuFuture = skuFuture;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        skuFuture.cancelInternal();
    }
}
