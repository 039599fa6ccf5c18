/*
 * Opens the launcher's activity in Robolectric with ShadowDeviceStorage, then follows every
 * activity each one starts, breadth-first. Each activity is set up and given five simulated
 * seconds, and its visible texts are printed, with a note if it is finishing. At the end the app's
 * top activity is named.
 */
package com.dorratia.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.activity.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayDeque;

/** Starts the app in Robolectric as a launcher does (README: "Start the app"); not one of the tests. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceStorage.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayDeque<Intent> intents = new ArrayDeque<>();
        // The queue starts with the launch intent that a launcher would send.
        intents.add(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        while (!intents.isEmpty()) {
            Intent intent = intents.poll();
            // The target class is loaded by the name in the intent's component, so only intents
            // naming a component can be followed.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Five simulated seconds let timers and posted tasks run, which may finish the
            // activity or start the next one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("== " + type.getSimpleName() + (activity.isFinishing() ? " (finished)" : "") + " shows:");
            printTexts(activity.getWindow().getDecorView());
            // Robolectric hands the started intents back newest first: keep the order they were started in
            ArrayDeque<Intent> started = new ArrayDeque<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.push(next);
            // Started intents are appended after those already queued, so screens open in
            // breadth-first order.
            intents.addAll(started);
        }
        System.out.println("== on top: " + AppContext.instance.getTopActivity().getClass().getSimpleName());
    }

    private static void printTexts(View view) {
        // Hidden views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
