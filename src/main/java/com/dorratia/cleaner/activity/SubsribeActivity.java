/*
 * Paywall screen that plays a bundled video, shows the subscription price and starts the purchase
 * from the subscribe button. On create it wires the video listeners and starts a 3000 ms countdown
 * and a subscription check, each given this activity. Helpers reach the video view and the close
 * button through the static accessors. Leaving is immediate once any purchase exists; otherwise a
 * confirmation dialog decides.
 */
package com.dorratia.cleaner.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import app.activity.RewardActivity;
import app.billing.BillingManager;
import app.clear.listeners.SubscribeCheckCallback;
import app.clear.listeners.SubscribeCompletionListener;
import app.clear.listeners.SubscribeCountdownTimer;
import app.clear.listeners.SubscribeErrorListener;
import app.clear.listeners.SubscribeExitDismissListener;
import app.clear.listeners.SubscribePreparedListener;
import app.clear.listeners.SubscribeTrialCallback;
import app.dialog.ConfirmDialog;

import app.util.AppUtils;

import com.dorratia.cleaner.R;

public class SubsribeActivity extends RewardActivity {
    public VideoView videoView;
    public View closeButton;

    public static VideoView getVideoView(SubsribeActivity owner) {
        return owner.videoView;
    }

    public static View getCloseButton(SubsribeActivity owner) {
        return owner.closeButton;
    }

    @Override
    public void onBackPressed() {
        // With any purchase the screen closes at once; otherwise a ConfirmDialog is shown, and its
        // dismissal is handled by SubscribeExitDismissListener.
        if (BillingManager.getInstance().hasAnyPurchases()) {
            finish();
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.addOnDismissListener(new SubscribeExitDismissListener(this));
        dialog.showFromActivity();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            // The close button takes the same path as the back key, so an unpaid user still sees
            // the confirmation.
            onBackPressed();
        } else if (v.getId() == R.id.subscribe) {
            AppUtils.instance.logEvent("start_trial1 click", BillingManager.packageName);
            // The click is logged with the product id before the purchase flow starts; the outcome
            // goes to SubscribeTrialCallback.
            BillingManager.getInstance().startPurchase(this, BillingManager.packageName).addFinishListener(new SubscribeTrialCallback(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_subsribe);
        videoView = findViewById(R.id.video_view);
        videoView.setOnCompletionListener(new SubscribeCompletionListener(this));
        videoView.setOnPreparedListener(new SubscribePreparedListener(this));
        videoView.setOnErrorListener(new SubscribeErrorListener(this));
        // The android.resource URI addresses the raw video by its resource id inside this package.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.subscribe_video));
        videoView.start();
        // The close button is found and wired before the countdown is started with this activity.
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        new SubscribeCountdownTimer(this, 3000, 1000).start();
        findViewById(R.id.subscribe).setOnClickListener(this);
        // The price view's layout text serves as the format string for showPrice.
        AppUtils.instance.showPrice(findViewById(R.id.price));
        BillingManager.getInstance().checkSubscription().addFinishListener(new SubscribeCheckCallback(this));
    }
}
