/*
 * SystemManager is a process-wide singleton that gives callers system, power, reset, sleep-timer
 * and voice-module control for the TV platform. It forwards each request either to the remote
 * ITVService over binder or to the native layer through TVJniManager.chtvCommonApi. That native
 * call takes an API group, an operation ordinal, a direction (IN, OUT, INOUT or NON) and one int
 * argument. getInstance must run first, because it fills the static TV_SERVICE and TV_JNI fields
 * that every instance method reads. The binder wrappers catch RemoteException, print it, and
 * return a fallback such as false, null, 0 or -1. Static listener slots receive UART
 * color-temperature and auto-gamma notifications through the static on...Notify methods.
 */
package com.syvovio.tvos.common;

import android.content.Intent;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.util.Log;
import android.view.KeyEvent;

import com.syvovio.tvos.jni.ChJniType.ENUMCallBackItem;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiGrp;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiType;
import com.syvovio.tvos.jni.ChJniType.ENUMTVMiscApi;
import com.syvovio.tvos.jni.ChJniType.ENUMTVSystemApi;
import com.syvovio.tvos.jni.TVJniManager;
import com.syvovio.tvos.model.CHMWVersion;
import com.syvovio.tvos.model.ChOsType.ENUMTaskType;
import com.syvovio.tvos.model.ChOsType.ENUMWakeupSource;
import com.syvovio.tvos.model.ScheduleTask;
import com.syvovio.tvos.model.TVOSVersion;
import com.syvovio.tvos.service.ITVService;

import java.util.List;

public final class SystemManager implements ISystemManager {

	/**
	 * These flag values are distinct powers of two, so they can be OR-ed into one bitmask; for
	 * example INVALID_SN | INVALID_MAC gives 6, and each bit can be tested on its own.
	 */
	public static final int INVALID_DEVICE_ID = 8;
	public static final int INVALID_HDCP_KEY = 16;
	public static final int INVALID_MAC = 4;
	public static final int INVALID_PANEL_NAME = 32;
	public static final int INVALID_PRODUCT_NAME = 64;
	public static final int INVALID_SN = 2;

	public static final String TAG = "[TVOS]SystemManager";
	/**
	 * Set only on the first successful getInstance call; the tvService passed to any later call is
	 * ignored.
	 */
	public static ITVService TV_SERVICE;
	public static TVJniManager TV_JNI;

	/**
	 * volatile is what makes the double-checked locking in getInstance work: a thread that sees a
	 * non-null value also sees a fully built instance.
	 */
	public static volatile SystemManager SYSTEM_MANAGER = null;

	public static SystemManager getInstance(ITVService tvService) {

		// The outer check skips the lock once the instance exists; the inner check stops two
		// threads that both passed the outer check from each creating an instance.
		if (SYSTEM_MANAGER == null) {
			synchronized (SystemManager.class) {
				if (SYSTEM_MANAGER == null) {
					// Both handles are stored before SYSTEM_MANAGER is published, so any thread
					// that reads the non-null singleton also sees the service and JNI handles.
					TV_SERVICE = tvService;
					TV_JNI = TVJniManager.getInstance();
					SYSTEM_MANAGER = new SystemManager();
				}
			}
		}
		return SYSTEM_MANAGER;
	}

	@Override
	public void systemStandby(boolean isPcMonitorMode) {
		try {
			TV_SERVICE.systemStandby(isPcMonitorMode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setDTVPlayingInfo(String key, String Info) {
		try {
			TV_SERVICE.setDTVPlayingInfo(key, Info);
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 增加计划任务，任务为null时忽略
	 * 
	 * @param info
	 *            计划任务
	 */

	@Override
	public void addAnScheduleTask(ScheduleTask info) {
		if(info == null)
			return;

		try {
			TV_SERVICE.addAnScheduleTask(info);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void delAnScheduleTask(ScheduleTask info) {
		try {
			TV_SERVICE.delAnScheduleTask(info);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public List<ScheduleTask> getTaskList(ENUMTaskType type) {
		try {
			// The task type is sent as its ordinal, so reordering the ENUMTaskType constants
			// changes the number the service receives. A null type throws NullPointerException,
			// which is not caught. A binder failure returns null rather than an empty list.
			return TV_SERVICE.getTaskList(type.ordinal());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public boolean postSystemKeyEvent(int key) {
		try {
			return TV_SERVICE.postSystemKeyEvent(key);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 将上一次播放或进入的状态场景进行还原
	 */
	@Override
	public boolean restorePlayerScenes(boolean deviceMode) {
		try {
			return TV_SERVICE.restorePlayerScenes(deviceMode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 将上一次播放或进入的状态场景进行还原，deviceMode固定为false
	 */
	@Override
	public boolean restorePoweroffPlayerScenes() {
		// The default of false is what the caller gets when the binder call fails.
		boolean boot_start = false;
		try {
			boot_start = TV_SERVICE.restorePlayerScenes(false);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return boot_start;
	}

	/**
	 * 获取在设置重置时，需要被保留的数据包名
	 * 
	 */
	@Override
	public String[] getSettingUnResetPackages() {
		try {
			return TV_SERVICE.getSettingUnResetPackages();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取在恢复出产重置时，需要被保留的数据包名
	 * 
	 */
	@Override
	public String[] getFactoryUnResetPackages() {
		try {
			return TV_SERVICE.getFactoryUnResetPackages();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 重置TVOS中的相关设置值
	 * 
	 */
	@Override
	public boolean resetTVOSIntSettings(int flag) {
		try {
			return TV_SERVICE.resetTVOSIntSettings(flag);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 进入厂家工厂模式
	 */
	@Override
	public boolean enterFactoryMode() {
		try {
			return TV_SERVICE.enterFactoryMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 获取TVOS版本信息
	 * 
	 */
	@Override
	public TVOSVersion getTVOSVersion() {
		// Built locally each time, without calling the service or the native layer.
		return new TVOSVersion();
	}

	/**
	 * 进入TVOS设置主界面
	 * 
	 * <p>
	 * 全局调用界面，有调用，请慎用
	 */
	@Override
	public void enterSetting() {
		try {
			TV_SERVICE.enterSetting();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean SetApStatus(boolean isopen) {
		try {
			return TV_SERVICE.setApStatus(isopen);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 判断ATV DTV应用是否在运行中
	 * 
	 */
	@Override
	public boolean isAtvDtvApkRunning() {
		try {
			return TV_SERVICE.isAtvDtvApkRunning();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 判断ATV DTV应用的MainActivity是否在运行中
	 * 
	 */
	@Override
	public boolean isAtvDtvMainActivityRunning() {
		try {
			return TV_SERVICE.isAtvDtvMainActivityRunning();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 进入公共参数设置
	 * 
	 * <p>
	 * 全局调用界面，有调用，请慎用
	 */
	@Override
	public void enterCommonSetting() {
		try {
			TV_SERVICE.enterCommonSetting();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 主要是用来获取中间件版本的
	 * 
	 * @return 中间件的版本信息
	 */
	@Override
	public CHMWVersion getCHMWSVersion() {
		// The native MW_VERSION OUT call fills this 48-byte buffer. Bytes 0-11 become the version
		// text, bytes 12-33 the publish text, and three 16-bit fields come from bytes 36-37, 40-41
		// and 44-45; the remaining bytes are not read.
		byte[] chVer = new byte[48];
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.MW_VERSION.ordinal(), ENUMTVApiType.OUT, chVer);
		String strVersion = "";
		String strPublish = "";
		int logcSysId, extVer, subVer;
		for (int index = 0; index < 12; index++) {
			strVersion += (char) chVer[index];
		}
		for (int index = 12; index < 34; index++) {
			strPublish += (char) chVer[index];
		}
		// 16位小端序字段
		logcSysId = (chVer[37] & 0XFF) << 8 | (chVer[36] & 0xFF);
		// Example: byte 40 = 0x34 and byte 41 = 0x12 give extVer 0x1234 = 4660. The & 0xFF stops a
		// byte such as 0x9A from sign-extending into a negative int.
		extVer = (chVer[41] & 0XFF) << 8 | (chVer[40] & 0xFF);
		subVer = (chVer[45] & 0XFF) << 8 | (chVer[44] & 0xFF);
		// The constructor's argument order is version, extVer, subVer, logcSysId, publish, which
		// differs from the order the fields are parsed in above.
		CHMWVersion curCHMWsVer = new CHMWVersion(strVersion, extVer, subVer,
				logcSysId, strPublish);
		return curCHMWsVer;
	}

	/**
	 * 主要是用来更新键盘的转换标志
	 */
	@Override
	public void updateKeyboardConvertFlag(boolean flag) {
		try {
			TV_SERVICE.updateKeyboardConvertFlag(flag);
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 主要是用来判断是否是键盘按下的按键（扫描码231-236）
	 */
	@Override
	public boolean isKeyboardKey(int keyCode, KeyEvent event) {
		// keyCode is not used; only the hardware scan code decides, with both bounds inclusive
		// (236 gives true, 237 gives false). A null event throws NullPointerException.
		int scancode = event.getScanCode();
		return (scancode >= 231 && scancode <= 236);
	}

	/**
	 * 主要是用来让机器进入PC睡眠
	 */
	@Override
	public void enterPCSleep() {
		// A NON-direction call with no meaningful argument; the native return value is discarded.
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.ENTER_PC_SLEEP.ordinal(), ENUMTVApiType.NON, 0);
	}

	/**
	 * 主要是用来让机器重启
	 */
	@Override
	public void rebootBySystem() {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.REBOOT.ordinal(), ENUMTVApiType.IN, 0);
	}

	/**
	 * 从STR状态恢复
	 */
	@Override
	public boolean resumeStr() {
		try {
			return TV_SERVICE.resumeStr();
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		return false;
	}

	/**
	 * 进入STR挂起状态
	 */
	@Override
	public boolean suspendStr() {
		try {
			return TV_SERVICE.suspendStr();
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		return false;
	}

	/**
	 * 获取最后一个按键的时间点
	 */
	@Override
	public long getLastKeyTime() {
		try {
			return TV_SERVICE.getLastKeyTime();
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		// Returns 0 when the binder call fails.
		return 0;
	}

	/**
	 * 让系统休眠
	 */
	@Override
	public void sleep(boolean exitSignalSource) {
		try {
			TV_SERVICE.sleep(exitSignalSource);
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 唤醒系统
	 */
	@Override
	public void wakeup() {
		try {
			TV_SERVICE.wakeup();
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public int systemWakeUpReason() {
		// Returns the raw native wake-up reason without mapping it, unlike getWakeUpSource, which
		// maps its code to an enum.
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.WAKEUP_REASON.ordinal(), ENUMTVApiType.OUT, 0);
	}

	@Override
	public void systemReady() {
		try {
			TV_SERVICE.systemReady();
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
	}

	// UART 色温通知的listener
	public static UartColorTempListener COLORTEMPLISTENER;

	public interface UartColorTempListener {

		public void UartColorTempNotifyInfo(Boolean info);
	}

	/**
	 * Only replaces the slot; it does not change the native callback state, which only the
	 * register and remove methods toggle.
	 */
	public static void setUartColorTempNotifyLisenter(
			UartColorTempListener uartColorTempListener) {
		COLORTEMPLISTENER = uartColorTempListener;
	}

	/**
	 * 
	 * UART 色温提示框通知
	 * 
	 */
	public void registerUartColorTempNotifyLisenter(UartColorTempListener uartColorTempListener) {
		setUartColorTempNotifyLisenter(uartColorTempListener);
		// The slot is filled before the native callback is enabled, so a notification that arrives
		// right after enabling finds the listener.
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.CALLBACK_STATE.ordinal(), ENUMTVApiType.IN,
				ENUMCallBackItem.CH_CALLBACK_UART_COLORTEMP_PROCEED.ordinal());
	}

	public void removeUartColorTempNotifyLisenter(UartColorTempListener uartColorTempListener) {
		// The listener argument is ignored; the slot is cleared whichever listener is passed, and
		// the same callback item is then sent with INOUT direction.
		setUartColorTempNotifyLisenter(null);
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.CALLBACK_STATE.ordinal(), ENUMTVApiType.INOUT,
				ENUMCallBackItem.CH_CALLBACK_UART_COLORTEMP_PROCEED.ordinal());
	}

	public static void onUartColorTempNotify(final int param) {
		Log.v(TAG, "onUartColorTempNotify:" + param);
		// Copying the field into a local means a concurrent remove cannot null it between the
		// check and the call.
		UartColorTempListener listener = COLORTEMPLISTENER;
		if (null != listener) {
			// Only a param of exactly 1 maps to true; any other value, such as 0 or 2, gives
			// false.
			listener.UartColorTempNotifyInfo(param == 1 ? true : false);
		}
	}

	/**
	 * 修改自动Gamma FLAG
	 * 
	 */
	@Override
	public boolean setAutoGammaFlag(boolean isOpen) {
		// Success is reported only when the native layer returns exactly 1; any other code gives
		// false.
		int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.AUTO_GAMMA.ordinal(), ENUMTVApiType.IN,
				isOpen == true ? 1 : 0);

		return ret == 1;
	}

	/**
	 * 获取自动Gamma FLAG
	 * 
	 */
	@Override
	public boolean getAutoGammaFlag() {
		int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.AUTO_GAMMA.ordinal(), ENUMTVApiType.OUT, 0);

		return ret == 1;
	}

	/**
	 * 删除自动Gamma ini文件
	 * 
	 */
	@Override
	public boolean delAutoGammaini() {
		// The delete request uses OUT direction and is reported as successful only for a native
		// return of 1.
		int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.DEL_AUTO_GAMMA_INI.ordinal(),
				ENUMTVApiType.OUT, 0);

		return ret == 1;
	}

	/**
	 * A separate static slot from the color-temperature one, with the same single-listener rule.
	 */
	public static UartAutoGammaListener AUTOGAMMALISTENER;

	/**
	 * 注册自动Gamma通知的listener
	 * 
	 */
	public interface UartAutoGammaListener {
		public void onUartAutoGammaNotifyInfo(int stat);
	}

	public static void setUartAutoGammaLNotifyLisenter(
			UartAutoGammaListener uartAutoGammaListener) {
		AUTOGAMMALISTENER = uartAutoGammaListener;
	}

	/**
	 * 注册自动Gamma通知
	 * 
	 */
	public void registerUartAutoGammaNotifyLisenter(UartAutoGammaListener uartAutoGammaListener) {
		setUartAutoGammaLNotifyLisenter(uartAutoGammaListener);
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.CALLBACK_STATE.ordinal(), ENUMTVApiType.IN,
				ENUMCallBackItem.CH_CALLBACK_UART_AUTO_GAMMA.ordinal());
	}

	/**
	 * 注销自动Gamma通知
	 * 
	 */
	public void removeUartAutoGammaNotifyLisenter(UartAutoGammaListener uartAutoGammaListener) {
		// As with the color-temperature removal, the argument is ignored and the slot is always
		// cleared.
		setUartAutoGammaLNotifyLisenter(null);
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.CALLBACK_STATE.ordinal(), ENUMTVApiType.INOUT,
				ENUMCallBackItem.CH_CALLBACK_UART_AUTO_GAMMA.ordinal());
	}

	public static void onUartAutoGammaNotify(final int param) {

		Log.d(TAG, "onUartAutoGammaNotify" + param);
		UartAutoGammaListener listener = AUTOGAMMALISTENER;
		if (null != listener) {
			// Unlike the color-temperature path, the raw param is passed to the listener
			// unchanged.
			listener.onUartAutoGammaNotifyInfo(param);
		}
	}

	/**
	 * 让机器待机
	 */
	@Override
	public void standbyBySystem() {
		// Native standby with OUT direction and the result discarded; systemStandby instead goes
		// through the remote service.
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.STANDBY.ordinal(), ENUMTVApiType.OUT, 0);
	}

	/**
	 * WOL设置
	 * 
	 */
	@Override
	public int setWOLEnableStatus(boolean isOpen) {
		int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.WOL.ordinal(), ENUMTVApiType.IN,
				isOpen == true ? 1 : 0);

		// Returns the raw native code instead of turning it into a boolean, unlike
		// setAutoGammaFlag.
		return ret;
	}

	/**
	 * 获取WOL stat
	 * 
	 */
	@Override
	public int getWOLEnableStatus() {
		int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.WOL.ordinal(), ENUMTVApiType.OUT, 0);

		return ret;
	}

	/**
	 * 重置色温eeprom存储标志位
	 * 
	 */
	@Override
	public void ResetColorTempEepromStatus() {

		TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.RESET_COLORTEMP_EEPROM_STATUS.ordinal(),
				ENUMTVApiType.NON, 0);
	}

	@Override
	public void setPowerDown() {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.POWER_DOWN.ordinal(), ENUMTVApiType.NON, 0);

	}
	
	@Override
	public void setUserSleepTimer(int minutesLeft) {
		try {
			TV_SERVICE.setUserSleepTimer(minutesLeft);
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public int getUserSleepTimer() {
		try{
			return TV_SERVICE.getUserSleepTimer();
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		// -1 is returned when the binder call fails.
		return -1;
	}

	@Override
	public void disableUserSleepTimer() {
		try {
			TV_SERVICE.disableUserSleepTimer();
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public int getUserSleepTimerStage() {
		try {
			return TV_SERVICE.getUserSleepTimerStage();
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		return -1;
	}

	@Override
	public boolean systemReset(int flag) {
		try {
			return TV_SERVICE.systemReset(flag);
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		return false;
	}

	@Override
	public int systemResetCheck() {
		try {
			return TV_SERVICE.systemResetCheck();
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		// Returns 0 when the binder call fails, so callers cannot tell a failed call from a check
		// that returned 0.
		return 0;
	}

	@Override
	public void setPowerOnTimer(int mins) {

		// mins is passed to the native POWERON_TIMER call unchanged, as the IN argument.
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.POWERON_TIMER.ordinal(), ENUMTVApiType.IN,
				mins);

	}

	@Override
	public boolean setCameraSceneFlag(boolean deviceMode) {
		// Returns false without calling the service or the native layer.
		return false;
	}

	@Override
	public ENUMWakeupSource getWakeUpSource() {
		int source = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.WAKEUP_SOURCE.ordinal(), ENUMTVApiType.OUT, 0);
		// Matches on each constant's getCode() value, not its ordinal, and returns the first
		// match. A native code with no matching constant falls through to WAKEUPSRC_NONE.
		for (ENUMWakeupSource s : ENUMWakeupSource.values()) {
			if (s.getCode() == source) {
				Log.d(TAG, "find wakeupsource " + s.getDescription() + "="
						+ s.getCode());
				return s;
			}
		}

		return ENUMWakeupSource.WAKEUPSRC_NONE;
	}

	@Override
	public void stopPowerOnVideo() {

		TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.STOP_POWERON_VIDEO.ordinal(),
				ENUMTVApiType.NON, 0);
	}

	@Override
	public void setXiriMicPowerOn(Boolean isPowerOn) {
		// isPowerOn is a Boolean, so passing null throws NullPointerException when it is compared
		// with true.
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.XIRI_MIC_POWERON.ordinal(), ENUMTVApiType.IN,
				isPowerOn == true ? 1 : 0);
	}

	@Override
	public boolean setXiriVoiceModualPowerSupplyEnable(boolean enable) {
		// The native power setting is applied first, and its result alone decides the return
		// value, even if a broadcast below fails.
		int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.XIRI_MIC_POWER.ordinal(), ENUMTVApiType.IN,
				enable == true ? 1 : 0);
		// The voice type is queried from the native layer on every call. Types 3, 4 and 6 take the
		// speech branch, 5 and 7 the digital branch, and any other type only gets the native call.
		if (isSmartVoiceTypeSpeech()) {
			if (!enable) {
				// Only when disabling: the current wake-up-TV setting, read through another native
				// call, is saved as "1" or "0" in a persistent property before the broadcast goes
				// out.
				SystemProperties.set("persist.ch.voice.poweron.pre",
						(getXiriVoiceSupportWakeupTv() ? 1 : 0) + "");
			}
			Log.d(TAG, "setXiriVoiceModualPowerSupplyEnable speech " + enable);
			// The broadcast is sent through the remote service, with the requested state carried
			// in the voice_control extra.
			Intent intent = new Intent("com.syvovio.voice.control.en");
			intent.putExtra("voice_control", enable);
			try {
				TV_SERVICE.sendBroadcast(intent);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else if (isSmartVoiceTypeXiriDigital()) {
			Log.d(TAG,
					"setXiriVoiceModualPowerSupplyEnable Xiri Digital "
							+ enable);
			Intent intent = new Intent("com.syvovio.voice.control.xiridigit");
			intent.putExtra("voice_control", enable);
			try {
				TV_SERVICE.sendBroadcast(intent);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return (ret == 1);
	}

	@Override
	public boolean getXiriVoiceModualPowerSupplyEnable() {
		int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.XIRI_MIC_POWER.ordinal(), ENUMTVApiType.OUT, 0);
		return (ret == 1);
	}

	@Override
	public boolean setXiriVoiceSupportWakeupTv(boolean enable) {
		// Same pattern as the power-supply setter, with the voice_poweron extra and no property
		// saved.
		int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.XIRI_MIC_WAKEUP.ordinal(), ENUMTVApiType.IN,
				enable == true ? 1 : 0);
		if (isSmartVoiceTypeSpeech()) {
			Log.d(TAG, "setXiriVoiceSupportWakeupTv speech " + enable);
			Intent intent = new Intent("com.syvovio.voice.poweron.en");
			intent.putExtra("voice_poweron", enable);
			try {
				TV_SERVICE.sendBroadcast(intent);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else if (isSmartVoiceTypeXiriDigital()) {
			Log.d(TAG, "setXiriVoiceSupportWakeupTv Xiri Digital " + enable);
			Intent intent = new Intent("com.syvovio.voice.poweron.xiridigit");
			intent.putExtra("voice_poweron", enable);
			try {
				TV_SERVICE.sendBroadcast(intent);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return (ret == 1);
	}

	@Override
	public boolean getXiriVoiceSupportWakeupTv() {
		int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.XIRI_MIC_WAKEUP.ordinal(), ENUMTVApiType.OUT, 0);
		return (ret == 1);
	}

	public final boolean isSmartVoiceTypeSpeech() {
		int smartVoiceType = TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.SMART_VOICE_TYPE.ordinal(), ENUMTVApiType.OUT, 0);
		// Speech types are 3, 4 and 6; every other value, including errors, returns false.
		if (smartVoiceType == 3 || smartVoiceType == 4 || smartVoiceType == 6) {
			return true;
		} else {
			return false;
		}
	}

	public final boolean isSmartVoiceTypeXiriDigital() {
		int smartVoiceType = TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.SMART_VOICE_TYPE.ordinal(), ENUMTVApiType.OUT, 0);
		// Digital types are 5 and 7. They do not overlap the speech set, so the callers'
		// if/else-if runs at most one broadcast branch.
		if (smartVoiceType == 5 || smartVoiceType == 7) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean getLoudSpeakerMode() {
		// Returns false without any native or service call, and so does setLoudSpeakerMode.
		return false;
	}

	@Override
	public boolean setLoudSpeakerMode(boolean isWCMode) {
		return false;
	}

	@Override
	public int getCpuTemperature() {
		int temperature = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SYSTEM,
				ENUMTVSystemApi.CPU_TEMPERATURE.ordinal(), ENUMTVApiType.OUT,
				0);
		return temperature;
	}

	@Override
	public String getProperty(String key) {
		// null is passed as the default value for the property lookup.
		return SystemProperties.get(key, null);
	}

	@Override
	public void setProperty(String hdmiPlugged, String value) {
		// The first parameter is used as the property key for any property, despite its name. A
		// null or empty key is ignored and nothing is written.
		if(hdmiPlugged != null && !hdmiPlugged.equals(""))
			SystemProperties.set(hdmiPlugged, value);
	}

}
