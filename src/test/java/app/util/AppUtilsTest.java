/*
 * Robolectric tests of AppUtils: an analytics event with its sku reaching the Answers log, size
 * formatting across units, and price text with and without a stored local price while no Play
 * billing is present.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Test
    public void analyticsEventReachesAnswersWithSku() {
        AppUtils.instance.logEvent("main_view", "weekly_sub");
        // The first Answers log entry must start with the event name and contain the sku
        // attribute.
        String logged = ShadowLog.getLogsForTag("Answers").get(0).msg;
        assertTrue(logged, logged.startsWith("main_view") && logged.contains("sku=weekly_sub"));
    }

    @Test
    public void sizePairsAcrossUnits() {
        assertArrayEquals(new String[]{"1023", "B"}, AppUtils.instance.formatSize(1023));
        assertArrayEquals(new String[]{"1.5", "KB"}, AppUtils.instance.formatSize(1536));
        assertArrayEquals(new String[]{"5.0", "MB"}, AppUtils.instance.formatSize(5L << 20));
        // GB is the top unit, so 2048 GB is not divided again.
        assertArrayEquals(new String[]{"2048.0", "GB"}, AppUtils.instance.formatSize(2048L << 30));
    }

    @Test
    public void priceTextKeepsStoredOrPlainFormWithoutPlay() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TextView plain = new TextView(app);
        plain.setText("Then %s per week");
        // This view is shown before localPrice is stored, so its text keeps the raw format.
        AppUtils.instance.showPrice(plain);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("localPrice", "$2.99").commit();
        TextView stored = new TextView(app);
        stored.setText("Then %s per week");
        AppUtils.instance.showPrice(stored);
        // Idles the looper for about half a second so the billing price request can finish without
        // changing either text.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Then %s per week", plain.getText().toString());
        assertEquals("Then $2.99 per week", stored.getText().toString());
        // priceLoaded stays false because no price came from billing.
        assertFalse(AppUtils.instance.priceLoaded);
    }
}
