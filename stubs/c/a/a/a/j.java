// Stand-in for Google Play Billing 2 (shrunk names): sku details (b is their json).
package c.a.a.a;

import org.json.JSONObject;

public class j {
    public JSONObject b;

    // sku
    public String a() {
        return b.optString("productId");
    }
}
