/*
 * Runnable posted for each package cache directory being scanned. It writes "Scanning: " plus that
 * absolute path into the activity's description text, reaching the activity through the listener
 * cast to ActivityCallback.
 */
package app.scan;

import app.clear.listeners.ActivityCallback;
import com.dorratia.cleaner.activity.ClearActivity;

public class ShowScanPathTask
        implements Runnable {
    public final JunkScanner scanner;
    public final JunkScanner.ScanListener listener;
    public final String path;

    public ShowScanPathTask(JunkScanner scanner, JunkScanner.ScanListener listener, String path) {
        this.scanner = scanner;
        this.listener = listener;
        this.path = path;
    }

    public void run() {
        ClearActivity.getDescription(((ActivityCallback) this.listener).activity).setText("Scanning: " + path);
    }
}
