/*
 * Scans a list of clean items on its own thread and reports progress by posting UI runnables to
 * the task executor. start splits the external cache path around the package name, then run walks
 * the items in order. Category 2 lists each package directory under the cache root and sums the
 * real file sizes in its cache subfolder. Categories 1, 3, 4 and 5 get a generated size that
 * simulateClean counts up in timed steps. The cancelled flag, read by run and collectFiles, stops
 * the walk early.
 */
package app.scan;

import android.app.ActivityManager;
import android.content.Context;

import app.task.TaskExecutor;
import com.dorratia.cleaner.app.ClearApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class JunkScanner
        implements Runnable {
    public ActivityManager activityManager;
    public String cacheRootPath;
    public String cacheSuffix;
    public boolean cancelled = false;
    public ScanListener listener;
    public String packageName;
    public List<CleanItem> paths;
    public List<FileGroup> results;
    /**
     * Set once by start and never cleared here, so later start calls return without scanning
     * again, and run proceeds only on this thread.
     */
    public Thread thread;
    public boolean resultShown;

    public JunkScanner() {
        this.results = Collections.emptyList();
    }

    public void start(List<CleanItem> paths) {
        if (this.thread != null) {
            return;
        }
        this.cancelled = false;
        this.paths = paths;
        this.activityManager = (ActivityManager) ClearApplication.instance.getSystemService(Context.ACTIVITY_SERVICE);
        String dir = ClearApplication.instance.getExternalCacheDir().getAbsolutePath();
        this.packageName = ClearApplication.instance.getPackageName();
        // The first occurrence of the package name splits the path: for <root>/com.x/cache with
        // package com.x, cacheRootPath is <root>/ and cacheSuffix is /cache. The name must occur
        // in the path for substring to succeed.
        int index = dir.indexOf(this.packageName);
        this.cacheRootPath = dir.substring(0, index);
        this.cacheSuffix = dir.substring(index + this.packageName.length());
        this.thread = new Thread(this);
        this.thread.start();
    }

    public final void updateItem(CleanItem item) {
        if (this.listener != null) {
            TaskExecutor.getInstance().post(new RefreshItemAnimTask(this, this.listener, item));
        }
    }

    public void run() {
        if (this.thread == null || this.thread.getId() != Thread.currentThread().getId()) {
            return;
        }
        // Size of the latest category 2 item. Categories 3 to 5 scale from it, so they yield 0 if
        // no category 2 item ran before them.
        long prevSize = 0L;
        for (CleanItem item : paths) {
            if (this.cancelled) {
                if (this.listener != null) {
                    TaskExecutor.getInstance().post(new FinishedNotifier(this, this.listener));
                }
                return;
            }
            long fakeSize;
            Random r;
            // Only category 2 scans real files; the others report a generated size.
            switch (item.category) {
                case 1:
                    ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                    this.activityManager.getMemoryInfo(info);
                    r = new Random();
                    // Used fraction of memory; the size is total times mem squared times a factor
                    // from 0.02 to 0.29. E.g. 4 GiB total, 1 GiB free and factor 0.10: 0.75
                    // squared is 0.5625, giving about 241591910 bytes and 24 steps (23 full 10 MiB
                    // units plus one).
                    double mem = 1.0 - (double) info.availMem / info.totalMem;
                    fakeSize = (long) ((r.nextInt(28) / 100.0F + 0.02) * (mem * mem) * info.totalMem);
                    item.status = 1;
                    simulateClean(fakeSize, (int) (fakeSize / 10485760L) + 1, item);
                    break;
                case 3:
                    // Works out to prevSize * k / 1000 with k from 1 to 100, e.g. 524288000 bytes
                    // with k = 50 gives 26214400. Cases 4 and 5 draw k up to 300 and 400.
                    fakeSize = (long) (prevSize / 1.048576E9 * ((
                            new Random()
                    ).nextInt(100) + 1) * 1048576L);
                    item.status = 1;
                    simulateClean(fakeSize, (int) (fakeSize / 10485760L) + 1, item);
                    break;
                case 4:
                    fakeSize = (long) (prevSize / 1.048576E9 * ((
                            new Random()
                    ).nextInt(300) + 1) * 1048576L);
                    item.status = 1;
                    simulateClean(fakeSize, (int) (fakeSize / 10485760L) + 1, item);
                    break;
                case 5:
                    fakeSize = (long) (prevSize / 1.048576E9 * ((
                            new Random()
                    ).nextInt(400) + 1) * 1048576L);
                    item.status = 1;
                    simulateClean(fakeSize, (int) (fakeSize / 10485760L) + 1, item);
                    break;
                case 2:
                    this.notifyItemStarted(item);
                    File dirContainer = new File(cacheRootPath);
                    File[] dirList = dirContainer.listFiles();
                    this.results = new ArrayList<FileGroup>(200);
                    // item.size is not reset, so the summed file lengths add to whatever size the
                    // item already held.
                    item.files = new ArrayList<File>();
                    if (dirList != null) {
                        for (File dir : dirList) {
                            if (cancelled) {
                                break;
                            }
                            String name = dir.getName();
                            if (".".equalsIgnoreCase(name) || "..".equalsIgnoreCase(name)) continue;
                            if (dir.isDirectory()) {
                                File cache = new File(dir, this.cacheSuffix);
                                if (cache.isDirectory()) {
                                    String cachePath = cache.getAbsolutePath();
                                    if (this.listener != null) {
                                        TaskExecutor.getInstance().post(new ShowScanPathTask(this, this.listener, cachePath));
                                    }
                                    List<File> files = collectFiles(cache);
                                    for (File f : files) {
                                        item.size += f.length();
                                    }
                                    if (files.size() > 0) {
                                        notifyTotalChanged();
                                        this.results.add(new FileGroup(dir.getName(), files));
                                        item.files.addAll(files);
                                    }
                                }
                            }
                        }
                    }
                    item.status = 2;
                    updateItem(item);
                    prevSize = item.size;
                    break;
            }
        }
        // A cancel seen only inside the last item's directory loop still ends up here, so it posts
        // the result task rather than FinishedNotifier.
        if (this.listener != null) {
            TaskExecutor.getInstance().post(new ShowResultTask(this, this.listener));
        }
    }

    /**
     * Depth-first list of regular files under dir. A directory that cannot be listed yields an
     * empty list, and a cancel makes each level return what it has gathered so far.
     */
    public final List<File> collectFiles(File dir) {
        List<File> paths = new ArrayList<File>(100);
        File[] files = dir.listFiles();
        if (files == null) {
            return paths;
        }
        for (File file : files) {
            if (cancelled) break;
            String name = file.getName();
            if (".".equalsIgnoreCase(name) || "..".equalsIgnoreCase(name)) continue;
            if (file.isDirectory()) {
                paths.addAll(collectFiles(file));
            } else {
                paths.add(file);
            }
        }
        return paths;
    }

    public final void notifyTotalChanged() {
        if (this.listener != null) {
            TaskExecutor.getInstance().post(new UpdateTotalSizeTask(this, this.listener));
        }
    }

    public final void notifyItemStarted(CleanItem item) {
        if (this.listener != null) {
            TaskExecutor.getInstance().post(new RefreshItemTask(this, this.listener, item));
        }
    }

    /**
     * Blocks the scanner thread. It steps item.size up from zero, posting a total refresh and
     * sleeping 200 to 219 ms per step. It then sets the exact total, marks the item done, waits
     * about 2 s, posts an animated refresh and waits 20 to 39 ms. E.g. 24 steps take roughly 7 s.
     */
    public final void simulateClean(long totalSize, int numberStep, CleanItem item) {
        if (this.listener != null) {
            TaskExecutor.getInstance().post(new RefreshItemTask(this, this.listener, item));
        }
        Random r = new Random();
        item.size = 0;
        // The step truncates: 100 bytes over 3 steps counts 33, 66, 99, so the exact total is
        // assigned after the loop.
        long step = (long) ((double) totalSize / numberStep);
        for (int i = 0; i < numberStep; ++i) {
            item.size += step;
            if (this.listener != null) {
                TaskExecutor.getInstance().post(new UpdateTotalSizeTask(this, this.listener));
            }
            long interval = r.nextInt(20) + 200;
            try {
                Thread.sleep(interval);
            } catch (Exception ignored) {
            }
        }
        item.size = totalSize;
        item.status = 2;
        long interval = r.nextInt(2000 / 100) + 2000;
        try {
            Thread.sleep(interval);
        } catch (Exception ignored) {
        }
        if (this.listener != null) {
            TaskExecutor.getInstance().post(new RefreshItemAnimTask(this, this.listener, item));
        }
        interval = r.nextInt(2000 / 100) + 2000 / 100;
        try {
            Thread.sleep(interval);
        } catch (Exception ignored) {
        }
    }

    /**
     * The scanner's posted UI tasks cast the listener to ActivityCallback, so a listener used with
     * them must also be that type.
     */
    public static interface ScanListener {
        void onScanComplete(JunkScanner scanner);
    }
}
