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
    public void onUnityAdsReady(String s) {
        if (TextUtils.equals(s, AdConfig.getPlacementId())) {
            if (m.loadingDialog != null) {
                m.loadingDialog.dismiss();
            }
            if (m.pendingShow) {
                UnityAdsImplementation.show(AppContext.instance.getTopActivity(), AdConfig.getPlacementId());
            }
        }
    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        if (TextUtils.equals(s, AdConfig.getPlacementId())) {
            m.pendingShow = false;
            if (m.loadingDialog != null) {
                m.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        if (TextUtils.equals(s, AdConfig.getPlacementId())) {
            if (m.pendingShow) {
                if (m.loadingDialog != null) {
                    m.loadingDialog.dismiss();
                }
            }
        }
    }
}
