/*
 * Walks a list of entries on a worker thread. It either deletes an entry's listed files or steps
 * its byte counter with pauses. Every start, progress and end notice reaches the listener through
 * a small Runnable posted to the shared executor's main-thread handler, so the listener is only
 * ever called on the main thread. run does work only when it executes on the thread stored in
 * worker, so that field must hold the running thread before it starts. Setting cancelled ends the
 * loop before the next entry and reports completion instead of success.
 */
package app.scan;

import app.task.TaskExecutor;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class CleanerThread implements Runnable {
    /**
     * Processed in list order; each entry's status and cleanedSize are changed in place while it
     * runs.
     */
    public List<CleanItem> items;
    /**
     * May be null; every post checks it first, so a null listener only means no notices are sent.
     */
    public CleanListener callback;
    /**
     * run compares thread ids against this field; when it is null or another thread, run returns
     * without touching any entry.
     */
    public Thread worker;
    /**
     * Checked once before each entry starts, so an entry already in progress still finishes.
     */
    public boolean cancelled = false;

    public interface CleanListener {
        void onProgress(CleanerThread task);
        void onItemStarted(CleanerThread task, CleanItem item);
        void onFinished(CleanerThread task);
    }

    /**
     * Queues onProgress for the main thread; the listener reads progress from the entries'
     * cleanedSize fields.
     */
    public final void postProgress() {
        if (callback != null) {
            TaskExecutor.getInstance().post(new NotifyRefreshTask(this, callback));
        }
    }

    /**
     * Queues onItemStarted for this entry on the main thread.
     */
    public final void postItemStarted(CleanItem item) {
        if (callback != null) {
            TaskExecutor.getInstance().post(new NotifyItemTask(this, callback, item));
        }
    }

    /**
     * Queues a RemoveItemTask, which takes the entry out of the on-screen list and lowers the
     * shown total.
     */
    public final void postItemDone(CleanItem item) {
        if (callback != null) {
            TaskExecutor.getInstance().post(new RemoveItemTask(this, callback, item));
        }
    }

    // Reports progress for the item in steps with pauses; no files are touched here
    public final void simulateClean(CleanItem item, int chunks) {
        if (callback != null) {
            TaskExecutor.getInstance().post(new NotifyItemTask(this, callback, item));
        }
        Random rnd = new Random();
        long targetBytes = item.size;
        // Example: a size of 26214400 bytes with 3 chunks gives 8738133 per chunk; three steps
        // reach 26214399, and the later assignment snaps the counter to the exact size. Callers
        // from run always pass at least 1.
        long perChunk = (long) ((double) targetBytes / chunks);
        for (int i = 0; i < chunks; i++) {
            item.cleanedSize += perChunk;
            if (callback != null) {
                TaskExecutor.getInstance().post(new NotifyRefreshTask(this, callback));
            }
            // nextInt(20) yields 0 to 19, so each chunk pauses 20 to 39 ms.
            long sleep = rnd.nextInt(20) + 20;
            // An interrupt only cuts this pause short; the loop carries on.
            try {
                Thread.sleep(sleep);
            } catch (Exception ignored) {
            }
        }
        item.cleanedSize = item.size;
        // run sets status 1 before calling here; 2 marks the entry finished.
        item.status = 2;
        // About one second passes after the counter is full and before the removal notice is
        // posted, then a 300 to 319 ms gap before the next entry.
        long finalSleep = rnd.nextInt(20) + 1000;
        try {
            Thread.sleep(finalSleep);
        } catch (Exception ignored) {
        }
        postItemDone(item);
        long gap = rnd.nextInt(20) + 300;
        try {
            Thread.sleep(gap);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void run() {
        // Thread-id check keeps the loop from running when run is called directly on another
        // thread.
        if (worker != null && worker.getId() == Thread.currentThread().getId()) {
            for (CleanItem item : items) {
                // On cancel, onFinished is posted instead of the success screen, and the remaining
                // entries keep their state.
                if (cancelled) {
                    if (callback != null) {
                        TaskExecutor.getInstance().post(new NotifyCompleteTask(this, callback));
                    }
                    return;
                } else {
                    // Category 2 deletes real files; 1, 3, 4 and 5 only simulate; any other value
                    // is skipped with no notices.
                    switch (item.category) {
                        case 1:
                            item.status = 1;
                            // One chunk per full 10 MiB plus one: 25 MiB gives 2 + 1 = 3 chunks,
                            // and 0 bytes still gives 1.
                            int count1 = (int) (item.size / 10485760L);
                            simulateClean(item, count1 + 1);
                            break;
                        case 2:
                            postItemStarted(item);
                            // With no file list, the entry is removed from the screen without its
                            // status or byte count being changed.
                            if (item.files == null) {
                                postItemDone(item);
                            } else {
                                item.cleanedSize = 0L;
                                int count2 = 0;
                                Iterator<File> it = item.files.iterator();
                                while (true) {
                                    if (it.hasNext()) {
                                        File f = it.next();
                                        count2++;
                                        try {
                                            // Length is read before delete because a file that no
                                            // longer exists reports 0; directories and missing
                                            // paths add nothing.
                                            if (f.isFile()) {
                                                item.cleanedSize += f.length();
                                                f.delete();
                                            }
                                        } catch (Exception ignored) {
                                        }
                                        // The counter includes non-files, so 45 paths give
                                        // progress notices after the 20th and the 40th.
                                        if (count2 % 20 == 0) {
                                            postProgress();
                                        }
                                    } else {
                                        // The final count is set to the scanned size, not the sum
                                        // of deleted lengths.
                                        item.cleanedSize = item.size;
                                        item.status = 2;
                                        postItemDone(item);
                                        break;
                                    }
                                }
                            }
                            break;
                        case 3:
                            item.status = 1;
                            int count3 = (int) (item.size / 10485760L);
                            simulateClean(item, count3 + 1);
                            break;
                        case 4:
                            item.status = 1;
                            int count4 = (int) (item.size / 10485760L);
                            simulateClean(item, count4 + 1);
                            break;
                        case 5:
                            item.status = 1;
                            int count5 = (int) (item.size / 10485760L);
                            simulateClean(item, count5 + 1);
                            break;
                    }
                }
            }
            // Also posted when cancelled is set during the last entry, since the check runs only
            // before each entry.
            if (callback != null) {
                TaskExecutor.getInstance().post(new ShowSuccessTask(this, callback));
            }
        }
    }
}
