/*
 * Limits how many tagged tasks run at once. Wrappers wait in pending and in waiting by tag.
 * dispatch moves the first pending wrapper into active when fewer than maxActive are running, and
 * each wrapper removes its tag from active and dispatches again when its task returns. Work goes
 * to the main thread if serial, else to executor, else to taskExecutor. Tags are map keys, so each
 * live task needs a distinct tag.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

public class TaskQueue {
    public boolean serial;
    public int maxActive;
    public HashMap<String, TaskWrapper> active;
    public HashMap<String, TaskWrapper> waiting;
    public ArrayDeque<TaskWrapper> pending;
    public ThreadPoolExecutor executor;
    public TaskExecutor taskExecutor;

    /**
     * Runs one task and then frees its slot, so the slot is released only after runTask returns.
     */
    private static class TaskWrapper implements Runnable {
        public BaseTask task;
        public TaskQueue owner;

        public static BaseTask getTask(TaskWrapper wrapper) {
            return wrapper.task;
        }

        @Override
        public void run() {
            TaskQueue queue = owner;
            task.runTask();
            synchronized (queue) {
                queue.active.remove(task.tag);
            }
            // Called after the slot is freed, so the next pending wrapper can start.
            owner.dispatch();
        }
    }

    /**
     * Only a task that is still waiting is dropped; a running one continues, and an unknown tag
     * leaves pending unchanged before dispatch runs.
     */
    public void cancel(String tag) {
        synchronized (TaskQueue.this) {
            TaskWrapper wrapper = waiting.remove(tag);
            pending.remove(wrapper);
        }
        dispatch();
    }

    public final void dispatch() {
        TaskWrapper wrapper;
        synchronized (TaskQueue.this) {
            if (pending.size() == 0) {
                return;
            }
            // With maxActive 2 and two running, this returns; the next start comes from a
            // finishing wrapper's own dispatch.
            if (active.size() >= maxActive) {
                return;
            }
            // Moved between maps under the lock so a tag is never in both waiting and active.
            wrapper = pending.pollFirst();
            waiting.remove(TaskWrapper.getTask(wrapper).tag);
            active.put(TaskWrapper.getTask(wrapper).tag, wrapper);
        }
        if (serial) {
            TaskExecutor.getInstance().post(wrapper);
        } else if (executor != null) {
            executor.execute(wrapper);
        } else if (taskExecutor != null) {
            taskExecutor.execute(wrapper);
        }
    }
}
