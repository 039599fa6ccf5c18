/*
 * Runnable posted once the scan loop ends without an item-level cancel. It redraws the item list
 * and makes the clean button visible on the activity reached through the listener cast to
 * ActivityCallback.
 */
package app.scan;

import android.view.View;

import app.clear.listeners.ActivityCallback;
import com.dorratia.cleaner.activity.ClearActivity;

public class ShowResultTask
        implements Runnable {
    public final JunkScanner scanner;
    public final JunkScanner.ScanListener listener;

    public ShowResultTask(JunkScanner scanner, JunkScanner.ScanListener listener) {
        this.scanner = scanner;
        this.listener = listener;
    }

    public void run() {
        ClearActivity.getAdapter(((ActivityCallback) this.listener).activity).notifyDataSetChanged();
        ClearActivity.getCleanButton(((ActivityCallback) this.listener).activity).setVisibility(View.VISIBLE);
    }
}
