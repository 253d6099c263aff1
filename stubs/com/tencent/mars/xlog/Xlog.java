// Stand-in for the mars xlog logger (native, not served): each instance appends plain-text lines to
// <logDir>/<prefix>_<yyyyMMdd>.xlog, going on in <prefix>_<yyyyMMdd>_<n>.xlog once a file reaches the maximum size,
// and on open deletes this prefix's files older than the maximum alive time. The handle that openLogInstance returns
// names the instance in every later call; appenderClose closes the instances of the Xlog object it is called on.
package com.tencent.mars.xlog;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Works in plain Java and writes readable text lines; mars xlog does this work in native code and
 * writes its own encoded files.
 */
public class Xlog {
    public static final int LEVEL_VERBOSE = 0, LEVEL_DEBUG = 1, LEVEL_INFO = 2, LEVEL_WARNING = 3, LEVEL_ERROR = 4,
            LEVEL_FATAL = 5, LEVEL_NONE = 6;
    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E", "F"};
    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, Instance> instances = new ConcurrentHashMap<>();
    private static final long DEFAULT_MAX_ALIVE_SECONDS = 10L * 24 * 3600;

    private final List<Long> opened = new CopyOnWriteArrayList<>();

    private static final class Instance {
        final int level;
        final String logDir;
        final String prefix;
        long maxFileSize;
        long maxAliveSeconds = DEFAULT_MAX_ALIVE_SECONDS;
        boolean console;
        boolean closed;

        Instance(int level, String logDir, String prefix) {
            this.level = level;
            this.logDir = logDir;
            this.prefix = prefix;
        }
    }

    /**
     * Ignores mode, cacheDir and cacheDays, and writes each line straight into logDir; mars xlog
     * buffers lines through a cache file kept in cacheDir.
     */
    public long openLogInstance(int level, int mode, String cacheDir, String logDir, String prefix, int cacheDays) {
        new File(logDir).mkdirs();
        Instance instance = new Instance(level, logDir, prefix);
        long handle = nextHandle.getAndIncrement();
        instances.put(handle, instance);
        opened.add(handle);
        return handle;
    }

    public void setMaxAliveTime(long handle, long aliveSeconds) {
        Instance in = instances.get(handle);
        if (in != null) {
            in.maxAliveSeconds = aliveSeconds;
            deleteExpired(in);
        }
    }

    public void setMaxFileSize(long handle, long maxBytes) {
        Instance in = instances.get(handle);
        if (in != null) {
            in.maxFileSize = maxBytes;
        }
    }

    public void setConsoleLogOpen(long handle, boolean open) {
        Instance in = instances.get(handle);
        if (in != null) {
            in.console = open;
        }
    }

    /** Lines are written as they come, so there is nothing left to flush. */
    public void appenderFlush(long handle, boolean isSync) {
    }

    /** Closes the instances this object opened: later lines to them are dropped. */
    public void appenderClose() {
        for (long handle : opened) {
            Instance in = instances.get(handle);
            if (in != null) {
                in.closed = true;
            }
        }
    }

    public void releaseXlogInstance(String prefix) {
        instances.values().removeIf(in -> in.prefix.equals(prefix));
    }

    public void logV(long h, String tag, String file, String func, int line, int pid, long tid, long mainTid, String log) {
        write(h, LEVEL_VERBOSE, tag, file, func, line, pid, tid, mainTid, log);
    }

    public void logD(long h, String tag, String file, String func, int line, int pid, long tid, long mainTid, String log) {
        write(h, LEVEL_DEBUG, tag, file, func, line, pid, tid, mainTid, log);
    }

    public void logI(long h, String tag, String file, String func, int line, int pid, long tid, long mainTid, String log) {
        write(h, LEVEL_INFO, tag, file, func, line, pid, tid, mainTid, log);
    }

    public void logW(long h, String tag, String file, String func, int line, int pid, long tid, long mainTid, String log) {
        write(h, LEVEL_WARNING, tag, file, func, line, pid, tid, mainTid, log);
    }

    public void logE(long h, String tag, String file, String func, int line, int pid, long tid, long mainTid, String log) {
        write(h, LEVEL_ERROR, tag, file, func, line, pid, tid, mainTid, log);
    }

    public void logF(long h, String tag, String file, String func, int line, int pid, long tid, long mainTid, String log) {
        write(h, LEVEL_FATAL, tag, file, func, line, pid, tid, mainTid, log);
    }

    private static void write(long handle, int level, String tag, String file, String func, int line, int pid,
                              long tid, long mainTid, String log) {
        Instance in = instances.get(handle);
        if (in == null || in.closed || level < in.level) {
            return;
        }
        Date now = new Date();
        String text = "[" + LEVEL_NAMES[level] + "][" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                + "][" + pid + ", " + tid + (tid == mainTid ? "*" : "") + "][" + tag + "][" + file + ", " + func + ", "
                + line + "][" + log + "\n";
        if (in.console) {
            Log.println(Log.VERBOSE + level, tag, log);
        }
        synchronized (in) {
            File target = currentFile(in, now);
            try (OutputStream out = new FileOutputStream(target, true)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                Log.e("Xlog", "cannot write " + target + ": " + e.getMessage());
            }
        }
    }

    private static File currentFile(Instance in, Date now) {
        String base = in.prefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        File file = new File(in.logDir, base + ".xlog");
        for (int n = 1; in.maxFileSize > 0 && file.length() >= in.maxFileSize; n++) {
            file = new File(in.logDir, base + "_" + n + ".xlog");
        }
        return file;
    }

    private static void deleteExpired(Instance in) {
        File[] files = new File(in.logDir).listFiles();
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - in.maxAliveSeconds * 1000;
        for (File f : files) {
            if (f.getName().startsWith(in.prefix) && f.getName().endsWith(".xlog") && f.lastModified() < oldest) {
                f.delete();
            }
        }
    }
}
