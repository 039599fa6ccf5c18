/*
 * Runs after a rewarded ad closes, either directly or deferred until RewardActivity resumes. It
 * dismisses any loading dialog, preloads the next ad unless three or more loads have failed, and
 * clears the closing and pending-show flags.
 */
package app.ads;

public class AfterCloseTask implements Runnable {
    public final RewardAdManager owner;
    public final boolean rewarded;

    public AfterCloseTask(RewardAdManager owner, boolean rewarded) {
        this.owner = owner;
        this.rewarded = rewarded;
    }

    @Override
    public void run() {
        if (owner.loadingDialog != null) {
            owner.loadingDialog.dismiss();
        }
        if (owner.failCount < 3) {
            owner.loadRewardedAd();
        }
        owner.adClosing = false;
        owner.pendingShow = false;
    }
}
