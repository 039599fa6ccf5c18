// Stand-in for Google Play Billing 2 (shrunk names): a purchase (its signed json and signature).
package c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class h {
    public final String a;
    public final String b;
    public final JSONObject c;
    public boolean d;

    public h(String json, String signature) throws JSONException {
        a = json;
        b = signature;
        c = new JSONObject(json);
        d = c.optBoolean("acknowledged");
    }

    public String b() {
        return a;
    }

    // purchase state, 1: purchased
    public int c() {
        return c.optInt("purchaseState");
    }

    public String e() {
        return b;
    }

    // sku
    public String f() {
        return c.optString("productId");
    }

    // acknowledged
    public boolean g() {
        return d;
    }
}
