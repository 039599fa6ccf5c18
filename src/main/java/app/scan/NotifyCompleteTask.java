package app.scan;

import app.clear.listeners.ClearTaskListener;

public class NotifyCompleteTask implements Runnable {
    public final CleanerThread owner;
    public final CleanerThread.CleanListener callback;

    public NotifyCompleteTask(CleanerThread cleanerThread, CleanerThread.CleanListener listener) {
        owner = cleanerThread;
        callback = listener;
    }

    @Override
    public void run() {
        ClearTaskListener listener = (ClearTaskListener) callback;
        listener.onFinished(owner);
    }
}
