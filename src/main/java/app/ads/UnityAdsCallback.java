/*
 * Receives Unity Ads events and mirrors them onto the owning RewardAdManager, ignoring any
 * placement other than AdConfig.getPlacementId(). When the ad is ready, it dismisses the loading
 * dialog and shows the ad if a show is pending. When the ad finishes, it clears pendingShow and
 * dismisses the dialog. On an error, it dismisses the dialog only while a show is pending.
 */
package app.ads;

import android.text.TextUtils;

import app.activity.AppContext;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;

public class UnityAdsCallback implements IUnityAdsListener {
    public final RewardAdManager owner;

    public UnityAdsCallback(RewardAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        if (TextUtils.equals(placementId, AdConfig.getPlacementId())) {
            if (owner.loadingDialog != null) {
                owner.loadingDialog.dismiss();
            }
            if (owner.pendingShow) {
                // The ad is shown on the last activity in AppContext's list, which is null when
                // none is tracked.
                UnityAdsImplementation.show(AppContext.instance.getTopActivity(), AdConfig.getPlacementId());
            }
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        if (TextUtils.equals(placementId, AdConfig.getPlacementId())) {
            owner.pendingShow = false;
            if (owner.loadingDialog != null) {
                owner.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {
        if (TextUtils.equals(placementId, AdConfig.getPlacementId())) {
            if (owner.pendingShow) {
                if (owner.loadingDialog != null) {
                    owner.loadingDialog.dismiss();
                }
            }
        }
    }
}
