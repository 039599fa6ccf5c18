/*
 * Checks that the reward ad manager built at app start has failed to load three times under
 * Robolectric and has then logged exactly one Unity Ads message.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RewardAdManagerTest {
    @Test
    public void preloadAtStartFailsThreeTimesThenTriesUnity() {
        // the manager that ClearApplication created, reached through its Unity listener
        RewardAdManager manager = ((UnityAdsCallback) AdConfig.unityListeners.get(AdConfig.unityListeners.size() - 1).get()).owner;
        // Running the queued main-looper tasks lets the three load attempts and the Unity fallback
        // happen before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, manager.failCount);
        assertFalse(manager.rewardedAd.isLoaded());
        assertEquals(1, ShadowLog.getLogsForTag("UnityAds").size());
    }
}
