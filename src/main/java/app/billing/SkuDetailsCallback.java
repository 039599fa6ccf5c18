/*
 * Handles a SKU details reply. A non-zero code fails the future with a BillingException. Otherwise
 * the details go into a new map keyed by each entry's a() value, so a duplicate key keeps the last
 * entry. That map replaces the helper's skuDetailsMap, skuCacheTime is stamped with the current
 * time, and the future completes.
 */
package app.billing;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.task.TaskFuture;

public class SkuDetailsCallback implements c.a.a.a.k {
    public final BillingHelper owner;
    public final TaskFuture<Map<String, c.a.a.a.j>> future;

    public SkuDetailsCallback(BillingHelper owner, TaskFuture<Map<String, c.a.a.a.j>> future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void a(c.a.a.a.g result, List<c.a.a.a.j> details) {
        if (result.a != 0) {
            future.setError(new BillingException(result.a, result.b));
            return;
        }
        Map<String, c.a.a.a.j> map = new HashMap<>();
        for (c.a.a.a.j detail : details) map.put(detail.a(), detail);
        owner.skuDetailsMap = map;
        owner.skuCacheTime = System.currentTimeMillis();
        future.setResult(map);
    }
}
