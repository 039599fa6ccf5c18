// Stand-in for Google Play Billing 2 (shrunk names): the client's connection state listener.
package c.a.a.a;

public interface e {
    // setup finished
    void a(g result);

    // service disconnected
    void a();
}
