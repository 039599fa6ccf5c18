// Stand-in for Google Play Billing 2 (shrunk names): a billing result.
package c.a.a.a;

public class g {
    public final int a;
    public final String b;

    public g(int code, String message) {
        a = code;
        b = message;
    }
}
