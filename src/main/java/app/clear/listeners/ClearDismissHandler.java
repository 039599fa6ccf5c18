/*
 * Decides what happens when a dialog on the clear screen closes. If the billing manager reports
 * any purchase, cleaning starts right away. Otherwise it logs a "wait_view" event and puts the
 * screen into a warning state: a pulse, a warning icon, new button text and background, and size
 * level 2.
 */
package app.clear.listeners;

import android.content.DialogInterface;

import app.billing.BillingManager;
import app.util.AppUtils;

import com.dorratia.cleaner.R;
import com.dorratia.cleaner.activity.ClearActivity;

public class ClearDismissHandler implements DialogInterface.OnDismissListener {


    public final ClearActivity activity;

    public ClearDismissHandler(ClearActivity clearActivity) {

        this.activity = clearActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Only whether any purchase exists matters here, not which purchase it is.
        if (BillingManager.getInstance().hasAnyPurchases()) {
            ClearActivity.beginCleaning(activity);
        } else {
            // The event is logged before the UI changes, so it is recorded even if a later view
            // update throws.
            AppUtils.instance.logEvent("wait_view", BillingManager.packageName);
            ClearActivity.startPulse(activity);
            ClearActivity.getMainIcon(activity).setImageResource(R.mipmap.icon_warn);
            ClearActivity.getButtonText(activity).setText(R.string.clear_dialog_text07);
            ClearActivity.getCleanButton(activity).setBackgroundResource(R.mipmap.clear_button_2);
            ClearActivity.getBackgroundImage(activity).setImageResource(R.mipmap.clear_bg_2);
            // These warning-state steps match the ones in ClearRetryDismissListener, so keep both
            // in step when changing either.
            ClearActivity.setSizeLevel(activity, 2);
        }
    }
}
