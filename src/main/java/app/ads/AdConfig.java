/*
 * Static ad settings shared by RewardAdManager and UnityAdsCallback: unit and placement
 * identifiers plus a list of weakly held Unity listeners.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdConfig {
    public static String appId = "YOUR_ADMOB_APP_ID";
    public static String placementPrefix = "";
    public static String rewardUnitId = "YOUR_REWARDED_AD_UNIT_ID";
    /**
     * Weak references let registered listeners be collected, and addListener never adds null.
     */
    public static List<WeakReference<IUnityAdsListener>> unityListeners = new ArrayList<>();
    public static String getAdUnitId() {
        // The unit id is placementPrefix with "1" appended.
        return placementPrefix + "1";
    }
    public static String getPlacementId() {
        return "";
    }
    public static void addListener(IUnityAdsListener listener) {
        if (listener != null) {
            unityListeners.add(new WeakReference<>(listener));
        }
    }
}
