/*
 * Runnable that asks the helper for a fresh purchase query and drops the returned future.
 */
package app.billing;

public class PurchaseRefresher implements Runnable {
    public final BillingHelper owner;

    public PurchaseRefresher(BillingHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.queryPurchases(true);
    }
}
