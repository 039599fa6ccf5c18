// Stand-in for Google Play Billing 2 (shrunk names): its log.
package c.a.a.b;

import android.util.Log;

public class a_2 {
    public static void a(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.w(tag, msg);
    }
}
