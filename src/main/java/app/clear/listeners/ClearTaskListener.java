/*
 * Forwards cleaning-thread events to the clear screen. When an item starts it is recorded as the
 * current item. Progress updates recompute the remaining size shown on screen. Every event
 * refreshes the list adapter so that item rows redraw.
 */
package app.clear.listeners;

import app.scan.CleanItem;
import app.scan.CleanerThread;
import app.util.AppUtils;

import com.dorratia.cleaner.activity.ClearActivity;

public class ClearTaskListener implements CleanerThread.CleanListener {


    public final ClearActivity activity;

    public ClearTaskListener(ClearActivity clearActivity) {

        this.activity = clearActivity;
    }

    @Override
    public void onProgress(CleanerThread task) {
        // Remaining size is the total bytes minus the current item's cleaned bytes. For example,
        // 500 MB total with 120 MB cleaned shows 380 MB. It relies on onItemStarted having set the
        // current item.
        String[] size = AppUtils.instance.formatSize(ClearActivity.getTotalBytes(activity) - ClearActivity.getCurrentItem(activity).cleanedSize);
        // formatSize returns the number at index 0 and the unit at index 1, which feed separate
        // text views.
        activity.sizeNumber.setText(size[0]);
        activity.sizeUnit.setText(size[1]);
        ClearActivity.getAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public void onItemStarted(CleanerThread task, CleanItem item) {
        // Setting the current item here is what later progress calls subtract from, so item start
        // must come before that item's progress.
        ClearActivity.setCurrentItem(activity, item);
        ClearActivity.getAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public void onFinished(CleanerThread task) {
        ClearActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
