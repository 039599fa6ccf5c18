/*
 * Moves the pager one page forward with animation and reposts itself every 2800 ms. Once paused is
 * true it returns without reposting, so the loop stops until something posts it again.
 */
package app.scroll;

public class AutoScrollTask implements Runnable {
    public final AutoScrollHelper pager;

    public AutoScrollTask(AutoScrollHelper pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        if (pager.paused) return;
        int currentPosition = pager.viewPager.getCurrentItem() + 1;
        // Wrap around after the last page
        if (currentPosition > pager.getCount() - 1) {
            currentPosition = 0;
        }
        pager.viewPager.setCurrentItem(currentPosition, true);
        pager.handler.postDelayed(this, 2800);
    }
}
