/*
 * Countdown for PermissionGuideDialog that ignores ticks and, when it ends, makes the dialog's
 * close button visible through the static getter.
 */
package app.dialog;

import android.os.CountDownTimer;
import android.view.View;

public class GuideCountdownTimer extends CountDownTimer {
    public final PermissionGuideDialog owner;
    public GuideCountdownTimer(PermissionGuideDialog owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        PermissionGuideDialog.getCloseButton(owner).setVisibility(View.VISIBLE);
    }
}
