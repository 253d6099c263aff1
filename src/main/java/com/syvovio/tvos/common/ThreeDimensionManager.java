/*
 * Controls the 3D display settings by turning each getter and setter into one
 * TVJniManager.chtvCommonApi call in the THREED group, passing OUT with 0 for reads and IN with
 * the value for writes. getInstance must run first, because it fills the static TV_JNI that every
 * method uses. Mode and comfort values travel as enum ordinals and are range-checked in both
 * directions, with 2D-to-3D and auto swapped at the native boundary. Native 3D detection events
 * arrive through the static onDetected3D and go to the single listener registered with
 * add3DModeListener.
 */
package com.syvovio.tvos.common;

import com.syvovio.tvos.common.exception.IllegalValueException;
import com.syvovio.tvos.common.exception.TVCommonException;
import com.syvovio.tvos.jni.ChJniType.ENUMCallBackItem;
import com.syvovio.tvos.jni.ChJniType.ENUMTV3dApi;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiGrp;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiType;
import com.syvovio.tvos.jni.ChJniType.ENUMTVMiscApi;
import com.syvovio.tvos.jni.TVJniManager;
import com.syvovio.tvos.model.ChOsType.ENUM3DComfortable;
import com.syvovio.tvos.model.ChOsType.ENUM3DMode;
import com.syvovio.tvos.service.ITVService;

import java.util.List;

public final class ThreeDimensionManager implements IThreeDimensionManager {
    public static final String TAG = "[TVOS]ThreeDimensionManager";

    public static volatile ThreeDimensionManager THREED_MANAGER;

    public static TVJniManager   TV_JNI;
    public static ITVService     TV_SERVICE;

    /**
     * The first call stores the given service and the JNI manager; later calls return the same
     * instance and ignore their argument.
     */
    public static ThreeDimensionManager getInstance(ITVService instance) {
        if (THREED_MANAGER == null) {
            synchronized (ThreeDimensionManager.class) {
                if (THREED_MANAGER == null) {
                    TV_SERVICE = instance;
                    TV_JNI     = TVJniManager.getInstance();
                    THREED_MANAGER = new ThreeDimensionManager();
                }
            }
        }
        return THREED_MANAGER;
    }

    /* 3D callback api. start */
    public static CH3DModeListener CH3D_LISTERNER;

    /**
     * Receives the detected mode already converted from its native ordinal.
     */
    public interface CH3DModeListener {
        public void onDetected3D(ENUM3DMode mode);
    }

    /**
     * Holds a single listener, so setting a new one replaces the previous one.
     */
    public static void set3DModeListener(CH3DModeListener l) {
        CH3D_LISTERNER = l;
    }

    /**
     * Enables the 3D callback item through the MISC group's CALLBACK_STATE call and returns true
     * whatever the native call answers.
     */
    public boolean add3DModeListener(CH3DModeListener l) {
        set3DModeListener(l);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.IN, ENUMCallBackItem.CH_CALLBACK_3D.ordinal());
        return true;
    }

    /**
     * Clears the stored listener whichever l is passed, then sends the same callback item with
     * INOUT instead of IN.
     */
    public boolean remove3DModeListener(CH3DModeListener l) {
        set3DModeListener(null);
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.INOUT, ENUMCallBackItem.CH_CALLBACK_3D.ordinal());
        return true;
    }

    /**
     * mode indexes ENUM3DMode.values() directly, so a value outside the enum throws
     * ArrayIndexOutOfBoundsException; with no listener set, the event is dropped.
     */
    public static void onDetected3D(int mode) {
        if (CH3D_LISTERNER != null) {
            CH3D_LISTERNER.onDetected3D(ENUM3DMode.values()[mode]);
        }
    }
    /* 3D callback api. end */

    @Override
    public List<ENUM3DMode> getSupport3DMode() {
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.SUPPORT_3D_MODE.ordinal(),
                ENUMTVApiType.OUT, 0);
        return null;
    }

    /**
     * @return if real3d return true. else false;
     */
    @Override
    public boolean getReal3DFlag() {
        // Only a native result of exactly 1 counts as real 3D; any other value, including other
        // positives, yields false.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.REAL_3D_FLAG.ordinal(),
                ENUMTVApiType.OUT, 0) == 1;
    }

    @Override
    public ENUM3DMode get3DMode() throws TVCommonException {
        int    ret  = TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.THREED_MODE.ordinal(),
                ENUMTVApiType.OUT, 0);
        // Native values outside the OFF to NOTSUPORT ordinals are rejected before indexing
        // values(), so a bad result becomes IllegalValueException rather than an array error.
        if (ret < ENUM3DMode.CH_3D_MODE_OFF.ordinal() ||
                ret > ENUM3DMode.CH_3D_MODE_NOTSUPORT.ordinal()) {
            throw new IllegalValueException();
        }
        // the native values of 2D-to-3D and auto are swapped
        if (ret == ENUM3DMode.CH_3D_MODE_2DTO3D.ordinal()) {
            ret = ENUM3DMode.CH_3D_MODE_AUTO.ordinal();
        } else if (ret == ENUM3DMode.CH_3D_MODE_AUTO.ordinal()) {
            ret = ENUM3DMode.CH_3D_MODE_2DTO3D.ordinal();
        }

        return ENUM3DMode.values()[ret];
    }

    @Override
    public boolean select3DMode(ENUM3DMode mode) throws IllegalValueException {
        // A null mode throws NullPointerException here; the range check mirrors get3DMode, so only
        // ordinals in the same span reach native code.
        int ordinal = mode.ordinal();
        if (ordinal < ENUM3DMode.CH_3D_MODE_OFF.ordinal() ||
                ordinal > ENUM3DMode.CH_3D_MODE_NOTSUPORT.ordinal()) {
            throw new IllegalValueException();
        }
        // 2D-to-3D and auto swap their native values, as in the read mapping of get3DMode.
        if (ordinal == ENUM3DMode.CH_3D_MODE_2DTO3D.ordinal()) {
            ordinal = ENUM3DMode.CH_3D_MODE_AUTO.ordinal();
        } else if (ordinal == ENUM3DMode.CH_3D_MODE_AUTO.ordinal()) {
            ordinal = ENUM3DMode.CH_3D_MODE_2DTO3D.ordinal();
        }

        // Here any positive native result counts as success, unlike the other setters.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.THREED_MODE.ordinal(),
                ENUMTVApiType.IN, ordinal) > 0;
    }

    @Override
    public int get3Dto2DFlag() {
        // Returns the raw native value with no range check or boolean conversion.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.THREED_TO_2D_FLAG.ordinal(),
                ENUMTVApiType.OUT, 0);
    }

    @Override
    public boolean select3Dto2DFlag(boolean flag) {
        // Sends 1 or 0 and reports success only when native code answers exactly 1, as do the
        // other setters below.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.THREED_TO_2D_FLAG.ordinal(),
                ENUMTVApiType.IN, flag ? 1 : 0) == 1;
    }

    @Override
    public int getLRSwitchFlag() {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.LR_SWITCH_FLAG.ordinal(),
                ENUMTVApiType.OUT, 0);
    }

    @Override
    public boolean selectLRSwitchFlag(boolean flag) {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.LR_SWITCH_FLAG.ordinal(),
                ENUMTVApiType.IN, flag ? 1 : 0) == 1;
    }

    @Override
    public int getWatchDistance() {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.WATCH_DISTANCE.ordinal(),
                ENUMTVApiType.OUT, 0);
    }

    @Override
    public boolean setWatchDistance(int distance) {
        // The distance goes to native code without a range check here.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.WATCH_DISTANCE.ordinal(),
                ENUMTVApiType.IN, distance) == 1;
    }

    @Override
    public ENUM3DComfortable getComfortable() throws IllegalValueException {
        int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.COMFORTABLE.ordinal(),
                ENUMTVApiType.OUT, 0);
        // Accepts only ordinals from MANUAL through HIGH; an out-of-range native value throws
        // instead of indexing values().
        if (ret < ENUM3DComfortable.CH_3D_COMFORTABLE_MANUAL.ordinal() ||
                ret > ENUM3DComfortable.CH_3D_COMFORTABLE_HIGH.ordinal()) {
            throw new IllegalValueException();
        }
        return ENUM3DComfortable.values()[ret];
    }

    @Override
    public boolean setComfortable(ENUM3DComfortable comfortable) throws IllegalValueException {
        int ret = comfortable.ordinal();
        // Uses the same MANUAL to HIGH bound as the getter, so any value accepted here maps back
        // cleanly in getComfortable.
        if (ret < ENUM3DComfortable.CH_3D_COMFORTABLE_MANUAL.ordinal() ||
                ret > ENUM3DComfortable.CH_3D_COMFORTABLE_HIGH.ordinal()) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.COMFORTABLE.ordinal(),
                ENUMTVApiType.IN, ret) == 1;
    }

    @Override
    public int get3Ddepth() {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.THREED_DEPTH.ordinal(),
                ENUMTVApiType.OUT, 0);
    }

    @Override
    public boolean select3Ddepth(int depth) {
        // Depth values, like the OSD depth below, are passed through without a range check.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.THREED_DEPTH.ordinal(),
                ENUMTVApiType.IN, depth) == 1;
    }

    @Override
    public int getOSD3Ddepth() {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.OSD_3D_DEPTH.ordinal(),
                ENUMTVApiType.OUT, 0);
    }

    @Override
    public boolean selectOSD3Ddepth(int depth) {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.OSD_3D_DEPTH.ordinal(),
                ENUMTVApiType.IN, depth) == 1;
    }

    @Override
    public boolean getAutoDetectFlag() {
        // Reads as true only for a native result of exactly 1.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.AUTO_DETECT_FLAG.ordinal(),
                ENUMTVApiType.OUT, 0) == 1;
    }

    @Override
    public boolean selectAutoDetectFlag(boolean select) {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.THREED, ENUMTV3dApi.AUTO_DETECT_FLAG.ordinal(),
                ENUMTVApiType.IN, select ? 1 : 0) == 1;
    }
}
