/*
 * Checks that a Branch init result carrying a ~channel value is saved to the default preferences
 * as adChannel. The save may happen off the test thread, so the test polls for up to five seconds
 * before asserting.
 */
package app.clear.listeners;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BranchInitListenerTest {
    @Test
    public void referringChannelIsSavedAsAdChannel() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        new BranchInitListener(null).onInitFinished(new JSONObject().put("~channel", "facebook"), null);
        long deadline = System.currentTimeMillis() + 5000;
        while (prefs.getString("adChannel", null) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals("facebook", prefs.getString("adChannel", null));
    }
}
