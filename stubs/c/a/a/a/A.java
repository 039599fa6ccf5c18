// Stand-in for Google Play Billing 2 (shrunk names): the sku-details query timeout.
package c.a.a.a;

public class A implements Runnable {
    public final k a;

    public A(d client, k listener) {
        a = listener;
    }

    @Override
    public void run() {
        a.a(u.o, null);
    }
}
