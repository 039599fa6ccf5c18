/*
 * Chain step that ignores the purchase map it receives and answers with
 * BillingManager.isSubscribed, which reads the helper's cached purchases.
 */
package app.billing;

import java.util.List;
import java.util.Map;

import app.task.TaskFuture;

public class SubscriptionCheck implements TaskFuture.Function<Boolean, Map<String, List<c.a.a.a.h>>> {
    public final BillingManager owner;

    public SubscriptionCheck(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public Boolean apply(Map<String, List<c.a.a.a.h>> purchases) {
        return owner.isSubscribed();
    }
}
