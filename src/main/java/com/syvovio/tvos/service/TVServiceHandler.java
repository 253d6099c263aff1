/*
 * Serves each TV service call from one of three stores. Chip calls go through mJni's chtvCommonApi
 * family, which takes a group, an API ordinal, a direction and an argument. Keyed integer values
 * live in mDatabase, and the rest lives in fields of this object. Several calls build on others:
 * selectInputSource and returnLastInputSource funnel into startInputSource, getChannelCount counts
 * through getDTVChannelListType, and delAnScheduleTask rewrites the stored list through
 * getTaskList and addAnScheduleTask. Events reach mEventHandler as messages whose what is an
 * EnumTVEventType ordinal. The timer and schedule-task methods are synchronized on this object.
 */
package com.syvovio.tvos.service;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.syvovio.tvos.DTVM;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiGrp;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiType;
import com.syvovio.tvos.jni.ChJniType.ENUMTVAtvApi;
import com.syvovio.tvos.jni.ChJniType.ENUMTVDtvApi;
import com.syvovio.tvos.jni.ChJniType.ENUMTVPlayerApi;
import com.syvovio.tvos.jni.TVJniManager;
import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.model.DTVChannelInfo;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.EnumPipMode;
import com.syvovio.tvos.model.InputSourceModel;
import com.syvovio.tvos.model.PanelInfo;
import com.syvovio.tvos.model.ScheduleTask;
import com.syvovio.tvos.model.VideoWindowInfo;
import com.syvovio.tvos.model.dtv.DTVChannelDetailInfo;
import com.syvovio.tvos.model.dtv.TimerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The service side of ITVService. Settings that outlive a reboot are kept in TVOSDatabase, the
 * TV app list in TVOSConfig, and hardware state in the chip (TVJniManager); the rest (timers,
 * sleep timer, flags of this boot) lives in this object.
 */
public class TVServiceHandler extends ITVService.Stub {
    public static final String TAG = "[TVOS]TVServiceHandler";

    public final Context mContext;
    public final TVEventHandler mEventHandler;
    public final TVOSDatabase mDatabase;
    /**
     * Fetched once at construction; every chip call below goes through this instance.
     */
    public final TVJniManager mJni = TVJniManager.getInstance();

    /**
     * Null at start, set by setTVchanelInfo and cleared by delAllBaseChannels.
     */
    private DTVChannelInfo mDtvChannelInfo;
    /**
     * Guarded by this object's monitor: every method that touches it is synchronized.
     */
    private final List<TimerInfo> mTimers = new ArrayList<>();
    private String mDtvChannel = "";
    private String mDtvProgram = "";
    /**
     * Minutes requested by setUserSleepTimer. getUserSleepTimerStage treats any value of 0 or less
     * as off.
     */
    private int mSleepTimer;
    /**
     * elapsedRealtime when the timer was set. That clock keeps counting through deep sleep, so the
     * countdown does too.
     */
    private long mSleepTimerSet;
    /**
     * uptimeMillis of the last posted system key, 0 until one arrives.
     */
    private long mLastKeyTime;
    private int mDebugLevel;
    private boolean mApStatus;
    private boolean mFactoryMode;
    private boolean mFactoryShow;
    private boolean mStandby;
    private boolean mKeyboardConvert;
    private boolean mPanelPowerOn = true;
    private String mPanelName = "";
    private boolean mShopMode;
    private int mSoundEffectGroup;

    /**
     * The database is set up, with this handler passed in, before the TV app list is read.
     * systemReady repeats initDatabase later.
     */
    public TVServiceHandler(Context context, TVEventHandler eventHandler) {
        mContext = context;
        mEventHandler = eventHandler;
        mDatabase = TVOSDatabase.getInstance(context);
        mDatabase.initDatabase(this);
        TVOSConfig.getInstance(context).initTvAppListInfo();
    }

    /**
     * The database reports -1 for a key it does not hold, so -1 maps to def. A stored -1 reads
     * back as def too.
     */
    private int db(String key, int def) {
        int v = mDatabase.getItemIntVal(key);
        return v == -1 ? def : v;
    }

    /**
     * The event is dropped when no handler was given. arg1 carries the event's one integer, and
     * arg2 stays 0.
     */
    private void postEvent(EnumTVEventType type, int arg1) {
        if (mEventHandler != null) {
            mEventHandler.sendMessage(Message.obtain(mEventHandler, type.ordinal(), arg1, 0));
        }
    }

    // ---- player, ATV and sources

    @Override
    public int getCurChannelNum() {
        return mJni.chtvCommonApi(ENUMTVApiGrp.ATV, ENUMTVAtvApi.CUR_CHANNELNUM.ordinal(), ENUMTVApiType.OUT, 0);
    }

    @Override
    public void playNextChannel(boolean up) {
        // Argument block for NEXT_CHANNELNUM: the current channel, 1 to move up or 0 to move down,
        // then the fixed values 1 and 0.
        int[] param = {getCurChannelNum(), up ? 1 : 0, 1, 0};
        int next = mJni.chtvCommonApiIntArr(ENUMTVApiGrp.ATV, ENUMTVAtvApi.NEXT_CHANNELNUM.ordinal(),
                ENUMTVApiType.INOUT, param);
        // A negative result leaves both playback and TV_CURRENT_CHANNEL unchanged. On success the
        // channel is played first and then recorded.
        if (next >= 0) {
            mJni.chtvCommonApi(ENUMTVApiGrp.PLAYER, ENUMTVPlayerApi.ATV_PLAY_CHANNEL.ordinal(), ENUMTVApiType.IN, next);
            mDatabase.setItemVal(TVOSDatabase.TV_CURRENT_CHANNEL, next);
        }
    }

    @Override
    public boolean isATVFavorite() {
        // An unset key reads as 0, so the favorite flag starts off.
        return db(TVOSDatabase.ATV_FAVORITE, 0) == 1;
    }

    @Override
    public void setATVFavorite(boolean favorite) {
        mDatabase.setItemVal(TVOSDatabase.ATV_FAVORITE, favorite ? 1 : 0);
    }

    /** Number of channels stored in the chip, ATV and DTV together. */
    @Override
    public int getChannelCount() {
        // The ATV count comes from the chip. The DTV part is the size of the full list, so each
        // call builds that whole list.
        int atv = mJni.chtvCommonApi(ENUMTVApiGrp.ATV, ENUMTVAtvApi.VALID_CHANNEL_COUNT.ordinal(), ENUMTVApiType.OUT, 0);
        return atv + getDTVChannelListType(-1).size();
    }

    @Override
    public void muteVideoDelay(int delayMs) {
        // Mutes at once and posts the unmute on the event handler after delayMs. With no handler,
        // nothing here undoes the mute.
        final int mute = ENUMTVPlayerApi.MUTE_VIDEO.ordinal();
        mJni.chtvCommonApi(ENUMTVApiGrp.PLAYER, mute, ENUMTVApiType.IN, 1);
        if (mEventHandler != null) {
            mEventHandler.postDelayed(() -> mJni.chtvCommonApi(ENUMTVApiGrp.PLAYER, mute, ENUMTVApiType.IN, 0), delayMs);
        }
    }

    @Override
    public void sendBroadcast(Intent intent) {
        mContext.sendBroadcast(intent);
    }

    @Override
    public String getLivePlayerName() {
        TVOSConfig config = TVOSConfig.getInstance(mContext);
        // Walks the entries named LIVE_APP_NAME from count 1 upward and returns the package of the
        // first installed one. It returns an empty string at the first missing entry.
        for (int i = 1; ; i++) {
            com.syvovio.tvos.model.TvosTvAppConfigXmlInfo app = config.getTvAppWithNameCount(TVOSConfig.LIVE_APP_NAME, i);
            if (app == null) {
                return "";
            }
            if (app.bAppInstalled) {
                return app.strPackageName;
            }
        }
    }

    /** Fills the model with the inputs (every source before OTHER but the *_MAX bounds). */
    @Override
    public boolean getInputSourceList(InputSourceModel model) {
        // Relies on enum order: sources are appended in declaration order until
        // E_INPUT_SOURCE_OTHER. The model's list is not cleared first, so the result is also true
        // when the list already held entries.
        for (EnumInputSource source : EnumInputSource.values()) {
            if (source.ordinal() >= EnumInputSource.E_INPUT_SOURCE_OTHER.ordinal()) {
                break;
            }
            if (!source.name().endsWith("_MAX")) {
                model.sourceList.add(source);
            }
        }
        return !model.sourceList.isEmpty();
    }

    @Override
    public boolean selectInputSource(int source) {
        return startInputSource(source, -1, false, false);
    }

    @Override
    public boolean startInputSource(int source, int channel, boolean bgPlay, boolean pip) {
        // Valid sources run from ordinal 0 up to, but not including, E_INPUT_SOURCE_NONE. The
        // values()[source] lookup below depends on this check.
        if (source < 0 || source >= EnumInputSource.E_INPUT_SOURCE_NONE.ordinal()) {
            return false;
        }
        // Any non-zero reply from the chip counts as failure, and nothing else changes then.
        if (mJni.chtvCommonApi(ENUMTVApiGrp.PLAYER, ENUMTVPlayerApi.SOURCE.ordinal(), ENUMTVApiType.IN, source) != 0) {
            return false;
        }
        EnumInputSource src = EnumInputSource.values()[source];
        // The watch count rises only after the chip accepts the switch; a stored count of 4
        // becomes 5.
        setSourceWatchedTimes(src, getSourceWatchedTimes(src) + 1);
        // selectInputSource passes -1, so a plain source switch plays no channel.
        if (channel >= 0) {
            mJni.chtvCommonApi(ENUMTVApiGrp.PLAYER, ENUMTVPlayerApi.ATV_PLAY_CHANNEL.ordinal(), ENUMTVApiType.IN, channel);
        }
        return true;
    }

    @Override
    public boolean returnLastInputSource(boolean pip) {
        // PIP is refused before anything reaches the chip.
        if (pip) {
            return false;
        }
        // Asks the chip for the previous source, then goes through selectInputSource. Its range
        // check rejects any reply outside the valid ordinals.
        int last = mJni.chtvCommonApi(ENUMTVApiGrp.PLAYER, ENUMTVPlayerApi.SOURCE.ordinal(), ENUMTVApiType.INOUT, 3);
        return selectInputSource(last);
    }

    /** The chip has one video path: no PIP or POP. */
    @Override
    public boolean getPipPopSupportedSourceList(EnumPipMode mode, EnumInputSource source, InputSourceModel model) {
        return false;
    }

    @Override
    public boolean setPipSubWindow(VideoWindowInfo window) {
        return false;
    }

    @Override
    public boolean switchFocusWindow(boolean pip) {
        return false;
    }

    @Override
    public int getSourceWatchedTimes(EnumInputSource source) {
        // Each source has its own key: SOURCE_WATCH_TIMES with the ordinal appended. An unset key
        // reads as 0.
        return db(TVOSDatabase.SOURCE_WATCH_TIMES + source.ordinal(), 0);
    }

    @Override
    public void setSourceWatchedTimes(EnumInputSource source, int times) {
        mDatabase.setItemVal(TVOSDatabase.SOURCE_WATCH_TIMES + source.ordinal(), times);
    }

    @Override
    public void setSmartSourceOnOff(boolean on) {
        mDatabase.setItemVal(TVOSDatabase.SMART_SOURCE_ONOFF, on ? 1 : 0);
    }

    @Override
    public boolean getSmartSourceOnOff() {
        // An unset key reads as 1, so smart source starts on.
        return db(TVOSDatabase.SMART_SOURCE_ONOFF, 1) == 1;
    }

    @Override
    public void updateAudiopath(int source) {
        Log.d(TAG, "updateAudiopath " + source);
    }

    // ---- DTV

    @Override
    public boolean isSupportDTV() {
        return true;
    }

    @Override
    public int getDTVCurrentChannel() {
        // Reads the raw value rather than going through db(). So the -1 that delAllBaseChannels
        // stores comes back as -1, not as a default.
        return mDatabase.getItemIntVal(TVOSDatabase.CUR_DTV_CHANNEL);
    }

    @Override
    public void setDTVCurrentChannel(int channel) {
        mDatabase.setItemVal(TVOSDatabase.CUR_DTV_CHANNEL, channel);
    }

    @Override
    public DTVChannelInfo getDtvChannelInfo() {
        return mDtvChannelInfo;
    }

    @Override
    public void setTVchanelInfo(DTVChannelInfo channel) {
        mDtvChannelInfo = channel;
    }

    /** The DTV channels of a service type (1 TV, 2 radio, -1 all) that the chip holds. */
    @Override
    public List<DTVChannelInfo> getDTVChannelListType(int type) {
        List<DTVChannelInfo> list = new ArrayList<>();
        DTVChannelDetailInfo[] details = (DTVChannelDetailInfo[]) mJni.chtvCommonApiObjList(ENUMTVApiGrp.DTV,
                ENUMTVDtvApi.CHANNEL_DETAILINFO_LIST_BY_TPYE.ordinal(), ENUMTVApiType.INOUT, type, null, null);
        // Only the flags, service type, index, number and name carry over. The detail's sound
        // mode, audio and video codes, volume and rating do not.
        for (DTVChannelDetailInfo d : details) {
            DTVChannelInfo c = new DTVChannelInfo();
            c.mbFav = d.mbFav;
            c.mbLock = d.mbLock;
            c.mbScrambled = d.mbScrambled;
            c.mbSkip = d.mbSkip;
            // Native code 1 maps to TV and 2 to radio; every other code becomes unknown.
            c.meServiceType = d.miServiceType == 1 ? DTVM.EnumServiceType.DTV_PROGRAM_TYPE_TV
                    : d.miServiceType == 2 ? DTVM.EnumServiceType.DTV_PROGRAM_TYPE_RADIO
                    : DTVM.EnumServiceType.DTV_PROGRAM_TYPE_UNKNOWN;
            c.miChannelIndex = d.miChannelIndex;
            c.miChannelnumber = d.miChannelnumber;
            c.mstrServiceName = d.mstrServiceName;
            list.add(c);
        }
        return list;
    }

    @Override
    public synchronized int addTimer(TimerInfo timer) {
        mTimers.add(timer);
        return 0;
    }

    @Override
    public synchronized int deleteTimer(TimerInfo timer) {
        // TimerInfo keeps Object.equals, so remove matches only the very instance given, and only
        // its first occurrence. Returns 0 on success and -1 when the timer is absent.
        return mTimers.remove(timer) ? 0 : -1;
    }

    @Override
    public synchronized List<TimerInfo> getTimerList(int max) {
        // Clamps max into 0..size and returns a copy. With 5 timers, max 3 gives the first 3, max
        // 10 gives all 5, and max -1 gives none.
        return new ArrayList<>(mTimers.subList(0, Math.min(Math.max(max, 0), mTimers.size())));
    }

    @Override
    public synchronized int deleteAllTimer() {
        mTimers.clear();
        return 0;
    }

    @Override
    public int delAllBaseChannels() {
        // Clears only the channel state held here and in the database; no chip call is made.
        setDTVCurrentChannel(-1);
        mDtvChannelInfo = null;
        return 0;
    }

    @Override
    public String getDTVCardStatus() {
        return "";
    }

    @Override
    public long getDTVTime() {
        // Device wall-clock time in milliseconds.
        return System.currentTimeMillis();
    }

    // ---- system

    @Override
    public void systemStandby(boolean standby) {
        // Records the state for cheackTvStatus. Only entering standby posts TV_EV_SHUTDOWN;
        // leaving it posts nothing.
        mStandby = standby;
        if (standby) {
            postEvent(EnumTVEventType.TV_EV_SHUTDOWN, 0);
        }
    }

    @Override
    public void setDTVPlayingInfo(String channel, String program) {
        mDtvChannel = channel;
        mDtvProgram = program;
    }

    /** Tasks are stored as ScheduleTaskType/Time/Info + index, with their count. */
    @Override
    public synchronized void addAnScheduleTask(ScheduleTask task) {
        // The stored count is the next free index, and a missing or negative count starts at 0.
        // The three slots are written first and the count is raised last.
        int n = Math.max(db(TVOSDatabase.SCHEDULE_TASK_NUM, 0), 0);
        mDatabase.setItemVal(TVOSDatabase.SCHEDULE_TASK_TYPE + n, task.mTaskType.ordinal());
        mDatabase.setItemVal(TVOSDatabase.SCHEDULE_TASK_TIME + n, task.mUtcTime);
        mDatabase.setItemVal(TVOSDatabase.SCHEDULE_TASK_INFO + n, task.mExtraInfo);
        mDatabase.setItemVal(TVOSDatabase.SCHEDULE_TASK_NUM, n + 1);
    }

    @Override
    public synchronized void delAnScheduleTask(ScheduleTask task) {
        // Copies every task, resets the count to 0, then re-adds the rest in order, which closes
        // the gaps. With A, B, C and B deleted, A stays at 0 and C moves to 1. Every task matching
        // in type, time and extra info is dropped, not just the first.
        List<ScheduleTask> all = getTaskList(-1);
        mDatabase.setItemVal(TVOSDatabase.SCHEDULE_TASK_NUM, 0);
        for (ScheduleTask t : all) {
            if (t.mTaskType != task.mTaskType || t.mUtcTime != task.mUtcTime || t.mExtraInfo != task.mExtraInfo) {
                addAnScheduleTask(t);
            }
        }
    }

    /** The stored tasks of one ENUMTaskType ordinal (-1: all). */
    @Override
    public synchronized List<ScheduleTask> getTaskList(int type) {
        List<ScheduleTask> list = new ArrayList<>();
        // Read through db(), so an unset count gives an empty list.
        int n = db(TVOSDatabase.SCHEDULE_TASK_NUM, 0);
        for (int i = 0; i < n; i++) {
            int t = mDatabase.getItemIntVal(TVOSDatabase.SCHEDULE_TASK_TYPE + i);
            if (type == -1 || t == type) {
                // The stored type is an ENUMTaskType ordinal. The time is read back as a long and
                // the extra info as an int.
                list.add(new ScheduleTask(ChOsType.ENUMTaskType.values()[t],
                        mDatabase.getItemLongVal(TVOSDatabase.SCHEDULE_TASK_TIME + i),
                        mDatabase.getItemIntVal(TVOSDatabase.SCHEDULE_TASK_INFO + i)));
            }
        }
        return list;
    }

    @Override
    public boolean postSystemKeyEvent(int keyCode) {
        // The key time is recorded even with no handler. The return value tells whether the event
        // could be posted.
        mLastKeyTime = SystemClock.uptimeMillis();
        postEvent(EnumTVEventType.TV_EV_SYSTEM_KEY, keyCode);
        return mEventHandler != null;
    }

    /** Switches back to the last main source (the one played before the scene was taken). */
    @Override
    public boolean restorePlayerScenes(boolean restore) {
        // With restore false, nothing is switched and the call reports success.
        return !restore || returnLastInputSource(false);
    }

    @Override
    public String[] getSettingUnResetPackages() {
        return TVOSConfig.getInstance(mContext).getSettingUnResetPackages();
    }

    @Override
    public String[] getFactoryUnResetPackages() {
        return TVOSConfig.getInstance(mContext).getFactoryUnResetPackages();
    }

    @Override
    public boolean resetTVOSIntSettings(int flag) {
        // Restores the database defaults through the same call that systemReset uses.
        mDatabase.resetDefault(this);
        return true;
    }

    private boolean startApp(String name) {
        com.syvovio.tvos.model.TvosTvAppConfigXmlInfo app =
                TVOSConfig.getInstance(mContext).getInstalledTvAppWithNameCount(name, 1);
        // Uses the first installed entry with that name. An entry without a main activity cannot
        // be launched, so the method returns false.
        if (app == null || app.strMainActivity == null) {
            return false;
        }
        Intent intent = new Intent().setClassName(app.strPackageName, app.strMainActivity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        return true;
    }

    @Override
    public boolean enterFactoryMode() {
        return startApp(TVOSConfig.FACTORY_APP_NAME);
    }

    @Override
    public void enterSetting() {
        startApp(TVOSConfig.SETTINGS_APP_NAME);
    }

    @Override
    public boolean setApStatus(boolean on) {
        mApStatus = on;
        return true;
    }

    @Override
    public boolean isAtvDtvApkRunning() {
        String top = TVOSConfig.getInstance(mContext).getTopTaskPackageName();
        // True when the top task's package is the first configured ATV or DTV app. A null top
        // package counts as not running.
        return top != null && isTvApp(top);
    }

    @Override
    public boolean isAtvDtvMainActivityRunning() {
        return isAtvDtvApkRunning();
    }

    private boolean isTvApp(String pkg) {
        TVOSConfig config = TVOSConfig.getInstance(mContext);
        // Compares against entry 1 of each name, whether or not that app is installed.
        for (String name : new String[] {TVOSConfig.ATV_APP_NAME, TVOSConfig.DTV_APP_NAME}) {
            com.syvovio.tvos.model.TvosTvAppConfigXmlInfo app = config.getTvAppWithNameCount(name, 1);
            if (app != null && pkg.equals(app.strPackageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void enterCommonSetting() {
        startApp(TVOSConfig.SETTINGS_APP_NAME);
    }

    @Override
    public void updateKeyboardConvertFlag(boolean flag) {
        mKeyboardConvert = flag;
    }

    @Override
    public boolean resumeStr() {
        mStandby = false;
        return true;
    }

    @Override
    public boolean suspendStr() {
        mStandby = true;
        return true;
    }

    @Override
    public long getLastKeyTime() {
        return mLastKeyTime;
    }

    @Override
    public void sleep(boolean sleep) {
        mDatabase.setItemVal(TVOSDatabase.SYSTEM_SLEEP_STATUS, sleep ? 1 : 0);
    }

    @Override
    public void wakeup() {
        mDatabase.setItemVal(TVOSDatabase.SYSTEM_SLEEP_STATUS, 0);
    }

    /** Sent by every TVManager.getInstance: sets the database up if it is not yet. */
    @Override
    public void systemReady() {
        mDatabase.initDatabase(this);
    }

    @Override
    public void setUserSleepTimer(int minutes) {
        mSleepTimer = minutes;
        mSleepTimerSet = SystemClock.elapsedRealtime();
    }

    @Override
    public int getUserSleepTimer() {
        return mSleepTimer;
    }

    @Override
    public void disableUserSleepTimer() {
        mSleepTimer = 0;
    }

    /** Minutes left before the sleep timer fires (0 when off). */
    @Override
    public int getUserSleepTimerStage() {
        if (mSleepTimer <= 0) {
            return 0;
        }
        // Counts whole minutes passed, rounded down. A 30-minute timer after 12.5 minutes has 12
        // passed and 18 left. After 45 minutes the difference is -15, which is clamped to 0.
        long passed = (SystemClock.elapsedRealtime() - mSleepTimerSet) / 60000;
        return (int) Math.max(mSleepTimer - passed, 0);
    }

    @Override
    public boolean systemReset(int flag) {
        mDatabase.resetDefault(this);
        return true;
    }

    @Override
    public int systemResetCheck() {
        // Returns 0 when the stored flag equals 0xaa55 and 1 for any other value, including the -1
        // of a missing key.
        return mDatabase.getItemIntVal(TVOSDatabase.TVOS_DATABASE_FLG) == 0xaa55 ? 0 : 1;
    }

    // ---- misc

    @Override
    public PanelInfo getPanelInfo(PanelInfo info) {
        // The name comes from savePanelName and is held in memory only, so it is empty after a
        // restart.
        info.mstrPanelName = mPanelName;
        return info;
    }

    @Override
    public void setFactoryMode(boolean on) {
        mFactoryMode = on;
    }

    @Override
    public boolean resetAT() {
        return true;
    }

    @Override
    public int getDebugLevel() {
        return mDebugLevel;
    }

    @Override
    public void setDebugLevel(int level) {
        mDebugLevel = level;
    }

    @Override
    public void savePanelName(String name) {
        mPanelName = name;
    }

    @Override
    public void saveShopMode(boolean on) {
        mShopMode = on;
    }

    @Override
    public void setPanelPowerOnStatus(boolean on) {
        mPanelPowerOn = on;
    }

    @Override
    public void startPanelCompensation() {
        // Each call adds one to PANEL_COMP_COUNT. An unset count starts from 0, so the first call
        // stores 1.
        mDatabase.setItemVal(TVOSDatabase.PANEL_COMP_COUNT, getPanelCompensationCount() + 1);
    }

    @Override
    public void startPanelCompensationWhenStandby() {
        startPanelCompensation();
    }

    @Override
    public int getPanelCompensationCount() {
        return db(TVOSDatabase.PANEL_COMP_COUNT, 0);
    }

    @Override
    public int getNonePanelCompensationTime() {
        // Reads the same PANELOPEN_MINTIME key as getPanelOpenTimeJB.
        return db(TVOSDatabase.PANELOPEN_MINTIME, 0);
    }

    @Override
    public boolean startOLEDPanelCompensationIfNeed(boolean standby) {
        return false;
    }

    @Override
    public boolean startJB() {
        // JB runs are counted in OFFRS_TIMES_JB, separately from PANEL_COMP_COUNT.
        mDatabase.setItemVal(TVOSDatabase.OFFRS_TIMES_JB, getPanelCompensationCountJb() + 1);
        return true;
    }

    @Override
    public int getPanelOpenTimeJB() {
        return db(TVOSDatabase.PANELOPEN_MINTIME, 0);
    }

    @Override
    public int getPanelCompensationCountJb() {
        return db(TVOSDatabase.OFFRS_TIMES_JB, 0);
    }

    @Override
    public boolean getBootupCompensation() {
        // An unset key reads as 1, so boot-up compensation starts on.
        return db(TVOSDatabase.PANEL_COMPENSATION_WHEN_BOOTUP, 1) == 1;
    }

    @Override
    public void setBootupCompensation(boolean on) {
        mDatabase.setItemVal(TVOSDatabase.PANEL_COMPENSATION_WHEN_BOOTUP, on ? 1 : 0);
    }

    @Override
    public boolean isPanelCompensation(boolean standby) {
        return false;
    }

    @Override
    public int getFactoryAm() {
        return db(TVOSDatabase.FACTORY_AM, 0);
    }

    @Override
    public void setFactoryAm(int value) {
        mDatabase.setItemVal(TVOSDatabase.FACTORY_AM, value);
    }

    @Override
    public int getFactoryAmTime() {
        return 0;
    }

    @Override
    public int getFactoryAmPowerBreakDownTimes() {
        return 0;
    }

    @Override
    public int getFactoryAmHighestCpuTemperature() {
        return 0;
    }

    @Override
    public void resetFactoryAmHighestCpuTemperature() {
    }

    @Override
    public boolean cheackTvStatus() {
        // Follows the standby flag that systemStandby, suspendStr and resumeStr set.
        return !mStandby;
    }

    @Override
    public void setFactoryShow(boolean show) {
        mFactoryShow = show;
    }

    @Override
    public String getDRMKEY() {
        return "";
    }

    @Override
    public void resetPowerOnLogo() {
    }

    @Override
    public int getBTFacPairThreshold() {
        return 0;
    }

    @Override
    public int getBTUserPairThreshold() {
        return 0;
    }

    // ---- sound

    @Override
    public void setXiriVoiceBroadcastState(boolean enable, boolean save) {
        Log.d(TAG, "setXiriVoiceBroadcastState " + enable + " " + save);
    }

    @Override
    public void setSoundEffectGroup(int group) {
        // Held in memory only; getSoundEffectGroupDefault does not read it.
        mSoundEffectGroup = group;
    }

    @Override
    public int getSoundEffectGroupDefault() {
        return 0;
    }
}
