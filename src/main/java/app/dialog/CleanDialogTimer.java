/*
 * Countdown used by CleanDialog that does nothing on each tick and, when the period ends, makes
 * the close control in the dialog's root view visible.
 */
package app.dialog;

import android.os.CountDownTimer;
import android.view.View;

import com.dorratia.cleaner.R;

public class CleanDialogTimer extends CountDownTimer {
    public final View rootView;
    public CleanDialogTimer(CleanDialog owner, long millisInFuture, long countDownInterval, View rootView) {
        super(millisInFuture, countDownInterval);
        this.rootView = rootView;
    }
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        rootView.findViewById(R.id.clean_dialog_close).setVisibility(View.VISIBLE);
    }
}
