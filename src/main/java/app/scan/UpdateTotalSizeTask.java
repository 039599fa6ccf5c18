/*
 * Recomputes the total shown on the activity by summing every item's size at run time, then
 * refreshes the size display.
 */
package app.scan;

import app.clear.listeners.ActivityCallback;
import com.dorratia.cleaner.activity.ClearActivity;

public class UpdateTotalSizeTask
        implements Runnable {
    public final JunkScanner scanner;
    public final JunkScanner.ScanListener listener;

    public UpdateTotalSizeTask(JunkScanner scanner, JunkScanner.ScanListener listener) {
        this.scanner = scanner;
        this.listener = listener;
    }

    public void run() {
        long size = 0L;
        ClearActivity activity = ((ActivityCallback) this.listener).activity;
        // Reads current values rather than a snapshot from posting time, so sizes the scanner
        // thread has written by then are included; e.g. items of 10 and 25 bytes give 35.
        for (CleanItem cleanItem : activity.items) {
            size += cleanItem.size;
        }
        ClearActivity.setTotalBytes(activity, size);
        ClearActivity.refreshSizeDisplay(activity);
    }
}
