/*
 * Runnable that moves the pager to the stored page with a smooth scroll when run, so the change
 * can be posted for later.
 */
package app.ui;

import com.dorratia.cleaner.weidget.FixSPViewPager;

public class SetPageRunnable implements Runnable {
    public final FixSPViewPager pager;
    public final int page;

    public SetPageRunnable(FixSPViewPager pager, int page)
    {
        this.pager = pager;
        this.page = page;
    }

    public void run()
    {
        this.pager.setCurrentItem(this.page, true);
    }
}
