/*
 * Keeps a static registry of Xlog instances keyed by native handle and file name, and writes
 * leveled log lines to whichever instance's file name matches. init checks its arguments and calls
 * initXlogInstance, which opens and configures an instance and puts it in xlogMap. The level
 * methods build a caller tag with getTagAndDetailMessage and go through saveLog to writeLog, which
 * scans xlogMap by file name; an empty name falls back to the name SaHelper returns. The close
 * methods flush, close and release instances and remove them from the map, after which writes to
 * those names are discarded.
 */
package com.pelvelix.gamesdk.base.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvelix.gamesdk.invoke.SaHelper;
import com.tencent.mars.xlog.Xlog;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 创建多个实例
 */
public class LogUtil {
    /**
     * 存储多个Xlog对象
     */
    public static ConcurrentHashMap<LogKey, Xlog> xlogMap = new ConcurrentHashMap<LogKey, Xlog>();
    /**
     * Passed as the last argument of openLogInstance. It is independent of MAX_CACHE_DAY_SECONDS
     * (3 × 86400 = 259200), so changing one does not change the other.
     */
    public static int MAX_CACHE_DAY = 3;//最大缓存天数（建议3天）
    public static int MAX_CACHE_DAY_SECONDS = 259200;// 设置maxAliveTime的超时时间，超过该时间后日志文件将被自动删除。（如果不想按天，可以设置成按小时，例如一小时是3600s）
    /**
     * 5 × 1024 × 1024 = 5242880 bytes.
     */
    public static int MAX_FILE_SIZE = 5242880;// 设置日志文件的最大大小（5MB)
    public static String TAG = "---LogUtil-->";

    static {
        // Both libraries load once, when LogUtil is initialized, in this order. If either is
        // missing, System.loadLibrary throws UnsatisfiedLinkError and LogUtil fails to initialize.
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");
    }

    /**
     * logUtil is created the first time LogHolder is touched. The instance carries no state, since
     * every field of LogUtil is static.
     */
    public static class LogHolder {
        public static LogUtil logUtil = new LogUtil();
    }

    public static synchronized LogUtil getInstance() {
        return LogHolder.logUtil;
    }

    /**
     * 必须在调用所有log之前调用这个函数哦
     *
     * @param context    上下文
     * @param cacheDir   日志目录
     * @param loggerPath 日志文件名
     */
    public static void init(Context context, String cacheDir, String loggerPath) {
        // context is dereferenced before any check, so a null context throws NullPointerException.
        // An empty or null cacheDir or loggerPath only prints a message and returns without
        // opening an instance.
        printlnXLog(TAG + "init>> context  is " + context.getApplicationInfo().packageName);
        if (TextUtils.isEmpty(cacheDir)) {
            printlnXLog(TAG + "init>>  filePath is null!");
            return;
        }

        if (TextUtils.isEmpty(loggerPath)) {
            printlnXLog(TAG + "init>>  fileName is null!");
            return;
        }
        initXlogInstance(context, cacheDir, loggerPath);
    }


    /**
     * 初始化每个Xlog实例
     *
     * @param context     上下文
     * @param cacheDir    日志目录
     * @param loggerPath  日志文件名
     */
    public static void initXlogInstance(Context context, String cacheDir, String loggerPath) {
        // Names containing GAME_SDK_XLOG are handed to SaHelper.setSDKFileName, and saveLog
        // resolves an empty file name through SaHelper.getSdkFileName.
        if (loggerPath.contains("GAME_SDK_XLOG")) {
            SaHelper.getInstance().setSDKFileName(loggerPath);
        }
        long logInstance;
        Xlog mXlog = new Xlog();
        Objects.toString(context.getFilesDir());
        printlnXLog(TAG + "----xlog = " + mXlog);
        printlnXLog(TAG + "----fileName> " + loggerPath);
        printlnXLog(TAG + "----filePath> " + cacheDir);
        printlnXLog(TAG + "--- cachePath> " + cacheDir);
        // The same cacheDir is passed for both directory arguments. The returned handle identifies
        // this instance in every later Xlog call and is half of its LogKey.
        logInstance = mXlog.openLogInstance(0, 0, cacheDir, cacheDir, loggerPath, MAX_CACHE_DAY);
        printlnXLog(TAG + "----logInstance = " + logInstance + ",fileName:" + loggerPath);
        mXlog.setMaxAliveTime(logInstance, MAX_CACHE_DAY_SECONDS);   // 设置日志文件的最大保存时间
        mXlog.setMaxFileSize(logInstance, MAX_FILE_SIZE);    // 设置日志文件的最大大小
        mXlog.setConsoleLogOpen(logInstance, true);
        // Calling this twice with one file name adds a second entry when the handles differ,
        // because LogKey equality also compares nativeLog. writeLog then uses whichever matching
        // entry the map iterates to first.
        LogKey logKey = new LogKey(logInstance, loggerPath);
        xlogMapFlush();
        xlogMap.put(logKey, mXlog);//存入集合中
        System.out.println(TAG + "xLogMap: " + xlogMap.toString());
    }

    /**
     * 遍历xlog实例 刷新缓存
     */

    public static void xlogMapFlush() {
        // The loop is handed to ThreadUtils.runOnBackThread rather than run inline. Each entry is
        // flushed with the flag true, and each flush is itself logged through i().
        ThreadUtils.runOnBackThread(() -> {
            if (xlogMap != null) {
                for (Map.Entry<LogKey, Xlog> entry : xlogMap.entrySet()) {
                    LogKey logKey = entry.getKey();
                    Xlog mXlog = entry.getValue();
                    mXlog.appenderFlush(logKey.getNativeLog(), true);  //写入文件
                    i(TAG + "xlogMapFlush>> fileName:" + logKey.getFileName());
                }
            }
        });
    }


    /**
     * While xlogMap is empty, messages go only to System.out. Once it holds an entry they go
     * through i(), which targets the SDK file name, and they are dropped if that name has no
     * instance. The map size is printed on every call.
     */
    public static void printlnXLog(String value) {
        System.out.println("printlnXLog>> xlogMap.size: " + xlogMap.size());
        if (xlogMap != null && xlogMap.size() > 0) {
            i(value);
        } else {
            System.out.println(value);
        }
    }

    // 日志级别：0 verbose, 1 debug, 2 info, 3 warning, 4 error, 5 fatal
    public static void v(String value) {
        // Each level method tags the message with its caller, passing the decorated text as the
        // log and the bare class name as the tag. The one-argument forms pass an empty file name,
        // so saveLog picks the SDK file.
        String[] tagAndDetailMessage = getTagAndDetailMessage(value);
        saveLog("", 0, tagAndDetailMessage[1], tagAndDetailMessage[0]);
    }

    public static void v(String value, String fileName) {
        String[] tagAndDetailMessage = getTagAndDetailMessage(value);
        saveLog(fileName, 0, tagAndDetailMessage[1], tagAndDetailMessage[0]);
    }

    public static void e(String value) {
        String[] tagAndDetailMessage = getTagAndDetailMessage(value);
        saveLog("", 4, tagAndDetailMessage[1], tagAndDetailMessage[0]);
    }

    public static void e(String value, String fileName) {
        String[] tagAndDetailMessage = getTagAndDetailMessage(value);
        saveLog(fileName, 4, tagAndDetailMessage[1], tagAndDetailMessage[0]);
    }

    public static void i(String value) {
        String[] tagAndDetailMessage = getTagAndDetailMessage(value);
        saveLog("", 2, tagAndDetailMessage[1], tagAndDetailMessage[0]);
    }

    /**
     * Only the first vararg is used: i("x", "a", "b") writes to a. A call with two arguments
     * resolves to i(String, String) instead, and a null or empty array falls back to the SDK file.
     */
    public static void i(String value, String... fileName) {
        String[] tagAndDetailMessage = getTagAndDetailMessage(value);
        String sdkFileName = "";
        if (fileName != null && fileName.length > 0) {
            sdkFileName = fileName[0];
        }
        saveLog(sdkFileName, 2, tagAndDetailMessage[1], tagAndDetailMessage[0]);
    }

    public static void i(String value, String fileName) {
        String[] tagAndDetailMessage = getTagAndDetailMessage(value);
        saveLog(fileName, 2, tagAndDetailMessage[1], tagAndDetailMessage[0]);
    }

    public static void d(String value) {
        String[] tagAndDetailMessage = getTagAndDetailMessage(value);
        saveLog("", 1, tagAndDetailMessage[1], tagAndDetailMessage[0]);
    }

    public static void d(String value, String fileName) {
        String[] tagAndDetailMessage = getTagAndDetailMessage(value);
        saveLog(fileName, 1, tagAndDetailMessage[1], tagAndDetailMessage[0]);
    }

    public static void w(String value) {
        String[] tagAndDetailMessage = getTagAndDetailMessage(value);
        saveLog("", 3, tagAndDetailMessage[1], tagAndDetailMessage[0]);

    }

    public static void w(String value, String fileName) {
        String[] tagAndDetailMessage = getTagAndDetailMessage(value);
        saveLog(fileName, 3, tagAndDetailMessage[1], tagAndDetailMessage[0]);
    }

    /**
     * 分级写入日志，文件名为空时写入SDK日志文件
     *
     * @param fileName 日志文件名
     * @param level    日志级别
     * @param log      日志内容
     * @param tags     标签
     */
    public static void saveLog(String fileName, int level, String log, String tags) {
        // TextUtils.isEmpty treats null as empty, so a null file name also falls back.
        if (!TextUtils.isEmpty(fileName)) {
            writeLog(level, fileName, log, tags);
        } else {
            writeLog(level, SaHelper.getInstance().getSdkFileName(), log, tags);
        }
    }


    /**
     * 分级写入日志到指定文件对应的Xlog实例
     *
     * @param level    日志级别
     * @param fileName 日志文件名
     * @param log      日志内容
     * @param tags     标签
     */
    public static void writeLog(int level, String fileName, String log, String... tags) {
        // The target is found by a linear scan comparing file names, because the key also holds
        // the native handle. With no match the message is silently discarded.
        Map.Entry<LogKey, Xlog> xlogEntry = null;
        for (Map.Entry<LogKey, Xlog> entry : xlogMap.entrySet()) {
            LogKey logKey = entry.getKey();
            String logFileName = logKey.fileName;
            if (logFileName.equals(fileName)) {
                xlogEntry = entry;
                break;
            }
        }
        if (!Objects.isNull(xlogEntry)) {
            Xlog mXlog = xlogEntry.getValue();
            long logInstance = xlogEntry.getKey().getNativeLog();
            String mTags = "";
            // tags is a varargs array, so it is null only when a caller passes null explicitly;
            // saveLog always passes one tag.
            if (!Objects.isNull(tags)) {
                mTags = tags[0];
            }
            // Any level outside 0 to 5, such as 7, is written as verbose. Every call records the
            // OS thread id, process id, current Java thread id and main thread id, then flushes
            // with the flag false.
            switch (level) {
                case 2:
                    mXlog.logI(logInstance, mTags, fileName, "", android.os.Process.myTid(), android.os.Process.myPid(),
                            Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), log);
                    break;
                case 4:
                    mXlog.logE(logInstance, mTags, fileName, "", android.os.Process.myTid(), android.os.Process.myPid(),
                            Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), log);
                    break;
                case 1:
                    mXlog.logD(logInstance, mTags, fileName, "", android.os.Process.myTid(), android.os.Process.myPid(),
                            Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), log);
                    break;
                case 3:
                    mXlog.logW(logInstance, mTags, fileName, "", android.os.Process.myTid(), android.os.Process.myPid(),
                            Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), log);
                    break;
                case 0:
                    mXlog.logV(logInstance, mTags, fileName, "", android.os.Process.myTid(), android.os.Process.myPid(),
                            Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), log);
                    break;
                case 5:
                    mXlog.logF(logInstance, mTags, fileName, "", android.os.Process.myTid(), android.os.Process.myPid(),
                            Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), log);
                    break;
                default:
                    mXlog.logV(logInstance, mTags, fileName, "", android.os.Process.myTid(), android.os.Process.myPid(),
                            Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), log);
                    break;

            }
            mXlog.appenderFlush(logInstance, false);
        }
    }


    /**
     * 停止某一个文件的打印日志
     */
    public static void stopWriteLog(String fileName) {
        // Unlike close(String), this only flushes, with the flag true. The entry stays in xlogMap,
        // so later writes to the same name still reach the file.
        ThreadUtils.runOnBackThread(() -> {
            if (xlogMap != null && !TextUtils.isEmpty(fileName)) {
                for (Map.Entry<LogKey, Xlog> entry : xlogMap.entrySet()) {
                    LogKey logKey = entry.getKey();
                    Xlog mXlog = entry.getValue();
                    if (logKey.getFileName().equals(fileName)) {
                        mXlog.appenderFlush(logKey.getNativeLog(), true);
                    }
                }
            }
        });

    }

    /**
     * 结束单例 之后就不再写入文件
     */
    public static void close() {
        // Runs in the calling thread, unlike close(String). Removing entries during iteration is
        // allowed because ConcurrentHashMap iterators never throw ConcurrentModificationException,
        // and the final clear() also drops any entry the iterator did not visit.
        if (xlogMap != null) {
            for (Map.Entry<LogKey, Xlog> entry : xlogMap.entrySet()) {
                LogKey mXlogKey = entry.getKey();
                Xlog mXlog = entry.getValue();
                xlogMap.remove(mXlogKey);
                mXlog.appenderFlush(mXlogKey.getNativeLog(), false);
                mXlog.appenderClose(); //写入尾部信息并关闭文件
                mXlog.releaseXlogInstance(mXlogKey.getFileName()); //释放相关的实例
            }
            xlogMap.clear();
        }
    }

    /**
     * 结束指定文件打印日志
     *
     * @param fileName 日志文件名
     */
    public static void close(String fileName) {
        // Runs through ThreadUtils.runOnBackThread. Every entry whose file name matches is flushed
        // with true, closed, released and removed, so duplicates left by repeated initXlogInstance
        // calls all close. A null or empty name does nothing.
        ThreadUtils.runOnBackThread(() -> {
            if (xlogMap != null && !TextUtils.isEmpty(fileName)) {
                System.out.println(TAG + "close>>>, fileName: " + fileName);
                for (Map.Entry<LogKey, Xlog> entry : xlogMap.entrySet()) {
                    LogKey mXlogKey = entry.getKey();
                    Xlog mXlog = entry.getValue();
                    if (mXlogKey.getFileName().equals(fileName)) {
                        mXlog.appenderFlush(mXlogKey.getNativeLog(), true);
                        mXlog.appenderClose(); //写入尾部信息并关闭文件
                        mXlog.releaseXlogInstance(mXlogKey.getFileName()); //释放相关的实例
                        xlogMap.remove(mXlogKey);
                        System.out.println(TAG + "close>>> xlogInstances:" + mXlogKey.getNativeLog());
                    }
                }
            }
        });
    }

    /**
     * methodName():lineNumber () 调用此方法的方法名和行号
     *
     * @param keyWord 日志内容
     * @return [0] 调用者类名, [1] 带调用位置的日志内容
     */
    public static String[] getTagAndDetailMessage(String keyWord) {
        String[] result = new String[2];
        StackTraceElement[] sElements = new Throwable().getStackTrace();
        for (StackTraceElement stackTraceElement : sElements) {
            if (!LogUtil.class.getName().equals(stackTraceElement.getClassName())) {
                int beginIndex = stackTraceElement.getClassName().lastIndexOf(".") + 1;
                result[0] = stackTraceElement.getClassName().substring(beginIndex);
                result[1] = result[0] + "->" + stackTraceElement.getMethodName() + "():" + stackTraceElement.getLineNumber() + "->" + keyWord;
                break;
            }
        }
        return result;
    }

    /**
     * Uses the same stack walk and returns only the decorated text, or an empty string when every
     * frame belongs to LogUtil.
     */
    public static String getDetailMessage(String keyWord) {
        String detailMessage = "";
        StackTraceElement[] sElements = new Throwable().getStackTrace();
        for (StackTraceElement stackTraceElement : sElements) {
            if (!LogUtil.class.getName().equals(stackTraceElement.getClassName())) {
                int beginIndex = stackTraceElement.getClassName().lastIndexOf(".") + 1;
                detailMessage = stackTraceElement.getClassName().substring(beginIndex) + "->" + stackTraceElement.getMethodName() + "():" + stackTraceElement.getLineNumber() + "->" + keyWord;
                break;
            }
        }
        return detailMessage;
    }

    //输出Xlog 节点属性
    public static class LogKey {
        /**
         * Handle returned by openLogInstance and passed back to every Xlog call for this file.
         */
        public long nativeLog;
        public String fileName;

        public LogKey(long nativeLog, String fileName) {
            this.setNativeLog(nativeLog);
            this.setFileName(fileName);
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public long getNativeLog() {
            return nativeLog;
        }

        public void setNativeLog(long nativeLog) {
            this.nativeLog = nativeLog;
        }

        /**
         * equals and hashCode both use nativeLog and fileName, so they agree. The fields are
         * public and mutable, and changing one after the key is in xlogMap would keep remove(key)
         * from finding it.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LogKey)) {
                return false;
            }
            LogKey logKey = (LogKey) o;
            return getNativeLog() == logKey.getNativeLog() && Objects.equals(getFileName(), logKey.getFileName());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getFileName(), getNativeLog());
        }

        @Override
        public String toString() {
            return "LogKey{" +
                    "fileName='" + fileName + '\'' +
                    ", nativeLog=" + nativeLog +
                    '}';
        }
    }

}
