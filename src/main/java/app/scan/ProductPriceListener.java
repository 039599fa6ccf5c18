package app.scan;

import android.preference.PreferenceManager;
import android.widget.TextView;

import b.b.a.x;
import c.a.a.a.j;

import app.task.TaskFuture;

public final class ProductPriceListener implements TaskFuture.Listener<j> {
    public final TextView view;
    public final String priceFormat;

    public ProductPriceListener(TextView tv, String fmt) {
        view = tv;
        priceFormat = fmt;
    }

    @Override
    public void onComplete(TaskFuture<j> future) {
        if (future.isSucceeded()) {
            Object detail = future.result;
            if (detail != null) {
                x.g.t = true;
                x.g.s = ((j) detail).b.optString("price");
                try {
                    PreferenceManager.getDefaultSharedPreferences(view.getContext())
                            .edit()
                            .putString("localPrice", x.g.s)
                            .apply();
                    String display = String.format(priceFormat, x.g.s);
                    view.setText(display);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
