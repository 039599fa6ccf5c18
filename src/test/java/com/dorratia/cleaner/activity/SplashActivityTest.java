/*
 * Locates the launcher activity through the package manager's launch intent and runs it, expecting
 * it to finish after starting MainActivity and GuidePaymentActivityt. Both recorded intents are
 * then built into activities. MainActivity must place an AdView first in ad_layout, and its failed
 * load must be logged under the "Ads" tag. The guide, built last, must be what AppContext.instance
 * reports as the top activity.
 */
package com.dorratia.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import app.activity.AppContext;

import com.dorratia.cleaner.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launcherOpensMainWithGuideOverItForUnpaidUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(splash.isFinishing());

        Intent guide = shadowOf(app).getNextStartedActivity(); // the latest first
        // Reading order matters: the first read must be the guide's intent, or the two class
        // assertions below fail.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(GuidePaymentActivityt.class.getName(), guide.getComponent().getClassName());

        Activity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(((ViewGroup) mainActivity.findViewById(R.id.ad_layout)).getChildAt(0) instanceof AdView);
        // The expected text is what the AdView stub logs from loadAd; get(0) throws if nothing was
        // logged under "Ads".
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.contains("failed to load"));
        Activity top = Robolectric.buildActivity(GuidePaymentActivityt.class, guide).setup().get();
        // Checked straight after the guide's setup, the last activity built in this test.
        assertSame(top, AppContext.instance.getTopActivity());
    }
}
