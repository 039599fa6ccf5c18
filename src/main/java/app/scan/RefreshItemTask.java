/*
 * Runnable posted when an item starts. Through the listener cast to ActivityCallback, it makes the
 * stored item the activity's current item, then redraws the item list so the change shows.
 */
package app.scan;

import app.clear.listeners.ActivityCallback;
import com.dorratia.cleaner.activity.ClearActivity;

public class RefreshItemTask
        implements Runnable {
    public final JunkScanner scanner;
    public final JunkScanner.ScanListener listener;
    public final CleanItem item;

    public RefreshItemTask(JunkScanner scanner, JunkScanner.ScanListener listener, CleanItem item) {
        this.scanner = scanner;
        this.listener = listener;
        this.item = item;
    }

    public void run() {
        ClearActivity.setCurrentItem(((ActivityCallback) this.listener).activity, item);
        ClearActivity.getAdapter(((ActivityCallback) this.listener).activity).notifyDataSetChanged();
    }
}
