/*
 * Drives one rewarded video ad through the Google Mobile Ads API, with Unity Ads as the fallback
 * after three failed loads. The constructor registers a Unity callback and starts loading. Load,
 * show, reward and close events arrive through the listener methods, which share the flags
 * pendingShow, adOpen, adClosing and resumed. An ad is shown on load only when pendingShow is set.
 * Close handling is queued on pendingTasks while the host activity is not resumed, so that
 * RewardActivity.onResume can run it.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import app.activity.AppContext;
import app.activity.RewardActivity;
import app.ui.ClearProgressDialog;

import com.dorratia.cleaner.app.ClearApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.services.ads.UnityAdsImplementation;

import java.lang.ref.SoftReference;
import java.util.LinkedList;

public class RewardAdManager implements RewardedVideoAdListener {
    public RewardedVideoAd rewardedAd;
    public RewardItem reward;
    public IUnityAdsListener unityListener;
    /**
     * Counts consecutive load failures; it is reset to 0 on a successful load and capped in use at
     * three retries.
     */
    public int failCount;
    public String adUnitId;
    public boolean pendingShow;
    public boolean adOpen;
    public boolean adClosing;
    public boolean resumed;
    public ClearProgressDialog loadingDialog;
    public LinkedList<Runnable> pendingTasks = new LinkedList<>();

    public RewardAdManager() {
        adUnitId = AdConfig.getAdUnitId();
        unityListener = new UnityAdsCallback(this);
        AdConfig.addListener(unityListener);
        loadRewardedAd();
    }

    public void loadRewardedAd() {
        // The first call creates and loads on the calling thread; later calls hand the work to
        // LoadRewardedAdTask on the main thread.
        if (rewardedAd == null) {
            rewardedAd = MobileAds.getRewardedVideoAdInstance(ClearApplication.context);
            rewardedAd.setRewardedVideoAdListener(this);
            if (!rewardedAd.isLoaded()) {
                reward = null;
                rewardedAd.loadAd(adUnitId, new AdRequest.Builder().build());
            }
        } else {
            rewardedAd.setRewardedVideoAdListener(this);
            (new Handler(Looper.getMainLooper())).post(new LoadRewardedAdTask(this));
        }
    }

    public final void reloadAd() {
        // Clearing reward before each load stops a reward from an earlier ad from marking the next
        // close as rewarded.
        reward = null;
        rewardedAd.loadAd(adUnitId, new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // For example, the first failure sets failCount to 1 and retries, and the second sets it
        // to 2 and retries. The third sets it to 3 and switches to Unity Ads, loading it or
        // showing it if it is ready and a show is pending.
        failCount++;
        if (failCount < 3) {
            loadRewardedAd();
            return;
        }
        // After repeated failures fall back to Unity Ads
        if (!UnityAdsImplementation.isReady(AdConfig.getPlacementId())) {
            UnityAdsImplementation.load(AdConfig.getPlacementId());
        } else if (pendingShow) {
            UnityAdsImplementation.show(AppContext.instance.getTopActivity(), AdConfig.getPlacementId());
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        adOpen = true;
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Whether a reward arrived is captured now, as reward != null, before the task may be
        // deferred.
        Runnable runnable = new AfterCloseTask(this, reward != null);
        if (adOpen && !resumed) {
            pendingTasks.add(runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        this.reward = reward;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        failCount = 0;
        if (pendingShow) {
            loadingDialog.dismiss();
            rewardedAd.show();
            // Published so that RewardActivity can pause and resume this ad and drain its queued
            // tasks.
            RewardActivity.activeRewardManager = new SoftReference<RewardAdManager>(this);
        }
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
}
