/*
 * Base for tasks a TaskQueue runs by tag, holding only a weak link to that queue.
 */
package app.task;

import java.lang.ref.WeakReference;

public abstract class BaseTask {
    public WeakReference<TaskQueue> queueRef;
    public String tag;

    public abstract boolean runTask();
}
