/*
 * Page change listener for a FixSPViewPager. Whenever scrolling leaves the idle state, it sets the
 * layer type of every child currently attached to the pager to none, with no paint. It ignores
 * scroll offsets and page selection.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dorratia.cleaner.weidget.FixSPViewPager;

public class PageChangeListener
        implements ViewPager.OnPageChangeListener
{
    public final FixSPViewPager pager;

    public PageChangeListener(FixSPViewPager pager)
    {
        this.pager = pager;
    }

    public void onPageScrollStateChanged(int state)
    {
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            int count = this.pager.getChildCount();
            for (int i = 0; i < count; ++i) {
                View child = this.pager.getChildAt(i);
                child.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
    }

    public void onPageScrolled(int position, float  positionOffset, int positionOffsetPixels){}

    public void onPageSelected(int position){}
}
