/*
 * Fetches one subscription SKU's details. run has the helper fill a fresh map future with "subs"
 * details, then chains this object's apply onto it, which picks sku out of the map for the
 * caller's future.
 */
package app.billing;

import java.util.Map;

import app.task.TaskFuture;

public class SkuDetailsRunnable implements Runnable, TaskFuture.Function<c.a.a.a.j, Map<String, c.a.a.a.j>> {
    public final BillingHelper owner;
    public final String sku;
    public final TaskFuture<c.a.a.a.j> future;

    public SkuDetailsRunnable(BillingHelper owner, String sku, TaskFuture<c.a.a.a.j> future) {
        this.owner = owner;
        this.sku = sku;
        this.future = future;
    }

    @Override
    public void run() {
        TaskFuture<Map<String, c.a.a.a.j>> details = new TaskFuture<>();
        owner.fetchSkuDetails(details, sku, "subs");
        details.thenApply(future, this);
    }

    @Override
    public c.a.a.a.j apply(Map<String, c.a.a.a.j> details) {
        c.a.a.a.j result = details.get(sku);
        // A reply that lacks this sku becomes BillingException code 4 rather than a null result.
        if (result == null) throw new BillingException(4, "sku not found: " + sku);
        return result;
    }
}
