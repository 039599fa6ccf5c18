/*
 * ViewPager that registers its own page-change listener and defers setCurrentItem. The page switch
 * is posted to the view's message queue and runs later through SetPageRunnable.
 */
package com.dorratia.cleaner.weidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.ui.PageChangeListener;
import app.ui.SetPageRunnable;

public class FixSPViewPager extends ViewPager {
    public FixSPViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public void setCurrentItem(int item) {
        post(new SetPageRunnable(this, item));
    }
}
