package app.billing;

import org.json.JSONException;

// a copy of a verified purchase, handed to the purchase flow's caller
public class PurchaseOverride extends c.a.a.a.h {
    public PurchaseOverride(c.a.a.a.h purchase, String developerPayload) throws JSONException {
        super(purchase.b(), purchase.e());
    }
}
