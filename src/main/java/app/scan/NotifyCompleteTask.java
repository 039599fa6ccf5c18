/*
 * Main-thread Runnable that calls the listener's onFinished with the owning cleaner, posted when a
 * clean run is cancelled.
 */
package app.scan;

public class NotifyCompleteTask implements Runnable {
    public final CleanerThread owner;
    public final CleanerThread.CleanListener callback;

    public NotifyCompleteTask(CleanerThread cleanerThread, CleanerThread.CleanListener listener) {
        owner = cleanerThread;
        callback = listener;
    }

    @Override
    public void run() {
        callback.onFinished(owner);
    }
}
