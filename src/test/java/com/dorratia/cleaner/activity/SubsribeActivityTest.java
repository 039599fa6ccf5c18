/*
 * Robolectric tests of SubsribeActivity's purchase screens against TestPlayStore, which is reset
 * after each test. The helper shown returns a dialog fragment of a given type only while its
 * dialog is showing. Where a dialog or step change arrives later, TestPlayStore.waitFor is given a
 * condition to wait for. The unpaid flow goes from subscribe to the exit ConfirmDialog and then to
 * PermissionGuideDialog, whose pay button walks the steps until the screen finishes. Other tests
 * feed GuidePurchaseListener a completed purchase directly, and check that a paid user gets
 * PlayerReminderDialog and leaves without the exit dialog.
 */
package com.dorratia.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.billing.BillingManager;
import app.billing.PlayerReminderDialog;
import app.billing.TestPlayStore;
import app.dialog.ConfirmDialog;
import app.dialog.GuidePurchaseListener;
import app.dialog.PermissionGuideDialog;
import app.task.TaskFuture;

import com.dorratia.cleaner.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubsribeActivityTest {
    @After
    public void tearDown() {
        // The reset keeps makePaid from one test out of the next.
        TestPlayStore.reset();
    }

    /**
     * A dismissed fragment can still sit in the manager, so the showing check skips it. Gives null
     * when no match is showing and the first match in fragment order otherwise.
     */
    static <T extends DialogFragment> T shown(SubsribeActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null && ((DialogFragment) fragment).getDialog().isShowing()) return type.cast(fragment);
        }
        return null;
    }

    @Test
    public void unpaidPurchaseLeadsToExitDialogThenGuideWalksStepsAndScreenFinishes() throws Exception {
        SubsribeActivity activity = Robolectric.buildActivity(SubsribeActivity.class).setup().get();
        assertEquals(View.INVISIBLE, SubsribeActivity.getCloseButton(activity).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The close button starts invisible and must be visible after three seconds of fake time.
        assertEquals(View.VISIBLE, SubsribeActivity.getCloseButton(activity).getVisibility());

        activity.findViewById(R.id.subscribe).performClick();
        TestPlayStore.waitFor(() -> shown(activity, ConfirmDialog.class) != null);
        // With no purchase owned, the attempt counts as unpaid, which is why the exit dialog
        // appears.
        assertFalse(BillingManager.getInstance().hasAnyPurchases());
        shown(activity, ConfirmDialog.class).getView().findViewById(R.id.exit_back).performClick();
        TestPlayStore.waitFor(() -> shown(activity, PermissionGuideDialog.class) != null);

        PermissionGuideDialog guide = shown(activity, PermissionGuideDialog.class);
        // Indexed by the guide's step, so at step 2 the text must equal guide_step_2.
        int[] texts = {R.string.guide_step_0, R.string.guide_step_1, R.string.guide_step_2};
        // Traced: each pay click moves the step to the next value listed, 2 and then 0, and the
        // text check runs before each click.
        for (int next : new int[] {2, 0}) {
            assertEquals(activity.getString(texts[PermissionGuideDialog.getStep(guide)]), guide.stepText.getText().toString());
            guide.getView().findViewById(R.id.guide_pay).performClick();
            TestPlayStore.waitFor(() -> PermissionGuideDialog.getStep(guide) == next);
        }
        assertEquals(activity.getString(R.string.guide_step_0), guide.stepText.getText().toString());
        // A pay click at step 0 finishes the activity instead of moving the step.
        guide.getView().findViewById(R.id.guide_pay).performClick();
        TestPlayStore.waitFor(activity::isFinishing);
        assertNull(shown(activity, PermissionGuideDialog.class));
    }

    @Test
    public void guidePurchaseThatSucceedsClosesTheGuideOnceWithoutAdvancingIt() throws Exception {
        SubsribeActivity activity = Robolectric.buildActivity(SubsribeActivity.class).setup().get();
        PermissionGuideDialog guide = new PermissionGuideDialog();
        guide.showFromActivity();
        shadowOf(Looper.getMainLooper()).idle();
        // c.a.a.a.h is the billing stub's purchase type; an empty list here is a completed result
        // with no purchases.
        TaskFuture<List<c.a.a.a.h>> bought = new TaskFuture<>();
        bought.setResult(new ArrayList<>());
        // Calls the listener directly with an already completed future, bypassing TestPlayStore.
        new GuidePurchaseListener(guide).onComplete(bought);
        shadowOf(Looper.getMainLooper()).idle();
        // The step stays 1 and the guide is no longer showing.
        assertEquals(1, PermissionGuideDialog.getStep(guide));
        assertNull(shown(activity, PermissionGuideDialog.class));
    }

    @Test
    public void paidUserIsThankedAtOpenAndLeavesWithoutExitDialog() throws Exception {
        // Must come before the activity is built so the paid state is seen when it opens.
        TestPlayStore.makePaid();
        SubsribeActivity activity = Robolectric.buildActivity(SubsribeActivity.class).setup().get();
        TestPlayStore.waitFor(() -> shown(activity, PlayerReminderDialog.class) != null);
        shown(activity, PlayerReminderDialog.class).getView().findViewById(R.id.ok).performClick();
        TestPlayStore.waitFor(activity::isFinishing);
        assertNull(shown(activity, ConfirmDialog.class));
    }
}
