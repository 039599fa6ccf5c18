/*
 * Process-wide singleton with two ways to run work: a thread pool and a handler on the main
 * looper. The pool has three core threads and at most seven, and extra threads are dropped after
 * five idle seconds. Its queue refuses normal offers, so new tasks start extra threads first and
 * reach the queue through the rejection handler only once seven are busy. post, postDelayed and
 * removeCallback move work onto the main thread.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile TaskExecutor instance = null;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public ThreadPoolExecutor pool;

    public TaskExecutor() {
        int CORE_SIZE = 3;
        int MAX_SIZE = 7;
        int IDLE_TIME = 5000;
        ExecutorQueue queue = new ExecutorQueue(null);
        TaskThreadFactory factory = new TaskThreadFactory(null);
        RejectToQueueHandler handler = new RejectToQueueHandler(null);
        pool = new ThreadPoolExecutor(CORE_SIZE, MAX_SIZE, IDLE_TIME, TimeUnit.MILLISECONDS, queue, factory, handler);
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * Each public method synchronizes on the singleton, so submissions from different threads are
     * serialized.
     */
    public synchronized void execute(Runnable task) {
        pool.execute(task);
    }

    public synchronized void post(Runnable task) {
        mainHandler.post(task);
    }

    public synchronized void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    /**
     * Removes pending posts of this exact Runnable instance; one already running is not stopped.
     */
    public synchronized void removeCallback(Runnable task) {
        mainHandler.removeCallbacks(task);
    }

    public synchronized <Param, Result> void executeTask(Param param, BackgroundTask<Param, Result> task) {
        // Set before execute so the pool thread sees the parameter when run begins.
        task.param = param;
        pool.execute(task);
    }
}
