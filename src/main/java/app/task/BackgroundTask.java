/*
 * Two-phase task run through one Runnable. The first call, off the main thread, computes result
 * from param and posts itself to the main thread. The second call, on the main thread, delivers
 * the result and, when the task has a tag and a queue reference that is still live, asks that
 * queue to cancel the tag, which also dispatches the next queued task. run and runTask carry out
 * the same steps.
 */
package app.task;

import android.os.Looper;

public abstract class BackgroundTask<Param, Result> extends BaseTask implements Runnable {
    public Param param;
    public Result result;

    @Override
    public final void run() {
        // If the first call already happens on the main thread, doInBackground is skipped and
        // onPostExecute gets the current result, null unless set.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            result = doInBackground(param);
            TaskExecutor.getInstance().post(this);
        } else {
            onPostExecute(result);
            if (queueRef != null && tag != null) {
                TaskQueue queue = queueRef.get();
                if (queue != null) {
                    queue.cancel(tag);
                }
            }
        }
    }

    @Override
    public boolean runTask() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            result = doInBackground(param);
            TaskExecutor.getInstance().post(this);
        } else {
            onPostExecute(result);
            if (queueRef != null && tag != null) {
                TaskQueue queue = queueRef.get();
                if (queue != null) {
                    queue.cancel(tag);
                }
            }
        }
        // Always false; TaskQueue ignores this value.
        return false;
    }

    /**
     * param is set by TaskExecutor.executeTask before the task is submitted.
     */
    public abstract Result doInBackground(Param param);

    public abstract void onPostExecute(Result result);
}
