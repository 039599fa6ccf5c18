/*
 * Full-screen exit offer with a 60-second countdown, a back control, a pay button and an extra
 * close image. ExitCountdownTimer writes seconds and hundredths into the two text fields through
 * the static getters and closes the dialog when time runs out. The back control, the close image,
 * the timer and the purchase listeners all set finished to true before they dismiss the dialog.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.activity.AppContext;
import app.billing.BillingManager;
import app.task.TaskFuture;
import app.ui.BaseDialogFragment;

import app.util.AppUtils;

import c.a.a.a.h;

import com.dorratia.cleaner.R;
import com.dorratia.cleaner.weidget.GradientColorTextView;

import java.util.List;

public class ConfirmDialog extends BaseDialogFragment {
    public TextView secondText;
    public TextView millisecondText;
    public GradientColorTextView gradientText;
    /**
     * Set to true just before each dismissal started by this dialog's controls, timer or purchase
     * listeners.
     */
    public boolean finished = false;

    /**
     * The static accessors let ExitCountdownTimer reach the text fields.
     */
    public static TextView getSecondText(ConfirmDialog owner) {
        return owner.secondText;
    }

    public static TextView getMillisecondText(ConfirmDialog owner) {
        return owner.millisecondText;
    }

    @Override
    public void onConfigureWindow(WindowManager.LayoutParams attributes) {
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The window fills the screen and dims what lies behind it to 80%.
        attributes.dimAmount = 0.8f;
    }

    public ConfirmDialog() {
        super(R.layout.exit_dialog);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(layoutId, container, false);
        AppUtils.instance.logEvent("view4", BillingManager.packageName);
        TextView minuteText = rootView.findViewById(R.id.tv_minute);
        secondText = rootView.findViewById(R.id.tv_second);
        millisecondText = rootView.findViewById(R.id.tv_millisecond);
        gradientText = rootView.findViewById(R.id.gradientColorTextView2);
        gradientText.setColors(new int[] {0xff479fed, 0xff4187e6});
        // Counts 60 000 ms down in 10 ms steps, fine enough for the hundredths display.
        new ExitCountdownTimer(this, 60_000, 10).start();
        AppUtils.instance.showPrice(rootView.findViewById(R.id.sub_text));
        rootView.findViewById(R.id.exit_back).setOnClickListener(this);
        rootView.findViewById(R.id.sub_pay).setOnClickListener(this);
        rootView.findViewById(R.id.imageView10).setOnClickListener(new ExitBackListener(this));
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.exit_back) {
            finished = true;
            dismissWhenReady();
        } else if (view.getId() == R.id.sub_pay) {
            AppUtils.instance.logEvent("start_trial4 click", BillingManager.packageName);
            BillingManager billingManager = BillingManager.getInstance();
            // The purchase starts on the top tracked activity, and ExitPurchaseListener receives
            // the result asynchronously.
            TaskFuture<List<h>> future = billingManager.startPurchase(AppContext.instance.getTopActivity(), BillingManager.packageName);
            future.addFinishListener(new ExitPurchaseListener(this));
        }
    }
}
