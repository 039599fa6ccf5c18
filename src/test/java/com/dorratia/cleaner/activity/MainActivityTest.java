/*
 * Robolectric tests that drive MainActivity through its lifecycle and advance the main looper's
 * fake clock so that posted counters, animations and dialogs actually run. One test lets the
 * running number settle and checks it against the activity's randomNumber field. Other tests check
 * that the clear button and vip icon start their screens, and that resuming twice leaves only the
 * newest icon animation running. The exit flow is tested from both sides: the dialog's close
 * button keeps the screen open, while system back on the dialog finishes it for a user with no
 * purchases.
 */
package com.dorratia.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import app.dialog.ConfirmDialog;

import com.dorratia.cleaner.R;
import com.dorratia.cleaner.ShadowDeviceStorage;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so views and posted work exist.
     * A null intent is fine for tests that need no extras.
     */
    static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * The looper must be idled so the dialog's fragment transaction commits. The cast assumes the
     * ConfirmDialog is the first fragment in the manager; an earlier fragment would make it fail.
     */
    static ConfirmDialog pressBack(MainActivity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialog dialog = (ConfirmDialog) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    @Test
    @Config(shadows = ShadowDeviceStorage.class)
    public void runningNumberEndsBetween70And80_storageLineShowsDiskFreeAndTotal() {
        MainActivity activity = start(null);
        // Runs every task due within five seconds of fake time, so the count-up must end inside
        // that window for the parse below to see its final value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int shown = Integer.parseInt(activity.numberView.getText().toString());
        assertEquals(activity.randomNumber, shown);
        assertTrue(shown >= 70 && shown <= 80);
        File disk = Environment.getExternalStorageDirectory();
        // The expected text comes from the activity's own formatSize with base 1000, so this
        // checks the free/total layout, not the number formatting.
        assertEquals(activity.formatSize(disk.getFreeSpace(), 1000f) + "/" + activity.formatSize(disk.getTotalSpace(), 1000f),
                activity.storageText.getText().toString());
    }

    @Test
    public void clearAndVipIconOpenTheirScreens_returningLeavesOneIconAnimation() {
        // The controller is kept, not just the activity, because pause() and resume() are needed
        // later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.clearButton.performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only the vip
        // icon's intent.
        assertEquals(ClearActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.vipIcon.performClick();
        assertEquals(SubsribeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().resume(); // back from the screen it opened
        AnimatorSet first = activity.iconAnimator;
        // A second resume must stop the animator set saved above and store a new running one. If
        // it started a fresh set without ending the old one, first.isRunning() would stay true.
        controller.pause().resume();
        assertFalse(first.isRunning());
        assertTrue(activity.iconAnimator.isRunning());
    }

    @Test
    public void backShowsCountingExitDialogWhoseCloseKeepsMain() {
        MainActivity activity = start(null);
        ConfirmDialog dialog = pressBack(activity);
        // Snapshot of the countdown's second and millisecond fields; after 1.5 s of fake time the
        // pair must differ, proving the timer runs on the main looper.
        String before = dialog.secondText.getText() + ":" + dialog.millisecondText.getText();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNotEquals(before, dialog.secondText.getText() + ":" + dialog.millisecondText.getText());
        dialog.getView().findViewById(R.id.exit_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getDialog() may be null once the fragment is dismissed, so null counts as closed.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void systemBackOnExitDialogEndsMainForUnpaidUser() {
        MainActivity activity = start(null);
        // This is the Dialog's own back handling, not the activity's onBackPressed.
        pressBack(activity).getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void enchaleExtraHidesTheThreeIcons() {
        MainActivity activity = start(new Intent().putExtra("enchale", true));
        assertEquals(View.GONE, activity.icon1.getVisibility());
        assertEquals(View.GONE, activity.icon2.getVisibility());
        assertEquals(View.GONE, activity.icon3.getVisibility());
    }
}
