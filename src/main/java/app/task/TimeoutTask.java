/*
 * Fails its future with a TimeoutException; if the future already completed, setError returns
 * false and nothing changes.
 */
package app.task;

import java.util.concurrent.TimeoutException;

public class TimeoutTask implements Runnable {
    public final TaskFuture future;

    public TimeoutTask(TaskFuture future) {
        this.future = future;
    }

    @Override
    public void run() {
        future.setError(new TimeoutException("Wait timeout"));
    }
}
