// Stand-in for Google Play Billing 2 (shrunk names): the billing result constants.
package c.a.a.a;

public class u {
    public static final g c_3 = new g(3, "Billing service unavailable on device.");
    public static final g d = new g(5, "Client is already in the process of connecting to billing service.");
    public static final g g_3 = new g(5, "Invalid SKU type.");
    public static final g i = new g(-2, "Feature not supported.");
    public static final g n = new g(0, "");
    public static final g o = new g(-1, "Service disconnected.");
    public static final g s = new g(5, "Unknown feature.");
}
