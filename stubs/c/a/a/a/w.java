// Stand-in for Google Play Billing 2 (shrunk names): the purchases-updated broadcast manager.
package c.a.a.a;

import android.content.Context;

public class w {
    public final Context a;
    public final x b;

    public w(Context context, i listener) {
        a = context;
        b = new x(this, listener);
    }
}
