/*
 * Puts the clear screen into its warning state when a dialog closes, but only if there are no
 * purchases and the current item's status equals 2. In every other case dismissal changes nothing.
 */
package app.clear.listeners;

import android.content.DialogInterface;

import app.billing.BillingManager;

import com.dorratia.cleaner.R;
import com.dorratia.cleaner.activity.ClearActivity;

public class ClearRetryDismissListener implements DialogInterface.OnDismissListener {


    public final ClearActivity activity;

    public ClearRetryDismissListener(ClearActivity clearActivity) {

        this.activity = clearActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Both conditions must hold. With any purchase, or any other status value, the screen is
        // left as it was.
        if (!BillingManager.getInstance().hasAnyPurchases() && ClearActivity.getCurrentItem(activity).status == 2) {
            ClearActivity.startPulse(activity);
            ClearActivity.getMainIcon(activity).setImageResource(R.mipmap.icon_warn);
            ClearActivity.getButtonText(activity).setText(R.string.clear_dialog_text07);
            ClearActivity.getCleanButton(activity).setBackgroundResource(R.mipmap.clear_button_2);
            ClearActivity.getBackgroundImage(activity).setImageResource(R.mipmap.clear_bg_2);
            // Same warning sequence as in ClearDismissHandler; update both together.
            ClearActivity.setSizeLevel(activity, 2);
        }
    }
}
