package app.scan;

import app.clear.listeners.ActivityCallback;

public class FinishedNotifier
        implements Runnable {
    public final JunkScanner scanner;
    public final JunkScanner.ScanListener listener;

    public FinishedNotifier(JunkScanner scanner, JunkScanner.ScanListener listener) {
        this.scanner = scanner;
        this.listener = listener;
    }

    public void run() {
        ((ActivityCallback) this.listener).onScanComplete(this.scanner);
    }
}
