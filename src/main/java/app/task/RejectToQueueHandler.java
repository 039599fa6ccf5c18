/*
 * Pushes a rejected task straight onto the executor's queue with enqueueForced, so the queue must
 * be an ExecutorQueue; the name is not stored.
 */
package app.task;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class RejectToQueueHandler implements RejectedExecutionHandler {
    public RejectToQueueHandler(String name) {
    }

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        ((ExecutorQueue) executor.getQueue()).enqueueForced(r);
    }
}
