/*
 * A countdown that shows the success screen's back button once its full duration has elapsed, with
 * no per-tick work.
 */
package app.clear.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.dorratia.cleaner.activity.ClearSuccessActivity;

public class SuccessCountdownTimer extends CountDownTimer {


    public final ClearSuccessActivity activity;

    /**
     * millisInFuture controls how long the back button stays hidden; the interval only affects the
     * empty ticks.
     */
    public SuccessCountdownTimer(ClearSuccessActivity clearSuccessActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = clearSuccessActivity;
    }

    @Override
    public void onFinish() {

        // Called once at the end, and not at all if the timer is cancelled before it runs out.
        ClearSuccessActivity.getBackButton(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
