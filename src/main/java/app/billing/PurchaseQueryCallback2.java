/*
 * Handles the result of a purchase query. Each returned list is consumed with an empty payload,
 * and then the manager's status is updated from whether any purchases came back.
 */
package app.billing;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.task.TaskFuture;

public class PurchaseQueryCallback2 implements TaskFuture.Listener<Map<String,
        List<c.a.a.a.h>>> {

    public final BillingManager owner;

    public PurchaseQueryCallback2(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(TaskFuture<Map<String, List<c.a.a.a.h>>> future) {
        // A failed query does nothing here: nothing is consumed and no status change is made.
        if (future.isSucceeded()) {
            Map<String, List<c.a.a.a.h>> result = future.result;
            if (result != null) {
                Set<String> keys = result.keySet();
                for (String key : keys) {
                    List<c.a.a.a.h> purchases = result.get(key);
                    // Consumption goes through the static helper instance, which must already
                    // exist.
                    BillingHelper.instance
                            .consumePurchases(purchases, "");
                }
            }

            // A non-empty result toggles the status; a null or empty map upgrades it instead.
            if (future.result != null && future.result.size() > 0)
                BillingManager.toggleStatus(owner);
            else
                BillingManager.upgradeStatus(owner);
        }
    }
}
