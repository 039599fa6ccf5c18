package app.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Accepts elements only through enqueueForced, which the rejection handler calls.
 */
public class ExecutorQueue<T> extends LinkedBlockingQueue<T> {
    public ExecutorQueue() {
    }

    public ExecutorQueue(QueueToken token) {
    }

    // Refusing offers makes the pool grow to its maximum size before queueing
    @Override
    public boolean offer(T element) {
        return false;
    }

    @Override
    public boolean offer(T element, long timeout, TimeUnit unit) {
        return false;
    }

    /**
     * Bypasses the refusing offer overrides and really enqueues.
     */
    public boolean enqueueForced(T element) {
        return super.offer(element);
    }
}
