/*
 * Keeps TV settings as int and long entries in Android's Settings.System table, reached through a
 * process-wide ContentResolver captured on the first getInstance call. initDatabase checks a
 * marker entry, and when it lacks the completion value, resetDefault rewrites the defaults and
 * stores that value only at the end, so an interrupted reset is retried on the next init.
 * resetSource clears per-input-source watch counters and restores two source defaults. Reads
 * report -1 for an absent entry.
 */
package com.syvovio.tvos.service;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.syvovio.tvos.model.EnumInputSource;

public final class TVOSDatabase{
    public static final String TAG = "[TVOS]TVOSDatabase";
    
    /**
     * Set once under the lock in getInstance; volatile so that other threads taking the unlocked
     * first check see a fully published reference.
     */
    public static volatile TVOSDatabase TVOS_DATABASE                = null;

    /**
     * Captured from the first getInstance caller only; every get and set method goes through
     * RESOLVER, so getInstance must run before any of them.
     */
    public static Context         CONTEXT                      = null;
    public static ContentResolver RESOLVER                     = null;

    public static final String TVOS_DATABASE_FLG               = "tvos_database_flg";  //database-init-flag
    public static final String TV_CURRENT_CHANNEL              = "TvCurChannelNum";    //current-cannel-number
    public static final String SCHEDULE_TASK_NUM               = "ScheduleTaskNum";    //task-num
    public static final String SCHEDULE_TASK_TIME              = "ScheduleTaskTime";   //schedule-task-time
    public static final String SCHEDULE_TASK_INFO              = "ScheduleTaskInfo";   //schedule-task-info
    public static final String SCHEDULE_TASK_TYPE              = "ScheduleTaskType";   //schedule-task-type
    public static final String PANEL_COMP_COUNT                = "PanelCompensationCount"; //panel count value
    public static final String PANEL_COMPENSATION_WHEN_BOOTUP  = "PanelCompensationWhenBootup"; //panel compensation in boot-time
    public static final String ATV_FAVORITE                    = "ATVFavorite";        //atv-channel-favorite 
    public static final String FACTORY_AM                      = "factoryam";          //factory-am

    public static final String SMART_SOURCE_ONOFF = "smartSourceOnOff";
    public static final String SOURCE_WATCH_TIMES = "sourceTimes";
    public static final String ALISCREENSAVER_TIME = "ali_screensaver_time";
    public static final String PANELOPEN_MINTIME = "panelopenmintime";
    public static final String OFFRS_TIMES_JB = "offrsTimesJB";
    public static final String SYSTEM_SLEEP_STATUS = "TVOSsystemSleepStatus";
    public  static final String CUR_DTV_CHANNEL     = "curDtvChannel"; //current dtv channel-index

    public static final String IIC_LOOP_COUTER = "iicLoopCouter";
    public static final String IIC_LOOP_TIME = "iicLoopTime";
    public static final String IIC_START_TIME = "iicStartTime";
    
    public TVOSDatabase(){
    }
    
    /**
     * Double-checked lazy creation, locked on the TVOSConfig class object; the context passed on
     * later calls is ignored.
     */
    public static TVOSDatabase getInstance(Context context) {
        if (null == TVOS_DATABASE) {
            synchronized (TVOSConfig.class) {
                if (null == TVOS_DATABASE) {
                    TVOS_DATABASE = new TVOSDatabase();
                    CONTEXT = context;
                    RESOLVER = context.getContentResolver();
                }
            }
        }
        return TVOS_DATABASE;
    }
    
    /**
     * 
     *  重置SysSetting中的数据库
     * 
     * @param handler
     */
    public void resetDefault(TVServiceHandler handler) {
        // Marks the reset as in progress. If the reset stops before the last line writes 0xaa55,
        // the flag stays different from 0xaa55 and initDatabase resets again.
        setItemVal(TVOS_DATABASE_FLG, 0xaa66);
        setItemVal(SCHEDULE_TASK_NUM, 0);
        setItemVal(ATV_FAVORITE,0);
        setItemVal(FACTORY_AM,0);
        setItemVal(PANEL_COMPENSATION_WHEN_BOOTUP, 1);
        resetSource();
        setItemVal(ALISCREENSAVER_TIME, 300000);
        setItemVal(SYSTEM_SLEEP_STATUS, 0);
        setItemVal(TVOS_DATABASE_FLG, 0xaa55);
    }   

    public final void resetSource() {
        // Keys are SOURCE_WATCH_TIMES plus the index, from sourceTimes0 up to the index just below
        // E_INPUT_SOURCE_NONE's ordinal.
        for(int i = 0; i < EnumInputSource.E_INPUT_SOURCE_NONE.ordinal(); i++) {
            String key_source_times = SOURCE_WATCH_TIMES + i;
            int source_time = getItemIntVal(key_source_times);
            // Only stored nonzero counters are written. An absent key reads as -1 and is not
            // created, while a stored sourceTimes3 of 7 becomes 0.
            if ((source_time != -1) && (source_time != 0)) {
                setItemVal(key_source_times, 0);
            }
        }

        setItemVal(SMART_SOURCE_ONOFF, 1);
        setItemVal(CUR_DTV_CHANNEL, -1);
    }
    
    /**
     * 
     *  初始化数据库
     * 
     * @param handler
     */
    public void initDatabase(TVServiceHandler handler) {
        // Any value other than 0xaa55 counts as uninitialised, including -1 for a missing flag.
        boolean isDbEnpty = (0xaa55 == getItemIntVal(TVOS_DATABASE_FLG))? false : true;
        if (isDbEnpty) {
            resetDefault(handler);
        }
    }
    
    /**
     * 
     *  从数据库中获取int值
     * 
     * @param key 指定项名称
     * @return 取得对应项的值
     */
    public int getItemIntVal(String key) {
        // Settings.System returns the -1 default when the key is absent or not an integer, which
        // callers cannot tell apart from a stored -1.
        return Settings.System.getInt(RESOLVER, key, -1);
    }

    public long getItemLongVal(String key) {
        return Settings.System.getLong(RESOLVER, key, -1);
    }
    
    /**
     * 
     *  设置指定数据库项的int值
     * 
     * @param key 指定项名称
     * @param val 值
     * @return 总是返回true
     */
    public boolean setItemVal(String key, int val) {
        // Reports true whatever putInt returns. An int argument selects this overload and a long
        // argument the one below.
        Settings.System.putInt(RESOLVER, key, val);
        return true;
    }

    public boolean setItemVal(String key, long val) {
        Settings.System.putLong(RESOLVER, key, val);
        return true;
    }
}
