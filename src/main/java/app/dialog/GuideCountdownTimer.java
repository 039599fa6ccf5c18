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
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        PermissionGuideDialog.getCloseButton(owner).setVisibility(View.VISIBLE);
    }
}
