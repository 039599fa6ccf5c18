/*
 * Main-thread Runnable that calls onComplete with one future on each listener in list order; a
 * throwing listener stops the rest.
 */
package app.task;

import java.util.List;

public class ListenerNotifier implements Runnable {
    public final TaskFuture future;
    public final List listeners;

    public ListenerNotifier(TaskFuture future, List listeners) {
        this.future = future;
        this.listeners = listeners;
    }

    @Override
    public void run() {
        for (Object listener : listeners) {
            ((TaskFuture.Listener) listener).onComplete(future);
        }
    }
}
