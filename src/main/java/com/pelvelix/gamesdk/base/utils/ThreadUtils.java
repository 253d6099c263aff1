/*
 * Runs tasks either on a shared pool of daemon threads named gamesdk-back or on the main thread
 * through the main looper.
 */
package com.pelvelix.gamesdk.base.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread, or posts it to the main thread.
 */
public class ThreadUtils {
    /**
     * The cached pool creates threads as demand grows and reuses idle ones. Because the threads
     * are daemons, they do not keep the JVM alive.
     */
    public static final ExecutorService BACK = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "gamesdk-back");
        thread.setDaemon(true);
        return thread;
    });

    public static void runOnBackThread(Runnable runnable) {
        BACK.execute(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread, the task runs at once, before this method returns. From any other
        // thread, it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
