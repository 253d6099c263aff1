/*
 * Relays notifications about scanning, signal state, input sources, UART, CEC, picture, 3D and
 * other TV events to static receivers in PlayerImpl, PictureManager, ThreeDimensionManager,
 * MiscManager, CECManager, SystemManager and TVOSLog. One shared instance comes from getInstance.
 * Every notify method first calls getHandler, which lazily builds a Handler on the main looper.
 * When a Handler exists, the receiver call is wrapped in a Runnable and posted, so it runs later
 * on that Handler's thread in posting order. When getHandler returns null, the receiver is called
 * at once on the caller's thread.
 */
package com.syvovio.tvos.service;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.syvovio.tvos.common.CECManager;
import com.syvovio.tvos.common.MiscManager;
import com.syvovio.tvos.common.PictureManager;
import com.syvovio.tvos.common.SystemManager;
import com.syvovio.tvos.common.TVOSLog;
import com.syvovio.tvos.common.ThreeDimensionManager;
import com.syvovio.tvos.impl.PlayerImpl;
import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.model.EnumAudioSystem;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.dtv.CICAMMessageBase;
import com.syvovio.tvos.model.dtv.PlayStatusInfo;
import com.syvovio.tvos.model.dtv.ScanStatusInfo;
import com.syvovio.tvos.model.dtv.StartControlInfo;

/**
 * 本Callback保证主要是保证在主线程中处理消息，这样开发者可以不用写Handler直接可以在Activity中操作UI
 */
final public class TVCallBackHandler {	
	public static final String TAG = "[TVOS]TVCallBackHandler";

	/**
	 * Holds the single shared instance. It is volatile so that the double-checked locking in
	 * getInstance never hands another thread a partly built object.
	 */
	public static volatile TVCallBackHandler TV_CALLBACKHANDLER;
	/**
	 * Holds the Handler that notifications are posted to. It stays null until the first getHandler
	 * call, and each notify method reads it directly once getHandler has returned non-null.
	 */
	public Handler mHandler = null;
	
	/**
	 * Creates the Handler on first use and reuses it afterwards. It binds to the main looper when
	 * it can, so posted receivers run on the UI thread. If construction throws, it falls back to a
	 * dedicated looper thread.
	 */
	public final Handler getHandler(){
		if(mHandler == null){
			try {
				mHandler = new Handler(Looper.getMainLooper());
			} catch (Exception e) {
				e.printStackTrace();
				// The fallback thread prepares its own looper, creates the Handler bound to it,
				// and then blocks in Looper.loop for the rest of its life, processing posted
				// runnables.
				Thread thread = new Thread() {
					public void run() {
						Looper.prepare();
						mHandler = new Handler();
						Looper.loop();
					}
				};
				// start returns before run has assigned mHandler, so this call usually returns
				// null and its caller runs the receiver inline. Later calls see the thread's
				// Handler once the assignment has happened.
				thread.start();
			}			
		}
		return mHandler;
	}

	/**
	 * Double-checked locking: the unsynchronized first check keeps later calls lock-free, and the
	 * second check inside the class lock stops two racing threads from each creating an instance.
	 */
	public static TVCallBackHandler getInstance() {
		if(TV_CALLBACKHANDLER ==null){
			synchronized(TVCallBackHandler.class){
				if(TV_CALLBACKHANDLER == null){
					TV_CALLBACKHANDLER = new TVCallBackHandler();
				}
			}
		}	
		return TV_CALLBACKHANDLER;
	}
	
	/**
	 * 扫描通知频率信号
	 * @param iPercent
	 * @param iFreqs
	 */
	public void notifyScanFreq(final int iPercent, final int iFreqs) {
		Log.i(TAG, "notifyScanFreq");
		// A null Handler means nothing can be queued, so the receiver runs synchronously on the
		// calling thread. Otherwise the call is posted and runs after this method returns.
		if(getHandler() == null){
			PlayerImpl.onScanFreq(iPercent, iFreqs);
		} 
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PlayerImpl.onScanFreq(iPercent,  iFreqs);
				}
			});
		}		
	}
	
	/**
	 * 扫描过程中通知已搜到的节目信息
	 * @param iPercent
	 * @param iFreqs
	 * @param iChannelNum
	 */
	public void notifyScanChannel(final int iPercent, final int iFreqs, final int iChannelNum) {
		Log.i(TAG, "notifyScanChannel");
		if(getHandler() == null){
			// The receiver takes the channel count first, so the arguments are reordered here and
			// again in the posted branch.
			PlayerImpl.onScanChannel(iChannelNum, iPercent, iFreqs);
		} 
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PlayerImpl.onScanChannel(iChannelNum, iPercent, iFreqs);
				}
			});
		}		
	}
	
	/**
	 * 扫描结束
	 */
	public void notifyScanCompleted()
	{
		// Logs under a separate tag with the uptime in milliseconds, for example
		// "ATVsearchEnd-123456", so the end of an ATV scan can be timed. This method does not log
		// under TAG.
		Log.d("PerfIdx-ATV", "ATVsearchEnd-"+SystemClock.uptimeMillis());
		if(getHandler() == null){
			PlayerImpl.onScanCompleted();
		} 
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PlayerImpl.onScanCompleted();
				}
			});
		}	
	}
	
	/**
	 * 扫描过程中用户停止
	 */
	public void notifyScanStopped()
	{
		Log.i(TAG, "notifyScanStopped");
		if(getHandler() == null){
			PlayerImpl.onScanStopped();
		} 
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PlayerImpl.onScanStopped();
				}
			});
		}
	}
	
	/**
	 * 扫描错误
	 * @param iScanErrorType 错误类型
	 */
	public void notifyScanError(final int iScanErrorType)
	{
		Log.i(TAG, "notifyScanError");
		if(getHandler() == null){
			// The int is used as an ordinal: 0 maps to the first EnumScanErrType constant, and a
			// value outside the enum's range throws ArrayIndexOutOfBoundsException on the caller's
			// thread.
			PlayerImpl.onScanError(ChOsType.EnumScanErrType.values()[iScanErrorType]);
		} 
		else{
			// In the posted branch the ordinal lookup is deferred into run, so an out-of-range
			// value throws on the Handler's thread rather than back to the caller.
			mHandler.post(new Runnable() {
				public void run() {			
					PlayerImpl.onScanError(ChOsType.EnumScanErrType.values()[iScanErrorType]);
				}
			});
		}
		
	}
	
	/**
	 * 信号锁定
	 */
	public void notifySignalLock()
	{
		Log.i(TAG, "notifySignalLock");
		if(getHandler() == null){
			PlayerImpl.onSignalLock();
		} 
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PlayerImpl.onSignalLock();
				}
			});
		}
	}
	
	/**
	 * 信号消失
	 */
	public void notifySignalLost()
	{
		Log.i(TAG, "notifySignalLost");
		if(getHandler() == null){
			PlayerImpl.onSignalLost();
		} 
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PlayerImpl.onSignalLost();
				}
			});
		}
	}
	
	/**
	 * 信号不支持
	 */
	public void notifySignalUnsupported()
	{
		Log.i(TAG, "notifySignalUnsupported");
		if(getHandler() == null){
			PlayerImpl.onSignalUnsupported();
		} 
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PlayerImpl.onSignalUnsupported();
				}
			});
		}
	}
	
	/**
	 * Block使能
	 */
	public void notifySignalBlocked()
	{
		Log.i(TAG, "notifySignalBlocked");
		if(getHandler() == null){
			PlayerImpl.onSignalBlocked();
		} 
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PlayerImpl.onSignalBlocked();
				}
			});
		}
	}
	
	/**
	 * 切台后节目信号改变
	 */
	public void notifyChannelInfoChange(final EnumAudioSystem eAudioSys)
	{
		Log.i(TAG, "notifyChannelInfoChange");
		if(getHandler() == null){
			// eAudioSys is passed through unchanged with no null check; the final parameter lets
			// the Runnable capture it.
			PlayerImpl.onChannelInfoChange(eAudioSys);
		} 
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PlayerImpl.onChannelInfoChange(eAudioSys);
				}
			});
		}	
	}
	
	/**
	 * 源插拔变更
	 * @param bPlugOn 是否插上
	 * @param eInputSource 对应的源
	 */
	public void notifySourcePlugOnOff(final boolean bPlugOn, final EnumInputSource eInputSource)
	{
		Log.i(TAG, "notifySourcePlugOnOff");
		if(getHandler() == null){
			PlayerImpl.onSourcePlugOnOff(bPlugOn, eInputSource);
		} 
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PlayerImpl.onSourcePlugOnOff(bPlugOn, eInputSource);
				}
			});
		}		
	}
	
	/**
	 * 资源丢失
	 */
	public void notifyResourceLose()
	{
		// The log call sits inside each branch, and the posted one says "async", so the log shows
		// which path delivered the event.
		if(getHandler() == null){
			Log.i(TAG, "notifyResourceLose ");
			PlayerImpl.onResourceLose();
		} 
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					Log.i(TAG, "notifyResourceLose async");
					PlayerImpl.onResourceLose();
				}
			});
		}	
	}
	
	/**
	 * PC自动调整开始
	 */
	public void notifyPcAutoTuneStart(){
		
		if(getHandler() == null){
			// Picture, 3D and misc events go to managers other than PlayerImpl, but they use the
			// same inline-or-post choice.
			PictureManager.onPcAutoTuneStart();
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PictureManager.onPcAutoTuneStart();
				}
			});
		}
	}
	
	/**
	 * PC自动调整结束
	 * @param bResult 是否成功
	 */
	public void notifyPcAutoTuneOver(final boolean bResult){
		
		if(getHandler() == null){
			PictureManager.onPcAutoTuneOver(bResult);
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PictureManager.onPcAutoTuneOver(bResult);
				}
			});
		}
	}
	
	/**
	 * 检测到3D为准的通知
	 * @param i3DMode
	 */
	public void notifyDetected3D(final int i3DMode){
		
		if(getHandler() == null){
			ThreeDimensionManager.onDetected3D(i3DMode);
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					ThreeDimensionManager.onDetected3D(i3DMode);
				}
			});
		}
	}
	
	/**
	 * 抓取开机Logo资源完成
	 */
	public void notifyCaptureLogoEnd(final boolean bResult){
		if(getHandler() == null){
			MiscManager.onCaptureLogoEnd(bResult);
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					MiscManager.onCaptureLogoEnd(bResult);
				}
			});
		}
	}
	
	/**
	 * 串口数据接收
	 * @param length 数据的长度
	 * @param data 数据
	 */
	public void notifyUartData(final int length, final int[] data){
		if(getHandler() == null){
			// The Runnable captures the array reference, not a copy, so if the caller reuses the
			// array before the post runs, the receiver sees the changed contents.
			MiscManager.onUartReceive(length, data);
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					MiscManager.onUartReceive(length, data);
				}
			});
		}		
	}
	
	/**
	 * 串口1数据接收
	 * @param length 数据的长度
	 * @param data 数据
	 */
	public void notifyUart1Data(final int length, final int[] data){
		if(getHandler() == null){
			// Same delivery as notifyUartData, but routed to the receiver for the second UART.
			MiscManager.onUart1Receive(length, data);
		}
		else{
			mHandler.post(new Runnable() {
			public void run() {			
				MiscManager.onUart1Receive(length, data);
				}
			});
		}		
	}	
	
	/**
	 * 调试等级通知
	 * @param debugLevel 调试等级
	 */
	public void notifyDebugLevel(final int debugLevel){
		if(getHandler() == null){
			// When posted, the new debug level takes effect only once the Runnable runs, so
			// anything logged before then still uses the old level.
			TVOSLog.setDebugLevel(debugLevel);
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					TVOSLog.setDebugLevel(debugLevel);
				}
			});
		}		
	}
	
	/**
	 * CEC数据接收
	 * @param length 数据的长度
	 * @param data 数据
	 */
	public void notifyCEC(final int length, final int[] data){
		if(getHandler() == null){
			// The CEC payload array is captured by reference in the same way as the UART data.
			CECManager.onCECReceive(length, data);
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					CECManager.onCECReceive(length, data);
				}
			});
		}		
	}
	
	/**
	 * 输入源切换
	 * @param curSource 对应输入源索引值
	 */
	public void notifySourceChange(final int curSource){

		if(getHandler() == null) {
			Log.i(TAG, "notifySourceChange");
			// curSource is an EnumInputSource ordinal: 0 maps to the first constant. As with the
			// scan error type, an out-of-range value throws, inline here or later on the Handler's
			// thread when posted.
			PlayerImpl.onSourceChange(EnumInputSource.values()[curSource]);
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {
					Log.i(TAG, "notifySourceChange");
					PlayerImpl.onSourceChange(EnumInputSource.values()[curSource]);
				}
			});
		}
	}
	
	/**
	 * UART命令 查询标准色温与用户色温请求
	 * @param value 对应的标准色温名字
	 */
	public void notifyUartColorTemp(final int value){
		if(getHandler() == null){
			SystemManager.onUartColorTempNotify(value);
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					SystemManager.onUartColorTempNotify(value);
				}
			});
		}			
	}
	
	/**
	 * 输入源信道切换
	 * @param id
	 * @param number
	 */
	public void notifyChannel(final int id, final int number) {
		if (getHandler() == null) {
			// Forwards to PlayerImpl.notifyChannel rather than an on-prefixed receiver, with id
			// and number in their original order.
			PlayerImpl.notifyChannel(id, number);
		} else {
			mHandler.post(new Runnable() {
				public void run() {
					PlayerImpl.notifyChannel(id, number);
				}
			});
		}
	}	
	
	/**
	 * pq demo 命令脚本通知
	 * @param val
	 */
	public void notifyPqDemo(final int val){
		Log.i(TAG, "notifyPqDemo");
		if(getHandler() == null){
			PictureManager.onPqDemo(val);
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PictureManager.onPqDemo(val);
				}
			});
		}
	}
	
	/**
	 * 返回视频信号状态更新
	 * @param videoStatus
	 */
	public void notifyVideoStatus(final int videoStatus){
		Log.i(TAG, "notifyVideoStatus");
		if(getHandler() == null){
			PlayerImpl.onVideoStatus(videoStatus);
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PlayerImpl.onVideoStatus(videoStatus);
				}
			});
		}
	}
	
	/**
	 * UART 自动Gamma序号请求
	 * @param value
	 */
	public void notifyUartAutoGamma(final int value){
		if(getHandler() == null){
			SystemManager.onUartAutoGammaNotify(value);
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					SystemManager.onUartAutoGammaNotify(value);
				}
			});
		}
	}
	
	/**
	 * 音频解码格式更新通知
	 * @param format
	 */
	public void notifyAudioDecoderFormat(final int format){
		Log.i(TAG, "notifyAudioDecoderFormat");
		if(getHandler() == null){
			PlayerImpl.onAudioDecoderFormat(format);
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PlayerImpl.onAudioDecoderFormat(format);
				}
			});
		}
	}
	
	/**
	 * 播放状态通知
	 * @param status
	 */
	public void notifyPlayerStatus(final PlayStatusInfo status){
		Log.i(TAG, "notifyPlayerStatus");
		if(getHandler() == null){
			// The PlayStatusInfo reference is delivered as is; when posted, the receiver sees the
			// object's state at the time run executes.
			PlayerImpl.onPlayerStatus(status);
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PlayerImpl.onPlayerStatus(status);
				}
			});
		}
	}

	/**
	 * CICA_StartService通知
	 * @param status
	 */
	public void notifyStartService(final StartControlInfo status){
		Log.i(TAG, "notifyStartService");
		if(getHandler() == null){
			PlayerImpl.onStartService(status);
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PlayerImpl.onStartService(status);
				}
			});
		}
	}
	
	/**
	 * CICA消息通知
	 * @param status
	 */
	public void notifyCica(final CICAMMessageBase status){
		Log.i(TAG, "notifyCica");
		if(getHandler() == null){
			PlayerImpl.onCica(status);
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PlayerImpl.onCica(status);
				}
			});
		}
	}
	
	/**
	 * DTV搜索消息通知
	 * @param status
	 */
	public void notifyDtvScan(final ScanStatusInfo status){
		Log.i(TAG, "notifyDtvScan");
		if(getHandler() == null){
			PlayerImpl.onDtvScan(status);
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					PlayerImpl.onDtvScan(status);
				}
			});
		}
	}

	/**
	* 背光改变
	*/
	public void notifyBacklightChange(){
		Log.i(TAG, "notifyBacklightChange");
		if(getHandler() == null){
			// The backlight change carries no data and is forwarded to MiscManager the same way.
			MiscManager.onBacklightChange();
		}
		else{
			mHandler.post(new Runnable() {
				public void run() {			
					MiscManager.onBacklightChange();
				}
			});
		}
	}
}
