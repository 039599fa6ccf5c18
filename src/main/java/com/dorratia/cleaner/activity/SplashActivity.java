/*
 * Entry screen that starts a Branch session with the launching intent's data and starts
 * MainActivity. It also starts GuidePaymentActivityt when BillingManager finds no cached
 * purchases. It then finishes itself, so back does not return here.
 */
package com.dorratia.cleaner.activity;

import android.content.Intent;
import android.os.Bundle;

import app.activity.RewardActivity;
import app.billing.BillingManager;
import app.clear.listeners.BranchInitListener;

import io.branch.referral.Branch;

public class SplashActivity extends RewardActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Branch.sessionBuilder(this).withCallback(new BranchInitListener(this)).withData(getIntent().getData()).init();
        startActivity(new Intent(this, MainActivity.class));
        if (!BillingManager.getInstance().hasAnyPurchases()) {
            startActivity(new Intent(this, GuidePaymentActivityt.class));
        }
        finish();
    }
}
