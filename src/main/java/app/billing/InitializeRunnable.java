/*
 * Runnable wrapper that starts the BillingHelper's connection to the billing service when run.
 */
package app.billing;

public class InitializeRunnable implements Runnable {
    public final BillingHelper owner;

    public InitializeRunnable(BillingHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BillingHelper.startConnection(owner);
    }
}
