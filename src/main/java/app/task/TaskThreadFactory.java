/*
 * Creates each thread as a plain new Thread(r), with Java's default naming.
 */
package app.task;

import java.util.concurrent.ThreadFactory;

public class TaskThreadFactory implements ThreadFactory {
    public TaskThreadFactory(String name) {
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r);
    }
}
