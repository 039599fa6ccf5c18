package app.ads;

import com.dorratia.cleaner.app.ClearApplication;
import com.google.android.gms.ads.MobileAds;

public class LoadRewardedAdTask implements Runnable {
    public final RewardAdManager m;

    public LoadRewardedAdTask(RewardAdManager m) {
        this.m = m;
    }

    @Override
    public void run() {
        if (m.rewardedAd == null) {
            m.rewardedAd = MobileAds.getRewardedVideoAdInstance(ClearApplication.context);
        }
        m.rewardedAd.setRewardedVideoAdListener(m);
        if (!m.rewardedAd.isLoaded()) {
            m.reloadAd();
        }
    }
}
