// Stand-in for Unity Ads 3's UnityAdsImplementation (com.unity3d.ads:unity-ads); no ad network here: never ready.
package com.unity3d.services.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAdsImplementation {
    public static boolean isReady(String placementId) {
        return false;
    }

    public static void load(String placementId) {
        Log.w("UnityAds", "load " + placementId + ": no ad network");
    }

    /**
     * Empty here; Unity Ads shows the placement's ad.
     */
    public static void show(Activity activity, String placementId) {
    }
}
