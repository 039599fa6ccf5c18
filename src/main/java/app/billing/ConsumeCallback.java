/*
 * Logs, under BillingHelper's tag, whether the acknowledge future for one purchase succeeded,
 * naming the purchase by its f() value. Nothing else reacts to the result.
 */
package app.billing;

import android.util.Log;

import app.task.TaskFuture;

public class ConsumeCallback implements TaskFuture.Listener<Boolean> {
    public final BillingHelper owner;
    public final c.a.a.a.h purchase;

    public ConsumeCallback(BillingHelper owner, c.a.a.a.h purchase) {
        this.owner = owner;
        this.purchase = purchase;
    }

    @Override
    public void onComplete(TaskFuture<Boolean> future) {
        Log.d(BillingHelper.logTag, "acknowledge " + purchase.f() + ": " + future.isSucceeded());
    }
}
