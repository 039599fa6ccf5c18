/*
 * Runnable posted to the task executor when a scan is cancelled; running it hands the stored
 * scanner to the listener's onScanComplete.
 */
package app.scan;

public class FinishedNotifier
        implements Runnable {
    public final JunkScanner scanner;
    public final JunkScanner.ScanListener listener;

    public FinishedNotifier(JunkScanner scanner, JunkScanner.ScanListener listener) {
        this.scanner = scanner;
        this.listener = listener;
    }

    public void run() {
        this.listener.onScanComplete(this.scanner);
    }
}
