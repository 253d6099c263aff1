/*
 * Logs any uncaught exception and then passes it on. init keeps the default handler that was in
 * place and installs the singleton in its place. uncaughtException writes the thread name and the
 * full stack trace to the SDK log, then calls the kept handler if there was one.
 */
package com.pelvelix.gamesdk.utils;

import android.content.Context;

import com.pelvelix.gamesdk.base.utils.LogUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes an uncaught exception to the SDK log, then hands it to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance;
    public Context mContext;
    public Thread.UncaughtExceptionHandler previous;

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        this.mContext = context;
        // Without this check a second init would store this handler as its own previous one, and
        // uncaughtException would then call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter trace = new StringWriter();
        // The trace is printed into a StringWriter so that the whole stack goes into one log line.
        throwable.printStackTrace(new PrintWriter(trace));
        LogUtil.e("CrashHandler>> thread " + thread.getName() + ": " + trace);
        // With no earlier handler the exception is only logged and nothing else runs.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
