/*
 * Main-thread Runnable that calls the listener's onItemStarted with the owning cleaner and one
 * entry, posted as each entry begins processing.
 */
package app.scan;

public class NotifyItemTask implements Runnable {
    public final CleanerThread owner;
    public final CleanerThread.CleanListener callback;
    public final CleanItem item;

    public NotifyItemTask(CleanerThread cleanerThread, CleanerThread.CleanListener listener, CleanItem cleanItem) {
        owner = cleanerThread;
        callback = listener;
        item = cleanItem;
    }

    @Override
    public void run() {
        callback.onItemStarted(owner, item);
    }
}
