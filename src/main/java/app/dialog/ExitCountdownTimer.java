/*
 * Drives the ConfirmDialog countdown. Each tick shows the seconds within the current minute and
 * the hundredths within the current second, and finishing closes the dialog.
 */
package app.dialog;

import android.os.CountDownTimer;

import app.util.helpers.CommonHelpers;

import java.util.concurrent.TimeUnit;

public class ExitCountdownTimer extends CountDownTimer {
    public final ConfirmDialog owner;

    public ExitCountdownTimer(ConfirmDialog owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // For example, with 45 678 ms left: 45 seconds minus 0 whole minutes in seconds gives 45.
        ConfirmDialog.getSecondText(owner).setText(CommonHelpers.newBuilderWith("").append(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))).toString());
        // For example, with 45 678 ms left: 45 678 minus 45 000 is 678, and dividing by 10 gives
        // 67. Values are not zero-padded.
        ConfirmDialog.getMillisecondText(owner).setText(CommonHelpers.newBuilderWith("").append((TimeUnit.MILLISECONDS.toMillis(millisUntilFinished) - TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))) / 10).toString());
    }
    @Override
    public void onFinish() {
        owner.finished = true;
        owner.dismissWhenReady();
    }
}
