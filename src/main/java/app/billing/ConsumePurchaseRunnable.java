/*
 * Runs one acknowledge call on the billing client, cast to its class d, and settles the given
 * future. A result code of 0 gives true; any other code gives a BillingException with the result's
 * code and message.
 */
package app.billing;

import app.task.TaskFuture;

public class ConsumePurchaseRunnable implements Runnable {
    public final BillingHelper owner;
    public final c.a.a.a.h purchase;
    public final String developerPayload;
    public final TaskFuture<Boolean> future;

    public ConsumePurchaseRunnable(BillingHelper owner, c.a.a.a.h purchase, String developerPayload,
                                   TaskFuture<Boolean> future) {
        this.owner = owner;
        this.purchase = purchase;
        this.developerPayload = developerPayload;
        this.future = future;
    }

    @Override
    public void run() {
        c.a.a.a.g result = ((c.a.a.a.d) owner.billingClient).a(purchase, developerPayload);
        if (result.a == 0) future.setResult(true);
        else future.setError(new BillingException(result.a, result.b));
    }
}
