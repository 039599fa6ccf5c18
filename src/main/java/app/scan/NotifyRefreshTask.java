package app.scan;

import app.clear.listeners.ClearTaskListener;

public class NotifyRefreshTask implements Runnable {
    public final CleanerThread owner;
    public final CleanerThread.CleanListener callback;

    public NotifyRefreshTask(CleanerThread cleanerThread, CleanerThread.CleanListener listener) {
        owner = cleanerThread;
        callback = listener;
    }

    @Override
    public void run() {
        ClearTaskListener listener = (ClearTaskListener) callback;
        listener.onProgress(owner);
    }
}
