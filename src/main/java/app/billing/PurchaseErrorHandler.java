/*
 * Listener for a failed purchase future: it logs the error and stores a code in BillingManager's
 * subscriptionStatus.
 */
package app.billing;

import android.util.Log;

import java.util.List;

import app.task.TaskFuture;

public class PurchaseErrorHandler implements TaskFuture.Listener<List<c.a.a.a.h>> {
    public final BillingHelper owner;

    public PurchaseErrorHandler(BillingHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(TaskFuture<List<c.a.a.a.h>> future) {
        Log.d(BillingHelper.logTag, "purchase failed: " + future.error);
        // A BillingException supplies its own code; any other error records the fixed value 6.
        BillingManager.getInstance().subscriptionStatus =
                future.error instanceof BillingException ? ((BillingException) future.error).code : 6;
    }
}
