/*
 * Tests GuidePaymentActivityt's auto-advancing pager and its exits. The pager moves one page per
 * 2800 simulated ms while resumed and holds still while paused. Both the button and back open
 * SubsribeActivity and finish the guide.
 */
package com.dorratia.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.dorratia.cleaner.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GuidePaymentActivitytTest {

    @Test
    public void pagerShowsPagesAndAdvancesEvery2800msOnlyWhileResumed() {
        ActivityController<GuidePaymentActivityt> controller = Robolectric.buildActivity(GuidePaymentActivityt.class).setup();
        // 100 ms let the pager lay out its pages before the first reading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewPager pager = controller.get().findViewById(R.id.view_pager);
        assertTrue(pager.getChildCount() > 0);
        int first = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
        assertEquals(first + 1, pager.getCurrentItem());
        // Six paused seconds, more than two intervals, must not move the page.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(first + 1, pager.getCurrentItem());
        controller.resume();
        // After resume, one full interval advances exactly one more page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
        assertEquals(first + 2, pager.getCurrentItem());
    }

    @Test
    public void buttonAndBackOpenSubscribeScreen() {
        GuidePaymentActivityt byButton = Robolectric.buildActivity(GuidePaymentActivityt.class).setup().get();
        byButton.findViewById(R.id.button).performClick();
        assertOpenedSubscribe(byButton);
        GuidePaymentActivityt byBack = Robolectric.buildActivity(GuidePaymentActivityt.class).setup().get();
        byBack.onBackPressed();
        assertOpenedSubscribe(byBack);
    }

    static void assertOpenedSubscribe(Activity activity) {
        // The next started intent must target SubsribeActivity, and the guide must be finishing.
        assertEquals(SubsribeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
