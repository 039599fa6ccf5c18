// Stand-in for Google Play Billing 2 (shrunk names): the purchases-updated broadcast receiver.
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class x extends BroadcastReceiver {
    public final i a;
    public boolean b;
    public final w c_3;

    public x(w manager, i listener) {
        c_3 = manager;
        a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // there is no Play Store here: an update carries no purchases
        a.a(u.c_3, null);
    }
}
