/*
 * Completion listener for a product lookup future. On success with a non-null result, it stores
 * the result's price string in a shared utility object, saves it under the localPrice preference,
 * and shows it in a text view through the given format. Failure or cancellation leaves the view
 * and stored price untouched.
 */
package app.scan;

import android.preference.PreferenceManager;
import android.widget.TextView;

import app.util.AppUtils;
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
            j detail = future.result;
            if (detail != null) {
                // These fields are set before the save and format steps, so they keep the new
                // price even if those steps throw.
                AppUtils.instance.priceLoaded = true;
                AppUtils.instance.price = detail.b.optString("price");
                try {
                    PreferenceManager.getDefaultSharedPreferences(view.getContext())
                            .edit()
                            .putString("localPrice", AppUtils.instance.price)
                            .apply();
                    // The format needs one string placeholder; for example, Price: %s with a price
                    // of 1.99 displays Price: 1.99.
                    String display = String.format(priceFormat, AppUtils.instance.price);
                    view.setText(display);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
