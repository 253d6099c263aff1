/*
 * On each alarm broadcast it may start a new log file, then always asks the shared LogUploadUtils
 * to upload logs, then may set a default video format. A new log file is started when the
 * timestamp inside SaHelper's current log file name is at least one hour old. The video format is
 * chosen once per raised Constants.initSteamSet flag, from the Android release version. The alarm
 * that delivers these broadcasts is set up by LogServiceUtils.setUploadTimer.
 */
package com.pelvelix.gamesdk.logservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.base.utils.ValidationUtils;
import com.pelvelix.gamesdk.gsyvideo.player.utils.FileUtils;
import com.pelvelix.gamesdk.invoke.SaHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

/**
 * @Desc : 定时上传日志。
 */

public class AlarmReceiver extends BroadcastReceiver {

    public String TAG = "----AlarmReceiver-->";

    @Override
    public void onReceive(Context context, Intent intent) {

        System.out.println(TAG + "onReceive>> context:" + context);

        // A null context ends the broadcast here, so nothing is rotated or uploaded.
        if (Objects.isNull(context)) {
            return;
        }

        LogUtil.d(TAG + "-onReceive,context： " + context);

        LogUtil.d(TAG + "-onReceive，time: " + new SimpleDateFormat("HHmmss").format(new Date()));


        /**
         * 每次定时触发时执行的逻辑代码
         */
        if (SaHelper.getInstance() != null) {

            String sdkFileName = SaHelper.getInstance().getSdkFileName();
            // Names without a "-" skip the rotation check but still reach the upload below.
            if (!TextUtils.isEmpty(sdkFileName) && sdkFileName.contains("-")) {
                String[] fileSplit = sdkFileName.split("-");

                LogUtil.i(TAG + "---fileSplit: " + Arrays.toString(fileSplit));

                if (fileSplit.length > 1) {

                    // The part between the first and second "-" is read as epoch milliseconds.
                    String fileDate = fileSplit[1];
                    /**
                     * 判断时间戳是否为数字
                     */
                    LogUtil.i(TAG + "-----fileDate:" + fileDate + ",isInteger:" + ValidationUtils.isInteger(fileDate));

                    // A part that fails ValidationUtils.isInteger leaves the current log file in
                    // use.
                    if (!TextUtils.isEmpty(fileDate) && ValidationUtils.isInteger(fileDate)) {
                        long fileDateLongTime = Long.parseLong(fileDate);
                        long timeDiff = System.currentTimeMillis() - fileDateLongTime;

                        LogUtil.i(TAG + "-----timeDiff: " + timeDiff);

                        // 1000 * 60 * 60 is 3,600,000 ms, one hour. With a file time of 1,000,000
                        // and a clock of 4,700,000, the difference is 3,700,000, so a new log file
                        // is started.
                        if (timeDiff >= 1000 * 60 * 60) {
                            String logFileName = FileUtils.makeLogFileName();
                            LogUtil.init(context, Constants.LOG_SAVE_COMPLETE_PATH, logFileName);
                        }
                    }
                }
            }

            // Upload runs on every alarm, whether or not a new log file was started.
            LogUploadUtils.getInstance(context).uploadLog();

            otherSetting();
        }
    }

    public final void otherSetting() {
        /**
         * 设置默认编码格式
         */
        if (Constants.initSteamSet.get()) {
            initSteamSetting();
            Constants.initSteamSet.set(false);
        }
    }

    public final void initSteamSetting() {
        String androidVersion = Build.VERSION.RELEASE;
        // Only a release string that passes the integer check is used; otherwise no default format
        // is set.
        if (!TextUtils.isEmpty(androidVersion) && ValidationUtils.isInteger(androidVersion)) {

            int androidVersionInt = Integer.parseInt(androidVersion);
            LogUtil.d(TAG + "androidVersionInt>>>  " + androidVersionInt);

            // A release of "10" gives "forceH265", while "9" or lower gives "neverH265".
            if (androidVersionInt > 9) { //默认是H265
                LogUtil.d(TAG + "默认-编码格式>>> H265 ");
                SaHelper.getInstance().setDefaultVideoFormat("forceH265"); //H265
            } else {
                LogUtil.d(TAG + "默认-编码格式>>> H264 ");
                SaHelper.getInstance().setDefaultVideoFormat("neverH265"); //H264
            }
        }
    }

}
