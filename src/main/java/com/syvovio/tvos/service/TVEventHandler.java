/*
 * Decodes messages into system events and forwards each one to a single listener. Message.what is
 * read as an EnumTVEventType ordinal, and arg1, arg2 or obj carry the payload for each event. The
 * listener lives in one static slot that every instance shares, set and cleared through
 * setSysEventHandler and its register/unregister wrappers. An event that arrives while the slot is
 * null is dropped.
 */
package com.syvovio.tvos.service;

import android.os.Handler;
import android.os.Message;

public class TVEventHandler extends Handler{
	public static final String TAG = "[TVOS]TVEventHandler";
	
	/**
	 * Callbacks for system events. Each one is invoked from handleMessage, so it runs on the
	 * looper thread of the TVEventHandler that received the message.
	 */
	public interface SystemEventHandler{		
		
		public void onUnMute();
		
		public void onKeyEvent(int key);
		
		public void onShutDown();
		
		public void onPanelOpenTime();
		
		public void onCheckClearUserDataFinish();
		
		public void onCollectSource(int value, int colorRangeMode);
		
		public void startUartColortempComplet();
		
		public void onCheckPanelCompensation(int value);
		
		public void changeBluetoothRssiConfig(String param);
		
		public void removeBluetoothRssiConfig();
		
		public void onCheckTvStatus(int state);
		
		public void onUpdateAlarmEvent(boolean once);
		
		public void onCheckJB(int count);
		
		public void onStartJB();
		
		public void onRefreshCollectionInfo();
		
		public void startUartAutoGamma();
		
		public void onCheckCpuTemp(int value);
		
		public void onCollectHdmiSource();
		
		public void onSetNetTime();
		
		public void onFactoryAmTime();
		
	}
	
	/**
	 * A single static listener shared by all instances; setting it replaces any earlier listener.
	 */
	public static SystemEventHandler SYS_EVENT_HANDLER;
	
	@Override
	public void handleMessage(Message msg){
		// msg.what must be a valid ordinal: 0 maps to the first EnumTVEventType constant, and a
		// value past the last constant throws ArrayIndexOutOfBoundsException before the switch.
		EnumTVEventType event= EnumTVEventType.values()[msg.what];
		
		switch (event) {
		case TV_EV_SHUTDOWN:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				SYS_EVENT_HANDLER.onShutDown();
			}
			break;
			
		case TV_EV_PANEL_TIME:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				SYS_EVENT_HANDLER.onPanelOpenTime();
			}
			break;
			
		case TV_EV_COLLECT_SOURCE:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				// arg1 carries the source value and arg2 the color range mode, in the same order
				// as the callback's parameters.
				SYS_EVENT_HANDLER.onCollectSource(msg.arg1,msg.arg2);
			}
			break;

		case TV_EV_UNMUTE:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				SYS_EVENT_HANDLER.onUnMute();
			}
			break;
		case TV_EV_UART_COLORTEMP_COMPLET_BEGIN:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				SYS_EVENT_HANDLER.startUartColortempComplet();
			}
			break;
			
		case TV_EV_CHANGE_BLUETOOTHCONFIG_RSSI:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				// obj is cast to String. A null obj passes through as null, while an object of any
				// other type throws ClassCastException.
				SYS_EVENT_HANDLER.changeBluetoothRssiConfig((String)msg.obj);
			}
			break;
		case TV_EV_REMOVE_BLUETOOTHCONFIG_RSSI:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				SYS_EVENT_HANDLER.removeBluetoothRssiConfig();
			}
			break;
		case TV_EV_SYSTEM_KEY:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				SYS_EVENT_HANDLER.onKeyEvent(msg.arg1);
			}
			break;
		case TV_EV_CHECK_TVSTATUS:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				SYS_EVENT_HANDLER.onCheckTvStatus(msg.arg1);
			}
			break;
		case TV_EV_UPDATE_ALARM:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				// arg1 is read as a flag: any non-zero value, for example 1, gives once == true,
				// and 0 gives false.
				SYS_EVENT_HANDLER.onUpdateAlarmEvent(msg.arg1 != 0);
			}
			break;	
		
		case TV_EV_CHECK_PANEL_COMP:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				SYS_EVENT_HANDLER.onCheckPanelCompensation(msg.arg1);
			}
			break;
		case TV_EV_CHECK_JB:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				SYS_EVENT_HANDLER.onCheckJB(msg.arg1);
			}
			break;
		case TV_EV_START_JB:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				SYS_EVENT_HANDLER.onStartJB();
			}
			break;
		case TV_EV_REFRESH_COLLECTION_INFO:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				SYS_EVENT_HANDLER.onRefreshCollectionInfo();
			}
			break;
		case TV_EV_CLEAR_USER_DATA:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				SYS_EVENT_HANDLER.onCheckClearUserDataFinish();
			}
			break;
		case TV_EV_UART_AUTO_GAMMA_BEGIN:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				SYS_EVENT_HANDLER.startUartAutoGamma();
			}
			break;	
		case TV_EV_COLLECT_CPU_TEMP:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				SYS_EVENT_HANDLER.onCheckCpuTemp(msg.arg1);
			}
			break;
		case TV_EV_COLLECT_HDMI_SOURCE:
			if(TVEventHandler.SYS_EVENT_HANDLER != null){
				SYS_EVENT_HANDLER.onCollectHdmiSource();
			}
			break;
	   case TV_EV_SET_NETTIME:
	    	if(TVEventHandler.SYS_EVENT_HANDLER != null){
		    	SYS_EVENT_HANDLER.onSetNetTime();
	    	}
	    break;
	   case TV_EV_FACT_AM_TIME:
	    	if(TVEventHandler.SYS_EVENT_HANDLER != null){
		    	SYS_EVENT_HANDLER.onFactoryAmTime();
	    	}
	    break;
		  // Event types with no case here are ignored, though they still reach
		  // super.handleMessage.
		  default:
			break;
		}
		// Android's base Handler.handleMessage does nothing, so this call adds no behaviour unless
		// a subclass overrides it.
		super.handleMessage(msg);
	}
	
	/**
	 * Because the slot is static, setting it through any instance or through the class changes the
	 * listener for every TVEventHandler.
	 */
	public static void setSysEventHandler(SystemEventHandler handler){
		TVEventHandler.SYS_EVENT_HANDLER = handler;
	}
	
	/**
	 * Instance-level wrapper over the static setter; registering through one instance also affects
	 * events handled by all the others.
	 */
	public void registerSysEventHandler(SystemEventHandler handler){
		setSysEventHandler(handler);
	}
	
	/**
	 * Clears the shared slot, after which every event is dropped until a new listener is set.
	 */
	public void unregisterSysEventHandler(){
		setSysEventHandler(null);
	}
}
