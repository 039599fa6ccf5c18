/*
 * Forwards the billing client's connection events to BillingHelper: setup results go to
 * onSetupFinished, and service loss goes to onDisconnected.
 */
package app.billing;

public class ConnectionStateListener implements c.a.a.a.e {
    public final BillingHelper owner;

    public ConnectionStateListener(BillingHelper owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.a.a.a.g result) {
        BillingHelper.onSetupFinished(owner, result);
    }

    @Override
    public void a() {
        BillingHelper.onDisconnected(owner);
    }
}
