package app.ads;

public class AfterCloseTask implements Runnable {
    public final RewardAdManager m;
    public final boolean rewarded;

    public AfterCloseTask(RewardAdManager m, boolean rewarded) {
        this.m = m;
        this.rewarded = rewarded;
    }

    @Override
    public void run() {
        if (m.loadingDialog != null) {
            m.loadingDialog.dismiss();
        }
        if (m.failCount < 3) {
            m.loadRewardedAd();
        }
        m.adClosing = false;
        m.pendingShow = false;
    }
}
