/*
 * Schedules a repeating wall-clock alarm that broadcasts to AlarmReceiver, first one minute after
 * the call and then every interval milliseconds. It also raises Constants.initUploadLog so that
 * the first upload after scheduling is the immediate one.
 */
package com.pelvelix.gamesdk.logservice;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.base.utils.LogUtil;

public class LogServiceUtils {

    public static int INITIAL_DELAY = 1000 * 60; //定时器第一次执行的延迟时间

    /**
     *
     * @param context
     * @param interval 间隔时间
     */
    public static void setUploadTimer(Context context, long interval){


        // The flag is set before scheduling, so the first AlarmReceiver run takes the
        // doNowUploadLog(true) branch of LogUploadUtils.uploadLog.
        Constants.initUploadLog.set(true);

        LogUtil.d("-------------setUploadTimer = ");


        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long triggerAtMillis = System.currentTimeMillis() + INITIAL_DELAY; // 延迟1分钟后执行

        Intent intent = new Intent(context, AlarmReceiver.class);
        // The request code and explicit intent are the same on every call, so AlarmManager
        // replaces any earlier alarm for this PendingIntent rather than adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);


        if (alarmManager != null) {
            LogUtil.d("-------------alarmManager != null " + interval);
            LogUtil.d("-------------Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);

            // RTC_WAKEUP is measured against System.currentTimeMillis and wakes the device when it
            // fires.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, interval, pendingIntent);
        }
    }


}
