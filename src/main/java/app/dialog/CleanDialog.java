/*
 * Full-screen offer dialog with a close control and a pay button that starts a purchase through
 * BillingManager. On creation it logs a view event, shows the price, applies the bundled Roboto
 * Black font to the title and starts a CleanDialogTimer that makes the close control visible after
 * three seconds. bgStyle picks one of three pairs of button and background images.
 * CleanDialogPurchaseListener handles the purchase result.
 */
package app.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.AppContext;
import app.billing.BillingManager;
import app.task.TaskFuture;
import app.ui.BaseDialogFragment;

import app.util.AppUtils;

import c.a.a.a.h;

import com.dorratia.cleaner.R;

import java.util.List;

public class CleanDialog extends BaseDialogFragment {
    public TextView titleText;
    public LinearLayout payButton;
    public ConstraintLayout imageContainer;
    /**
     * Read in onCreateView, so it must be set before the view is created to take effect.
     */
    public int bgStyle;
    public CleanDialog() {
        super(R.layout.clear_dialog);
    }
    public void setBgStyle(int bgStyle) {
        this.bgStyle = bgStyle;
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.clean_dialog_close) {
            dismissWhenReady();
        } else if (view.getId() == R.id.sub_pay) {
            AppUtils.instance.logEvent("start_trial3 click", BillingManager.packageName);
            BillingManager billingManager = BillingManager.getInstance();
            // The purchase starts on the top tracked activity from AppContext, not necessarily
            // this dialog's host. The result arrives later through the returned TaskFuture.
            TaskFuture<List<h>> future = billingManager.startPurchase(AppContext.instance.getTopActivity(), BillingManager.packageName);
            future.addFinishListener(new CleanDialogPurchaseListener(this));
        }
    }

    @Override
    public void onConfigureWindow(WindowManager.LayoutParams attributes) {
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The window fills the screen and dims what lies behind it to 70%.
        attributes.dimAmount = 0.7f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(layoutId, container, false);
        AppUtils.instance.logEvent("view3", BillingManager.packageName);

        rootView.findViewById(R.id.clean_dialog_close).setOnClickListener(this);

        AppUtils.instance.showPrice(rootView.findViewById(R.id.text));
        titleText = rootView.findViewById(R.id.textView12);
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "roboto_black.ttf");
        titleText.setTypeface(typeFace);
        // Counts 3000 ms in 1000 ms ticks; only its onFinish acts.
        new CleanDialogTimer(this, 3000, 1000, rootView).start();
        payButton = rootView.findViewById(R.id.sub_pay);
        payButton.setOnClickListener(this);
        imageContainer = rootView.findViewById(R.id.imageView3);
        // For example, bgStyle 1 selects dialog_button_1 and clear_dialog_bg_1. Any value other
        // than 0, 1 or 2 leaves the layout's own backgrounds.
        switch (bgStyle) {
            case 0:
                payButton.setBackgroundResource(R.mipmap.dialog_button);
                imageContainer.setBackgroundResource(R.mipmap.clear_dialog_bg);
                break;
            case 1:
                payButton.setBackgroundResource(R.mipmap.dialog_button_1);
                imageContainer.setBackgroundResource(R.mipmap.clear_dialog_bg_1);
                break;
            case 2:
                payButton.setBackgroundResource(R.mipmap.dialog_button_2);
                imageContainer.setBackgroundResource(R.mipmap.clear_dialog_bg_2);
                break;
        }
        return rootView;
    }
}
