// Stand-in for Google Play Billing 2 (shrunk names): the billing client's implementation, on a device with
// no Play Store. BillingHelper's own startConnection finds no billing service, so it stays disconnected:
// queries fail and nothing is owned. Test hook (no main code, setting or start sets it): a test connects the
// client as the Play Store would, with i.onServiceConnected(..), and puts its own signed purchases in owned.
package c.a.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class d extends c_2 {
    // 0 disconnected, 1 connecting, 2 connected, 3 closed
    public int a;
    public String b = "2.0.3";
    public final w d;
    public final Context e;
    public a_2 i;
    public boolean j;
    public boolean k;
    public boolean m;
    public boolean p;
    public List<h> owned = new ArrayList<>();

    public d(String unused, boolean enablePending, int childDirected, Context context, i listener, int underAge) {
        e = context;
        d = new w(context, listener);
    }

    @Override
    public boolean a() {
        return a == 2;
    }

    public g b() {
        return u.o;
    }

    public g b(String skuType) {
        return u.i;
    }

    public Future a(Callable task, long timeoutMillis, Runnable onTimeout) {
        FutureTask future = new FutureTask(task);
        future.run();
        return future;
    }

    // owned subscriptions
    public List<h> a(String skuType) {
        return owned;
    }

    // purchase flow: nothing can be bought here
    public g a(Activity activity, j details) {
        return u.c_3;
    }

    // acknowledge
    public g a(h purchase, String developerPayload) {
        if (!a()) return u.o;
        purchase.d = true;
        return u.n;
    }

    public class a_2 implements ServiceConnection {
        public final e a;

        public a_2(e listener, Object unused) {
            a = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            d.this.a = 2;
            a.a(u.n);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            d.this.a = 0;
            a.a();
        }
    }
}
