/*
 * Background query of owned subscriptions. doInBackground fetches the "subs" purchases from the
 * client and has the helper add them to a new map. onPostExecute then updates the helper's cache
 * before settling the future.
 */
package app.billing;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.task.BackgroundTask;
import app.task.TaskFuture;

public class QueryPurchasesTask extends BackgroundTask<Object, Map<String, List<c.a.a.a.h>>> {
    public final BillingHelper owner;
    public final TaskFuture<Map<String, List<c.a.a.a.h>>> future;

    public QueryPurchasesTask(BillingHelper owner, TaskFuture<Map<String, List<c.a.a.a.h>>> future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public Map<String, List<c.a.a.a.h>> doInBackground(Object param) {
        Map<String, List<c.a.a.a.h>> purchases = new HashMap<>();
        owner.addPurchasesToMap("subs", ((c.a.a.a.d) owner.billingClient).a("subs"), purchases);
        return purchases;
    }

    @Override
    public void onPostExecute(Map<String, List<c.a.a.a.h>> purchases) {
        // The cache is updated first, so listeners woken by setResult already see the new
        // purchases.
        owner.updatePurchasesCache(purchases);
        future.setResult(purchases);
    }
}
