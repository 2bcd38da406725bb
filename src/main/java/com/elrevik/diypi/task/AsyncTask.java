/*
 * Runs Runnables on a shared cached thread pool of daemon threads named "AsyncTask".
 */
package com.elrevik.diypi.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务
 */
public class AsyncTask {
    /**
     * Threads are created on demand and reused when idle; as daemons they don't keep the process
     * alive.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AsyncTask");
        thread.setDaemon(true);
        return thread;
    });

    private AsyncTask() {
    }

    /**
     * 在后台线程运行
     */
    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
