/*
 * A shared instance with helpers for analytics events, screen width, byte-size formatting and
 * price text. showPrice fills a format string from the locally stored price first. It then asks
 * billing for the product details and hands the text view and its original format to
 * ProductPriceListener.
 */
package app.util;

import android.preference.PreferenceManager;
import android.widget.TextView;

import app.analytics.answers.AnswersEvent;
import app.analytics.answers.AnswersLoggerProvider;
import app.billing.BillingManager;
import app.scan.ProductPriceListener;

import com.dorratia.cleaner.app.ClearApplication;

public class AppUtils {
    public static AppUtils instance = new AppUtils();
    public String price;
    public boolean priceLoaded;

    public void logEvent(String event, String sku) {
        AnswersEvent answersEvent = new AnswersEvent(event);
        answersEvent.attributes.put("sku", sku);
        AnswersLoggerProvider.logger.log(answersEvent);
    }

    public int getScreenWidth() {
        return ClearApplication.context.getResources().getDisplayMetrics().widthPixels;
    }

    public String[] formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double size = bytes;
        int i = 0;
        // Divides by 1024 until the value is below 1024 or the unit is GB, so 1536 gives 1.5 KB
        // and 2048 GB stays 2048.0 GB.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // Plain bytes are shown as a whole count; larger units get one decimal, and Locale.US
        // keeps a dot as the separator.
        return new String[]{i == 0 ? String.valueOf(bytes) : String.format(java.util.Locale.US, "%.1f", size), units[i]};
    }

    public void showPrice(TextView textView) {
        // The view's current text is the format, so it must hold a %s placeholder, and it is read
        // before any change.
        String format = textView.getText().toString();
        String price = PreferenceManager.getDefaultSharedPreferences(textView.getContext()).getString("localPrice", null);
        if (price != null) {
            textView.setText(String.format(format, price));
        }
        BillingManager.getInstance().getSkuDetails(BillingManager.packageName).addFinishListener(new ProductPriceListener(textView, format));
    }
}
