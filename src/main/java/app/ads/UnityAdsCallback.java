package app.ads;

import android.text.TextUtils;

import app.activity.AppContext;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;

public class UnityAdsCallback implements IUnityAdsListener {
    public final RewardAdManager m;

    public UnityAdsCallback(RewardAdManager m) {
        this.m = m;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        if (TextUtils.equals(placementId, AdConfig.getPlacementId())) {
            if (m.loadingDialog != null) {
                m.loadingDialog.dismiss();
            }
            if (m.pendingShow) {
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
            m.pendingShow = false;
            if (m.loadingDialog != null) {
                m.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {
        if (TextUtils.equals(placementId, AdConfig.getPlacementId())) {
            if (m.pendingShow) {
                if (m.loadingDialog != null) {
                    m.loadingDialog.dismiss();
                }
            }
        }
    }
}
