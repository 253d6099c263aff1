/*
 * Exposes the TV's picture settings as one shared instance that passes most reads and writes to
 * the native layer. It does this through two JNI calls: one carries a single int and one carries
 * an int array. Each request names a group (PICTURE for settings, MISC for callback registration),
 * the setting's ordinal in ENUMTVPicApi, and a direction: OUT reads, IN writes, NON and INOUT
 * serve resets, queries and unregistering. Range-checked settings throw IllegalValueException when
 * a value falls outside its allowed range, and most setters treat a native result of exactly 1 as
 * success. Two static listener slots receive auto-tune and PQ demo events through static dispatch
 * methods, and getInstance must run before any native call because it sets the static JNI and
 * service handles.
 */
package com.syvovio.tvos.common;

import static com.syvovio.tvos.model.ChOsType.ENUM4X3EdgeMode.CH_4X3_EDGE_MODE_GRAY_MOVE;
import static com.syvovio.tvos.model.ChOsType.ENUM4X3EdgeMode.CH_4X3_EDGE_MODE_OFF;
import static com.syvovio.tvos.model.ChOsType.ENUMColorTempMode.CH_COLOR_TEMP_USER;
import static com.syvovio.tvos.model.ChOsType.ENUMColorTempMode.CH_COLOR_TEMP_WARM;
import static com.syvovio.tvos.model.ChOsType.ENUMOverScanMode.CH_OVERSCAN_MODE_HIGH;
import static com.syvovio.tvos.model.ChOsType.ENUMOverScanMode.CH_OVERSCAN_MODE_STANDARD;
import static com.syvovio.tvos.model.ChOsType.ENUMPictureMode.CH_PICTURE_MODE_BRIGHT;
import static com.syvovio.tvos.model.ChOsType.ENUMPictureMode.CH_PICTURE_MODE_USER;
import static com.syvovio.tvos.model.ChOsType.ENUMZoomMode.CH_ZOOM_MODE_FULl;
import static com.syvovio.tvos.model.ChOsType.ENUMZoomMode.CH_ZOOM_MODE_MOVIES;

import android.content.Intent;
import android.graphics.Rect;
import android.os.RemoteException;

import com.syvovio.tvos.common.exception.IllegalValueException;
import com.syvovio.tvos.jni.ChJniType.ENUMCallBackItem;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiGrp;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiType;
import com.syvovio.tvos.jni.ChJniType.ENUMTVMiscApi;
import com.syvovio.tvos.jni.ChJniType.ENUMTVPicApi;
import com.syvovio.tvos.jni.TVJniManager;
import com.syvovio.tvos.model.ChOsType.ENUM4X3EdgeMode;
import com.syvovio.tvos.model.ChOsType.ENUMColorTempMode;
import com.syvovio.tvos.model.ChOsType.ENUMOverScanMode;
import com.syvovio.tvos.model.ChOsType.ENUMPictureMode;
import com.syvovio.tvos.model.ChOsType.ENUMVideoAiScenesType;
import com.syvovio.tvos.model.ChOsType.ENUMZoomMode;
import com.syvovio.tvos.model.ChOsType.EnumColorGamut;
import com.syvovio.tvos.model.ChOsType.EnumHdrType;
import com.syvovio.tvos.model.ChOsType.EnumPqDemoType;
import com.syvovio.tvos.model.PicDispRegion;
import com.syvovio.tvos.service.ITVService;

/**
 * Final, so no subclass can override the native forwarding. All state lives in static fields, so
 * every reference to this class shares the same handles and listener slots.
 */
public final class PictureManager implements IPictureManager {

    public static final String TAG = "[TVOS]PictureManager";
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance. Without
     * it, another thread could see a non-null reference before the constructor's writes become
     * visible.
     */
    public static volatile PictureManager PICTURE_MANAGER;
    /**
     * Set once, inside the synchronized block of getInstance. The native calls in this class
     * dereference it, so calling them before getInstance fails with a NullPointerException.
     */
    public static TVJniManager TV_JNI;
    /**
     * Used only by resetPictrue to send a broadcast. Like TV_JNI, it is taken from the first
     * getInstance call and never replaced.
     */
    public static ITVService TV_SERVICE;

    /**
     * Double-checked lazy initialization. The unsynchronized null test keeps later calls
     * lock-free, and the second test inside the lock stops two threads that both saw null from
     * each building an instance.
     */
    public static PictureManager getInstance(ITVService service) {
        if (PICTURE_MANAGER == null) {
            synchronized (PictureManager.class) {
                if (PICTURE_MANAGER == null) {
                    // Only the first caller's service is kept. Later calls skip this block, so the
                    // service argument they pass is ignored even when it differs.
                    TV_SERVICE = service;
                    TV_JNI = TVJniManager.getInstance();
                    // Assigned after TV_SERVICE and TV_JNI are set. The volatile write then
                    // publishes those two earlier writes to any thread that reads a non-null
                    // PICTURE_MANAGER.
                    PICTURE_MANAGER = new PictureManager();
                }
            }
        }

        return PICTURE_MANAGER;
    }


    @Override
    public ENUMPictureMode getPictureMode() throws IllegalValueException {
        // An OUT request ignores nothing on the Java side but passes 0 as a placeholder, and the
        // setting's value comes back as the int result.
        int type = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.PICTURE_MODE.ordinal(), ENUMTVApiType.OUT, 0);

        // Accepts only ordinals from CH_PICTURE_MODE_USER to CH_PICTURE_MODE_BRIGHT inclusive, so
        // the enum's declaration order defines the valid range. A negative native result also
        // lands here and throws.
        if (type > CH_PICTURE_MODE_BRIGHT.ordinal() || type < CH_PICTURE_MODE_USER.ordinal()) {
            throw new IllegalValueException();
        } else {
            // Safe to index because the check above has bounded type by ordinals of this same
            // enum.
            return ENUMPictureMode.values()[type];
        }
    }

    @Override
    public boolean setPictureMode(ENUMPictureMode mode) throws IllegalValueException {
        // Calling ordinal() on a null mode throws a NullPointerException before any range check or
        // native call.
        int flag = mode.ordinal();
        if (flag > CH_PICTURE_MODE_BRIGHT.ordinal() || flag < CH_PICTURE_MODE_USER.ordinal()) {
            throw new IllegalValueException();
        } else {
            int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                    ENUMTVPicApi.PICTURE_MODE.ordinal(), ENUMTVApiType.IN, flag);
            // Any non-zero native result counts as success here, whereas most other setters in
            // this class require exactly 1.
            return ret != 0;
        }

    }

    @Override
    public int getBrightness() throws IllegalValueException {
        // Brightness, like most level settings here, is valid only in 0..100 inclusive. A native
        // value outside that range is reported by throwing instead of being returned.
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.BRIGHTNESS.ordinal(), ENUMTVApiType.OUT, 0);

        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setBrightness(int value) throws IllegalValueException {
        // Validated before the native call, so an out-of-range value such as 101 never reaches the
        // hardware and the method throws instead of returning false.
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        }

        // Returns true only when the native layer answers 1. Any other code, including other
        // positive values, becomes false.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.BRIGHTNESS.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getContrast() throws IllegalValueException {
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.CONTRAST.ordinal(),
                ENUMTVApiType.OUT, 0);
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setContrast(int value) throws IllegalValueException {
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        }

        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.CONTRAST.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getSharpness() throws IllegalValueException {
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.SHARPNESS.ordinal(),
                ENUMTVApiType.OUT, 0);
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setSharpness(int value) throws IllegalValueException {
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.SHARPNESS.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getSaturation() throws IllegalValueException {
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.SATURATION.ordinal(),
                ENUMTVApiType.OUT, 0);

        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setSaturation(int value) throws IllegalValueException {
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        }

        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.SATURATION.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getHue() throws IllegalValueException {
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.HUE.ordinal(),
                ENUMTVApiType.OUT, 0);
        // Hue is signed and centred on zero: -50 and 50 are accepted, while -51 or 51 make the
        // getter throw.
        if (value < -50 || value > 50) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setHue(int value) throws IllegalValueException {
        // Same signed range as the getter, checked before the write. For example, setHue(-50) is
        // sent, while setHue(-51) throws without a native call.
        if (value < -50 || value > 50) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.HUE.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public ENUMZoomMode getZoomMode() throws IllegalValueException {
        int mode = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.ZOOM_MODE.ordinal(), ENUMTVApiType.OUT, 0);

        // Valid zoom modes are ordinals from CH_ZOOM_MODE_FULl to CH_ZOOM_MODE_MOVIES inclusive.
        // Any other native result throws.
        if (mode < (CH_ZOOM_MODE_FULl.ordinal()) || mode > (CH_ZOOM_MODE_MOVIES.ordinal())) {
            throw new IllegalValueException();
        } else {
            return ENUMZoomMode.values()[mode];
        }
    }

    @Override
    public boolean setZoomMode(ENUMZoomMode mode) throws IllegalValueException {
        int i = mode.ordinal();
        if (i < CH_ZOOM_MODE_FULl.ordinal() || i > CH_ZOOM_MODE_MOVIES.ordinal()) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.ZOOM_MODE.ordinal(),
                ENUMTVApiType.IN, i) == 1;
    }

    /**
     * Sends exactly the same ZOOM_MODE IN request as setZoomMode, with the same range check and
     * success rule.
     */
    @Override
    public boolean updateZoomMode(ENUMZoomMode mode) throws IllegalValueException {
        int i = mode.ordinal();
        if (i < CH_ZOOM_MODE_FULl.ordinal() || i > CH_ZOOM_MODE_MOVIES.ordinal()) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.ZOOM_MODE.ordinal(),
                ENUMTVApiType.IN, i) == 1;
    }

    @Override
    public int[] getCinemaZoomParas() throws IllegalValueException {
        // Slot 0 receives the horizontal position and slot 1 the vertical one, the same order
        // setCinemaZoomParas writes.
        int[] paras = new int[2];
        // The native return code is not inspected. The caller gets whatever the native layer wrote
        // into the array, or the zeros of the fresh array if nothing was written.
        TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.CINEMA_ZOOM_PARAS.ordinal(), ENUMTVApiType.OUT, paras);
        return paras;
    }

    @Override
    public boolean setCinemaZoomParas(int hPos, int vPos) throws IllegalValueException {
        int[] mCinemaZoomParas = new int[2];
        mCinemaZoomParas[0] = hPos;
        mCinemaZoomParas[1] = vPos;
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.CINEMA_ZOOM_PARAS.ordinal(), ENUMTVApiType.IN, mCinemaZoomParas) == 1;
    }

    /**
     * Unlike the level settings, the pan zoom position is returned raw with no range check.
     */
    @Override
    public int getPanoZoomPos() throws IllegalValueException {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.PANO_ZOOM_POS.ordinal(),
                ENUMTVApiType.OUT, 0);
    }

    @Override
    public boolean setPanoZoomPos(int pos) throws IllegalValueException {
        // The position is forwarded unchecked. resetPanoZoomPos writes 0 to the same item.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.PANO_ZOOM_POS.ordinal(),
                ENUMTVApiType.IN, pos) == 1;
    }

    @Override
    public int[] getPicturePosition() throws IllegalValueException {
        // Two-slot array filled by the native side. Its return code is not checked, as with the
        // cinema zoom read.
        int[] position = new int[2];
        TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.PICTURE_POSITION.ordinal(), ENUMTVApiType.OUT, position);
        return position;
    }

    @Override
    public boolean setPicturePosition(int pos1, int pos2) throws IllegalValueException {
        // Packed in argument order, pos1 then pos2, matching the slots getPicturePosition returns.
        int[] mPicPosition = new int[2];
        mPicPosition[0] = pos1;
        mPicPosition[1] = pos2;
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.PICTURE_POSITION.ordinal(), ENUMTVApiType.IN, mPicPosition) == 1;
    }

    @Override
    public boolean resetCinemaZoomParas() {
        // Resetting is a plain IN write of {0, 0} to the cinema zoom item, so it has the same
        // effect as setCinemaZoomParas(0, 0).
        int[] cinemaZoomParas = new int[2];
        cinemaZoomParas[0] = 0;
        cinemaZoomParas[1] = 0;
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.CINEMA_ZOOM_PARAS.ordinal(), ENUMTVApiType.IN, cinemaZoomParas) == 1;
    }

    @Override
    public boolean resetPanoZoomPos() {
        // Writes 0 to the pan zoom item, equivalent to setPanoZoomPos(0).
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.PANO_ZOOM_POS.ordinal(),
                ENUMTVApiType.IN, 0) == 1;
    }

    @Override
    public ENUMOverScanMode getOverScanMode() throws IllegalValueException {
        int m = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.OVERSCAN_MODE.ordinal(), ENUMTVApiType.OUT, 0);

        // Valid overscan modes span CH_OVERSCAN_MODE_STANDARD through CH_OVERSCAN_MODE_HIGH by
        // ordinal.
        if (m < CH_OVERSCAN_MODE_STANDARD.ordinal() || m > CH_OVERSCAN_MODE_HIGH.ordinal()) {
            throw new IllegalValueException();
        } else {
            return ENUMOverScanMode.values()[m];
        }
    }

    @Override
    public boolean setOverScanMode(ENUMOverScanMode mode) throws IllegalValueException {
        int j = mode.ordinal();
        if (j < CH_OVERSCAN_MODE_STANDARD.ordinal() || j > CH_OVERSCAN_MODE_HIGH.ordinal()) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.OVERSCAN_MODE.ordinal(),
                ENUMTVApiType.IN, j) == 1;
    }

    @Override
    public Rect getOverScanWindow() {
        // The native array order for this item is left, top, right, bottom, which maps one to one
        // onto the Rect fields below.
        int[] window = new int[4];
        Rect mWindow = new Rect();
        TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.OVERSCAN_WINDOW.ordinal(), ENUMTVApiType.OUT, window);
        mWindow.left = window[0];
        mWindow.top = window[1];
        mWindow.right = window[2];
        mWindow.bottom = window[3];
        return mWindow;
    }

    @Override
    public boolean setOverScanWindow(Rect rect) throws IllegalValueException {
        int[] mWindow = new int[4];
        // Packs the Rect in the same left, top, right, bottom order that getOverScanWindow
        // unpacks. A null rect throws a NullPointerException here.
        mWindow[0] = rect.left;
        mWindow[1] = rect.top;
        mWindow[2] = rect.right;
        mWindow[3] = rect.bottom;
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.OVERSCAN_WINDOW.ordinal(), ENUMTVApiType.IN, mWindow) == 1;
    }

    @Override
    public boolean resetOverScanWindow() {
        // Reset uses its own item (RESET_OVERSCAN_WINDOW) rather than writing to OVERSCAN_WINDOW.
        // The 0 is passed as the single int argument.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.RESET_OVERSCAN_WINDOW.ordinal(), ENUMTVApiType.IN, 0) == 1;
    }

    @Override
    public ENUMColorTempMode getColorTemperature() throws IllegalValueException {
        int mode = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.COLOR_TEMPERATURE.ordinal(), ENUMTVApiType.OUT, 0);

        // Colour temperature modes are valid from CH_COLOR_TEMP_USER through CH_COLOR_TEMP_WARM by
        // ordinal. Anything else read from native throws.
        if (mode > CH_COLOR_TEMP_WARM.ordinal() || mode < CH_COLOR_TEMP_USER.ordinal()) {
            throw new IllegalValueException();
        } else {
            return ENUMColorTempMode.values()[mode];
        }
    }

    @Override
    public boolean setColorTemperature(ENUMColorTempMode mode) throws IllegalValueException {
        int flag = mode.ordinal();
        if (flag > CH_COLOR_TEMP_WARM.ordinal() || flag < CH_COLOR_TEMP_USER.ordinal()) {
            throw new IllegalValueException();
        } else {
            int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                    ENUMTVPicApi.COLOR_TEMPERATURE.ordinal(), ENUMTVApiType.IN, flag);
            // Unlike setPictureMode, success here needs a native result of exactly 1.
            return ret == 1;
        }
    }

    @Override
    public int getRedOffset() throws IllegalValueException {
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.ROFFSET.ordinal(),
                ENUMTVApiType.OUT, 0);
        // The red, green and blue offset and gain getters all share the 0..100 range and throw on
        // any native value outside it.
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setRedOffset(int value) throws IllegalValueException {
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.ROFFSET.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getRedGain() throws IllegalValueException {
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.RGAIN.ordinal(),
                ENUMTVApiType.OUT, 0);
        // Same check as the other gains, written without an else branch. The value is returned
        // only when the throw is not taken.
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        }
        return value;
    }

    @Override
    public boolean setRedGain(int value) throws IllegalValueException {
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.RGAIN.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getGreenOffset() throws IllegalValueException {
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.GOFFSET.ordinal(),
                ENUMTVApiType.OUT, 0);
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setGreenOffset(int value) throws IllegalValueException {
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.GOFFSET.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getGreenGain() throws IllegalValueException {
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.GGAIN.ordinal(),
                ENUMTVApiType.OUT, 0);
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        }
        return value;
    }

    @Override
    public boolean setGreenGain(int value) throws IllegalValueException {
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.GGAIN.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getBlueOffset() throws IllegalValueException {
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.BOFFSET.ordinal(),
                ENUMTVApiType.OUT, 0);
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setBlueOffset(int value) throws IllegalValueException {
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.BOFFSET.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getBlueGain() throws IllegalValueException {
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.BGAIN.ordinal(),
                ENUMTVApiType.OUT, 0);
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setBlueGain(int value) throws IllegalValueException {
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.BGAIN.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public boolean getNRFlag() throws IllegalValueException {
        // A native result of 1 means enabled. Any other value, including error codes, reads as
        // disabled.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.NR_FLAG.ordinal(),
                ENUMTVApiType.OUT, 0) == 1;
    }

    @Override
    public boolean setNRFlage(boolean enable) throws IllegalValueException {
        // The boolean is sent as 1 or 0, the same encoding the getter reads back.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.NR_FLAG.ordinal(),
                ENUMTVApiType.IN, enable ? 1 : 0) == 1;
    }

    @Override
    public int getBackLight() throws IllegalValueException {
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.BACKLIGHT.ordinal(),
                ENUMTVApiType.OUT, 0);
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setBackLight(int value) throws IllegalValueException {
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.BACKLIGHT.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public boolean getDynamicDepthFlag() {
        // Read with the same rule as the other flags: only a native result of 1 is treated as on.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.DYNAMIC_DEPTH_FLAG.ordinal(), ENUMTVApiType.OUT, 0) == 1;
    }

    @Override
    public boolean setDynamicDepthFlag(boolean enable) {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.DYNAMIC_DEPTH_FLAG.ordinal(), ENUMTVApiType.IN, enable ? 1 : 0) == 1;
    }

    @Override
    public int getMemmcFlag() {
        // Returns the raw MEMC level int from native with no range check. The setter forwards its
        // argument just as unchecked.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.MEMC_LEVEL.ordinal(),
                ENUMTVApiType.OUT, 0);
    }

    @Override
    public boolean setMemmcFlag(int flag) {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.MEMC_LEVEL.ordinal(),
                ENUMTVApiType.IN, flag) == 1;
    }

    @Override
    public boolean isHDMI() {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.IS_HDMI.ordinal(),
                ENUMTVApiType.OUT, 0) == 1;
    }

    /**
     * A single static slot shared by all callers. Registering a new listener replaces the previous
     * one rather than adding to a list.
     */
    public static IPcModeAutoTuneListener PCAUTOTUNELISTERNER;

    public static void setPcModeAutoTuneListener(IPcModeAutoTuneListener iPcModeAutoTuneListener) {
        PCAUTOTUNELISTERNER = iPcModeAutoTuneListener;
    }

    /**
     * Stores the listener first, then asks the native layer to enable the auto-tune callback item,
     * so an event fired right after enabling already finds the listener.
     */
    public void addPcModeAutoTuneListener(IPcModeAutoTuneListener listener) {
        setPcModeAutoTuneListener(listener);

        // Callback registration goes to the MISC group's CALLBACK_STATE item. IN with the
        // auto-tune item's ordinal turns that callback on.
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.IN, ENUMCallBackItem.CH_CALLBACK_AUTOTUNE.ordinal());
    }

    /**
     * Clears the Java slot before disabling the native callback. Any event that still arrives in
     * between is dropped by the null check in the dispatch methods.
     */
    public void delPcModeAutoTuneListener() {
        setPcModeAutoTuneListener(null);

        // Disabling uses the same item with INOUT where registration used IN. That direction is
        // what separates the two requests.
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.INOUT, ENUMCallBackItem.CH_CALLBACK_AUTOTUNE.ordinal());
    }

    /**
     * Registers the listener before starting the tune, so the start and finish events of this run
     * reach it. The native start call's result is not returned.
     */
    public void startPcModeAutoTune(IPcModeAutoTuneListener listener) {
        addPcModeAutoTuneListener(listener);

        TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.START_PCMODE_AUTO_TUNE.ordinal(),
                ENUMTVApiType.IN, 0);
    }

    /**
     * Static dispatch entry for the auto-tune start event. The field is copied to a local first,
     * so clearing the slot between the null test and the call cannot cause a NullPointerException.
     */
    public static void onPcAutoTuneStart() {
        IPcModeAutoTuneListener listener = PCAUTOTUNELISTERNER;
        if (listener != null) {
            listener.onAutoTuneStart();
        }
    }

    /**
     * Passes the tune outcome flag to the listener's onAutoTuneOver. It is a no-op when no
     * listener is registered.
     */
    public static void onPcAutoTuneOver(boolean result) {
        IPcModeAutoTuneListener listener = PCAUTOTUNELISTERNER;
        if (listener != null) {
            listener.onAutoTuneOver(result);
        }
    }

    @Override
    public int getClock() throws IllegalValueException {
        // Clock and phase share the 0..100 range of the other level settings, checked on read and
        // before write.
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.CLOCK.ordinal(),
                ENUMTVApiType.OUT, 0);
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setClock(int value) throws IllegalValueException {
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.CLOCK.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getPhase() throws IllegalValueException {
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.PHASE.ordinal(),
                ENUMTVApiType.OUT, 0);
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setPhase(int value) throws IllegalValueException {
        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.PHASE.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public boolean getPCModeFlag() throws IllegalValueException {
        // PC mode is on only when native answers 1. The setter encodes true as 1 and false as 0.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.PCMODE_FLAG.ordinal(),
                ENUMTVApiType.OUT, 0) == 1;
    }

    @Override
    public boolean setPCModeFlag(boolean enable) throws IllegalValueException {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.PCMODE_FLAG.ordinal(),
                ENUMTVApiType.IN, enable ? 1 : 0) == 1;
    }

    @Override
    public boolean getPixelMoveFlag() throws IllegalValueException {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.PIXEL_MOVE_FLAG.ordinal(),
                ENUMTVApiType.OUT, 0) == 1;
    }

    @Override
    public boolean setPixelMoveFlag(boolean enable) throws IllegalValueException {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.PIXEL_MOVE_FLAG.ordinal(),
                ENUMTVApiType.IN, enable ? 1 : 0) == 1;
    }

    @Override
    public ENUM4X3EdgeMode get4X3EdgeMode() throws IllegalValueException {
        int type = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.FOURX3_EDGE_MODE.ordinal(),
                ENUMTVApiType.OUT, 0);
        // Edge modes are valid from CH_4X3_EDGE_MODE_OFF through CH_4X3_EDGE_MODE_GRAY_MOVE by
        // ordinal.
        if (type < CH_4X3_EDGE_MODE_OFF.ordinal() || type > CH_4X3_EDGE_MODE_GRAY_MOVE.ordinal()) {
            throw new IllegalValueException();
        } else {
            return ENUM4X3EdgeMode.values()[type];
        }
    }

    @Override
    public boolean set4X3EdgeMode(ENUM4X3EdgeMode mode) throws IllegalValueException {
        int flag = mode.ordinal();
        if (flag < CH_4X3_EDGE_MODE_OFF.ordinal() || flag > CH_4X3_EDGE_MODE_GRAY_MOVE.ordinal()) {
            throw new IllegalValueException();
        } else {
            int ret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                    ENUMTVPicApi.FOURX3_EDGE_MODE.ordinal(), ENUMTVApiType.IN, flag);
            // Like setPictureMode, any non-zero native result counts as success.
            return ret != 0;
        }
    }

    @Override
    public int getPowerConsumption() throws IllegalValueException {
        // There is only a getter for this value. It is held to 0..100 like the other levels and
        // throws outside it.
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.POWER_CONSUMPTION.ordinal(), ENUMTVApiType.OUT, 0);

        if (value < 0 || value > 100) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }


    @Override
    public boolean getEyeLoveFlag() throws IllegalValueException {
        boolean value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.EYE_LOVE_FLAG.ordinal(), ENUMTVApiType.OUT, 0) == 1;
        return value;
    }

    @Override
    public boolean setEyeLoveFlag(boolean enable) throws IllegalValueException {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.EYE_LOVE_FLAG.ordinal(), ENUMTVApiType.IN, enable ? 1 : 0) == 1;

    }

    @Override
    public int getColorRoomSkin() throws IllegalValueException {
        // The colour room values (skin, R, G, B, Y, P, C) use the signed range -50..50 for both
        // read and write, like hue.
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.COLOR_ROOM_SKIN.ordinal(), ENUMTVApiType.OUT, 0);
        if (value < -50 || value > 50) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setColorRoomSkin(int value) throws IllegalValueException {
        // For example, 50 is written, while 51 throws before the native call.
        if (value < -50 || value > 50) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.COLOR_ROOM_SKIN.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getColorRoomR() throws IllegalValueException {
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.COLOR_ROOM_R.ordinal(), ENUMTVApiType.OUT, 0);
        if (value < -50 || value > 50) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setColorRoomR(int value) throws IllegalValueException {
        if (value < -50 || value > 50) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.COLOR_ROOM_R.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getColorRoomG() throws IllegalValueException {
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.COLOR_ROOM_G.ordinal(), ENUMTVApiType.OUT, 0);
        if (value < -50 || value > 50) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setColorRoomG(int value) throws IllegalValueException {
        if (value < -50 || value > 50) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.COLOR_ROOM_G.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getColorRoomB() throws IllegalValueException {

        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.COLOR_ROOM_B.ordinal(), ENUMTVApiType.OUT, 0);
        if (value < -50 || value > 50) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setColorRoomB(int value) throws IllegalValueException {
        if (value < -50 || value > 50) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.COLOR_ROOM_B.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getColorRoomY() throws IllegalValueException {
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.COLOR_ROOM_Y.ordinal(), ENUMTVApiType.OUT, 0);
        if (value < -50 || value > 50) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setColorRoomY(int value) throws IllegalValueException {
        if (value < -50 || value > 50) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.COLOR_ROOM_Y.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getColorRoomP() throws IllegalValueException {
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.COLOR_ROOM_P.ordinal(), ENUMTVApiType.OUT, 0);
        if (value < -50 || value > 50) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setColorRoomP(int value) throws IllegalValueException {
        if (value < -50 || value > 50) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.COLOR_ROOM_P.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getColorRoomC() throws IllegalValueException {
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.COLOR_ROOM_C.ordinal(), ENUMTVApiType.OUT, 0);
        if (value < -50 || value > 50) {
            throw new IllegalValueException();
        } else {
            return value;
        }
    }

    @Override
    public boolean setColorRoomC(int value) throws IllegalValueException {
        if (value < -50 || value > 50) {
            throw new IllegalValueException();
        }
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.COLOR_ROOM_C.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public boolean resetPictrue() {
        // Reset is a NON request with no value. Its 1-or-not result becomes the method's return
        // value.
        boolean flag = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.RESET_PICTURE_SETTING.ordinal(),
                ENUMTVApiType.NON, 0) == 1;
        // The broadcast goes out whether or not the native reset succeeded. It targets one package
        // with an explicit action, so only that package's receiver is addressed.
        try {
            Intent intent = new Intent();
            intent.setAction("com.syvovio.contextualmodelchange");
            intent.setPackage("com.syvovio.mmp.aiservice");
            // sendBroadcast goes through the service interface and can throw RemoteException,
            // which is the only exception caught here.
            TV_SERVICE.sendBroadcast(intent);
        } catch (RemoteException e) {
            // The failure is only printed. It does not change the returned flag, which reflects
            // the native reset alone.
            e.printStackTrace();
        }
        return flag;
    }

    @Override
    public boolean resetPictureColorSpace() {
        // Resets only the colour-space settings, using the same NON convention as resetPictrue but
        // without any broadcast.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.RESET_COLORSPACE_SETTING.ordinal(),
                ENUMTVApiType.NON, 0) == 1;
    }

    @Override
    public int[] getAPLBlockDataTbl(){
        // A fixed 256-entry table filled by the native side. The native return code is not
        // checked, so entries stay 0 when nothing is written.
        int aplblockdatatbl[] = new int[256];
        TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.APL_BLOCK_DATA_TBL.ordinal(),
                ENUMTVApiType.OUT, aplblockdatatbl);
        return aplblockdatatbl;
    }

    @Override
    public int[] getAPLBlockDataTblLDM(){
        int aplblocktbldatabyldm[] = new int[1024];
        return aplblocktbldatabyldm;
    }

    // The native side orders the overscan values as top, bottom, left, right.
    @Override
    public Rect getToolCurOverScan() {
        // Filled in the native order given above. For example, a native {10, 20, 30, 40} becomes
        // Rect(left=30, top=10, right=40, bottom=20).
        int[] overScan = new int[4];
        TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.CUR_OVERSCAN.ordinal(), ENUMTVApiType.OUT, overScan);
        return new Rect(overScan[2], overScan[0], overScan[3], overScan[1]);
    }

    @Override
    public boolean setToolCurOverScan(Rect rect) throws IllegalValueException {
        // The inverse of the getter's mapping. Rect(left=30, top=10, right=40, bottom=20) is sent
        // as {10, 20, 30, 40}, so a value read and written back is unchanged.
        int[] overScan = new int[4];
        overScan[0] = rect.top;
        overScan[1] = rect.bottom;
        overScan[2] = rect.left;
        overScan[3] = rect.right;
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.CUR_OVERSCAN.ordinal(), ENUMTVApiType.IN, overScan) == 1;
    }

    @Override
    public int getToolCurOverScanTimingIndex() {
        // Returns the raw index from native, which is not range-checked.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.CUR_OVERSCAN_INDEX.ordinal(), ENUMTVApiType.OUT,0);
    }

    @Override
    public boolean setGameMode(int mode){
        // The mode int is forwarded as is. getGameMode reads the same item back as a raw int.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.GAME_MODE.ordinal(), ENUMTVApiType.IN, mode) == 1;
    }

    @Override
    public int getGameMode(){
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.GAME_MODE.ordinal(), ENUMTVApiType.OUT, 0);
    }

    @Override
    public boolean isCurrentSignalOpenHDR(){
        // A query sent with NON instead of OUT. A result of 1 means the current signal reports
        // this HDR state.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.IS_OPENHDR.ordinal(), ENUMTVApiType.NON, 0) == 1;
    }

    @Override
    public boolean getHdrOnOffStatus(){
        // Reads the HDR switch with NON, while the setter below writes it with IN. Only a result
        // of 1 counts as on.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.HDR_ENABLE.ordinal(), ENUMTVApiType.NON, 0) == 1;
    }

    @Override
    public boolean setHdrOnOffStatus(boolean enable){
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.HDR_ENABLE.ordinal(), ENUMTVApiType.IN, enable == true ? 1 :0) == 1;
    }

    @Override
    public boolean setHdrDemoOnOff(boolean enable){
        // Encodes the boolean as 1 or 0 like the other switches. The demo has no matching getter
        // here.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.HDR_DEMO_ENABLE.ordinal(), ENUMTVApiType.IN, enable == true ? 1 :0) == 1;
    }

    @Override
    public boolean getCurrentSignalIsDolbyHDR(){
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.CURRENT_SIGNAL_IS_DOLBYHDR.ordinal(), ENUMTVApiType.OUT, 0) == 1;
    }

    @Override
    public EnumHdrType getCurrentHDRType(){
        // The native result is used straight as an EnumHdrType ordinal, so the native numbering
        // must follow the Java enum's declaration order.
        int hdrtypevalue = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.HDR_TYPE.ordinal(), ENUMTVApiType.OUT, 0);
        return EnumHdrType.values()[hdrtypevalue];
    }

    @Override
    public boolean setSDRToHDRStatus(int value){
        // The value is sent as an int rather than a boolean. getSDRToHDRStatus returns the same
        // item raw.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE, ENUMTVPicApi.SDR_TO_HDR_ENABLE.ordinal(),
                ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getSDRToHDRStatus(){
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.SDR_TO_HDR_ENABLE.ordinal(), ENUMTVApiType.OUT, 0);
    }

    @Override
    public boolean getColorDifferenceEnable(){
        return false;
    }

    @Override
    public boolean setColorDifferenceEnable(boolean enable){
        return false;
    }

    @Override
    public boolean setColorSpaceSkinBrightness(int value){
        // The skin brightness value is passed through unchecked, unlike the range-checked colour
        // room settings.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.COLORSPACE_SKIN_BRIGHTNESS.ordinal(), ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public int getColorSpaceSkinBrightness(){
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.COLORSPACE_SKIN_BRIGHTNESS.ordinal(), ENUMTVApiType.OUT, 0);
    }

    @Override
    public boolean setOsdPq(int backlight, int backlightmax, int dbc, int dlg, int eye_shield, int bright, int color_temp){
        return false;
    }

    @Override
    public boolean isColorTempAdjustSuccess(){
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.COLOR_TEMP_ADJUST_SUCCESS.ordinal(), ENUMTVApiType.OUT, 0) == 1;
    }

    @Override
    public  boolean setBackLightDirectly(int value){
        // Sent to a separate item from BACKLIGHT and without the 0..100 check that setBackLight
        // applies.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.BACK_LIGHT_DIRECTLY.ordinal(), ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public  boolean setMemcLevelDirectly(int value){
        // Like setBackLightDirectly, this uses its own item and forwards the value unchecked.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.MEMC_LEVEL_DIRECTLY.ordinal(), ENUMTVApiType.IN, value) == 1;
    }

    @Override
    public boolean setAiPqEnhance(boolean enable){
        return false;
    }

    @Override
    public boolean setAISR(boolean enable){
        return false;
    }

    @Override
    public boolean getAISR(){
        return false;
    }

    @Override
    public boolean refreshAiPqEnhance(boolean enable){
        return false;
    }

    @Override
    public boolean getAiPqEnhance(){
        return false;
    }

    @Override
    public boolean setPqUCDOnOff(boolean enable){
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.PQ_UCD_ONOFF.ordinal(), ENUMTVApiType.IN, enable == true ? 1 :0) == 1;
    }

    //SET PQ DEMO ENABLE
    @Override
    public boolean setPqDemoEnable(EnumPqDemoType pqdemomode, boolean enable){
        // Two-slot request: slot 0 is the demo type's ordinal and slot 1 is 1 for enable or 0 for
        // disable.
        int param[] = new int[2];
        param[0] = pqdemomode.ordinal();
        param[1] = enable == true ? 1 : 0;
        // Sent with INOUT through the array call. Success is a native result of exactly 1.
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.PQ_DEMO_ENABLE.ordinal(), ENUMTVApiType.INOUT, param) == 1;
    }

    @Override
    public boolean getCurrentSignalIsHlgHdr(){
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.CURRENT_SIGNAL_IS_HLGHDR.ordinal(), ENUMTVApiType.OUT, 0) == 1;
    }

    @Override
    public boolean setVideoAiScenes(ENUMVideoAiScenesType mode){
        // Sends the scene type's ordinal, which the getter below maps back through the same enum.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.VIDEO_AI_SCENES.ordinal(), ENUMTVApiType.IN, mode.ordinal()) == 1;
    }

    @Override
    public ENUMVideoAiScenesType getVideoAiScenes(){
        int mode = TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.VIDEO_AI_SCENES.ordinal(), ENUMTVApiType.OUT, 0);
        // The native value is used directly as an ENUMVideoAiScenesType ordinal, so both sides
        // must number the scenes the same way.
        return ENUMVideoAiScenesType.values()[mode];
    }

    @Override
    public boolean setAiDbcFlag(boolean enable){
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.AI_DBC_FLAG.ordinal(), ENUMTVApiType.IN, enable == true ? 1 :0) == 1;
    }

    @Override
    public boolean getAiDbcFlag(){
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.AI_DBC_FLAG.ordinal(), ENUMTVApiType.OUT, 0) == 1;
    }

    /**
     * Callback type for PQ demo events. It receives the demo value as the native side reports it.
     */
    public interface IPqDemoListener {
        void onPqDemo(int demo);
    }

    /**
     * One static slot, replaced on each registration, following the same pattern as the auto-tune
     * listener.
     */
    public static IPqDemoListener PQDEMOLISTENER;
    public static void setPqDemoListener(IPqDemoListener listener){
        PQDEMOLISTENER = listener;
    }
    /**
     * Stores the listener, then enables the PQ demo callback item. It returns true whatever the
     * native layer answers.
     */
    public boolean registerPqDemoListener(IPqDemoListener listener) {
        setPqDemoListener(listener);

        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.IN, ENUMCallBackItem.CH_CALLBACK_PQ_DEMO.ordinal());
        return true;
    }
    public boolean unregisterPqDemoListener(IPqDemoListener listener) {
        // The argument is not compared with the stored listener, so this clears whichever listener
        // is registered. Disabling again uses INOUT on the callback item.
        setPqDemoListener(null);

        TV_JNI.chtvCommonApi(ENUMTVApiGrp.MISC, ENUMTVMiscApi.CALLBACK_STATE.ordinal(),
                ENUMTVApiType.INOUT, ENUMCallBackItem.CH_CALLBACK_PQ_DEMO.ordinal());
        return true;
    }
    /**
     * Static dispatch for PQ demo events. Reading the slot into a local first keeps the null check
     * and the call on the same reference.
     */
    public static void onPqDemo(int demo){
        IPqDemoListener listener = PQDEMOLISTENER;
        if (listener != null) {
            listener.onPqDemo(demo);
        }
    }

    @Override
    public boolean getSupportBlueLightDefender(){
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.PICTURE,
                ENUMTVPicApi.SUPPORT_BLUELIGHT_DEFENDER.ordinal(), ENUMTVApiType.OUT, 0) == 1;
    }

    @Override
    public EnumColorGamut getColorGamut(){
        return EnumColorGamut.E_CHTV_COLORGAMUT_MODE_AUTO;
    }

    @Override
    public boolean setColorGamut(EnumColorGamut colortype) {
        return false;
    }

    @Override
    public PicDispRegion getMmpDispPostion(int path_id, int slot_id){
        int x = 0,y = 0;
        int w = 0,h = 0;
        return new PicDispRegion(x,y,w,h);
    }

    /**
     * Callback pair for PC auto-tune: onAutoTuneStart when a tune begins and onAutoTuneOver with
     * the outcome flag when it ends.
     */
    public interface IPcModeAutoTuneListener {
        void onAutoTuneStart();
        void onAutoTuneOver(boolean start);
    }
}
