/*
 * A dialog fragment that shows one of three guide texts chosen by step, with a close button and a
 * pay button that starts the subscription purchase. The static accessors expose step and the close
 * button to helpers outside the class. GuideCountdownTimer and GuidePurchaseListener are both
 * created with this dialog as their owner. Step 1 is shown first.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.activity.AppContext;
import app.billing.BillingManager;
import app.ui.BaseDialogFragment;

import com.dorratia.cleaner.R;

public class PermissionGuideDialog extends BaseDialogFragment {
    public int step = 1;
    public TextView stepText;
    public View closeButton;

    public PermissionGuideDialog() {
        super(R.layout.dialog_permission_guide);
    }

    public static int getStep(PermissionGuideDialog owner) {
        return owner.step;
    }

    public static void setStep(PermissionGuideDialog owner, int step) {
        owner.step = step;
    }

    public static View getCloseButton(PermissionGuideDialog owner) {
        return owner.closeButton;
    }

    public void showStep() {
        // Steps 1 and 2 pick their own texts; any other value falls back to guide_step_0.
        stepText.setText(step == 1 ? R.string.guide_step_1 : step == 2 ? R.string.guide_step_2 : R.string.guide_step_0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(layoutId, container, false);
        stepText = rootView.findViewById(R.id.guide_text);
        closeButton = rootView.findViewById(R.id.guide_close);
        closeButton.setOnClickListener(this);
        rootView.findViewById(R.id.guide_pay).setOnClickListener(this);
        // A 3000 ms countdown that ticks every 1000 ms is started with this dialog as owner before
        // the first text is set.
        new GuideCountdownTimer(this, 3000, 1000).start();
        showStep();
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.guide_close) {
            dismissWhenReady();
        } else if (view.getId() == R.id.guide_pay) {
            // The purchase starts from the app's top activity rather than from this fragment's
            // host, and its result goes to a GuidePurchaseListener that holds this dialog.
            BillingManager.getInstance().startPurchase(AppContext.instance.getTopActivity(), BillingManager.packageName).addFinishListener(new GuidePurchaseListener(this));
        }
    }
}
