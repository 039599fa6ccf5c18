/*
 * Main-thread Runnable that calls the listener's onProgress with the owning cleaner, posted after
 * each simulated chunk and every twentieth file.
 */
package app.scan;

public class NotifyRefreshTask implements Runnable {
    public final CleanerThread owner;
    public final CleanerThread.CleanListener callback;

    public NotifyRefreshTask(CleanerThread cleanerThread, CleanerThread.CleanListener listener) {
        owner = cleanerThread;
        callback = listener;
    }

    @Override
    public void run() {
        callback.onProgress(owner);
    }
}
