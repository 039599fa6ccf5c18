/*
 * Checks that back on the success screen finishes it and starts an intent with the enchale extra
 * set, and that a MainActivity built from that intent hides main_icon_1.
 */
package com.dorratia.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorratia.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearSuccessActivityTest {
    @Test
    public void backReturnsToMainWithIconsHidden() {
        ClearSuccessActivity activity = Robolectric.buildActivity(ClearSuccessActivity.class).setup().get();
        activity.backButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        // The extra is read with false as its default, so it must be present and true.
        assertTrue(next.getBooleanExtra("enchale", false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.main_icon_1).getVisibility());
    }
}
