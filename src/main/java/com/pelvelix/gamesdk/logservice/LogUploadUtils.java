/*
 * Collects ".xlog" files named "GAME_SDK_XLOG-<millis>_..." from Constants.LOG_SAVE_COMPLETE_PATH,
 * queues their paths for upload or deletion, and acts on the queues ten seconds later on a Timer
 * thread. When Constants.initUploadLog is set, uploadLog runs doNowUploadLog(true), which queues
 * every matching file except the current SDK log file. Otherwise it runs traverseLogFiles, which
 * queues only files older than one hour: recent ones for upload and ones past the cache age for
 * deletion. The two Vectors and currentPosition are shared by the scans and the delayed tasks.
 * Each scan and each task synchronizes on the instance, so they run one at a time.
 */
package com.pelvelix.gamesdk.logservice;

import android.content.Context;
import android.widget.Toast;

import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.base.utils.ThreadUtils;
import com.pelvelix.gamesdk.base.utils.ToastUtils;
import com.pelvelix.gamesdk.data.api.GameListApi;
import com.pelvelix.gamesdk.gsyvideo.player.utils.FileUtils;
import com.pelvelix.gamesdk.invoke.SaHelper;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * @Desc : 上传日志
 */

public class LogUploadUtils {

    public String TAG = "----LogUploadUtils-->";

    /**
     * The context passed on the first getInstance call is the one kept; later calls ignore their
     * argument.
     */
    public static LogUploadUtils instance;

    /**
     * Filled by a scan, then drained by its delayed task. Each new scan clears it first, dropping
     * entries from an earlier scan whose task has not yet run.
     */
    public Vector<String> uploadFiles = new Vector<>();
    public Vector<String> deleteFiles = new Vector<>();

    /**
     * Index into uploadFiles; startUpload advances it only after a file is sent.
     */
    public int currentPosition = 0;

    public Context mContext;

    public LogUploadUtils(Context context) {


        this.mContext = context;
    }

    /**
     * 获取单例
     */
    public static synchronized LogUploadUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LogUploadUtils(context);
        }
        return instance;
    }

    /**
     * 日志上传
     */
    public void uploadLog() {

        /**
         * 首次调用时立刻上传日志，之后按时间遍历上传。
         */
        if (Objects.isNull(Constants.initUploadLog)) {
            return;
        }

        // The flag is cleared after the first dispatch, so every later alarm takes the timed path.
        if (Constants.initUploadLog.get()) { //首次上传
            doNowUploadLog(true);
            Constants.initUploadLog.set(false);
        } else { //定时上传日志
            traverseLogFiles();
        }
    }


    /**
     * 遍历日志路径压缩文件，上传(定时上传)
     */
    public void traverseLogFiles() {

        ThreadUtils.runOnBackThread(() -> {
            // Holding the instance lock keeps this scan from changing the lists while a delayed
            // task is uploading.
            synchronized (LogUploadUtils.this) {


            LogUtil.i(TAG + "---traverseLogFiles!");


            if (!Objects.isNull(uploadFiles) && !uploadFiles.isEmpty()) {
                uploadFiles.clear();
            }
            if (!Objects.isNull(deleteFiles) && !deleteFiles.isEmpty()) {
                deleteFiles.clear();
            }

            LogUtil.i(TAG + "---traverse  LOG_SAVE path  :" + Constants.LOG_SAVE_COMPLETE_PATH);

            File downloadFolder = new File(Constants.LOG_SAVE_COMPLETE_PATH);

            LogUtil.i(TAG + "---traverse  LOG_SAVE 555 folder :" + downloadFolder.exists() + "... " + downloadFolder.isDirectory());


            /**
             * 先判断文件夹是否存在
             */
            if (downloadFolder.exists() && downloadFolder.isDirectory()) {
                // 获取目录下的文件列表
                File[] files = downloadFolder.listFiles();

                if (files == null) {
                    LogUtil.i(TAG + "---files is null!");
                    // This return ends only the background task, with no queues built.
                    return;
                }

                LogUtil.i(TAG + "-----uploadFiles: " + Arrays.toString(files));

                // 遍历文件列表
                for (File file : files) {
                    /**
                     * 日志压缩文件命名规则是： GAME_SDK_XLOG- 日期long值 _时间.xlog
                     */
                    if (!file.isDirectory() && file.getName().contains("GAME_SDK_XLOG-") && file.getName().endsWith(".xlog")) {

                        // "GAME_SDK_XLOG-5000_1200.xlog" splits on "-" to "5000_1200.xlog", then
                        // on "_" to "5000", the file's epoch milliseconds.
                        String[] fileSplit = file.getName().split("-")[1].split("_");

                        long currentTimeMillis = System.currentTimeMillis();

                        long dateLongTime = Long.parseLong(fileSplit[0]);

                        long timeDiff = currentTimeMillis - dateLongTime;
                        /**
                         * 1h以内的文件不删除也不上传，
                         * 其余文件按缓存时间决定上传或删除
                         */
                        LogUtil.i(TAG + "---traverseLogFiles----timeDiff: " + timeDiff + ",fileName: " + file.getName() + ",dateLongTime:" + dateLongTime);

                        // Files younger than one hour are neither uploaded nor deleted on this
                        // pass.
                        if (timeDiff >= 1000 * 60 * 60) {

                            //只处理文件名时间超过1h的文件
                            selectLogFile(file, dateLongTime, currentTimeMillis);

                        }
                    } else {
                        LogUtil.i(TAG + "---No files that meet the requirements!");
                    }
                }


                // A timer is created only when something was queued; it is cancelled after its
                // task runs, ending its thread.
                if (!uploadFiles.isEmpty() || !deleteFiles.isEmpty()) {

                    Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            synchronized (LogUploadUtils.this) {
                            //开始上传队列中的所有文件
                            LogUtil.i(TAG + "----postDelayed,startUpload.....");

                            // The timed path passes true through startUpload to
                            // GameListApi.upLoadFile, while doNowUploadLog passes false.
                            startUpload(true);

                            //移除不需要上传的文件
                            startDelete();
                            // Both lists are emptied inside the lock, so the next scan starts from
                            // nothing.
                            uploadFiles.clear();
                            deleteFiles.clear();
                            }
                            timer.cancel();
                        }
                    };

                    //延迟10s后开始上传
                    timer.schedule(timerTask, 10000);

                }


            } else {
                LogUtil.i(TAG + "----no folder or folder is not a directory!");
            }
            }
        });
    }

    /**
     * 根据文件时间决定上传还是删除该文件
     *
     * @param file
     */
    public final void selectLogFile(File file, long fileSaveTime, long currentTimeMillis) {


        // MAX_CACHE_DAY_SECONDS is in seconds and is turned into milliseconds with long
        // arithmetic. With a cap of 86400, a file 2 h old is queued for upload and one 25 h old
        // for deletion.
        boolean time = ((currentTimeMillis - fileSaveTime) < (LogUtil.MAX_CACHE_DAY_SECONDS * 1000L)) ? true : false;

        LogUtil.i(TAG + "-selectLogFile----time: " + time + ",fileName:" + file.getName());

        if (time) { //超过缓存时间的文件不上传，删除。
            //先关闭日志再上传文件

            LogUtil.close(logName(file)); //关闭

            uploadFiles.add(file.getAbsolutePath());
        } else {
            deleteFiles.add(file.getAbsolutePath());
        }
    }

    /**
     * The name LogUtil keys a log by: the file name up to the "_" after its time, e.g.
     * "GAME_SDK_XLOG-5000_20240101.xlog" gives "GAME_SDK_XLOG-5000".
     */
    public static String logName(File file) {
        String name = file.getName();
        // With no '-', the search starts at index 0. If no '_' follows, or it sits at index 0, the
        // whole name is returned.
        int end = name.indexOf('_', name.indexOf('-') + 1);
        return end > 0 ? name.substring(0, end) : name;
    }

    /**
     * 立刻上传日志目录下的日志
     */
    public void doNowUploadLog(boolean init) {

        LogUtil.i(TAG + "doNowUploadLog>>>  初始化:" + init);

        ThreadUtils.runOnBackThread(new Runnable() {
            @Override
            public void run() {


                synchronized (LogUploadUtils.this) {
                LogUtil.i(TAG + "---doNowUploadLog!");


                if (!Objects.isNull(uploadFiles) && !uploadFiles.isEmpty()) {
                    uploadFiles.clear();
                }
                if (!Objects.isNull(deleteFiles) && !deleteFiles.isEmpty()) {
                    deleteFiles.clear();
                }

                LogUtil.i(TAG + "---doNowUploadLog  LOG_SAVE path  :" + Constants.LOG_SAVE_COMPLETE_PATH);

                File downloadFolder = new File(Constants.LOG_SAVE_COMPLETE_PATH);

                LogUtil.i(TAG + "---doNowUploadLog  LOG_SAVE folder :" + downloadFolder.exists() + ",isDirectory: " + downloadFolder.isDirectory());


                /**
                 * 先判断文件夹是否存在
                 */
                if (downloadFolder.exists() && downloadFolder.isDirectory()) {
                    // 获取目录下的文件列表
                    File[] files = downloadFolder.listFiles();

                    if (files == null) {
                        LogUtil.i(TAG + "---files is null!");

                        // The toast tells the user when the folder listing came back null.
                        ToastUtils.show(mContext, "没有日志文件可以上传！", Toast.LENGTH_SHORT);

                        return;
                    }

                    LogUtil.i(TAG + "-doNowUploadLog---uploadFiles: " + Arrays.toString(files));

                    // 遍历文件列表
                    for (File file : files) {
                        /**
                         * 日志压缩文件命名规则是： GAME_SDK_XLOG- 日期long值 _时间.xlog
                         */
                        if (!file.isDirectory() && file.getName().contains("GAME_SDK_XLOG-") && file.getName().endsWith(".xlog")) {

                            // Only the initial pass skips the file whose name contains SaHelper's
                            // current SDK file name; a manual call queues it too.
                            if (init && SaHelper.getInstance() != null) {
                                String sdkFileName = SaHelper.getInstance().getSdkFileName();
                                if (file.getName().contains(sdkFileName)) {
                                    LogUtil.i(TAG + "-doNowUploadLog--初始化时，当前的文件不上传。。。 " + file.getName());
                                    continue;
                                }
                            }

                            // This path queues every other matching file regardless of age and
                            // never fills deleteFiles, so its startDelete removes nothing.
                            uploadFiles.add(file.getAbsolutePath());
                            LogUtil.i(TAG + "uploadFiles，addFile:" + file.getAbsolutePath());
                            //关闭指定的文件
                            LogUtil.stopWriteLog(logName(file));
                        } else {
                            LogUtil.i(TAG + "---No files that meet the requirements!");
                        }
                    }

                    LogUtil.i(TAG + "----doNowUploadLog,startUpload,uploadFiles："
                            + uploadFiles.toString() + ",deleteFiles: " + deleteFiles.toString());

                    if (!uploadFiles.isEmpty() || !deleteFiles.isEmpty()) {

                        Timer timer = new Timer();
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                synchronized (LogUploadUtils.this) {
                                //开始上传队列中的所有文件
                                LogUtil.i(TAG + "----postDelayed,startUpload.....");

                                startUpload(false);

                                //移除不需要上传的文件
                                startDelete();
                                uploadFiles.clear();
                                deleteFiles.clear();
                                }
                                timer.cancel();
                            }
                        };

                        //延迟10s后开始上传
                        timer.schedule(timerTask, 10000);

                    }

                }

                }
            }
        });

    }


    /**
     * Manual entry point: it leaves Constants.initUploadLog untouched and does not skip the
     * current log file.
     */
    public void doNowUploadLog() {
        LogUtil.i(TAG + "doNowUploadLog>>>  不是初始化上传。");
        doNowUploadLog(false);
    }

    /**
     * 删除不需要上传的日志文件
     */
    public final void startDelete() {


        LogUtil.i(TAG + "---startDelete = " + deleteFiles.size());


        // Runs inside the delayed task while it holds the instance lock, so no scan changes
        // deleteFiles during the loop.
        for (String filePath : deleteFiles) {
            FileUtils.deleteFile(filePath);
        }

    }

    /**
     * 依次上传队列中的文件，文件被锁定时等待后重试
     *
     * @param init
     */
    public final void startUpload(boolean init) {


        // Reset each run, so every batch starts from its first path.
        currentPosition = 0;

        LogUtil.i(TAG + "--startUpload: current = " + currentPosition + ", fileSize> " + uploadFiles.size());

        LogUtil.i(TAG + "--startUpload>>> uploadFiles = " + uploadFiles.toString());

        while (currentPosition < uploadFiles.size()) {

            String path = uploadFiles.get(currentPosition);

            // A locked file is not sent and the index stays put, so the same path is checked again
            // after the pause.
            boolean fileLocked = FileUtils.isFileLocked(new File(path));

            LogUtil.i(TAG + "--startUpload: fileLocked = " + fileLocked);

            if (!fileLocked) {
                GameListApi.getInstance(mContext).upLoadFile(init, "log", path);
                currentPosition++;
            }

            try {
                // The 3 s pause follows every check, sent or not, so n unlocked files take at
                // least 3n seconds. During that time the Timer thread holds the instance lock and
                // new scans wait.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // An interrupt is only printed; the loop carries on with the next check.
                e.printStackTrace();
            }
        }
    }


}
