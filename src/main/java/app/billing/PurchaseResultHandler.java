/*
 * Identity step in a future chain: it hands a purchase list on unchanged, so the chained future
 * completes with the same list.
 */
package app.billing;

import java.util.List;

import app.task.TaskFuture;

public class PurchaseResultHandler implements TaskFuture.Function<List<c.a.a.a.h>, List<c.a.a.a.h>> {
    public final BillingHelper owner;

    public PurchaseResultHandler(BillingHelper owner) {
        this.owner = owner;
    }

    @Override
    public List<c.a.a.a.h> apply(List<c.a.a.a.h> purchases) {
        return purchases;
    }
}
