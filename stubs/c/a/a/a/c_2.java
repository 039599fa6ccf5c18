// Stand-in for Google Play Billing 2 (shrunk names): the billing client.
package c.a.a.a;

public abstract class c_2 {
    // ready: connected to the billing service
    public abstract boolean a();
}
