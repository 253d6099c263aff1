/*
 * Declares the calls of the TV system service and gives it an in-process binder. Stub registers
 * itself under DESCRIPTOR when it is built. asInterface on that same binder then finds it through
 * queryLocalInterface and returns the object itself, not a proxy. A binder with no local interface
 * yields null. TVServiceHandler extends Stub, so each call on the result is a plain method call on
 * the caller's thread.
 */
package com.syvovio.tvos.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.syvovio.tvos.model.DTVChannelInfo;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.EnumPipMode;
import com.syvovio.tvos.model.InputSourceModel;
import com.syvovio.tvos.model.PanelInfo;
import com.syvovio.tvos.model.ScheduleTask;
import com.syvovio.tvos.model.VideoWindowInfo;
import com.syvovio.tvos.model.dtv.TimerInfo;

import java.util.List;

/**
 * The "TVService" system service: the state the TV keeps across apps (sources, channels, timers,
 * schedule tasks, panel and factory data). {@link TVServiceHandler} serves it.
 */
public interface ITVService extends IInterface {
    /**
     * Key that attachInterface registers and queryLocalInterface looks up. Both use this one
     * constant, so asInterface finds a binder built by Stub.
     */
    String DESCRIPTOR = "com.syvovio.tvos.service.ITVService";

    /**
     * The service's binder. Calls stay in the process: asInterface gives back the local object
     * that the binder holds.
     */
    abstract class Stub extends Binder implements ITVService {
        /**
         * Attaching here, before any caller can get the binder, is what lets asInterface find this
         * object later.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and for any binder without a local interface under
         * DESCRIPTOR, such as one from another process. The instanceof check also turns a local
         * object of some other type into null.
         */
        public static ITVService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ITVService ? (ITVService) local : null;
        }

        /**
         * The stub is its own binder, so asBinder and asInterface lead back to the same object.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * TVServiceHandler reads this from the chip's ATV group on each call and does not cache it.
     */
    int getCurChannelNum() throws RemoteException;
    void playNextChannel(boolean enable) throws RemoteException;
    boolean isATVFavorite() throws RemoteException;
    void setATVFavorite(boolean enable) throws RemoteException;
    int getChannelCount() throws RemoteException;
    void muteVideoDelay(int value) throws RemoteException;
    void sendBroadcast(Intent intent) throws RemoteException;
    String getLivePlayerName() throws RemoteException;
    boolean getInputSourceList(InputSourceModel model) throws RemoteException;
    boolean selectInputSource(int value) throws RemoteException;
    /**
     * iSource is an EnumInputSource ordinal below E_INPUT_SOURCE_NONE. A negative iChannelNum
     * switches the source without playing a channel.
     */
    boolean startInputSource(int iSource, int iChannelNum, boolean bBGPlay, boolean bPip) throws RemoteException;
    boolean returnLastInputSource(boolean enable) throws RemoteException;
    boolean getPipPopSupportedSourceList(EnumPipMode mode, EnumInputSource source, InputSourceModel model) throws RemoteException;
    boolean setPipSubWindow(VideoWindowInfo window) throws RemoteException;
    boolean switchFocusWindow(boolean enable) throws RemoteException;
    int getSourceWatchedTimes(EnumInputSource source) throws RemoteException;
    void setSourceWatchedTimes(EnumInputSource source, int iTimes) throws RemoteException;
    void setSmartSourceOnOff(boolean enable) throws RemoteException;
    boolean getSmartSourceOnOff() throws RemoteException;
    void updateAudiopath(int value) throws RemoteException;
    boolean isSupportDTV() throws RemoteException;
    int getDTVCurrentChannel() throws RemoteException;
    void setDTVCurrentChannel(int value) throws RemoteException;
    /**
     * Returns whatever setTVchanelInfo last stored. It is null before the first store and after
     * delAllBaseChannels.
     */
    DTVChannelInfo getDtvChannelInfo() throws RemoteException;
    void setTVchanelInfo(DTVChannelInfo channel) throws RemoteException;
    /**
     * value is a service type: 1 for TV, 2 for radio, -1 for every channel. getChannelCount relies
     * on -1.
     */
    List<DTVChannelInfo> getDTVChannelListType(int value) throws RemoteException;
    int addTimer(TimerInfo timer) throws RemoteException;
    int deleteTimer(TimerInfo timer) throws RemoteException;
    /**
     * value caps the list length. Zero or less gives an empty list, and more than the stored count
     * gives all.
     */
    List<TimerInfo> getTimerList(int value) throws RemoteException;
    int deleteAllTimer() throws RemoteException;
    int delAllBaseChannels() throws RemoteException;
    String getDTVCardStatus() throws RemoteException;
    long getDTVTime() throws RemoteException;
    void systemStandby(boolean enable) throws RemoteException;
    void setDTVPlayingInfo(String strChannel, String strProgram) throws RemoteException;
    void addAnScheduleTask(ScheduleTask task) throws RemoteException;
    void delAnScheduleTask(ScheduleTask task) throws RemoteException;
    /**
     * value is an ENUMTaskType ordinal, or -1 for every task. delAnScheduleTask reads with -1.
     */
    List<ScheduleTask> getTaskList(int value) throws RemoteException;
    boolean postSystemKeyEvent(int value) throws RemoteException;
    boolean restorePlayerScenes(boolean enable) throws RemoteException;
    String[] getSettingUnResetPackages() throws RemoteException;
    String[] getFactoryUnResetPackages() throws RemoteException;
    boolean resetTVOSIntSettings(int value) throws RemoteException;
    boolean enterFactoryMode() throws RemoteException;
    void enterSetting() throws RemoteException;
    boolean setApStatus(boolean enable) throws RemoteException;
    boolean isAtvDtvApkRunning() throws RemoteException;
    boolean isAtvDtvMainActivityRunning() throws RemoteException;
    void enterCommonSetting() throws RemoteException;
    void updateKeyboardConvertFlag(boolean enable) throws RemoteException;
    boolean resumeStr() throws RemoteException;
    boolean suspendStr() throws RemoteException;
    /**
     * Uptime in milliseconds of the last postSystemKeyEvent, or 0 before any.
     */
    long getLastKeyTime() throws RemoteException;
    void sleep(boolean enable) throws RemoteException;
    void wakeup() throws RemoteException;
    void systemReady() throws RemoteException;
    void setUserSleepTimer(int value) throws RemoteException;
    /**
     * Returns the minutes last set, not the minutes left. getUserSleepTimerStage gives the minutes
     * left.
     */
    int getUserSleepTimer() throws RemoteException;
    void disableUserSleepTimer() throws RemoteException;
    int getUserSleepTimerStage() throws RemoteException;
    boolean systemReset(int value) throws RemoteException;
    int systemResetCheck() throws RemoteException;
    /**
     * Fills the passed object and returns that same object.
     */
    PanelInfo getPanelInfo(PanelInfo panelInfo) throws RemoteException;
    void setFactoryMode(boolean enable) throws RemoteException;
    boolean resetAT() throws RemoteException;
    int getDebugLevel() throws RemoteException;
    void setDebugLevel(int value) throws RemoteException;
    void savePanelName(String name) throws RemoteException;
    void saveShopMode(boolean enable) throws RemoteException;
    void setPanelPowerOnStatus(boolean enable) throws RemoteException;
    void startPanelCompensation() throws RemoteException;
    void startPanelCompensationWhenStandby() throws RemoteException;
    int getPanelCompensationCount() throws RemoteException;
    int getNonePanelCompensationTime() throws RemoteException;
    boolean startOLEDPanelCompensationIfNeed(boolean enable) throws RemoteException;
    boolean startJB() throws RemoteException;
    int getPanelOpenTimeJB() throws RemoteException;
    int getPanelCompensationCountJb() throws RemoteException;
    boolean getBootupCompensation() throws RemoteException;
    void setBootupCompensation(boolean enable) throws RemoteException;
    boolean isPanelCompensation(boolean enable) throws RemoteException;
    int getFactoryAm() throws RemoteException;
    void setFactoryAm(int value) throws RemoteException;
    int getFactoryAmTime() throws RemoteException;
    int getFactoryAmPowerBreakDownTimes() throws RemoteException;
    int getFactoryAmHighestCpuTemperature() throws RemoteException;
    void resetFactoryAmHighestCpuTemperature() throws RemoteException;
    boolean cheackTvStatus() throws RemoteException;
    void setFactoryShow(boolean enable) throws RemoteException;
    String getDRMKEY() throws RemoteException;
    void resetPowerOnLogo() throws RemoteException;
    int getBTFacPairThreshold() throws RemoteException;
    int getBTUserPairThreshold() throws RemoteException;
    void setXiriVoiceBroadcastState(boolean bEnable, boolean bSave) throws RemoteException;
    void setSoundEffectGroup(int value) throws RemoteException;
    int getSoundEffectGroupDefault() throws RemoteException;
}
