/*
 * A countdown that shows the subscribe screen's close button once its full duration has passed;
 * per-tick updates are left empty.
 */
package app.clear.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.dorratia.cleaner.activity.SubsribeActivity;

public class SubscribeCountdownTimer extends CountDownTimer {


    public final SubsribeActivity activity;

    /**
     * millisInFuture is how long the close button stays hidden; the interval only paces the empty
     * ticks.
     */
    public SubscribeCountdownTimer(SubsribeActivity subsribeActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = subsribeActivity;
    }

    @Override
    public void onFinish() {
        // Runs once at the end of the countdown and is skipped if the timer is cancelled first.
        SubsribeActivity.getCloseButton(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
