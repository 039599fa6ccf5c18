// Stand-in for Unity Ads 3's UnityAds (com.unity3d.ads:unity-ads): only the enum types the app's listener names.
package com.unity3d.ads;

public class UnityAds {
    public enum FinishState {
    }

    public enum UnityAdsError {
    }
}
