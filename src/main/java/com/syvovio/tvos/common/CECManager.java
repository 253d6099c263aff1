/*
 * Exposes HDMI-CEC and audio-return-channel controls as one lazily created shared instance whose
 * methods each forward a single request to the native TV layer. Each call passes the CEC API
 * group, an operation ordinal from ChJniType.ENUMTVCECApi, a direction type and one int argument,
 * then either returns the raw int or treats exactly 1 as true. Incoming CEC events come back
 * through the static onCECReceive, which hands them to the one listener held in CEC_LISTENER.
 * Registering a listener also switches the native CEC callback on, and removing it switches that
 * callback off again.
 */
package com.syvovio.tvos.common;

import android.util.Log;

import com.syvovio.tvos.jni.ChJniType;
import com.syvovio.tvos.jni.TVJniManager;
import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.service.ITVService;

public final class CECManager implements ICECManager {
    public static final String TAG = "[TVOS]" + CECManager.class.getSimpleName();
    /**
     * Assigned only inside getInstance, so every instance method needs getInstance to have run
     * first or it dereferences null.
     */
    public static TVJniManager TV_JNI;
    public static ITVService TV_SERVICE;
    public static volatile CECManager CEC_MANAGER;

    /**
     * Total length of the device-name buffer, including the leading byte that carries the device
     * index on input.
     */
    public static final int CECDEVICE_SIZE = 14;
    public interface CECListener {
        public void CECNotifyInfo(int iState, int[] pBuff);
    }

    public static CECListener CEC_LISTENER;

    /**
     * Double-checked locking on the volatile field builds the instance once, and only the first
     * caller's tvService is stored; later arguments are ignored.
     */
    public static CECManager getInstance(ITVService tvService) {
        if (CEC_MANAGER == null) {
            synchronized (CECManager.class) {
                if (CEC_MANAGER == null) {
                    TV_SERVICE = tvService;
                    TV_JNI = TVJniManager.getInstance();
                    CEC_MANAGER = new CECManager();
                }
            }
        }
        return CEC_MANAGER;
    }

    @Override
    public boolean isCurSrcNeedSendKey() {
        // Only an exact native result of 1 counts as true; 0, negative or any other value reads as
        // false.
        return 1 == TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.CEC, ChJniType.ENUMTVCECApi.IS_CURSRC_NEED_SENDKEY.ordinal(), ChJniType.ENUMTVApiType.NON, 0);
    }

    @Override
    public String getCECDeviceName(int cecIndex) {
        byte[] cecName = new byte[CECDEVICE_SIZE];
        // The narrowing cast keeps only the low 8 bits, so an index of 300 is sent as 44.
        byte cvalue = (byte) cecIndex;
        cecName[0] = cvalue;
        // INOUT lets the native side read the index in byte 0 and overwrite the same array with
        // the name bytes.
        TV_JNI.chtvCommonApiByteArr(ChJniType.ENUMTVApiGrp.CEC, ChJniType.ENUMTVCECApi.DEVICENAME.ordinal(), ChJniType.ENUMTVApiType.INOUT, cecName);
        // Decodes with the platform default charset; trim then strips unused trailing zero bytes,
        // because trim removes every character at or below a space.
        String result = new String(cecName);
        return result.trim();

    }

    @Override
    public boolean setDevicePower() {
        return 1 == TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.CEC, ChJniType.ENUMTVCECApi.DEVICE_POWEROFF.ordinal(), ChJniType.ENUMTVApiType.NON, 0);
    }

    @Override
    public boolean sendKey(ChOsType.EnumCecUICommand key) {
        // The enum ordinal is the wire value, so reordering EnumCecUICommand changes which key
        // code is sent.
        return 1 == TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.CEC, ChJniType.ENUMTVCECApi.SEND_KEY.ordinal(), ChJniType.ENUMTVApiType.IN, key.ordinal());
    }

    @Override
    public boolean setCecEnable(boolean $enable) {
        return 1 == TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.CEC, ChJniType.ENUMTVCECApi.SET_ENABLE.ordinal(), ChJniType.ENUMTVApiType.IN, $enable ? 1 : 0);
    }

    @Override
    public boolean setAutoPowerOff(boolean $enable) {
        return 1 == TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.CEC, ChJniType.ENUMTVCECApi.SET_AUTO_POWEROFF.ordinal(), ChJniType.ENUMTVApiType.IN, $enable ? 1 : 0);
    }

    @Override
    public boolean setAutoPowerOn(boolean $enable) {
        return 1 == TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.CEC, ChJniType.ENUMTVCECApi.SET_AUTO_POWERON.ordinal(), ChJniType.ENUMTVApiType.IN, $enable ? 1 : 0);
    }

    @Override
    public boolean setArcEnable(boolean $enable) {
        return 1 == TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.CEC, ChJniType.ENUMTVCECApi.SET_ARC_ENABLE.ordinal(), ChJniType.ENUMTVApiType.IN, $enable ? 1 : 0);
    }

    @Override
    public int getCecEnable() {
        // Getters return the native int unchanged rather than folding it to a boolean, so callers
        // see any value the native layer reports.
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.CEC, ChJniType.ENUMTVCECApi.GET_ENABLE.ordinal(), ChJniType.ENUMTVApiType.NON, 0);
    }

    @Override
    public int getAutoPowerOff() {
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.CEC, ChJniType.ENUMTVCECApi.GET_AUTO_POWEROFF.ordinal(), ChJniType.ENUMTVApiType.NON, 0);
    }

    @Override
    public int getAutoPowerOn() {
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.CEC, ChJniType.ENUMTVCECApi.GET_AUTO_POWERON.ordinal(), ChJniType.ENUMTVApiType.NON, 0);
    }

    @Override
    public int getArcEnable() {
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.CEC, ChJniType.ENUMTVCECApi.GET_ARC_ENABLE.ordinal(), ChJniType.ENUMTVApiType.NON, 0);
    }

    @Override
    public boolean isArcWorking() {
        return 1 == TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.CEC, ChJniType.ENUMTVCECApi.IS_ARC_WORKING.ordinal(), ChJniType.ENUMTVApiType.NON, 0);
    }

    @Override
    public boolean setArcVolume(boolean up) {
        return 1 == TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.CEC, ChJniType.ENUMTVCECApi.SET_ARC_VOLUME.ordinal(), ChJniType.ENUMTVApiType.IN, up ? 1 : 0);
    }

    @Override
    public boolean getEArcEnable() {
        // The eARC methods never reach the native layer; they return fixed values.
        return false;
    }

    @Override
    public boolean setEArcEnable(boolean up) {
        return true;
    }

    @Override
    public boolean isEArcConnected() {
        return false;
    }

    @Override
    public boolean getAmpMuteFlag() {
        int iMute = TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.CEC, ChJniType.ENUMTVCECApi.AMP_MUTE_FLAG.ordinal(), ChJniType.ENUMTVApiType.OUT, 0);
        return iMute == 1;
    }

    @Override
    public boolean setMenuLanguageChange() {
        return 1 == TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.CEC, ChJniType.ENUMTVCECApi.MENU_LANGUAGE_CHANGE.ordinal(), ChJniType.ENUMTVApiType.NON, 0);
    }

    public static void setCECLisenter(CECListener CECLis) {
        CEC_LISTENER = CECLis;
    }

    public void registerNotifyLisenter(CECListener CECLis) {
        setCECLisenter(CECLis);
        // The callback switch is turned on with IN after the listener is stored, so an event
        // arriving right away already finds a receiver.
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.MISC, ChJniType.ENUMTVMiscApi.CALLBACK_STATE.ordinal(), ChJniType.ENUMTVApiType.IN, ChJniType.ENUMCallBackItem.CH_CALLBACK_CEC.ordinal());
    }

    public void removeNotifyLisenter(CECListener CECLis) {
        // Clears the stored listener whatever argument is passed, then turns the callback off with
        // INOUT.
        setCECLisenter(null);
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.MISC, ChJniType.ENUMTVMiscApi.CALLBACK_STATE.ordinal(), ChJniType.ENUMTVApiType.INOUT, ChJniType.ENUMCallBackItem.CH_CALLBACK_CEC.ordinal());
    }

    public static void onCECReceive(int status, int[] statuInfo) {
        // Reads the shared field once, so a removal between the null check and the call cannot
        // cause a NullPointerException.
        CECListener listener = CEC_LISTENER;
        if (listener != null) {
            // statuInfo must hold at least one element, because the log line reads index 0 before
            // the listener runs.
            Log.d(TAG, "onCECReceive:" + status + ":" + statuInfo[0]);
            listener.CECNotifyInfo(status, statuInfo);
        }
    }
}
