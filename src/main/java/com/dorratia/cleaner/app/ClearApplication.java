/*
 * Application start-up: it publishes the instance and contexts in static fields, registers the
 * activity tracker, starts Branch, begins a purchase query and creates the reward ad manager.
 */
package com.dorratia.cleaner.app;

import android.app.Application;
import android.content.Context;

import app.activity.ActivityTracker;
import app.activity.AppContext;
import app.ads.RewardAdManager;
import app.billing.BillingManager;

import io.branch.referral.Branch;

public class ClearApplication extends Application {
    public static Context context;
    public static Context appContext;
    public static ClearApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        // This must be set before BillingManager.getInstance below, because that constructor reads
        // appContext.
        appContext = getApplicationContext();
        AppContext.instance.application = this;
        registerActivityLifecycleCallbacks(new ActivityTracker(AppContext.instance));
        Branch.getAutoInstance(this);
        BillingManager.getInstance().refreshStatus();
        new RewardAdManager();
    }
}
