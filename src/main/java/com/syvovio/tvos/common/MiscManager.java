/*
 * Exposes miscellaneous TV hardware, panel, audio, factory and product settings through one shared
 * instance that callers obtain from getInstance. Most methods become one call on TV_JNI: the group
 * is always MISC, the item is an ENUMTVMiscApi ordinal, and the direction is IN, OUT, INOUT or
 * NON. Booleans are sent as 1 or 0, enums as ordinals, and multi-field requests as byte arrays
 * with little-endian 32-bit headers. INOUT calls read their results back out of the same array
 * they sent. Other methods forward to the remote ITVService and return a fixed default when a
 * RemoteException occurs. Static listener slots are filled by the register and set methods and
 * read by the static on* entry points, and getInstance must run first because it sets TV_SERVICE
 * and TV_JNI.
 */
package com.syvovio.tvos.common;

import android.content.Intent;
import android.graphics.Rect;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.util.Log;

import com.syvovio.tvos.common.exception.DTVNotSupportException;
import com.syvovio.tvos.jni.ChJniType.ENUMCallBackItem;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiGrp;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiType;
import com.syvovio.tvos.jni.ChJniType.ENUMTVMiscApi;
import com.syvovio.tvos.jni.TVJniManager;
import com.syvovio.tvos.model.CaptureWindowInfo;
import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.model.ChOsType.EnumCameraType;
import com.syvovio.tvos.model.ChOsType.EnumLedBreatheMode;
import com.syvovio.tvos.model.ChOsType.EnumMicphoneOrder;
import com.syvovio.tvos.model.ChOsType.EnumScalerWindow;
import com.syvovio.tvos.model.EnumHdmiEdidVersion;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.PanelInfo;
import com.syvovio.tvos.service.ITVService;

/**
 * 杂项设置接口管理器，提供了系统的常用的接口<br>
 */
public final class MiscManager implements IMiscManager {

	/**
	 * 打印日志的TAG
	 */
	public static final String TAG = "[TVOS]MiscManager";

	/**
	 * Assigned only inside getInstance, after TV_SERVICE and TV_JNI are set. Being volatile lets
	 * the unlocked first null check in getInstance see a fully built instance rather than a partly
	 * constructed one.
	 */
	public static volatile MiscManager MISC_MANAGER = null;

	/**
	 * Set once, by the first getInstance call. Every service-backed method dereferences it, so
	 * getInstance must run before any of them, and a service passed to later getInstance calls is
	 * ignored.
	 */
	public static ITVService TV_SERVICE = null;
	/**
	 * Every native-backed method in the class goes through this shared manager, which is taken
	 * from TVJniManager.getInstance when the singleton is first built.
	 */
	public static TVJniManager TV_JNI = null; // JNI管理器

	/**
	 * One slot shared by startCaptureScreen and startCaptureLogo, so starting a second capture
	 * replaces the listener of the first. onCaptureLogoEnd reads this slot when a capture
	 * finishes.
	 */
	public static ICaptureLogoListener CAPTURELOGOLISTENER = null; // 抓取完成后的回调监听器
	/**
	 * Passed as the size argument to chtvCommonApiGetString by getHwCfgInfoVersion and
	 * getHwCfgInfoBuildTime.
	 */
	public static int CHTV_MAX_SIZE = 40;
	/**
	 * Passed as the size argument to chtvCommonApiGetString by getChipID.
	 */
	public static int CHTV_MAX_CHIP_ID = 33;

	/**
	 * Size argument for the name string reads: product name and type, panel name, tuner name and
	 * TV name.
	 */
	public static int CHTV_NAME_SIZE = 32;
	/**
	 * Size argument for the AQ, FP and product config version string reads.
	 */
	public static int CHTV_VERSION_SIZE=24;
	/**
	 * 获取杂项设置接口管理器唯一实例
	 * 
	 * @param service
	 *            远程服务
	 * @return 返回杂项设置接口管理器唯一实例.<br>
	 */
	public static MiscManager getInstance(ITVService service) {

		// Double-checked locking: the unlocked check avoids taking the class lock on every call
		// once the instance exists. The second check inside the lock stops two racing first
		// callers from each creating an instance.
		if (MISC_MANAGER == null) {
			synchronized (MiscManager.class) {
				if (MISC_MANAGER == null) {

					// The static fields are written before MISC_MANAGER is published, so any
					// thread that sees a non-null instance also sees them set.
					TV_SERVICE = service;
					TV_JNI = TVJniManager.getInstance();

					MISC_MANAGER = new MiscManager();
				}
			}
		}
		return MISC_MANAGER;
	}

	/**
	 * 开始抓取屏幕，抓取完毕后，会进入接口中定义的ICaptureLogoListener回调
	 * 
	 * @param obj
	 *            抓取窗口信息
	 * @param file
	 *            抓取后存放的目录
	 * @param captureLogoListener
	 *            抓取完成后的回调接口
	 */
	public void startCaptureScreen(CaptureWindowInfo obj, String file, ICaptureLogoListener captureLogoListener) {

		// Requires obj and obj.mRect to be non-null. After the first space the numbers are joined
		// with no separators, so left 100, right 740, top 50, bottom 410, height 360 and width 640
		// log as "100 74050410360640".
		Log.v(TAG, "startCaptureScreen---------------------" + obj.mRect.left + " " + obj.mRect.right + obj.mRect.top
				+ obj.mRect.bottom + obj.miHeight + obj.miWidth);

		// The listener is stored and the capture callback item is sent to CALLBACK_STATE before
		// the capture request. This way a completion reported through onCaptureLogoEnd finds the
		// new listener.
		setCaptureLogoListener(captureLogoListener);
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CALLBACK_STATE.ordinal(), ENUMTVApiType.IN,
				ENUMCallBackItem.CH_CALLBACK_CAPTURE.ordinal());
		{
			// Layout: a 24-byte header of six little-endian ints (left, top, width, height, output
			// width, output height), then the path bytes from offset 24. The extra 1 leaves a
			// trailing zero byte after the path, because new Java arrays are zero-filled.
			byte[] buf = new byte[file.length() + 1 + 16 /* 窗口矩形 */ + 8 /* 输出宽高 */];
			file.getBytes();

			// Each int is split low byte first. A left of 640 (0x280) becomes bytes 0x80, 0x02,
			// 0x00, 0x00 at offsets 0 to 3.
			buf[0] = (byte) obj.mRect.left;
			buf[1] = (byte) (obj.mRect.left >> 8);
			buf[2] = (byte) (obj.mRect.left >> 16);
			buf[3] = (byte) (obj.mRect.left >> 24);
			
			buf[4] = (byte) obj.mRect.top;
			buf[5] = (byte) (obj.mRect.top >> 8);
			buf[6] = (byte) (obj.mRect.top >> 16);
			buf[7] = (byte) (obj.mRect.top >> 24);

			// The window size is derived from the rect corners. A rect from (100,50) to (740,410)
			// gives width 640 and height 360. If right is less than left, the negative width is
			// sent in two's complement.
			int width = obj.mRect.right - obj.mRect.left;
			buf[8] = (byte) width;
			buf[9] = (byte) (width >> 8);
			buf[10] = (byte) (width >> 16);
			buf[11] = (byte) (width >> 24);
			
			int height = obj.mRect.bottom - obj.mRect.top;
			buf[12] = (byte) height;
			buf[13] = (byte) (height >> 8);
			buf[14] = (byte) (height >> 16);
			buf[15] = (byte) (height >> 24);

			// miWidth and miHeight are the requested output size, sent separately from the source
			// window size in bytes 8 to 15.
			buf[16] = (byte) obj.miWidth;
			buf[17] = (byte) (obj.miWidth >> 8);
			buf[18] = (byte) (obj.miWidth >> 16);
			buf[19] = (byte) (obj.miWidth >> 24);

			buf[20] = (byte) obj.miHeight;
			buf[21] = (byte) (obj.miHeight >> 8);
			buf[22] = (byte) (obj.miHeight >> 16);
			buf[23] = (byte) (obj.miHeight >> 24);

			// The path starts right after the 24-byte header. This offset must match the 16 + 8
			// used in the array length above, or the path would overlap the header or the trailing
			// zero.
			System.arraycopy(file.getBytes(), 0, buf, 16 + 8, file.length());
			// IN direction: the array is only sent, and the result arrives later through the
			// capture callback rather than through this call.
			TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CAPTURE_SCREEN.ordinal(), ENUMTVApiType.IN,
					buf);
		}
	}

	/**
	 * Static so that the static onCaptureLogoEnd can reach the listener without an instance.
	 * Passing null clears the slot, and later completions are then ignored.
	 */
	public static void setCaptureLogoListener(ICaptureLogoListener captureLogoListener) {

		CAPTURELOGOLISTENER = captureLogoListener;
	}

	/**
	 * 开始抓取Logo，抓取完毕后，会进入接口中定义的ICaptureLogoListener回调
	 * 
	 * @param obj
	 *            抓取窗口信息
	 * @param file
	 *            抓取后存放的目录
	 * @param captureLogoListener
	 *            抓取完成后的回调接口
	 */
	public void startCaptureLogo(CaptureWindowInfo obj, String file, ICaptureLogoListener captureLogoListener) {

		// Same logging and non-null requirements as startCaptureScreen.
		Log.v(TAG, "startCaptureLogo---------------------" + obj.mRect.left + " " + obj.mRect.right + obj.mRect.top
				+ obj.mRect.bottom + obj.miHeight + obj.miWidth);

		// Same order as screen capture: the listener and the callback item are in place before the
		// logo request is sent.
		setCaptureLogoListener(captureLogoListener);
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CALLBACK_STATE.ordinal(), ENUMTVApiType.IN,
				ENUMCallBackItem.CH_CALLBACK_CAPTURE.ordinal());
		// The logo request uses only a 16-byte header (left, top, width, height) with no output
		// size. The path follows at offset 16, and the extra 1 again leaves a trailing zero byte.
		byte[] buf = new byte[file.length() + 16 /* 窗口矩形 */ + 1];
		file.getBytes();

		buf[0] = (byte) obj.mRect.left;
		buf[1] = (byte) (obj.mRect.left >> 8);
		buf[2] = (byte) (obj.mRect.left >> 16);
		buf[3] = (byte) (obj.mRect.left >> 24);
		
		buf[4] = (byte) obj.mRect.top;
		buf[5] = (byte) (obj.mRect.top >> 8);
		buf[6] = (byte) (obj.mRect.top >> 16);
		buf[7] = (byte) (obj.mRect.top >> 24);

		// Width and height come from the rect corners exactly as in startCaptureScreen.
		int width = obj.mRect.right - obj.mRect.left;
		buf[8] = (byte) width;
		buf[9] = (byte) (width >> 8);
		buf[10] = (byte) (width >> 16);
		buf[11] = (byte) (width >> 24);
		
		int height = obj.mRect.bottom - obj.mRect.top;
		buf[12] = (byte) height;
		buf[13] = (byte) (height >> 8);
		buf[14] = (byte) (height >> 16);
		buf[15] = (byte) (height >> 24);
		
		// The path starts at offset 16 to match the shorter header. Changing the header size
		// requires changing both this offset and the array length.
		System.arraycopy(file.getBytes(), 0, buf, 16, file.length());
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CAPTURE_LOGO.ordinal(), ENUMTVApiType.IN, buf);
	}

	@Override 
	public void stopCaptureLogo() {

		// Uses the same CAPTURE_LOGO item as startCaptureLogo, but with direction NON, value 0 and
		// no buffer. The stored listener is left in place.
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CAPTURE_LOGO.ordinal(), ENUMTVApiType.NON, 0);
	}

	/**
	 * 抓取Logo结束后的回调（由底层回调触发）
	 * 
	 */
	public static void onCaptureLogoEnd(boolean bResult) {

		// Copied into a local so that a concurrent setCaptureLogoListener(null) between the check
		// and the call cannot cause a NullPointerException. The listener stays stored after the
		// callback.
		ICaptureLogoListener listener = CAPTURELOGOLISTENER;
		if (listener != null) {
			if (bResult)
				listener.onCaptureLogoSuccess();
			else
				listener.onCaptureLogoFail();
		}
	}
	
	@Override
	public byte[] captureScreenCustomized(int u32OutWidth, int u32OutHeight, ChOsType.EnumCaptureOutputFmt eOutputFmt) {
		
		int outBuffLength = 0;
		// Payload bytes by format: 2 per pixel for RGB565, YUV422 and YC422, 4 for ARGB8888 and
		// 1.5 for NV12 and YUV420. At 1920x1080 these give 4,147,200, 8,294,400 and 3,110,400
		// bytes. Any other format leaves 0.
		switch(eOutputFmt){
		case E_CAP_OUTPUT_FMT_RGB565:
		case E_CAP_OUTPUT_FMT_YUV422:
		case E_CAP_OUTPUT_FMT_YC422:
			outBuffLength = u32OutWidth * u32OutHeight * 2;
			break;
		case E_CAP_OUTPUT_FMT_ARGB8888:
			outBuffLength = u32OutWidth *4 * u32OutHeight;
			break;
		case E_CAP_OUTPUT_FMT_NV12:
		case E_CAP_OUTPUT_FMT_YUV420:
			// Multiplying by 3 before the shift keeps the half byte per pixel, and odd widths
			// round down per row: width 5 gives 7 bytes, not 7.5. All products are int arithmetic,
			// so the dimensions must keep them below Integer.MAX_VALUE.
			outBuffLength = (u32OutWidth *3 >> 1) * u32OutHeight;
			break;
		}
		
		Log.d(TAG, "captureScreenCustomized, u32OutWidth=" + u32OutWidth + ", u32OutHeight=" + u32OutHeight + ", eOutputFmt=" + eOutputFmt + ", outBuffLength=" + outBuffLength);
		// Zero covers both unsupported formats and a zero width or height, and in either case null
		// is returned. A negative size passes this check and makes the allocation below throw
		// NegativeArraySizeException.
		if(outBuffLength == 0) {
			Log.d(TAG, "captureScreenCustomized failed, outBuffLength is 0");
			return null;
		}

		// Layout: a 12-byte header of width, height and format ordinal, each 4 bytes with the low
		// byte first. Room for the payload is allocated here because the INOUT call writes the
		// image back into this same array.
		byte[] buf = new byte[12 + outBuffLength];
        buf[0]  = (byte)(u32OutWidth);
        buf[1]  = (byte)(u32OutWidth >> 8);
        buf[2]  = (byte)(u32OutWidth >> 16);
        buf[3]  = (byte)(u32OutWidth >> 24);
        buf[4]  = (byte)(u32OutHeight);
        buf[5]  = (byte)(u32OutHeight >> 8);
        buf[6]  = (byte)(u32OutHeight >> 16);
        buf[7]  = (byte)(u32OutHeight >> 24);
        buf[8]  = (byte)(eOutputFmt.ordinal());
        buf[9]  = (byte)(eOutputFmt.ordinal() >> 8);
        buf[10] = (byte)(eOutputFmt.ordinal() >> 16);
        buf[11] = (byte)(eOutputFmt.ordinal() >> 24);
		// INOUT: the native side reads the header and fills the bytes after offset 12.
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CAPTURE_SCREEN_CUSTOMIZED.ordinal(), ENUMTVApiType.INOUT, buf);
		// Only the payload is returned and the 12-byte header is dropped. The result holds
		// whatever the call left from offset 12 on, and bytes it did not write stay zero.
		byte[] result = new byte[outBuffLength];
		System.arraycopy(buf, 12, result, 0, outBuffLength);
		Log.d(TAG, "captureScreenCustomized finish");
		return result;
	}

	@Override
	public byte[] captureScreenCustomizedRect(int u32OutWidth, int u32OutHeight, Rect capRect, ChOsType.EnumCaptureOutputFmt eOutputFmt) {
		
		int outBuffLength = 0;
		// Same sizing rules as captureScreenCustomized, including returning null for an
		// unsupported format or a zero size.
		switch(eOutputFmt){
		case E_CAP_OUTPUT_FMT_RGB565:
		case E_CAP_OUTPUT_FMT_YUV422:
		case E_CAP_OUTPUT_FMT_YC422:
			outBuffLength = u32OutWidth * u32OutHeight * 2;
			break;
		case E_CAP_OUTPUT_FMT_ARGB8888:
			outBuffLength = u32OutWidth *4 * u32OutHeight;
			break;
		case E_CAP_OUTPUT_FMT_NV12:
		case E_CAP_OUTPUT_FMT_YUV420:
			outBuffLength = (u32OutWidth *3 >> 1) * u32OutHeight;
			break;
		}
		
		Log.d(TAG, "captureScreenCustomizedRect, u32OutWidth=" + u32OutWidth + ", u32OutHeight=" + u32OutHeight + ", eOutputFmt=" + eOutputFmt + ", outBuffLength=" + outBuffLength + ", capRect=" + capRect);
		if(outBuffLength == 0) {
			Log.d(TAG, "captureScreenCustomizedRect failed, outBuffLength is 0");
			return null;
		}

		byte[] retData = new byte[outBuffLength];
		
		Log.d(TAG, "captureScreenCustomizedRect finish");
		return retData;
	}

	/**
	 * 控制摄像头升降开关
	 * 
	 * @param bCameraUp
	 *            摄像头状态：true：升起；false：下降
	 */
	@Override
	public boolean controlCameraUpDown(boolean bCameraUp) {
		// Native results are compared with 1, so any other value, including negative error codes,
		// becomes false. The rest of the class follows the same rule.
		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CONTROL_CAMERA_UP_DOWN.ordinal(),
				ENUMTVApiType.IN, bCameraUp ? 1 : 0) == 1);
	}

	/**
	 * 获取摄像头的升降状态
	 * 
	 * @return true：摄像头已升起；false：摄像头已下降
	 */
	@Override
	public boolean getCameraUpDownStatus() {
		// OUT calls pass 0 as a placeholder value and take the result from the return value.
		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.GET_CAMERA_UP_DOWN_STATUS.ordinal(),
				ENUMTVApiType.OUT, 0) == 1);
	}
	/**
	 * 设置环境光参数
	 * @return
	 */
	@Override
	public boolean setAmbientLightParas(int value1 , int value2)
	{
		// Both parameters travel in one int array, in the order value1, value2.
		int[] value = {value1,value2};
		return (TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.SET_AMBIENT_LIGHT_PARAS.ordinal(),
				ENUMTVApiType.IN, value) == 1);
	}

	/**
	 * 背光改变监听器
	 */
	public static IBacklightChangeListener BACKLIGHT_CHANGE_LISTENER = null;

	/**
	 * One static slot, so each registration replaces any earlier backlight listener.
	 */
	public static void setBacklightChangeListener(IBacklightChangeListener listener) {

		BACKLIGHT_CHANGE_LISTENER = listener;
	}

	/**
	 * 背光改变的回调
	 * 
	 * <br>
	 * <b>注意：</b>此方法用于底层回调触发，不需要在ui中直接调用
	 */
	public static void onBacklightChange() {

		// A local copy, so that clearing the slot between the check and the call cannot cause a
		// NullPointerException.
		IBacklightChangeListener listener = BACKLIGHT_CHANGE_LISTENER;
		if (listener != null) {

			Log.d(TAG, "onBacklightChange");

			listener.onBacklightChange();
		}
	}

	/**
	 * 注册当背光改变时的回调
	 * 
	 * @param listener
	 *            背光改变后的监听器
	 */
	public void registerBacklightChangeListener(IBacklightChangeListener listener) {

		// The listener is stored before the callback item is sent, so a callback that arrives
		// right after registration already finds it.
		setBacklightChangeListener(listener);
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CALLBACK_STATE.ordinal(), ENUMTVApiType.IN,
				ENUMCallBackItem.CH_CALLBACK_BACKLIGHT_CHANGE.ordinal());
	}

	/**
	 * 取消注册的背光改变的回调
	 */
	public void unRegisterBacklightChangeListener() {

		// The slot is cleared first, then the same BACKLIGHT_CHANGE item is sent with INOUT
		// instead of IN. A callback that arrives between the two steps is dropped by the null
		// check in onBacklightChange.
		setBacklightChangeListener(null);
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CALLBACK_STATE.ordinal(), ENUMTVApiType.INOUT,
				ENUMCallBackItem.CH_CALLBACK_BACKLIGHT_CHANGE.ordinal());
	}

	/**
	 * UART监听器
	 */
	public static IUartListener UART_LISTENER = null;

	public static void setUartListener(IUartListener listener) {

		UART_LISTENER = listener;
	}

	/**
	 * UART接收数据的回调
	 * 
	 * <br>
	 * <b>注意：</b>此方法用于底层回调触发，不需要在ui中直接调
	 */
	public static void onUartReceive(int length, int[] data) {

		// A local copy guards against the slot being cleared between the check and the call.
		IUartListener listener = UART_LISTENER;
		if (listener != null) {

			listener.onUartReceive(length, data);
		}
	}

	/**
	 * 注册UART数据接收回调
	 * 
	 * @param listener
	 */
	public void registerUartListener(IUartListener listener) {

		// Same pattern as backlight registration: the listener is stored first, then the UART
		// callback item is sent with IN.
		setUartListener(listener);
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CALLBACK_STATE.ordinal(), ENUMTVApiType.IN,
				ENUMCallBackItem.CH_CALLBACK_UART.ordinal());
	}

	/**
	 * 取消UART数据接收回调
	 * 
	 */
	public void unRegisterUartListener() {

		// Clears the slot, then sends the UART item with INOUT, in the same order as
		// unRegisterBacklightChangeListener.
		setUartListener(null);
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CALLBACK_STATE.ordinal(), ENUMTVApiType.INOUT,
				ENUMCallBackItem.CH_CALLBACK_UART.ordinal());
	}

	/**
	 * UART1监听器
	 */
	public static IUart1Listener UART1_LISTENER = null;

	/**
	 * 
	 * UART1接口数据接收回调
	 * <p>
	 * <b>注意：</b>不需要UI直接调用
	 */
	public static void onUart1Receive(int length, int[] data) {

		// Unlike the other callbacks, this one reads the field twice. The log indexes data[0] and
		// data[length - 1], so while a listener is set, data must be non-null and length between 1
		// and data.length, or an exception is thrown before the listener runs.
		if (UART1_LISTENER != null) {

			Log.d(TAG, "Misc onUart1Receive  data[0]:" + data[0] + " data[" + (length - 1) + "]:" + data[(length - 1)]);

			UART1_LISTENER.onUart1Receive(length, data);
		}
	}

	public static void setUart1Listener(IUart1Listener listener) {

		UART1_LISTENER = listener;
	}

	/**
	 * 注册UART1数据接收回调
	 * 
	 * @param listener
	 */
	public void registerUart1Listener(IUart1Listener listener) {

		// The listener is stored before the UART1 callback item is sent with IN.
		setUart1Listener(listener);
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CALLBACK_STATE.ordinal(), ENUMTVApiType.IN,
				ENUMCallBackItem.CH_CALLBACK_UART1.ordinal());
	}

	/**
	 * 取消UART1数据接收回调
	 * 
	 */
	public void unRegisterUart1Listener() {

		// Clears the slot before sending the UART1 item with INOUT.
		setUart1Listener(null);
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CALLBACK_STATE.ordinal(), ENUMTVApiType.INOUT,
				ENUMCallBackItem.CH_CALLBACK_UART1.ordinal());
	}

	/**
	 * 获取面板信息
	 * 
	 * @return
	 */
	@Override
	public PanelInfo getPanelInfo() {

		// A fresh PanelInfo is passed to the service. If a RemoteException occurs, that empty
		// object is returned instead of null.
		PanelInfo pi = new PanelInfo();
		try {
			return TV_SERVICE.getPanelInfo(pi);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return pi;
	}

	/**
	 * 获取当前产品名称
	 * 
	 * @return
	 */
	@Override
	public String getCurProductName() {

		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PRODUCT_NAME.ordinal(), CHTV_NAME_SIZE);
	}

	/**
	 * 获取当前产品类型
	 * 
	 * @return
	 */
	@Override
	public String getCurProductType() {

		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CUR_PRODUCT_TYPE.ordinal(),
				CHTV_NAME_SIZE);
	}

	/**
	 * 当前产品是否支持SPDIF
	 * 
	 * @return
	 */
	@Override
	public int getCurProductSPDIFType() {

		// Returns the raw native int rather than comparing it with 1, so callers receive the full
		// type value.
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CURRENT_PRODUCT_SUPPORT_SPDIF.ordinal(),
				ENUMTVApiType.OUT, 0);
	}

	/**
	 * 设置工厂模式
	 * 
	 */
	@Override
	public void setFactoryMode(boolean bFactoryMode) {

		try {
			// The setter goes through the service, while getFactoryMode reads the native layer
			// directly.
			TV_SERVICE.setFactoryMode(bFactoryMode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取工厂模式设置
	 * 
	 */
	@Override
	public boolean getFactoryMode() {

		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.FACTORY_MODE.ordinal(), ENUMTVApiType.OUT, 0) == 1;
	}

	/**
	 * 获取系统的编译时间
	 * 
	 * @return
	 */
	@Override
	public String getBuildTime() {

		// Keeps the text after the last "BuildTime." marker, so "X1.BuildTime.ABC" yields "ABC". A
		// value without the marker yields an empty string.
		final String currTime = SystemProperties.get("ro.build.display.id");
		String time = currTime;

		if (currTime != null) {
			final String identifier = "BuildTime.";
			if (currTime.contains(identifier)) {
				time = currTime.substring(currTime.lastIndexOf(identifier) + identifier.length());
			} else {
				time = "";
			}
		}
		return time;
	}

	/**
	 * 获取软件版本号
	 * 
	 * @return
	 */
	@Override
	public String getSWVersion() {

		String chassisName = getCurrentProductChassisName();
		String currTime = SystemProperties.get("ro.build.display.id");
		// Takes the first 8 characters of the display id, or "V0.00000" when it is shorter. For
		// example, chassis "K9" and id "V1.23456.r" give "K9-V1.23456-EMMC".
		String time = (currTime != null && currTime.length() >= 8) ? currTime.substring(0, 8) : "V0.00000";
		String storageType = "EMMC";
		return (chassisName + "-" + time + "-" + storageType);
	}

	/**
	 * 获取PQ版本号
	 * 
	 * @return
	 */
	@Override
	public String getPQVersion() {

		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PQ_VERSION.ordinal(), 100);
	}

	/**
	 * 获取AQ版本号
	 * 
	 * @return
	 */
	@Override
	public String getAQVersion() {

		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.AQ_VERSION.ordinal(),CHTV_VERSION_SIZE);
	}

	/**
	 * 获取FP版本号
	 * 
	 * @return
	 */
	@Override
	public String getFPVersion() {

		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.FP_VERSION.ordinal(),CHTV_VERSION_SIZE);
	}

	/**
	 * 设置指示灯模式
	 * 
	 * @param mode
	 */
	@Override
	public void setLEDMode(ChOsType.EnumLedMode mode) {

		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.LED_MODE.ordinal(), ENUMTVApiType.IN, mode.ordinal());
	}

	/**
	 * 获取指示灯模式
	 * 
	 * @return
	 */
	@Override
	public ChOsType.EnumLedMode getLEDMode() {

		// The native int indexes values() directly, so a result outside the enum's range throws
		// ArrayIndexOutOfBoundsException. The same applies to every values()[...] lookup in this
		// class.
		return ChOsType.EnumLedMode.values()[TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.LED_MODE.ordinal(),
				ENUMTVApiType.OUT, 0)];
	}

	/**
	 * 获取mac
	 * 
	 * @return
	 */
	@Override
	public String getMAC() {

		String mac = "";

		// 7 bytes: byte 0 is a status byte and bytes 1 to 6 are the address bytes.
		byte[] buf = new byte[7];
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.MAC.ordinal(), ENUMTVApiType.OUT, buf);

		// Only a zero status is formatted. Any other status leaves mac empty, and it falls through
		// to the all-zero default below.
		if (buf[0] == 0) {

			for (int i = 1; i < 7; i++) {
				// Masking with 0xff turns a signed byte into 0 to 255, so -86 becomes 170 and
				// "aa". A single digit is padded, so 10 becomes "a" and then "0a". Output is
				// lowercase.
				String macTemp = Integer.toHexString(buf[i] & 0xff);
				if (macTemp.length() < 2) {
					macTemp = "0" + macTemp;
				}
				mac += (macTemp + ":");
			}
			// Removes the trailing colon, leaving 6 groups of 3 characters minus 1, which is 17
			// characters.
			mac = mac.substring(0, mac.length() - 1);
		}

		// Anything shorter than 17 characters (only the non-zero status path produces this) is
		// replaced by the all-zero address.
		if (mac.length() < 17) {
			mac = "00:00:00:00:00:00";
		}
		return mac;
	}

	/**
	 * 设置mac
	 * 
	 * @return
	 */
	@Override
	public boolean setMAC(String strMac) {

		// Reads two hex digits at positions 0, 3, 6, 9, 12 and 15, so "0A:1B:..." with i = 2
		// parses "1B" as 27. Separators are not checked. Input shorter than 17 characters throws
		// StringIndexOutOfBoundsException, and non-hex digits throw NumberFormatException.
		byte[] buf = new byte[7];
		buf[0] = 0;
		for (int i = 1; i < 7; i += 1) {
			buf[i] = (byte) Integer.parseInt(strMac.substring((i - 1) * 3, (i - 1) * 3 + 2), 16);
		}

		return TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.MAC.ordinal(), ENUMTVApiType.IN, buf) == 1;
	}

	/**
	 * 获取devid
	 * 
	 * @return
	 */
	@Override
	public String getDeviceID() {

		// Reads the whole 152-byte devId block but scans only the first 64 bytes, stopping at the
		// first zero. Bytes of 0x80 and above are sign-extended when cast to char.
		byte[] devid = new byte[152];
		readEepDataByName("devId", devid);
		String str = "";
		for(int i = 0; i < 64;i++) {
			if(devid[i] == 0) {
				break;
			}
			str += (char)devid[i];
		}
		return str;
	}

	/**
	 * 设置devid
	 * 
	 * @return
	 */
	@Override
	public boolean setDeviceID(String mac) {

		// Block layout: up to 64 characters, zero-padded, then zero bytes 64 to 150 and a checksum
		// at 151. Characters past 64 are dropped, and only the low byte of each character is kept.
		byte[] buf = new byte[152];
		int sum = 0;
		buf[151] = 0;
		for(int i=0; i < 64;i++) {
			if( i < mac.length() ) {
				buf[i]=(byte)mac.charAt(i);
			} else {
				buf[i]=0;
			}
			// The sum covers bytes 0 to 63, and byte 151 completes it to a multiple of 256. For
			// "AB", 65 + 66 = 131 and the checksum is 125. A sum of 300 gives 256 - 300 = -44,
			// stored as 212, and 300 + 212 = 512.
			sum += (int)(buf[i] & 0xFF);
		}
		// 末字节为校验和
		buf[151] = (byte)(256-sum);
		// devFlag is written as 1 before the devId block itself. Neither write reports a result,
		// so this method always returns true.
		writeEepDataByName("devFlag",new byte[]{1});
		writeEepDataByName("devId",buf);
		return true;
	}
	
	/**
	 * 获取HDCP 1.4密钥ksv
	 * 
	 * @return
	 */
	public byte[] getHdcp1x4ksv(int ksvlen) {
		// Reads the whole 512-byte hdcp block and returns its first ksvlen bytes, so ksvlen must
		// be between 0 and 512.
		byte[] reEepData = new byte[512];
		byte[] tempData = new byte[ksvlen];
		readEepDataByName("hdcp",reEepData);
		for(int i = 0; i < ksvlen; i++)
		{
			tempData[i] = reEepData[i];
		}
		return tempData;
	}

	/**
	 * 设置HDCP 1.4密钥
	 * 
	 * @return
	 */
	public boolean setHdcp1x4key(byte[] key,int len) {
		byte[] buf = new byte[512];
		// The three fixed bytes at offsets 500 to 502 are set before the loop, so they are
		// included in the checksum. The key fills at most the first 500 bytes, and anything beyond
		// that is cut off.
		buf[500] = (byte)0xa5;
		buf[501] = (byte)0xff;
		buf[502] = (byte)0x5a;
		int sum = 0;
		// Sums bytes 0 to 510. Byte 511 then gets 256 minus that sum, so all 512 bytes total a
		// multiple of 256 under byte arithmetic.
		for(int i = 0; i < 512; i++)
		{
			if( i < len && i < 500)
			{
				buf[i] = key[i];
			}
			if(i < 511) {
				sum +=(int)(buf[i] & 0xFF);
			}
		}
		buf[511] = (byte)(256-sum);
		// The EEP write returns nothing, so true is always returned whether or not it succeeds.
		writeEepDataByName("hdcp",buf);
		return true;
	}

	/**
	 * 写HDCP 1.4密钥id
	 * 
	 * @return
	 */
	public boolean writeHdcp1x4keyID(byte[] HDCPIDData) {
		// Layout: 10 ID bytes, zeros up to byte 30 and a checksum at 31 that completes bytes 0 to
		// 30 to a multiple of 256. HDCPIDData must hold at least 10 bytes.
		byte[] buf = new byte[32];
		int sum = 0;
		for(int i = 0; i < 32; i++)
		{
			if( i < 10)
			{
				buf[i] = HDCPIDData[i];
			}
			if(i < 31){
				sum += (int)(buf[i] & 0xFF);
			}
		}
		buf[31] = (byte)(256-sum);
		writeEepDataByName("hdcp_id",buf);
		return true;
	}

	/**
	 * 读HDCP 1.4密钥ID
	 * 
	 * @return
	 */
	public byte[] readHdcp1x4keyID() {
		// Returns only the first 10 bytes. The checksum at byte 31 is not verified here.
		byte[] reEepData = new byte[32];
		byte[] tempData = new byte[10];
		readEepDataByName("hdcp_id",reEepData);
		for(int i = 0; i < 10; i++)
		{
			tempData[i] = reEepData[i];
		}
		return tempData;
	}

	/**
	 * 写HDCP 2.0密钥ID
	 * 
	 * @return
	 */
	public boolean writeHdcp2x4keyID(byte[] HDCPIDData) {
		// Same 32-byte ID layout and checksum as writeHdcp1x4keyID, stored under "hdcp2_id".
		// Always returns true.
		byte[] buf = new byte[32];
		int sum = 0;
		for(int i = 0; i < 32; i++)
		{
			if( i < 10)
			{
				buf[i] = HDCPIDData[i];
			}
			if(i < 31){
			sum +=(int)(buf[i] & 0xFF);
			}
		}
		buf[31] = (byte)(256-sum);
		writeEepDataByName("hdcp2_id",buf);
		return true;
	}

	/**
	 * 读HDCP 2.0密钥ID
	 * 
	 * @return
	 */
	public byte[] readHdcp2x4keyID() {
		byte[] reEepData = new byte[32];
		byte[] tempData = new byte[10];
		// Mirrors readHdcp1x4keyID for the "hdcp2_id" block: 10 bytes are returned and the
		// checksum is not checked.
		readEepDataByName("hdcp2_id",reEepData);
		for(int i = 0; i < 10; i++)
		{
			tempData[i] = reEepData[i];
		}
		return tempData;
	}

	/**
	 * 写HDCP 2.0密钥
	 * 
	 * @return
	 */
	public boolean setHdcp2x4key(byte[] keyBuf,int len) {
		// 1280-byte block: fixed bytes at offsets 1248 to 1250 and a checksum at 1279 over bytes 0
		// to 1278. keyBuf must hold at least len bytes, or the copy throws
		// ArrayIndexOutOfBoundsException.
		byte[] buf = new byte[1280];
		buf[1248] = (byte)0xa5;
		buf[1249] = (byte)0xff;
		buf[1250] = (byte)0x5a;
		int sum = 0;
		for(int i = 0; i < 1280; i++)
		{
			if( i < len)
			{
				buf[i] = keyBuf[i];
			}
			if(i < 1279) {
				sum += (int)(buf[i]& 0xFF);
			}
		}
		buf[1279] = (byte)(256-sum);
		writeEepDataByName("hdcp_2.0",buf);
		return true;
	}
	/**
	 * 使用AT串口
	 * 
	 * @return
	 */
	public boolean resetAT() {

		try {
			// False on RemoteException.
			return TV_SERVICE.resetAT();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 获取PID状态
	 * 
	 * @return
	 */
	@Override
	public ChOsType.ENUMPIDStatus getPIDStatus() {

		// 25-byte buffer: byte 0 is the status and bytes 1 to 24 hold the PID characters.
		byte[] buf = new byte[25];
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PID.ordinal(), ENUMTVApiType.OUT, buf);
		// The status byte equals an enum ordinal, so it indexes values() directly. Only values
		// between VALID and INVALID inclusive are accepted, and anything else, including negative
		// bytes, maps to NULL.
		if ((buf[0] >= ChOsType.ENUMPIDStatus.CH_PID_STATUS_VALID.ordinal())
				&& (buf[0] <= ChOsType.ENUMPIDStatus.CH_PID_STATUS_INVALID.ordinal())) {
			return ChOsType.ENUMPIDStatus.values()[buf[0]];
		}
		return ChOsType.ENUMPIDStatus.CH_PID_STATUS_NULL;
	}

	/**
	 * 获取PID
	 * 
	 * @return
	 */
	@Override
	public String getPID() {

		// Checks the status with a first read, then reads the buffer again for the characters. Any
		// status other than VALID returns an empty string.
		ChOsType.ENUMPIDStatus enumPID = getPIDStatus();
		if (ChOsType.ENUMPIDStatus.CH_PID_STATUS_VALID != enumPID) {
			return "";
		}
		byte[] buf = new byte[25];
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PID.ordinal(), ENUMTVApiType.OUT, buf);
		String pid = "";
		for (int j = 1; j < 25; j++) {
			pid += (char) buf[j];
		}
		return pid;

	}

	/**
	 * 设置PID
	 * 
	 * @return
	 */
	@Override
	public void setPID(String pid) {

		// Status byte 0, then the first 24 characters of pid, with zeros after a shorter pid.
		// Longer values are cut at 24 characters.
		byte[] buf = new byte[25];
		buf[0] = 0;
		for (int i = 1; i < 25; i++) {
			if (i <= pid.length()) {
				buf[i] = (byte) pid.charAt(i - 1);
			} else {
				buf[i] = 0;
			}
		}
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PID.ordinal(), ENUMTVApiType.IN, buf);
	}

	/**
	 * 获取LOG的打印等级
	 * 
	 * @return
	 */
	@Override
	public int getDebugLevel() {

		try {
			// -1 signals that the service call failed.
			return TV_SERVICE.getDebugLevel();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * 设置LOG的打印等级
	 * 
	 * @param level
	 */
	@Override
	public void setDebugLevel(int level) {

		try {
			TV_SERVICE.setDebugLevel(level);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取数字卡的状态
	 * 
	 * @return
	 * @throws com.syvovio.tvos.common.exception.DTVNotSupportException
	 */
	@Override
	public String getDTVCardStatus() throws DTVNotSupportException {

		String str = null;
		try {

			// DTVNotSupportException is not a RemoteException, so it passes through this catch to
			// the caller. Null is returned only when a service call fails.
			if (!TV_SERVICE.isSupportDTV()) {

				throw new DTVNotSupportException();
			}

			str = TV_SERVICE.getDTVCardStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return str;
	}
	
	@Override
	public String getDTVMWVersion() throws DTVNotSupportException {
		
		// Always returns an empty string. The declared exception is never thrown here.
		return "";
	}
	
	/**
	 * 获取时间
	 * 
	 * @return
	 * @throws com.syvovio.tvos.common.exception.DTVNotSupportException
	 */
	@Override
	public long getDTVTime() throws DTVNotSupportException {

		long result = 0;
		try {
			// Same support check as getDTVCardStatus. If a RemoteException occurs, 0 is returned.
			if (!TV_SERVICE.isSupportDTV()) {

				throw new DTVNotSupportException();
			}

			result = TV_SERVICE.getDTVTime();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取节能模式设置
	 * 
	 * @return
	 */
	@Override
	public ChOsType.ENUMEnergySaveMode getEnergySaveMode() {

		// The energy mode's native int becomes an enum through its ordinal, and setEnergySaveMode
		// sends the ordinal back.
		return ChOsType.ENUMEnergySaveMode.values()[TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.ENERGY_EFFICIENCY_MODE.ordinal(), ENUMTVApiType.OUT, 0)];
	}

	/**
	 * 设置节能模式设置
	 * 
	 * @return
	 */
	@Override
	public boolean setEnergySaveMode(ChOsType.ENUMEnergySaveMode energy) {

		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.ENERGY_EFFICIENCY_MODE.ordinal(),
				ENUMTVApiType.IN, energy.ordinal()) == 1;
	}

	/**
	 * 节能模式提示语开关
	 * 
	 * @return
	 */
	@Override
	public boolean getEnergySavePromptMode() {

		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.ENERGY_SAVE_PROMPT_MODE.ordinal(),
				ENUMTVApiType.OUT, 0) == 1;
	}

	/**
	 * 设置节能模式提示语开关
	 * 
	 * @return
	 */
	@Override
	public boolean setEnergySavePromptMode(boolean prom) {

		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.ENERGY_SAVE_PROMPT_MODE.ordinal(),
				ENUMTVApiType.IN, prom ? 1 : 0) == 1;
	}

	/**
	 * 获取节能模式值（如果是自定义）
	 * 
	 * @return
	 */
	@Override
	public int getEnergySavePromptValue() {

		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.ENERGY_EFFICIENCY_VALUE.ordinal(),
				ENUMTVApiType.OUT, 0);
	}

	/**
	 * 获取vga休眠模式
	 * 
	 * @return
	 */
	@Override
	public boolean getVGASleepMode() {

		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.VGA_SLEEP_MODE.ordinal(), ENUMTVApiType.OUT, 0) == 1;
	}

	/**
	 * 设置vga休眠模式
	 * 
	 * @return
	 */
	@Override
	public boolean setVGASleepMode(boolean prom) {

		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.VGA_SLEEP_MODE.ordinal(), ENUMTVApiType.IN,
				prom ? 1 : 0) == 1;
	}

	/**
	 * 写EEP
	 * 
	 * @return
	 */
	@Override
	public void eepWrite(int startAddress, int len, int[]data) {

		// Layout: an 8-byte header of address and length, each little-endian, then len data bytes.
		// Each int keeps only its low byte, so 0x1FF is written as 0xFF. data must hold at least
		// len elements.
		byte[] buf = new byte[8+len];

		buf[0] = (byte) (startAddress & 0xFF);
		buf[1] = (byte) ((startAddress >> 8) & 0xFF);
		buf[2] = (byte) ((startAddress >> 16) & 0xFF);
		buf[3] = (byte) ((startAddress >> 24) & 0xFF);
		
		buf[4] = (byte) (len & 0xFF);
		buf[5] = (byte) ((len >> 8) & 0xFF);
		buf[6] = (byte) ((len >> 16) & 0xFF);
		buf[7] = (byte) ((len >> 24) & 0xFF);
		
		int i = 0;
		while (i < len) {
			buf[8+i] = (byte) data[i];
			i += 1;
		}

		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.EEP_DATA.ordinal(), ENUMTVApiType.IN, buf);
	}

	@Override
	public void eepWrite(int address, String data) {

		// Each character code is passed as an int. eepWrite then keeps only the low byte, so
		// characters above U+00FF lose their high byte. An empty string sends a header with length
		// 0.
		String str = data;
		int len = str.length();
		int[] buf = new int[len];
		int i = 0;
		while (i < len) {
			buf[i] = (int) str.charAt(i);
			i += 1;
		}

		eepWrite(address, len, buf);
	}

	/**
	 * 读EEP
	 * 
	 * @return
	 */
	@Override
	public int[] eepRead(int startAddress, int len) {

		// Same 8-byte header as eepWrite, followed by len bytes that the INOUT call fills in.
		byte[] buf = new byte[8+len];

		buf[0] = (byte) (startAddress & 0xFF);
		buf[1] = (byte) ((startAddress >> 8) & 0xFF);
		buf[2] = (byte) ((startAddress >> 16) & 0xFF);
		buf[3] = (byte) ((startAddress >> 24) & 0xFF);
		
		buf[4] = (byte) (len & 0xFF);
		buf[5] = (byte) ((len >> 8) & 0xFF);
		buf[6] = (byte) ((len >> 16) & 0xFF);
		buf[7] = (byte) ((len >> 24) & 0xFF);

		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.EEP_DATA.ordinal(), ENUMTVApiType.INOUT, buf);

		int[] data = new int[len];
		int i = 0;
		while (i < len) {
			// Bytes are widened with their sign, so 0xFF reads back as -1 rather than 255. Callers
			// that need 0 to 255 must mask with 0xFF.
			data[i] = buf[8 + i];
			i += 1;
		}

		return data;
	}

	/**
	 * 读EEP
	 * 
	 * @return
	 */
	@Override
	public String eepReadStrig(int startAddress, int len) {

		// Same header and read as eepRead.
		byte[] buf = new byte[8+len];

		buf[0] = (byte) (startAddress & 0xFF);
		buf[1] = (byte) ((startAddress >> 8) & 0xFF);
		buf[2] = (byte) ((startAddress >> 16) & 0xFF);
		buf[3] = (byte) ((startAddress >> 24) & 0xFF);
		
		buf[4] = (byte) (len & 0xFF);
		buf[5] = (byte) ((len >> 8) & 0xFF);
		buf[6] = (byte) ((len >> 16) & 0xFF);
		buf[7] = (byte) ((len >> 24) & 0xFF);
		
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.EEP_DATA.ordinal(), ENUMTVApiType.INOUT, buf);
		
		int[] data = new int[len];
		int i = 0;
		while (i < len) {
			data[i] = buf[8 + i];
			i += 1;
		}

		String str = "";
		// Stops at the first zero byte, so the string may be shorter than len. Negative bytes
		// become characters in the U+FF80 to U+FFFF range.
		for(int j = 0; j < len; j++) {
			if(data[j] == 0) {
				break;
			}
			str += (char)data[j];
		}
		return str;
	}

	/**
	 * 写GPIO
	 * 
	 * @return
	 */
	@Override
	public void GPIOWrite(int address, int data) {

		// Layout: a 4-byte little-endian address, then one value byte. Only the low byte of data
		// is sent.
		byte[] buf = new byte[5];

		buf[0] = (byte) (address & 0xFF);
		buf[1] = (byte) ((address >> 8) & 0xFF);
		buf[2] = (byte) ((address >> 16) & 0xFF);
		buf[3] = (byte) ((address >> 24) & 0xFF);
		buf[4] = (byte) data;

		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.GPIO.ordinal(), ENUMTVApiType.IN, buf);
	}

	/**
	 * 读GPIO
	 * 
	 * @return
	 */
	@Override
	public int GPIORead(int address) {

		// The same 4 bytes carry the address in and the result out. The result is byte 0 widened
		// with its sign, so 0xFF returns -1.
		byte[] buf = new byte[4];

		buf[0] = (byte) (address & 0xFF);
		buf[1] = (byte) ((address >> 8) & 0xFF);
		buf[2] = (byte) ((address >> 16) & 0xFF);
		buf[3] = (byte) ((address >> 24) & 0xFF);

		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.GPIO.ordinal(), ENUMTVApiType.INOUT, buf);
		return (int) buf[0];
	}

	/**
	 * 获取当前产品的APP名称
	 * 
	 * @return
	 */
	@Override
	public String getCurrentProductAPPName() {

		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.APP_NAME.ordinal(), 50);
	}

	/**
	 * 获取当前产品的Logo类型
	 * 
	 * @return
	 */
	@Override
	public ChOsType.EnumProductType getCurrentProductType() {

		// Mapped through the enum's ordinal. getCurrentProductIsCH returns this ordinal again.
		return ChOsType.EnumProductType.values()[TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.CURRENT_PRODUCT_LOGO_TYPE.ordinal(), ENUMTVApiType.OUT, 0)];
	}

	/**
	 * 获取当前LOGO类型
	 * 
	 * @return
	 */
	@Override
	public int getCurrentLogoType() {

		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CURRENT_LOGO_TYPE.ordinal(), ENUMTVApiType.OUT, 0);
	}

	/**
	 * 设置屏幕的左右反转
	 * 
	 * @param trueOrFalse
	 */
	@Override
	public void setScreenLRMirror(boolean trueOrFalse) {

		// Left-right mirroring uses the PANEL_MIRROR item, while the up-down pair below uses
		// PANEL_FLIP.
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PANEL_MIRROR.ordinal(), ENUMTVApiType.IN,
				trueOrFalse ? 1 : 0);
	}

	/**
	 * 查询是否屏幕做了左右反转
	 * 
	 * @return
	 */
	@Override
	public boolean getScreenLRMirror() {

		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PANEL_MIRROR.ordinal(), ENUMTVApiType.OUT, 0) == 1;
	}

	/**
	 * 设置屏幕的上下反转
	 * 
	 * @param trueOrFalse
	 */
	@Override
	public void setScreenUDMirror(boolean trueOrFalse) {

		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PANEL_FLIP.ordinal(), ENUMTVApiType.IN,
				trueOrFalse ? 1 : 0);
	}

	/**
	 * 查询是否屏幕做了上下反转
	 * 
	 * @return
	 */
	@Override
	public boolean getScreenUDMirror() {

		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PANEL_FLIP.ordinal(), ENUMTVApiType.OUT, 0) == 1;
	}

	/**
	 * 向一个写字节模式的通道写数据，参考I2C文档
	 * 
	 * @param devtype
	 * @param devaddr
	 * @param regaddrSize
	 * @param regaddr
	 * @param dataSize
	 * @param data
	 * @param mode
	 * @return
	 */
	@Override
	public boolean writeI2C(ChOsType.EnumI2cDeviceType devtype, int devaddr, int regaddrSize, int regaddr, int dataSize, byte[] data,
			int mode) {

		// Layout: an 18-byte header of device type ordinal, devaddr, regaddr and dataSize (4 bytes
		// each, low byte first), then regaddrSize and mode as one byte each, with the payload from
		// offset 18. data must hold dataSize bytes.
		int device = devtype.ordinal();
		int len = dataSize;

		byte[] buf = new byte[(18 + len)];
		buf[0] = (byte) (device);
		buf[1] = (byte) (device >> 8);
		buf[2] = (byte) (device >> 16);
		buf[3] = (byte) (device >> 24);

		buf[4] = (byte) devaddr;
		buf[5] = (byte) (devaddr >> 8);
		buf[6] = (byte) (devaddr >> 16);
		buf[7] = (byte) (devaddr >> 24);

		buf[8] = (byte) regaddr;
		buf[9] = (byte) (regaddr >> 8);
		buf[10] = (byte) (regaddr >> 16);
		buf[11] = (byte) (regaddr >> 24);
        
        buf[12] = (byte)(dataSize);
        buf[13] = (byte)(dataSize >> 8);
        buf[14] = (byte)(dataSize >> 16);
        buf[15] = (byte)(dataSize >> 24);
        
        buf[16] = (byte)regaddrSize;
        buf[17] = (byte) mode;

		System.arraycopy(data, 0, buf, 18, len);
		return TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.I2C.ordinal(), ENUMTVApiType.IN, buf) == 1;
	}

	/**
	 * 向一个写字节模式的通道读数据，参考I2C文档
	 * 
	 * @param devtype
	 * @param devaddr
	 * @param regaddrSize
	 * @param regaddr
	 * @param dataSize
	 * @param data
	 * @param mode
	 * @return
	 */
	@Override
	public boolean readI2C(ChOsType.EnumI2cDeviceType devtype, int devaddr, int regaddrSize, int regaddr, int dataSize, byte[] data,
			int mode) {

		// Same 18-byte header as writeI2C, followed by dataSize bytes of space that the INOUT call
		// fills.
		int len = dataSize;
		int device = devtype.ordinal();

		byte[] buf = new byte[(18 + len)];
		buf[0] = (byte) (device);
		buf[1] = (byte) (device >> 8);
		buf[2] = (byte) (device >> 16);
		buf[3] = (byte) (device >> 24);
		
		buf[4] = (byte) devaddr;
		buf[5] = (byte) (devaddr >> 8);
		buf[6] = (byte) (devaddr >> 16);
		buf[7] = (byte) (devaddr >> 24);
		
		buf[8] = (byte) regaddr;
		buf[9] = (byte) (regaddr >> 8);
		buf[10] = (byte) (regaddr>> 16);
		buf[11] = (byte) (regaddr >> 24);

		buf[12] = (byte)(dataSize);
        buf[13] = (byte)(dataSize >> 8);
        buf[14] = (byte)(dataSize >> 16);
        buf[15] = (byte)(dataSize >> 24);
		
		buf[16] = (byte)regaddrSize;
		buf[17] = (byte) mode;

		boolean ret = (TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.I2C.ordinal(), ENUMTVApiType.INOUT,
				buf) == 1);
		// data is filled only when the call returns 1. Otherwise its earlier contents are left
		// unchanged.
		if(ret){
			System.arraycopy(buf, 18, data, 0, dataSize);
		}
		return ret;
	}

	@Override
	public void writeI2CForSeries(int devaddr, int regaddr, int regaddrSize,
			int dataSize, int[] data) {

		// Series layout: a 16-byte header of devaddr, regaddr, regaddrSize and dataSize, 4 bytes
		// each. There is no device type or mode, and regaddrSize takes 4 bytes placed before
		// dataSize, unlike in writeI2C. Only the low byte of each int is sent.
		byte[] buf = new byte[(16 + dataSize)];
		
		buf[0] = (byte) devaddr;
		buf[1] = (byte) (devaddr >> 8);
		buf[2] = (byte) (devaddr >> 16);
		buf[3] = (byte) (devaddr >> 24);
		
		buf[4] = (byte) regaddr;
		buf[5] = (byte) (regaddr >> 8);
		buf[6] = (byte) (regaddr>> 16);
		buf[7] = (byte) (regaddr >> 24);
		
		buf[8] = (byte) regaddrSize;
		buf[9] = (byte) (regaddrSize >> 8);
		buf[10] = (byte) (regaddrSize >> 16);
		buf[11] = (byte) (regaddrSize >> 24);

		buf[12] = (byte)(dataSize);
        buf[13] = (byte)(dataSize >> 8);
        buf[14] = (byte)(dataSize >> 16);
        buf[15] = (byte)(dataSize >> 24);
		
		for (int i = 16; i < 16 + dataSize; i++) {
			
			buf[i] = (byte)(data[i - 16]);
		}
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.I2C_SERIES.ordinal(),ENUMTVApiType.IN, buf);

	}

	@Override
	public int[] readI2CForSeries(int devaddr, int regaddr, int regaddrSize,
			int dataSize) {

		// Same 16-byte series header as writeI2CForSeries, followed by dataSize bytes for the
		// INOUT reply.
		byte[] buf = new byte[(16 + dataSize)];
		buf[0] = (byte) devaddr;
		buf[1] = (byte) (devaddr >> 8);
		buf[2] = (byte) (devaddr >> 16);
		buf[3] = (byte) (devaddr >> 24);
		
		buf[4] = (byte) regaddr;
		buf[5] = (byte) (regaddr >> 8);
		buf[6] = (byte) (regaddr>> 16);
		buf[7] = (byte) (regaddr >> 24);
		
		buf[8] = (byte) regaddrSize;
		buf[9] = (byte) (regaddrSize >> 8);
		buf[10] = (byte) (regaddrSize >> 16);
		buf[11] = (byte) (regaddrSize >> 24);
		
		buf[12] = (byte)(dataSize);
        buf[13] = (byte)(dataSize >> 8);
        buf[14] = (byte)(dataSize >> 16);
        buf[15] = (byte)(dataSize >> 24);

		boolean ret = (TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.I2C_SERIES.ordinal(),
								ENUMTVApiType.INOUT,buf) == 1);

		// On failure every element is -1. On success bytes are widened with their sign, so a 0xFF
		// byte also appears as -1.
		int[] data = new int[dataSize];
		for (int i = 0; i < dataSize; i++) {

			if (ret) {
				data[i] = buf[16+i];
			} else {
				data[i] = -1;
			}
		}
		return data;
	}

	/**
	 * 获取是否支持Memc
	 * 
	 * @return
	 */
	@Override
	public boolean getPanelMemcFlag() {

		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CURRENT_PRODUCT_SUPPORT_MEMC.ordinal(),
				ENUMTVApiType.OUT, 0) == 1;
	}

	/**
	 * 设置DBL Para的值
	 * 
	 * @param value1
	 * @param value2
	 */
	@Override
	public void setPanelDBLParavalue(int value1 , int value2) {
		// The two values travel as one int array, in the order value1, value2.
		int[] values = {value1,value2};
		TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.DBLPARA_VALUE.ordinal(),ENUMTVApiType.IN, values);
	}

	/**
	 * 获取DBL Para的值
	 * 
	 * @return
	 */
	@Override
	public int[] getPanelDBLParavalue(int count) {
		// count must be at least 1. The first slot carries count into the OUT call, and the array
		// is returned as it stands after the call.
		int[] values = new int[count];
		values[0] = count;
		TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.DBLPARA_VALUE.ordinal(), ENUMTVApiType.OUT,values);
		return values;
	}
	
	/**
	 * 设置Gamma Index
	 * 
	 * @param value
	 */
	@Override
	public void setGammaIndex(int value) {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.GAMMA_INDEX.ordinal(), ENUMTVApiType.IN, value);
	}

	/**
	 * 获取Gamma Index
	 * 
	 * @return
	 */
	@Override
	public int getGammaIndex() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.GAMMA_INDEX.ordinal(), ENUMTVApiType.OUT, 0);
	}
	
	/**
	 * 更新当前面板属性数据
	 * 
	 * @return
	 */
	@Override
	public boolean updateCurrentPaneldata() {
		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.UPDATE_CURRENT_PANEL_ATTRIBUTE.ordinal(), ENUMTVApiType.OUT,
				0) == 1);
	}
	
	/**
	 * 设置PQ开关值
	 * 
	 * @return
	 */
	@Override
	public boolean setPQOnOff(boolean bOnOff) {

		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PQ_ONOFF.ordinal(), ENUMTVApiType.IN,
				bOnOff ? 1 : 0) == 1);
	}

	/**
	 * 获取当前产品的功放芯片类型
	 * 
	 * @return
	 */
	@Override
	public ChOsType.EnumAmpIcType getCurrentProductAmpICType() {
		return ChOsType.EnumAmpIcType.values()[TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.AMPIC_TYPE.ordinal(),
				ENUMTVApiType.OUT, 0)];
	}
	/**
	 * 向EEP中写数据
	 * 
	 * @param name
	 * @param data
	 */
	@Override
	public void writeEepDataByName(String name, byte[] data) {

		// Layout: a name-length byte, the name, a zero, then data. "hdcp" with 512 data bytes
		// gives 1 + 4 + 1 + 512 = 518 bytes, with data at offset 6. The length fits one byte, and
		// the copy uses the character count, so names must be short and single-byte.
		int len = name.length();
		byte[] dataTemp = new byte[1+len+1+data.length];
		dataTemp[0] = (byte) len;
		System.arraycopy(name.getBytes(), 0, dataTemp, 1, len);
		dataTemp[1 + len] = 0;
		System.arraycopy(data, 0, dataTemp, len + 2, data.length);
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.EEP_BY_NAME.ordinal(), ENUMTVApiType.IN, dataTemp);
	}

	
	/**
	 * 向EEP中读数据
	 * 
	 * @param name
	 * @param data
	 */
	@Override
	public boolean readEepDataByName(String name, byte[] data) {

		// The read layout differs from the write layout: there is no length byte, and the name is
		// followed by a zero terminator. The buffer is 1 plus the larger of the name length and
		// data.length, so "hdcp_id" with a 32-byte array uses 33 bytes.
		byte[] dataTemp = new byte[1+((name.length()>data.length)?name.length() : data.length)];
		System.arraycopy(name.getBytes(), 0, dataTemp, 0, name.length());
		dataTemp[name.length()] = 0;
		boolean ret = (TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.EEP_BY_NAME.ordinal(), ENUMTVApiType.INOUT, dataTemp) == 1);
		// The first data.length bytes are copied into data whatever ret is, so callers must check
		// the return value before trusting the contents.
		System.arraycopy(dataTemp, 0, data, 0, data.length);
		return ret;
	}
	
	/**
	 * 获取上电Logo开关
	 * 
	 * @return
	 */
	@Override
	public boolean getPowerOnLogoSwitch() {
		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.POWERON_LOGO_SWITCH.ordinal(), ENUMTVApiType.OUT,
				0) == 1);
	}
	/**
	 * 设置上电Logo开关
	 * 
	 * @param bOnOff
	 */
	@Override
	public void savePowerOnLogoSwitch(boolean bOnOff) {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.POWERON_LOGO_SWITCH.ordinal(), ENUMTVApiType.IN,
				bOnOff ? 1 : 0);
	}
	
	/**
	 * 设置WiFi GPIO开关
	 * 
	 */
	@Override
	public void setWifiGPIOSwitch(int time) {
		// time is sent unchanged as the item value.
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.WIFI_GPIO_SWITCH.ordinal(), ENUMTVApiType.IN,
				time);
	}
	
	/**
	 * 获取盒信中的非标节目类型
	 */
	@Override
	public int getAtvNonstdVifChinaDescramblerbox() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.ATV_NONSTD_VIF_CHINA_DESCRAMBLERBOX.ordinal(), ENUMTVApiType.OUT,
				0);
	}
	/**
	 * 设置盒信中的非标节目类型
	 * 
	 * @param status
	 */
	@Override
	public void setAtvNonstdVifChinaDescramblerbox(int status) {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.ATV_NONSTD_VIF_CHINA_DESCRAMBLERBOX.ordinal(), ENUMTVApiType.IN,
				status);
	}
	/**
	 * 获取盒信中的非标节目解密时延
	 */
	@Override
	public int getAtvNonstdVifChinaDescramblerBoxDelay() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.ATV_NONSTD_VIF_CHINA_DESCRAMBLERBOX_DELAY.ordinal(), ENUMTVApiType.OUT,
				0);
	}
	/**
	 * 设置盒信中的非标节目解密时延
	 * 
	 * @param timeout
	 */
	@Override
	public void setAtvNonstdVifChinaDescramblerBoxDelay(int timeout) {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.ATV_NONSTD_VIF_CHINA_DESCRAMBLERBOX_DELAY.ordinal(), ENUMTVApiType.IN,
				timeout);
	}
	/**
	 * 获取盒信中的非标节目显示
	 */
	@Override
	public int getAtvNonstdVdHidev() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.ATVNONSTD_VDHIDEV.ordinal(), ENUMTVApiType.OUT,
				0);
	}
	/**
	 * 设置盒信中的非标节目显示
	 * 
	 * @param show
	 */
	@Override
	public void setAtvNonstdVdHidev(int show) {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.ATVNONSTD_VDHIDEV.ordinal(), ENUMTVApiType.IN,
				show);
	}

	

	/**
	 * 获取面板名称
	 * 
	 * @return
	 */
	@Override
	public String getPanelName() {
		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PANNEL_NAME.ordinal(), CHTV_NAME_SIZE);
	}
	
	/**
	 * 获取高频头名称
	 * 
	 * @return
	 */
	@Override
	public String getTunerName() {
		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.TUNNER_NAME.ordinal(), CHTV_NAME_SIZE);
	}
	
	
	/**
	 * 存储产品名称
	 */
	@Override
	public void saveProductName(String name) {
		TV_JNI.chtvCommonApiSetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PRODUCT_NAME.ordinal(), name);
		// The name is stored natively first, and then the service resets the power-on logo.
		resetPowerOnLogo();
	}
	/**
	 * 存储面板名称
	 */
	@Override
	public void savePanelName(String name) {
		try {
			// The panel name goes through the service, while the product and tuner names are
			// written through JNI string calls.
			TV_SERVICE.savePanelName(name);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 存储高频头名称
	 */
	@Override
	public void saveTunerName(String name) {
		TV_JNI.chtvCommonApiSetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.TUNNER_NAME.ordinal(), name);
	}
	
	/**
	 * 设置SSC Ratio
	 */
	@Override
	public void setSscRatio(int value) {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.SSC_RATIO.ordinal(),ENUMTVApiType.IN, value);
	}
	/**
	 * 读取SSC Ratio
	 * 
	 * @return
	 */
	@Override
	public int getSscRatio() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.SSC_RATIO.ordinal(), ENUMTVApiType.OUT,0);
	}
	
	/**
	 * 设置SSC Freq
	 */
	@Override
	public void setSscFreq(int value) {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.SSC_FREQ.ordinal(),ENUMTVApiType.IN, value);
	}
	/**
	 * 读取SSC Freq
	 * 
	 * @return
	 */
	@Override
	public int getSscFreq() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.SSC_FREQ.ordinal(), ENUMTVApiType.OUT,0);
	}

	/**
	 * 设置SSC Enable
	 */
	@Override
	public void setSscEnable(boolean bEnable) {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.SSC_ENABLE.ordinal(), ENUMTVApiType.IN, bEnable ? 1 : 0);
	}

	/**
	 * 读取SSC Enable
	 * 
	 * @return
	 */
	@Override
	public boolean getSscEnable() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.SSC_ENABLE.ordinal(), ENUMTVApiType.OUT, 0) == 1;
	}


	/**
	 * 更新Frc文件数据
	 * 
	 * @return
	 */
	@Override
	public boolean updateFrcBinData(byte[] binData,int value) {
		return (TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.FRC_BIN_DATA.ordinal(), ENUMTVApiType.IN, binData) == 1);
	}

	/**
	 * 获取当前产品的面板尺寸
	 * 
	 * @return
	 */
	@Override
	public int getCurrentProductPanelSize() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CUR_PRODUCT_PANNEL_SIZE.ordinal(), ENUMTVApiType.OUT,
				0);
	}
	/**
	 * 设置色温增益
	 * 
	 * @return
	 */
	@Override
	public boolean setColorTempGain(int Rvalue, int Gvalue, int Bvalue) {

		// Gains are sent as one int array, in the order R, G, B. setColorTempOffset below uses the
		// same order.
		int[] value = {Rvalue,Gvalue,Bvalue};
		return (TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.COLOR_TEMP_GAIN.ordinal(),
				ENUMTVApiType.IN, value) == 1);
	}
	/**
	 * 设置色温偏移
	 * 
	 * @return
	 */
	@Override
	public boolean setColorTempOffset(int Rvalue, int Gvalue, int Bvalue) {
		int[] value = {Rvalue,Gvalue,Bvalue};
		return (TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.COLOR_TEMP_OFFSET.ordinal(),
				ENUMTVApiType.IN, value) == 1);
	}

	/**
	 * 设置当前亮度显示值
	 * 
	 * @return
	 */
	@Override
	public boolean setBrightnessCurve(int minvalue, int maxvalue) {
		// Each curve setter below sends a two-element array, in the order minimum, maximum.
		int[] value = {minvalue,maxvalue};
		return (TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.BRIGHNESS_CURVE.ordinal(),
				ENUMTVApiType.IN, value) == 1);
	}
	/**
	 * 设置当前对比度显示值
	 * 
	 * @return
	 */
	@Override
	public boolean setContrastCurve(int minvalue, int maxvalue) {
		int[] value = {minvalue,maxvalue};
		return (TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CONTRAST_CURVE.ordinal(),
				ENUMTVApiType.IN, value) == 1);
	}
	/**
	 * 设置当前饱和度显示值
	 * 
	 * @return
	 */
	@Override
	public boolean setSaturationCurve(int minvalue, int maxvalue) {
		int[] value = {minvalue,maxvalue};
		return (TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.SATURATION_CURVE.ordinal(),
				ENUMTVApiType.IN, value) == 1);
	}
	/**
	 * 设置当前锐度显示值
	 * 
	 * @return
	 */
	@Override
	public boolean setSharpnessCurve(int minvalue, int maxvalue) {
		int[] value = {minvalue,maxvalue};
		return (TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.SHARPNESS_CURVE.ordinal(),
				ENUMTVApiType.IN, value) == 1);
	}
	/**
	 * 设置当前色相显示值
	 * 
	 * @return
	 */
	@Override
	public boolean setHueCurve(int minvalue, int maxvalue) {
		int[] value = {minvalue,maxvalue};
		return (TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.HUE_CURVE.ordinal(),
				ENUMTVApiType.IN, value) == 1);
	}
	
	
	/**
	 * 设置PQ效果调试开关值
	 * 
	 * @return
	 */
	@Override
	public boolean setPqAdjustOnOff(boolean bOnOff) {

		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PQ_ADJUST_ONOFF.ordinal(), ENUMTVApiType.IN,
				bOnOff ? 1 : 0) == 1);
	}
	/**
	 * 获取PQ效果调试开关值
	 * 
	 * @return
	 */
	@Override
	public boolean getPqAdjustOnOff() {
		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PQ_ADJUST_ONOFF.ordinal(), ENUMTVApiType.OUT,
				0) == 1);
	}

	/**
	 * 获取当前产品的机芯名
	 * 
	 * @return
	 */
	@Override
	public String getCurrentProductChassisName() {

		// Returned as read from the system property. getSWVersion also uses it as the prefix of
		// the software version.
		return SystemProperties.get("ro.build.firmwaretag");
	}
	/**
	 * 获取开机提示音开关
	 * 
	 * @return
	 */
	@Override
	public boolean getPowerOnMusicSwitch(){
		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.POWERON_MUSIC_SWITCH.ordinal(), ENUMTVApiType.OUT,
				0) == 1);

	}
	/**
	 * 设置开机提示音开关
	 */
	@Override
	public void savePowerOnMusicSwitch(boolean bOnOff){
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.POWERON_MUSIC_SWITCH.ordinal(), ENUMTVApiType.IN, bOnOff ? 1: 0);
	}
	
	/**
	 * 获取待机灯指示灯开关
	 * 
	 * @return
	 */
	@Override
	public boolean getStandbyIndicator(){
		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.STANDBY_INDICATOR.ordinal(), ENUMTVApiType.OUT,
				0) == 1);

	}
	/**
	 * 设置待机灯指示灯开关
	 */
	@Override
	public void saveStandbyIndicator(boolean bOnOff){
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.STANDBY_INDICATOR.ordinal(), ENUMTVApiType.IN, bOnOff ? 1: 0);
	}
	
	/**
	 * 获取开机提示模式
	 * 
	 * @return
	 */
	@Override
	public int getPowerMode() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.POWERMODE.ordinal(), ENUMTVApiType.OUT,
				0);
	}
	/**
	 * 设置开机提示模式
	 * 
	 * @param mode
	 */
	@Override
	public void setPowerMode(int mode) {
		Log.d(TAG, "setPowerMode " + mode);
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.POWERMODE.ordinal(), ENUMTVApiType.IN,
				mode);
	}
	
	/**
	 * 获取当前DTV类型.
	 * 
	 * @return
	 */
	@Override
	public ChOsType.EnumDtvType getCurrentProductDTVType() {

		return ChOsType.EnumDtvType.values()[TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.DTV_TYPE.ordinal(), ENUMTVApiType.OUT, 0)];
	}

	/**
	 * 获取店模式开关
	 * 
	 * @return
	 */
	@Override
	public boolean getShopMode() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.SHOP_MODE.ordinal(), ENUMTVApiType.OUT, 0) == 1;
	}
	
	/**
	 * 保存店模式开关
	 * 
	 */
	@Override
	public void saveShopMode(boolean enable) {
		try {
			TV_SERVICE.saveShopMode(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 重置ATV
	 * 
	 */
	@Override
	public void resetFactoryAtv() {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.RESET_ATV.ordinal(), ENUMTVApiType.NON,0);
	}
	
	/**
	 * 获取预置点信息，是否需要预置
	 * 
	 * @return
	 */
	@Override
	public boolean getATVPresetFlag() {
		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.ATV_PRESET_FLAG.ordinal(), ENUMTVApiType.OUT,
				0) == 1);
	}
	/**
	 * 保存预置点信息
	 */
	@Override
	public void setATVPresetFlag(boolean bOnOff) {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.ATV_PRESET_FLAG.ordinal(), ENUMTVApiType.IN,
				bOnOff ? 1 : 0);
	}


	/**
	 * 设置UmaxMode模式
	 * 
	 * @return
	 */
	@Override
	public boolean setUmaxMode(int type) {
		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.UMAX_MODE.ordinal(), ENUMTVApiType.IN,
				type) == 1);
	}
	
	/**
	 * 获取UmaxMode模式
	 * 
	 * @return
	 */
	@Override
	public int getUmaxMode() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.UMAX_MODE.ordinal(), ENUMTVApiType.OUT,
				0);
	}
	

	/**
	 * 禁止调节dbl值
	 * 
	 * @return
	 */
	@Override
	public boolean disabledbl(boolean bOnOff) {
		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.HOME_SCENE_STATE_TO_DBL.ordinal(), ENUMTVApiType.IN,
				bOnOff ? 1 : 0) == 1);
	}

	/**
	 * 获取HDMI 非标模式.
	 * 
	 * @return
	 */
	@Override
	public int getHDMINonstdType() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.HDMI_NONSTD.ordinal(), ENUMTVApiType.OUT,
				0);
	}
	
	/**
	 * 设置HDMI 非标模式
	 */
	@Override
	public void setHDMINonstdType(int type) {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.HDMI_NONSTD.ordinal(), ENUMTVApiType.IN,type);
	}

	/**
	 * 获取FRC版本号
	 * 
	 * @return
	 */
	@Override
	public String getFrcVersion() {
		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.FRC_VERSION.ordinal(), 100);
	}
	
	/**
	 * 获取local diming 的类型
	 * 
	 * @return
	 */
	@Override
	public int getPanelLocalDimmingType() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PANEL_LOCALDIMMING.ordinal(), ENUMTVApiType.OUT,
				0);
	}
	
	/**
	 * 设置面板上电状态
	 */
	@Override
	public void setPanelPowerOnStatus(boolean isPowerOn) {
		try {
			TV_SERVICE.setPanelPowerOnStatus(isPowerOn);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取面板上电状态
	 * 
	 * @return
	 */
	@Override
	public boolean getPanelPowerOnStatus() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PANEL_POWERON_STATUS.ordinal(), ENUMTVApiType.OUT,
				0) == 1;
	}
	
	@Override
	public void startPanelCompensation() {
		try {
			TV_SERVICE.startPanelCompensation();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void startPanelCompensationWhenStandby(){
		try {
			TV_SERVICE.startPanelCompensationWhenStandby();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public int getPanelCompensationCount(){
		try {
			return TV_SERVICE.getPanelCompensationCount();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	@Override
	public int getNonePanelCompensationTime(){
		try {
			return TV_SERVICE.getNonePanelCompensationTime();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	@Override
	public boolean startOLEDPanelCompensationIfNeed(boolean bStandby) {
		try {
			return TV_SERVICE.startOLEDPanelCompensationIfNeed(bStandby);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	public boolean startJB(){
		try {
			return TV_SERVICE.startJB();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	public int getPanelOpenTimeJB(){
		try {
			return TV_SERVICE.getPanelOpenTimeJB();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	@Override
	public int getPanelCompensationCountJb(){
		try {
			return TV_SERVICE.getPanelCompensationCountJb();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	@Override
	public boolean getBootupCompensation(){
		try {
			return TV_SERVICE.getBootupCompensation();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	public void setBootupCompensation(boolean isOpen){
		try {
			TV_SERVICE.setBootupCompensation(isOpen);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 设置FRC VbyOne范围值
	 */
	@Override
	public void setFrcVbyOneRangevalue(int ivalue){
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.FRC_VBYONERANGE.ordinal(), ENUMTVApiType.IN,ivalue);
	}
	
	/**
	 * 设置自定义背光值，取值范围0~100
	 *
	 * @return
	 */
	@Override
	public boolean setCustomizeBlackLight(int value){
		// Clamped to 0 to 100 before sending, so 150 is sent as 100 and -5 as 0.
		if (value > 100) {
			value = 100;
		}
		else if (value < 0) {
			value = 0;
		}
		return  TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CUSTOMIZE_BACKLIGHT_TO_DBL.ordinal(),
				ENUMTVApiType.IN,value) == 1;
	}
	
	/**
	 * UART源切换到遥控的MCU模式。
	 */
	@Override
	public void setUartRemoteMode() {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.UART_REMOTE_MODE.ordinal(), ENUMTVApiType.NON, 0);
	}
	
	/**
	 * 从uart读数据
	 */
	@Override
	public void remoteReadDataFormUart(int lan,byte[] data) {
		// Layout: a 4-byte length header followed by lan bytes. After the INOUT call, the lan
		// bytes after the header are copied into data whatever the outcome, so data needs room for
		// lan bytes.
		byte[] buf = new byte[4 + lan];
		buf[0] = (byte) (lan & 0xFF);
		buf[1] = (byte) ((lan >> 8) & 0xFF);
		buf[2] = (byte) ((lan >> 16) & 0xFF);
		buf[3] = (byte) ((lan >> 24) & 0xFF);
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.UART_DATA.ordinal(), ENUMTVApiType.INOUT, buf);
		System.arraycopy(buf, 4, data, 0, lan);
	}
	
	/**
	 * 向uart写数据
	 */
	@Override
	public void remoteWriteDataToUart(int lan,byte[] data) {
		// Sends the same 4-byte length header followed by the first lan bytes of data. data must
		// hold at least lan bytes.
		byte[] buf = new byte[4 + lan];
		buf[0] = (byte) (lan & 0xFF);
		buf[1] = (byte) ((lan >> 8) & 0xFF);
		buf[2] = (byte) ((lan >> 16) & 0xFF);
		buf[3] = (byte) ((lan >> 24) & 0xFF);
		
		for (int i = 4; i < 4 + lan; i++) {
			
			buf[i] = data[i - 4];
		}
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.UART_DATA.ordinal(), ENUMTVApiType.IN, buf);
	}
	
	/**
	 * 向Uart1写数据
	 */
	@Override
	public void setWriteDatatoUART1(int lan, byte[] data) {
		
		// Uses the same length-prefixed framing as remoteWriteDataToUart, but with the
		// WRITE_DATA_TO_UART1 item.
		byte[] buf = new byte[4 + lan];
		buf[0] = (byte) (lan & 0xFF);
		buf[1] = (byte) ((lan >> 8) & 0xFF);
		buf[2] = (byte) ((lan >> 16) & 0xFF);
		buf[3] = (byte) ((lan >> 24) & 0xFF);
		
		for (int i = 4; i <4 + lan; i++) {
			
			buf[i] = data[i - 4];
		}
		
		TV_JNI.chtvCommonApiByteArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.WRITE_DATA_TO_UART1.ordinal(), ENUMTVApiType.IN, buf);
	}
	
	@Override
	public boolean setPanelCompensation() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.ENTER_COMPENSATION_STATUS.ordinal(), ENUMTVApiType.NON, 0) == 1;
	}
	
	@Override
	public boolean isPanelCompensation(boolean flag) {
		try {
			return TV_SERVICE.isPanelCompensation(flag);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 设置情境模式
	 * 
	 * @param mode 情境模式
	 * @return 成功或失败
	 */
	@Override
	public boolean setContextualModel(ChOsType.ENUMContextualModel mode) {
		
		// The native result is kept, and the broadcast is sent through the service whether or not
		// the set succeeded. setPackage limits delivery to one package. A RemoteException from the
		// broadcast is only printed and does not change the returned value.
		boolean ret = (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CONTEXTUAL_MODEL.ordinal(), ENUMTVApiType.IN, mode.ordinal()) == 1);
		try {
			Intent i = new Intent("com.syvovio.contextualmodelchange");
			i.setPackage("com.syvovio.mmp.aiservice");
			TV_SERVICE.sendBroadcast(i);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 取得情境模式状态
	 * 
	 * @return 情境模式代码
	 */
	@Override
	public ChOsType.ENUMContextualModel getContextualModel() {
		
		// The native mode int indexes ENUMContextualModel.values(), with the range limit noted at
		// getLEDMode.
		return ChOsType.ENUMContextualModel.values()[TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CONTEXTUAL_MODEL.ordinal(), ENUMTVApiType.OUT, 0)];
	}
	
	/**
	 * 取得老化模式情况
	 * 
	 * @return 老化模式
	 */
	@Override
	public int getFactoryAm() {
		try {
			return TV_SERVICE.getFactoryAm();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * 设置老化模式状态
	 * 
	 * @param am
	 */
	@Override
	public void setFactoryAm(int am) {
		try {
			TV_SERVICE.setFactoryAm(am);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getFactoryAmTime() {
		try {
			return TV_SERVICE.getFactoryAmTime();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	@Override
	public int getFactoryAmPowerBreakDownTimes() {
		try {
			return TV_SERVICE.getFactoryAmPowerBreakDownTimes();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	@Override
	public int getFactoryAmHighestCpuTemperature() {
		try {
			return TV_SERVICE.getFactoryAmHighestCpuTemperature();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	@Override
	public void resetFactoryAmHighestCpuTemperature() {
		try {
			TV_SERVICE.resetFactoryAmHighestCpuTemperature();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public String getHwCfgInfoVersion(){
		
		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.HWCFGINFO_VERSION.ordinal(), CHTV_MAX_SIZE);
	}
	
	@Override
	public String getHwCfgInfoBuildTime(){
		
		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.HWCFGINFO_BUILDTIME.ordinal(), CHTV_MAX_SIZE);
	}
	
	/**
	 * 取得芯片ID
	 * 
	 * @return
	 */
	@Override
	public String getChipID() {
		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CHIP_ID.ordinal(), CHTV_MAX_CHIP_ID);
	}
	
	/**
	 * cheackTvStatus
	 * 
	 * @return
	 */
	@Override
	public boolean cheackTvStatus() {
		try {
			return TV_SERVICE.cheackTvStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
		
	}
	
	/**
	 * 读取当前产品的FRC类型
	 * 
	 * @return
	 */
	@Override
	public int getCurrentFrcType(){
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CURRENT_FRC_TYPE.ordinal(), ENUMTVApiType.OUT, 0);
	}

	/**
	 * setFactoryShow
	 * @param enable
	 */
	@Override
	public void setFactoryShow(boolean enable){
		try {
			TV_SERVICE.setFactoryShow(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	public boolean setChildMod(int mod){
		
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CHILD_MOD.ordinal(), ENUMTVApiType.IN,mod) == 1;
		
	}
	
	@Override
	public int getChildMod(){
		
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CHILD_MOD.ordinal(), ENUMTVApiType.OUT,0);
		
	}
	
	@Override
	public boolean setHdmiEdidVersion(EnumHdmiEdidVersion version){
		
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.HDMI_EDID_VERSION.ordinal(), ENUMTVApiType.IN, version.ordinal()) == 1;
		
	}
	
	@Override
	public EnumHdmiEdidVersion getHdmiEdidVersion(){
		// The EDID version is sent and read as an EnumHdmiEdidVersion ordinal.
		return EnumHdmiEdidVersion.values()[TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.HDMI_EDID_VERSION.ordinal(), ENUMTVApiType.OUT,0)];
		
	}
	
	/**
	 * 更新tconless面板PMIC数据
	 * 
	 * @return
	 */
	@Override
	public boolean updateTconlessPanelPmicdata(){
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.UPDATE_PMIC_BIN_DATA.ordinal(), ENUMTVApiType.OUT,0) == 1;
	}
	
	/**
	 * 更新tconless面板TCON数据
	 * 
	 * @return
	 */
	@Override
	public boolean UpdateTconlessPanelTconbindata(){
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.UPDATE_TCON_BIN_DATA.ordinal(), ENUMTVApiType.OUT,0) == 1;
	}
	
	/**
	 * 获取tconless面板bin数据版本
	 * 
	 * @return
	 */
	@Override
	public String getTconlessbindataVersion(){
		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.TCON_BIN_DATA_VERSION.ordinal(), 46);
	}
	
	/**
	 * 获取或写tconless面板vcom值
	 * 
	 * @return
	 */
	@Override
	public int getCurrentVcomValue(){
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.VCOM_VALUE.ordinal(), ENUMTVApiType.OUT,0);
	}
	
	@Override
	public boolean setCurrentVcomValue(int value){
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.VCOM_VALUE.ordinal(), ENUMTVApiType.INOUT,value) == 1;
	}
	
	@Override
	public boolean getCurrentPanelIsTconlessType(){
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CURRENTPANEL_IS_TCONLESS_TYPE.ordinal(), ENUMTVApiType.OUT,0) == 1;
	}
	
	/**
	 * 获取DRM秘钥状态
	 * 
	 * @return
	 */
	@Override
	public boolean getDRMKEYStatus() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.DRM_KEY_STATUS.ordinal(), ENUMTVApiType.OUT,0) == 1;
	}
	
	/**
	 * 获取DRM秘钥
	 * 
	 * @return
	 */
	@Override
	public String getDRMKEY() {
		try {
			return TV_SERVICE.getDRMKEY();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * 更新tconless面板pgamma数据
	 * 
	 * @return
	 */
	@Override
	public boolean updateTconlessPanelPgammadata(){
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.UPDATE_PGAMMA_BIN_DATA.ordinal(), ENUMTVApiType.OUT,0) == 1;
	}
	
	/**
	 * 面板 od值设置
	 * @param enable
	 * @return
	 */
	@Override
	public boolean setPanelODEnable(boolean enable) {

		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.OD_ENABLE.ordinal(), ENUMTVApiType.IN,
										 enable ? 1 : 0) == 1);
	}

	/**
	 * 面板 od值获取
	 * @return
	 */
	@Override
	public boolean getPanelODEnable() {
		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.OD_ENABLE.ordinal(), ENUMTVApiType.OUT, 0) == 1);
	}
	
	/**
	 * 设置背光上电禁音标志位
	 */
	@Override
	public void setBacklightBootMuteStatus() {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.BACKLIGHT_BOOT_MUTE_STATUS.ordinal(), ENUMTVApiType.NON, 0);
	}
	
	/**
	 * 获取hdmi tx模块版本
	 * 
	 * @return
	 */
	@Override
	public String getHdmiTxModuleVersion(){
		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.HDMI_TX_MODULE_VERSION.ordinal(), 24);
	}
	
	/**
	 * 写重新加载开机logo标志位
	 */
	@Override
	public boolean setReloadBootLogoFlag() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.RELOADBOOTLOGO_FLAG.ordinal(), ENUMTVApiType.NON, 0) == 1;
	}
	
	/**
	 * 获取指示灯模式
	 * 
	 * @return
	 */
	@Override
	public int getNewIndicatorMode() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.NEW_INDICATOR_MODE.ordinal(), ENUMTVApiType.OUT, 0);
	}
	
	/**
	 * 设置多媒体图像模式
	 */
	@Override
	public void setMmpPictureMode(int value) {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.MMP_PICTURE_MODE.ordinal(), ENUMTVApiType.IN, value);
	}
	
	/**
	 * 获取多媒体图像模式
	 * 
	 * @return
	 */
	@Override
	public int getMmpPictureMode() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.MMP_PICTURE_MODE.ordinal(), ENUMTVApiType.OUT, 0);
	}
	
	/**
	 * 获取升降状态
	 * 
	 * @return
	 */
	@Override
	public boolean getUDStatus() {
		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.UD_STATU.ordinal(), ENUMTVApiType.OUT, 0) == 1);
	}
	
	/**
	 * 获取当前WIFI类型
	 */
	@Override
	public ChOsType.EnumProductWifiType getCurrentProductWIFIType() {

		return ChOsType.EnumProductWifiType.values()[TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.WIFI_TYPE.ordinal(), ENUMTVApiType.OUT, 0)];
	}
	
	/**
	 * 设置UART出厂调试开关
	 */
	@Override
	public boolean setUartFactoryAdjustFlag(boolean flag) {
		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.UART_FACTORY_ADJUST_FLAG.ordinal(), ENUMTVApiType.IN,
				flag ? 1 : 0) == 1);
	}
	
	/**
	 * 查询UART出厂调试开关状态
	 */
	@Override
	public boolean getUartFactoryAdjustFlag() {
		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.UART_FACTORY_ADJUST_FLAG.ordinal(), ENUMTVApiType.NON,
				0) == 1);
	}
	
	/**
	 * 获取当前Boot版本号
	 */
	@Override
	public String getBootVersion() {

		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.MBOOT_VERSION.ordinal(), 60);
	}
	
	/**
	 * PCB板是否支持4K MEMC
	 */
	@Override
	public boolean isPCBSupport4KMemc() {

		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PCB_4KMEMC.ordinal(), ENUMTVApiType.OUT,
				0) == 1);
	}
	
	/**
	 * 设置oled指示灯的灯珠方向
	 * 
	 */
	@Override
	public void setProjectionLampDirection(ChOsType.EnumLedProjectionDirection mDirection) {
		
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.OLED_INDICATORLIGHT_DIRECTION.ordinal(), ENUMTVApiType.IN,
				mDirection.ordinal());
	}
	
	/**
	 * 获取oled指示灯的灯珠方向
	 * 
	 * @return
	 */
	@Override
	public ChOsType.EnumLedProjectionDirection getProjectionLampDirection() {
		
		return ChOsType.EnumLedProjectionDirection.values()[TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
		ENUMTVMiscApi.OLED_INDICATORLIGHT_DIRECTION.ordinal(), ENUMTVApiType.OUT, 0)];
	}
	
	/**
	 * 获取安全boot使能标志位
	 * 
	 * @return
	 */
	@Override
	public boolean getSecureBootEnableFlag() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.SECUREBOOT_ENABLE_FLAG.ordinal(), ENUMTVApiType.NON, 0) == 1;
	}
	
	@Override
	public boolean burnSecureBootOtp() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.SECUREBOOT_OTP_BURN.ordinal(), ENUMTVApiType.NON, 0) == 1;
	}
	@Override
	public boolean resetDrmKeyEnv(){
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.RESET_DRM_KEY_ENV.ordinal(), ENUMTVApiType.NON, 0) == 1;
	}
	
	/**
	 * 
	 * 获取当前产品IC解码器支持的音频类型
	 */
	@Override
	public ChOsType.EnumIcSupportAudioType getCurrentProductIcDecoderAudioType() {

		return ChOsType.EnumIcSupportAudioType.values()[TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.CURRENT_PRODUCT_IC_DECODER_AUDIO_TYPE.ordinal(), ENUMTVApiType.OUT, 0)];
	}
	
	/**
	 * 获取当前产品遥控器模组类型名称
	 * @return
	 */
	@Override
	public String getCurrentProductRcModuleTypeName() {

		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CURRENT_PRODUCT_RC_MODULE_NAME.ordinal(), 16);
	}
	
	/**
	 * 获取当前按键板类型
	 */
	@Override
	public ChOsType.EnumProductKeypadType getCurrentProductKeypadType() {

		return ChOsType.EnumProductKeypadType.values()[TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.CURRENT_PRODUCT_KEYPAD_TYPE.ordinal(), ENUMTVApiType.OUT, 0)];
	}

	/**
	 * 获取当前遥控器输出类型
	 */
	@Override
	public ChOsType.EnumRcEmitType getCurrentProductRcEmitType() {

		return ChOsType.EnumRcEmitType.values()[TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.CURRENT_PRODUCT_RC_EMIT_TYPE.ordinal(), ENUMTVApiType.OUT, 0)];
	}

	/**
	 * 获取当前产品是否支持CEC
	 */
	@Override
	public boolean isCurrentProductSupportCec() {

		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.CURRENT_PRODUCT_SUPPORT_CEC.ordinal(), ENUMTVApiType.OUT, 0) == 1;
	}
	
	/**
	 * 获取当前产品TV使用类型
	 */
	@Override
	public ChOsType.EnumTvUsingType getCurrentProductTvUsingType() {

		return ChOsType.EnumTvUsingType.values()[TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.CURRENT_PRODUCT_TV_USING_TYPE.ordinal(), ENUMTVApiType.OUT, 0)];
	}

	/**
	 * 获取当前产品激光电视类型
	 */
	@Override
	public ChOsType.EnumTvLaserType getCurrentProductTvLaserType() {

		return ChOsType.EnumTvLaserType.values()[TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.CURRENT_PRODUCT_TV_LASER_TYPE.ordinal(), ENUMTVApiType.OUT, 0)];
	}
	
	/**
	 * 获取当前产品旋转角度
	 */
	@Override
	public ChOsType.EnumPanleRotationType getCurrentProductPanelRotationNum() {

		return ChOsType.EnumPanleRotationType.values()[TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC,
				ENUMTVMiscApi.CURRENT_PRODUCT_PANEL_ROTATION_NUM.ordinal(), ENUMTVApiType.OUT, 0)];
	}
	
	/**
	 * 获取当前产品是否支持电脑遥控
	 */
	@Override
	public boolean isCurrentProductSupportComputerRemoteCtrl() {
		
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CURRENT_PRODUCT_SUPPORT_COMPUTER_REMOTE_CTRL.ordinal(),
				ENUMTVApiType.OUT, 0) == 1;
	}
	
	/**
	 * 获取当前产品是否支持AVOUT
	 */
	@Override
	public boolean isCurrentProductSupportAvout() {
		
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CURRENT_PRODUCT_SUPPORT_AVOUT.ordinal(),
				ENUMTVApiType.OUT, 0) == 1;
	}
	
	/**
	 * 获取当前产品是否支持3D
	 */
	@Override
	public boolean isCurrentProductSupport3D() {
		
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CURRENT_PRODUCT_SUPPORT_3D.ordinal(),
				ENUMTVApiType.OUT, 0) == 1;
	}
	
	@Override
	public void apiSetLedFlicker(int onTime, int offTime) {
		// Shorthand for the three-argument form with enable set to true. apiSetLedBreathe below
		// does the same.
		apiSetLedFlicker(Boolean.TRUE, onTime, offTime);
	}

	@Override
	public void apiSetLedBreathe(int onTime, int offTime) {
		apiSetLedBreathe(Boolean.TRUE, onTime, offTime);
	}

	@Override
	public void apiSetLedFlicker(Boolean enable, int onTime, int offTime) {
		
		// Packed as enable (1 or 0), onTime and offTime in one int array. The breathe variant uses
		// the same order.
		int[] value = {enable ? 1 : 0, onTime, offTime};
		TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.LED_FLICKER.ordinal(), ENUMTVApiType.IN,
				value);
	}

	@Override
	public void apiSetLedBreathe(Boolean enable, int onTime, int offTime) {
		
		int[] value = {enable ? 1 : 0, onTime, offTime};
		TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.LED_BREATHE.ordinal(), ENUMTVApiType.IN,
				value);
	}

	/**
	 * 设置FRC背光开关
	 */
	@Override
	public boolean setFrcBackLight( boolean value ){
		
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.FRC_BACKLIGHT.ordinal(), ENUMTVApiType.INOUT,value?1:0) == 1;
	}
	
	/**
	 * 获取当前曲线类型
	 */
	@Override
	public int getCurrentCurveIndex(){
		
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CURRENT_CURVE_INDEX.ordinal(), ENUMTVApiType.OUT,0);
	}
	
	/**
	 * 设置VBO Drv Current
	 */
	@Override
	public void setVboDrvCurrent(int value) {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.VBO_DRV_CURRENT.ordinal(),ENUMTVApiType.IN, value);
	}
	/**
	 * 读取VBO Drv Current
	 * 
	 * @return
	 */
	@Override
	public int getVboDrvCurrent() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.VBO_DRV_CURRENT.ordinal(), ENUMTVApiType.OUT,0);
	}
	/**
	 * 设置VBO Emphasis
	 */
	@Override
	public void setVboEmphasis(int value) {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.VBO_EMPHASIS.ordinal(),ENUMTVApiType.IN, value);
	}
	/**
	 * 读取VBO Emphasis
	 * 
	 * @return
	 */
	@Override
	public int getVboEmphasis() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.VBO_EMPHASIS.ordinal(), ENUMTVApiType.OUT,0);
	}
	
	/**
	 * 设置uart参数
	 * 
	 */
	@Override
	public void setUartParameters(int ivalue1,int ivalue2,int ivalue3 , int ivalue4){
		
		// The four values are sent in parameter order as one int array.
		int[] value = {ivalue1,ivalue2,ivalue3,ivalue4};
		TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.MISC, ENUMTVMiscApi.UART_PARAMETERS.ordinal(),ENUMTVApiType.IN,value);
	}
	
	/**
	 * 获取memc bypass模式
	 * 
	 * @return
	 */
	@Override
	public boolean getMemcBypassFlag() {

		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.MEMC_BYPASS.ordinal(), ENUMTVApiType.OUT,0) == 1);
	}
	
	/**
	 * 设置memc bypass模式
	 * 
	 * @return
	 */
	@Override
	public boolean setMemcBypass(boolean isMcBypass) {

		return (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.MEMC_BYPASS.ordinal(), ENUMTVApiType.INOUT,isMcBypass?1:0)==1);
	}
	
	/**
	 *  获取当前产品是否支持DRM
	 */
	@Override
	public boolean isCurrentProductSupportDRM() {
		
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CURRENT_PRODUCT_SUPPORT_DRM.ordinal(),
				ENUMTVApiType.OUT, 0) == 1;
	}
	
	/**
	 *  获取面板oc模式
	 */
	@Override
	public int getPanelOcType() {
		
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PANEL_OC_TYPE.ordinal(),
				ENUMTVApiType.OUT, 0);
	}
	
	/**
	 *  获取当前产品支持ARC功能端口号
	 */
	@Override
	public EnumInputSource getCurrentProductHdmiArcPortNum(){

		// The native port number is used directly as an EnumInputSource ordinal.
		return EnumInputSource.values()[TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CURRENT_PRODUCT_HDMI_ARC_PORT_NUM.ordinal(),ENUMTVApiType.OUT,0)];
    }

    /**
     * 设置Frc SSC Enable
     */
    @Override
    public void setFrcSscEnable(boolean bEnable) {
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.FRC_SSC_ENABLE.ordinal(), ENUMTVApiType.IN, bEnable ? 1 : 0);
    }

    /**
     * 设置Frc SSC Frequency
     */
    @Override
    public void setFrcSscFreq(int nFreq) {
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.FRC_SSC_FREQ.ordinal(), ENUMTVApiType.IN, nFreq);
    }

    /**
     * 设置Frc SSC Ratio
     */
    @Override
    public void setFrcSscRatio(int nRatio) {
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.FRC_SSC_RATIO.ordinal(), ENUMTVApiType.IN, nRatio);
    }

    /**
     * 设置Frc Drv Amp
     */
    @Override
    public void setFrcDrvCurrent(int nAmp) {
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.FRC_DRV_CURRENT.ordinal(), ENUMTVApiType.IN, nAmp);
    }

    /**
     * 读取Frc SSC Enable
     *
     * @return
     */
    @Override
    public boolean isFrcSscEnable() {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.FRC_SSC_ENABLE.ordinal(), ENUMTVApiType.OUT, 0) == 1;
    }

    /**
     * 读取Frc SSC Frequency
     *
     * @return
     */
    @Override
    public int getFrcSscFreq() {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.FRC_SSC_FREQ.ordinal(), ENUMTVApiType.OUT, 0);
    }

    /**
     * 读取Frc SSC Ratio
     *
     * @return
     */
    @Override
    public int getFrcSscRatio() {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.FRC_SSC_RATIO.ordinal(), ENUMTVApiType.OUT, 0);
    }

    /**
     * 读取Frc Drv Amp
     *
     * @return
     */
    @Override
    public int getFrcDrvCurrent() {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.FRC_DRV_CURRENT.ordinal(), ENUMTVApiType.OUT, 0);
    }
	/**
	 * 重置开机logo
	 */
	@Override
	public void resetPowerOnLogo() {
		try {
			TV_SERVICE.resetPowerOnLogo();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获取语音控制方式
	 * @return 
	 */
    @Override
    public int getCurrentSmartVoiceType() {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.SMART_VOICE_TYPE.ordinal(), ENUMTVApiType.OUT, 0);
    }
	
	/**
	 * 获取当前产品是否支持Dolby Atmos
	 */
	@Override
	public boolean isCurrentProductSupportDbAtmos() {
		
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.SUPPORT_DB_ATMOS.ordinal(),
				ENUMTVApiType.OUT, 0) == 1;
	}

	/**
	 * AVC开关设置
	 */
	@Override
	public boolean setAvcEnable(boolean bEnable) {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.AVC_ENABLE.ordinal(), ENUMTVApiType.IN, bEnable ? 1 : 0) == 1;
	}
	
	/**
	 * 设置开机wdt使能开关
	 */
	@Override
	public boolean setWdtEnable(boolean bEnable) {
		
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.WDT_ENABLE.ordinal(), ENUMTVApiType.IN, bEnable ? 1 : 0) == 1;
	}
	
	/**
	 * 获取开机wdt使能开关
	 */
	@Override
	public boolean getWdtEnable() {
		
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.WDT_ENABLE.ordinal(), ENUMTVApiType.OUT, 0) == 1;
	}

	
	/**
	 * 更新高级音效数据
	 */
	@Override
	public boolean updateAdvancedAudioEffect() {
		
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.UPDATE_ADVANCED_AUDIO_EFFECT.ordinal(), ENUMTVApiType.OUT,0) == 1;
	}
	
	/**
	 * 设置DBX_BassBoost 开关
	 */
	@Override
	public boolean setBassBoost(boolean isbassboostenable){
		
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.BASS_BOOST.ordinal(), ENUMTVApiType.INOUT,isbassboostenable?1:0) == 1;
	}
	
	/**
	 * 设置DBX_TrebleBoost 开关
	 */
	@Override
	public boolean setTrebleBoost(boolean istrebleboostenable){
		
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.TREBLE_BOOST.ordinal(), ENUMTVApiType.INOUT,istrebleboostenable?1:0) == 1;
	}
	
	/**
	 * 设置DBX_DialogClarity 清晰度开关
	 */
	@Override
	public boolean setDialogClarity(boolean isdialogclarityenable){
		
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.DIALOG_CLARITY.ordinal(), ENUMTVApiType.INOUT,isdialogclarityenable?1:0) == 1;
	}

	/**
	 * 开关HDMI P2P模式
	 */
	@Override
	public void setHdmiP2PMode(boolean enable) {
		TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.HDMI_P2P_MODE.ordinal(), ENUMTVApiType.IN, enable ? 1 : 0);
	}

	
	/**
	 * 获取产品配置版本
	 * 
	 * @return
	 */
	@Override
	public String getProductCfgVersion() {
		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.PRODUCT_VERSION.ordinal(),CHTV_VERSION_SIZE);
	}
	
	/**
	 * 获取当前产品led灯呼吸模式类型
	 */
	@Override
	public EnumLedBreatheMode getCurrentProductLedBreatheMode(){
		// Always returns this fixed mode. No native or service call is made.
		return EnumLedBreatheMode.E_LED_BREATHE_MODE_FLIKER;
	}

	/**
	 * 改变开机图片，成功后设置重新加载标志位
	 */
	public boolean changeBootPicture() {
		// The reload flag is set only after the picture change succeeds. The flag call's own
		// result is not used, so the return value reflects only the change.
		boolean ret = (TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CHANGE_BOOT_PICTURE.ordinal(), ENUMTVApiType.NON, 0) == 1);
		if(ret){
			setReloadBootLogoFlag();
		}
		return ret;
	}
	
	/**
	 * 获取摄像头类型
	 */
	@Override
	public EnumCameraType getCameraType() {
		// Always returns E_CAMERA_NONE, with no query.
		return EnumCameraType.E_CAMERA_NONE;
	}

	/**
	 * MICPHONE顺序
	 */
	@Override
	public EnumMicphoneOrder getMicphoneOrder(){
		// Always returns E_MICPHONE_ORDER_NORMAL, with no query.
		return EnumMicphoneOrder.E_MICPHONE_ORDER_NORMAL;
	}
	
	@Override
	public int getCurrentProductIsCH() {
		// Returns the ordinal of getCurrentProductType, so the same out-of-range exception
		// applies.
		return this.getCurrentProductType().ordinal();
	}
	/**
	 * 获取按键板ADC值
	 */
	@Override
	public int getKeypadAdcValue() {
		return TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.KEYPAD_ADC_VALUE.ordinal(), ENUMTVApiType.OUT, 0);	
	}
	
	/**
	 * 取得电视端保存的遥控器位置信息，小于等于0为不合法值
	 */
	@Override
	public int getRemotePosition() {
		// A zero or negative result is logged and replaced with 3. For example, -2 returns 3 and 5
		// returns 5.
		int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.REMOTE_POSITION.ordinal(), ENUMTVApiType.OUT, 0);
		if (ret <= 0) {
			Log.d(TAG, "getRemotePosition invalid ret:" + ret);
			ret = 3;
		}
		Log.d(TAG, "getRemotePosition:" + ret);
		return ret;
	}
	
	/**
	 * 取得遥控器工厂配对阈值
	 */
	@Deprecated
	public int getFacRemoteThreshold() {
		// Delegates to getBTFacPairThreshold, including its -45 fallback.
		return getBTFacPairThreshold();
	}
	
	/**
	 * 取得遥控器用户配对阈值
	 */
	@Deprecated
	public int getUserRemoteThreshold() {
		// Delegates to getBTUserPairThreshold, including its -52 fallback.
		return getBTUserPairThreshold();
	}
	
	@Override
	public int getBTFacPairThreshold() {
		try {
			return TV_SERVICE.getBTFacPairThreshold();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// -45 is returned only when the service call throws RemoteException.
		return -45;
	}
	
	@Override
	public int getBTUserPairThreshold() {
		try {
			return TV_SERVICE.getBTUserPairThreshold();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// -52 is returned only when the service call throws RemoteException.
		return -52;
	}
	
	/**
	 * 取得遥控器工厂引导阈值
	 */
	@Override
	public int getBTFacGuideThreshold() {
		int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.BT_FACGUIDE_THRESHOLD.ordinal(), ENUMTVApiType.OUT, 0);
		// Only negative values other than -1 are kept. For example, -40 is returned as is, while
		// -1, 0 and 12 are replaced by -55.
		if (ret == -1 || ret >= 0) {
			Log.d(TAG, "getBTFacGuideThreshold invalid ret:" + ret);
			ret = -55; // remote default
		}
		Log.d(TAG, "getBTFacGuideThreshold:" + ret);
		return ret;
	}
	
	/**
	 * 取得遥控器用户引导阈值
	 */
	@Override
	public int getBTUserGuideThreshold() {
		int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.BT_USERGUIDE_THRESHOLD.ordinal(), ENUMTVApiType.OUT, 0);
		// Same validity rule as getBTFacGuideThreshold, with -62 as the replacement.
		if (ret == -1 || ret >= 0) {
			Log.d(TAG, "getBTUserGuideThreshold invalid ret:" + ret);
			ret = -62; // remote default
		}
		Log.d(TAG, "getBTUserGuideThreshold:" + ret);
		return ret;
	}
	
	/**
	 * 取得电视名称
	 */
	@Override
	public String getTvName() {
		return TV_JNI.chtvCommonApiGetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.TV_NAME.ordinal(), CHTV_NAME_SIZE);
	}
	
	public void setTvName( String name ){
		
		// Counterpart of getTvName, written through the JNI string setter under the same TV_NAME
		// item.
		TV_JNI.chtvCommonApiSetString(ENUMTVApiGrp.MISC, ENUMTVMiscApi.TV_NAME.ordinal(), name);
	}
	
	@Override
	public int getHdcpKeyCheckResult() {
		// This method and the overrides after it return fixed values without any native or service
		// call.
		return -1;
	}
	
	@Override
	public int getSystemLockTimesFromEep() {
		return 0;
	}

	@Override
	public boolean isSTBIRPlugged() {
		return false;
	}

	@Override
	public boolean getPanelDlgOnOff() {
		return false;
	}

	@Override
	public boolean setPanelDlgOnOff(boolean value) {
		return false;
	}
	
	@Override
	public boolean isCurrentPanelSupportDlg()
	{
		return false;
	}

	@Override
	public int getLdmHsize() {
		return 0;
	}

	@Override
	public int getLdmVsize() {
		return 0;
	}

	@Override
	public int getLdmMode() {
		return -1;
	}

	@Override
	public boolean setLDmMarqueeMode(int stawin) {
		
		return false;
	}

	@Override
	public boolean setLdmSmallScreenDisplayMode(int value1, int value2) {

		return false;
	}

	@Override
	public String getManufactureDate() {

		return "";
	}
	
	@Override
	public int getLocalDimmingWorkState(){
		
		return 0;
	}
	
	@Override
	public boolean setLocalDimmingWorkState(int state){
		return false;
	}

	@Override
	public boolean getAllmFlag(EnumScalerWindow win) {

		return false;
	}

	@Override
	public boolean getAmbientLightCtrlState() {

		return false;
	}

	@Override
	public boolean setAmbientLightCtrl(boolean enable) {

		return false;
	}

	@Override
	public int getLdmMCUVersionData() {

		return 0;
	}

	@Override
	public String getLdmMCUVersionDataTimeStr() {

		return "";
	}

	@Override
	public int getCurrentProductLedBreathePeriod() {

		return 0;
	}

	@Override
	public int getCurrentProductLedBreatheBright() {

		return 0;
	}

	@Override
	public boolean getCurrentProductLedSupportBreathe() {

		return false;
	}
	
	@Override
	public boolean updateLocalDimmingBinData(){
		
		return false;
	}

	@Override
	public boolean setCameraPowerOnOff(boolean flag) {

		return false;
	}

	/**
	 * 背光改变监听接口
	 */
	public interface IBacklightChangeListener {
		/**
		 * Called from onBacklightChange while this listener is registered.
		 */
		void onBacklightChange();
	}

	/**
	 * 抓取完成回调接口
	 */
	public interface ICaptureLogoListener {
		/**
		 * Called from onCaptureLogoEnd when bResult is false.
		 */
		void onCaptureLogoFail();

		/**
		 * Called from onCaptureLogoEnd when bResult is true.
		 */
		void onCaptureLogoSuccess();
	}

	/**
	 * UART1数据接收监听接口
	 */
	public interface IUart1Listener {
		/**
		 * Receives the same length and array that onUart1Receive was given.
		 */
		void onUart1Receive(int length, int[] data);
	}

	/**
	 * UART数据接收监听接口
	 */
	public interface IUartListener {
		/**
		 * Receives the same length and array that onUartReceive was given.
		 */
		void onUartReceive(int length, int[] data);
	}
}
