/*
 * Posted to the main looper by RewardAdManager.loadRewardedAd when an ad object already exists. It
 * creates the instance if it is still missing, reattaches the manager as listener and requests a
 * new ad only when none is loaded.
 */
package app.ads;

import com.dorratia.cleaner.app.ClearApplication;
import com.google.android.gms.ads.MobileAds;

public class LoadRewardedAdTask implements Runnable {
    public final RewardAdManager owner;

    public LoadRewardedAdTask(RewardAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.rewardedAd == null) {
            owner.rewardedAd = MobileAds.getRewardedVideoAdInstance(ClearApplication.context);
        }
        owner.rewardedAd.setRewardedVideoAdListener(owner);
        if (!owner.rewardedAd.isLoaded()) {
            owner.reloadAd();
        }
    }
}
