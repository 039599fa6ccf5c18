package app.task;

import java.lang.ref.WeakReference;

public abstract class BaseTask {
    public WeakReference<TaskQueue> listenerRef;
    public String tag;

    public abstract boolean runTask();
}
