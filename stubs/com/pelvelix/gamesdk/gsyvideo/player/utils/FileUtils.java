// Stand-in for the video player library's file helper, with the SDK's log-file members: the log file name, the
// app's private log folder, delete, and a lock check. All do their file work for real.
package com.pelvelix.gamesdk.gsyvideo.player.utils;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public class FileUtils {
    public static final String LOG_FILE_PREFIX = "GAME_SDK_XLOG";

    /** A new log file name: the SDK prefix and the current time in ms, e.g. GAME_SDK_XLOG-1700000000000. */
    public static String makeLogFileName() {
        return LOG_FILE_PREFIX + "-" + System.currentTimeMillis();
    }

    /** The folder under the app's private files folder, created when missing; its absolute path. */
    public static String getPrivateFilePath(Context context, String subPath) {
        File dir = new File(context.getFilesDir(), subPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Deletes the file (or empty folder); true when it is gone afterwards. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** True when another holder keeps a lock on the file, or it cannot be opened for writing. */
    public static boolean isFileLocked(File file) {
        if (!file.exists()) {
            return false;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            FileLock lock = channel.tryLock();
            if (lock == null) {
                return true;
            }
            lock.release();
            return false;
        } catch (OverlappingFileLockException e) {
            return true;
        } catch (Exception e) {
            return true;
        }
    }
}
