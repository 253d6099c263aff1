/*
 * Declares the system-level TV calls. These include standby, sleep, wake and power-down, resets
 * and factory or setting entry, and scheduled tasks and timers. They also cover key handling,
 * version queries and several hardware switches such as Wake-on-LAN, auto gamma, voice power
 * supply and loudspeaker mode. Most calls take or return plain booleans, ints and strings. Tasks
 * and versions use their own model types.
 */
package com.syvovio.tvos.common;

import android.view.KeyEvent;

import com.syvovio.tvos.model.CHMWVersion;
import com.syvovio.tvos.model.ChOsType.ENUMTaskType;
import com.syvovio.tvos.model.ChOsType.ENUMWakeupSource;
import com.syvovio.tvos.model.ScheduleTask;
import com.syvovio.tvos.model.TVOSVersion;

import java.util.List;

/**
 * The system settings of the TV, as {@link SystemManager} serves them.
 */
public interface ISystemManager {
    void systemStandby(boolean isPcMonitorMode);
    void setDTVPlayingInfo(String key, String Info);
    /**
     * Tasks are added and removed one ScheduleTask at a time, and getTaskList returns those of one
     * ENUMTaskType.
     */
    void addAnScheduleTask(ScheduleTask info);
    void delAnScheduleTask(ScheduleTask info);
    List<ScheduleTask> getTaskList(ENUMTaskType type);
    boolean postSystemKeyEvent(int key);
    boolean restorePlayerScenes(boolean deviceMode);
    boolean restorePoweroffPlayerScenes();
    /**
     * Both calls return arrays of strings: the first for the setting reset and the second for the
     * factory reset.
     */
    String[] getSettingUnResetPackages();
    String[] getFactoryUnResetPackages();
    /**
     * Resets take an int flag. systemReset returns a boolean, and systemResetCheck reports an int.
     */
    boolean resetTVOSIntSettings(int flag);
    boolean enterFactoryMode();
    TVOSVersion getTVOSVersion();
    void enterSetting();
    boolean SetApStatus(boolean isopen);
    boolean isAtvDtvApkRunning();
    boolean isAtvDtvMainActivityRunning();
    void enterCommonSetting();
    CHMWVersion getCHMWSVersion();
    void updateKeyboardConvertFlag(boolean flag);
    /**
     * Unlike postSystemKeyEvent, which takes only a key code, this check gets both the code and
     * the KeyEvent.
     */
    boolean isKeyboardKey(int keyCode, KeyEvent event);
    void enterPCSleep();
    void rebootBySystem();
    boolean resumeStr();
    boolean suspendStr();
    long getLastKeyTime();
    /**
     * sleep takes a flag named exitSignalSource, and wakeup takes no argument.
     */
    void sleep(boolean exitSignalSource);
    void wakeup();
    /**
     * The wake reason comes back as a raw int here, and getWakeUpSource gives it as an
     * ENUMWakeupSource.
     */
    int systemWakeUpReason();
    void systemReady();
    boolean setAutoGammaFlag(boolean isOpen);
    boolean getAutoGammaFlag();
    boolean delAutoGammaini();
    void standbyBySystem();
    /**
     * Takes a boolean but returns an int, and getWOLEnableStatus reads the state back as an int.
     */
    int setWOLEnableStatus(boolean isOpen);
    int getWOLEnableStatus();
    void ResetColorTempEepromStatus();
    void setPowerDown();
    /**
     * The sleep timer is set with an int. It is read back through getUserSleepTimer and
     * getUserSleepTimerStage and switched off by disableUserSleepTimer, which takes no value.
     */
    void setUserSleepTimer(int minutesLeft);
    int getUserSleepTimer();
    void disableUserSleepTimer();
    int getUserSleepTimerStage();
    boolean systemReset(int flag);
    int systemResetCheck();
    void setPowerOnTimer(int mins);
    boolean setCameraSceneFlag(boolean deviceMode);
    ENUMWakeupSource getWakeUpSource();
    void stopPowerOnVideo();
    void setXiriMicPowerOn(Boolean isPowerOn);
    boolean setXiriVoiceModualPowerSupplyEnable(boolean enable);
    boolean getXiriVoiceModualPowerSupplyEnable();
    boolean setXiriVoiceSupportWakeupTv(boolean enable);
    boolean getXiriVoiceSupportWakeupTv();
    boolean getLoudSpeakerMode();
    boolean setLoudSpeakerMode(boolean isWCMode);
    int getCpuTemperature();
    String getProperty(String key);
    void setProperty(String hdmiPlugged, String value);
}
