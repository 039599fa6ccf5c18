/*
 * Starts a purchase query only when the client's a() returns true. Otherwise it fails the future
 * at once with the code and message of the constant u.o.
 */
package app.billing;

import java.util.List;
import java.util.Map;

import app.task.TaskFuture;

public class PurchasesQueryRunnable implements Runnable {
    public final BillingHelper owner;
    public final TaskFuture<Map<String, List<c.a.a.a.h>>> future;

    public PurchasesQueryRunnable(BillingHelper owner, TaskFuture<Map<String, List<c.a.a.a.h>>> future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        if (owner.billingClient.a()) owner.scheduleCallback(future);
        else future.setError(new BillingException(c.a.a.a.u.o.a, c.a.a.a.u.o.b));
    }
}
