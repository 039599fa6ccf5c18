/*
 * Drains the helper's pendingRunnables queue on the current thread. Each task is run until poll
 * returns null, including tasks added during the drain.
 */
package app.billing;

public class QueuedTasksRunner implements Runnable {
    public final BillingHelper owner;

    public QueuedTasksRunner(BillingHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Runnable task;
        while ((task = owner.pendingRunnables.poll()) != null) {
            task.run();
        }
    }
}
