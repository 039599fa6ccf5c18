/*
 * A countdown that reveals the clear screen's back button once its full duration has elapsed; the
 * per-tick callback is left empty.
 */
package app.clear.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.dorratia.cleaner.activity.ClearActivity;

public class ClearCountdownTimer extends CountDownTimer {


    public final ClearActivity activity;

    /**
     * millisInFuture sets how long the back button stays hidden, and countDownInterval only paces
     * the unused ticks.
     */
    public ClearCountdownTimer(ClearActivity clearActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = clearActivity;
    }

    @Override
    public void onFinish() {

        // onFinish runs once, after the whole countdown; calling cancel() first stops it from
        // showing the button.
        ClearActivity.getBackButton(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
