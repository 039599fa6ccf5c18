package app.clear.listeners;

import android.content.DialogInterface;

public class SubscribeBackDismissListener2 implements DialogInterface.OnDismissListener {


    public final SubscribeCheckCallback host;

    public SubscribeBackDismissListener2(SubscribeCheckCallback subscribeCheckCallback) {
        this.host = subscribeCheckCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        host.activity.onBackPressed();
    }
}
