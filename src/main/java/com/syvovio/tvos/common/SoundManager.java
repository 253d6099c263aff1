/*
 * Exposes the TV's sound settings by turning each getter and setter into one call on the shared
 * native bridge TV_JNI, tagged with the SOUND group, an ENUMTVSoundApi ordinal and a direction:
 * OUT to read, IN to write, and INOUT or NON for the rest. Values cross as plain ints: enums
 * travel as ordinals, booleans as 1 or 0, and settings with several values as int arrays through
 * chtvCommonApiIntArr. Many accessors range-check on the way in and on the way out, throwing
 * IllegalValueException outside the allowed range. A few operations go through the remote
 * TV_SERVICE instead, and sound-effect groups are read from an XML file on disk. getInstance must
 * run first, because it fills the static TV_JNI and TV_SERVICE that the instance methods use.
 */
package com.syvovio.tvos.common;

import android.content.Intent;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.util.Log;
import android.util.Xml;

import com.syvovio.tvos.common.exception.IllegalValueException;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiGrp;
import com.syvovio.tvos.jni.ChJniType.ENUMTVApiType;
import com.syvovio.tvos.jni.ChJniType.ENUMTVSoundApi;
import com.syvovio.tvos.jni.TVJniManager;
import com.syvovio.tvos.model.ChOsType.ENUMAqDemoType;
import com.syvovio.tvos.model.ChOsType.ENUMAudioAiScenesType;
import com.syvovio.tvos.model.ChOsType.ENUMAudioType;
import com.syvovio.tvos.model.ChOsType.ENUMSoundChannle;
import com.syvovio.tvos.model.ChOsType.ENUMSoundMode;
import com.syvovio.tvos.model.ChOsType.ENUMSpdifMode;
import com.syvovio.tvos.model.ChOsType.ENUMSpeckerMode;
import com.syvovio.tvos.model.ChOsType.EnumAudioChanel;
import com.syvovio.tvos.model.ChOsType.EnumDolbyAtmosTestMenuType;
import com.syvovio.tvos.model.ChOsType.EnumMusicMode;
import com.syvovio.tvos.model.ChOsType.EnumSndEffectParam;
import com.syvovio.tvos.service.ITVService;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * All state lives in the static fields below, so every caller shares the same native bridge and
 * remote service.
 */
public final class SoundManager implements ISoundManager {
    /**
     * Set through double-checked locking in getInstance. Because it is volatile, a thread that
     * sees it non-null also sees the TV_SERVICE and TV_JNI values written before it.
     */
    public static volatile SoundManager SOUND_MANAGER = null;
    public static final String TAG = "[TVOS]SoundManager";
    /**
     * Native bridge behind most methods; it is null until getInstance has run.
     */
    public static TVJniManager TV_JNI = null;
    /**
     * Remote service used for broadcasts, Xiri voice state and sound-effect group selection. It is
     * set once, from the first getInstance argument.
     */
    public static ITVService TV_SERVICE = null;

    /**
     * Creates the singleton lazily. Only the first call's mTVService is stored; later calls return
     * the existing instance and ignore their argument, even if it is a different service.
     */
    public static SoundManager getInstance(ITVService mTVService) {
        if (SOUND_MANAGER == null) {
            synchronized (SoundManager.class) {
                if (SOUND_MANAGER == null) {
                    TV_SERVICE = mTVService;
                    TV_JNI = TVJniManager.getInstance();
                    SOUND_MANAGER = new SoundManager();
                }
            }
        }
        return SOUND_MANAGER;
    }

    @Override
    public ENUMSoundMode getSoundMode() throws IllegalValueException {
        // OUT reads pass a dummy 0 as the argument. The reply is taken to be the mode's ordinal.
        int soundMode = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SOUND_MODE.ordinal(),
                ENUMTVApiType.OUT, 0);
        // The reply is used directly as an index into values(), so the enum's declaration order
        // must match the native numbering. A reply outside STANDARD..USER, such as -1, raises
        // IllegalValueException instead of reaching the array index.
        if (soundMode >= ENUMSoundMode.CH_SOUND_MODE_STANDARD.ordinal()
                && soundMode <= ENUMSoundMode.CH_SOUND_MODE_USER.ordinal()) {
            return ENUMSoundMode.values()[soundMode];
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public boolean setSoundMode(ENUMSoundMode soundMode) throws IllegalValueException {
        // A null soundMode fails here with NullPointerException, before any native call is made.
        int mode = soundMode.ordinal();
        if (mode >= ENUMSoundMode.CH_SOUND_MODE_STANDARD.ordinal() && mode <= ENUMSoundMode.CH_SOUND_MODE_USER.ordinal()) {
            // Any non-zero reply counts as success here, unlike the EQ setters, which require
            // exactly 1.
            return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SOUND_MODE.ordinal(), ENUMTVApiType.IN,
                    mode) != 0;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public int getEQ120Hz() throws IllegalValueException {
        // The five EQ band getters each read one band and accept only 0..100. A reply of 101, for
        // example, throws instead of being clamped.
        int eQ120Hz = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.EQ120HZ.ordinal(),
                ENUMTVApiType.OUT, 0);
        if (eQ120Hz >= 0 && eQ120Hz <= 100) {
            return eQ120Hz;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public boolean setEQ120Hz(int eQ120Hz) throws IllegalValueException {
        // The range is checked before the write, so a value such as 120 or -1 never reaches the
        // native call. The setter reports success only when the reply is exactly 1.
        if (eQ120Hz >= 0 && eQ120Hz <= 100) {
            return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.EQ120HZ.ordinal(), ENUMTVApiType.IN,
                    eQ120Hz) == 1;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public int getEQ500Hz() throws IllegalValueException {
        // Same 0..100 contract as the 120 Hz band, read from the EQ500HZ item.
        int eQ500Hz = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.EQ500HZ.ordinal(), ENUMTVApiType.OUT,
                0);
        if (eQ500Hz >= 0 && eQ500Hz <= 100) {
            return eQ500Hz;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public boolean setEQ500Hz(int eQ500Hz) throws IllegalValueException {
        // Same rule as the other band setters: the value is validated first, and success means a
        // reply of exactly 1.
        if (eQ500Hz >= 0 && eQ500Hz <= 100) {
            return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.EQ500HZ.ordinal(), ENUMTVApiType.IN,
                    eQ500Hz) == 1;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public int getEQ1500Hz() throws IllegalValueException {
        // Same read-and-validate pattern, for the EQ1500HZ item.
        int eQ1500Hz = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.EQ1500HZ.ordinal(), ENUMTVApiType.OUT,
                0);
        if (eQ1500Hz >= 0 && eQ1500Hz <= 100) {
            return eQ1500Hz;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public boolean setEQ1500Hz(int eQ1500Hz) throws IllegalValueException {
        if (eQ1500Hz >= 0 && eQ1500Hz <= 100) {
            return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.EQ1500HZ.ordinal(), ENUMTVApiType.IN,
                    eQ1500Hz) == 1;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public int getEQ5KHz() throws IllegalValueException {
        // Same read-and-validate pattern, for the EQ5KHZ item.
        int eQ5KHz = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.EQ5KHZ.ordinal(), ENUMTVApiType.OUT, 0);
        if (eQ5KHz >= 0 && eQ5KHz <= 100) {
            return eQ5KHz;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public boolean setEQ5KHz(int eQ5KHz) throws IllegalValueException {
        if (eQ5KHz >= 0 && eQ5KHz <= 100) {
            return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.EQ5KHZ.ordinal(), ENUMTVApiType.IN,
                    eQ5KHz) == 1;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public int getEQ10KHz() throws IllegalValueException {
        // Same read-and-validate pattern, for the EQ10KHZ item.
        int eQ10KHz = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.EQ10KHZ.ordinal(), ENUMTVApiType.OUT,
                0);
        if (eQ10KHz >= 0 && eQ10KHz <= 100) {
            return eQ10KHz;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public boolean setEQ10KHz(int eQ10KHz) throws IllegalValueException {
        // Last of the five band setters; all of them share the 0..100 bound and the success test
        // of exactly 1.
        if (eQ10KHz >= 0 && eQ10KHz <= 100) {
            return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.EQ10KHZ.ordinal(), ENUMTVApiType.IN,
                    eQ10KHz) == 1;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public boolean getSurroundFlag() throws IllegalValueException {
        // Only a reply of exactly 1 reads as enabled. Any other reply, including an error value,
        // gives false without throwing, despite the declared exception.
        int flag = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SURROUND_FLAG.ordinal(), ENUMTVApiType.OUT,
                0);
        return flag == 1;
    }

    @Override
    public boolean setSurroundFlag(boolean surroundFlag) throws IllegalValueException {
        // Booleans are written as 1 for true and 0 for false. The same encoding is used by every
        // flag setter in this class.
        int flag = surroundFlag ? 1 : 0;
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SURROUND_FLAG.ordinal(), ENUMTVApiType.IN,
                flag) == 1;
    }

    @Override
    public int getBalance() throws IllegalValueException {
        // Balance is signed and runs from -50 to 50, so negative replies are legal here, unlike in
        // the 0..100 settings.
        int balance = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.BALANCE.ordinal(), ENUMTVApiType.OUT,
                0);
        if (balance >= -50 && balance <= 50) {
            return balance;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public boolean setBalance(int balance) throws IllegalValueException {
        // A request of 51 or -51 throws before the native call; the limits 50 and -50 themselves
        // are accepted.
        if (balance >= -50 && balance <= 50) {
            return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.BALANCE.ordinal(), ENUMTVApiType.IN,
                    balance) == 1;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public boolean getMuteFlag() throws IllegalValueException {
        // Reads the general mute flag, which is true only for a reply of exactly 1.
        int muteFlag = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.MUTE_FLAG.ordinal(),
                ENUMTVApiType.OUT, 0);
        return muteFlag == 1;
    }

    @Override
    public boolean setMuteFlag(boolean muteFlag) throws IllegalValueException {
        Log.d(TAG, " setMuteFlag " + muteFlag);
        int flag = muteFlag ? 1 : 0;
        // Writes the MUTE_FLAG item, which is separate from the TV_MUTE_TO_SOURCE item that
        // enableUserMute writes.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.MUTE_FLAG.ordinal(), ENUMTVApiType.IN,
                flag) == 1;
    }

    @Override
    public boolean enableUserMute(boolean enable) {

        Log.d(TAG, "enableUserMute " + enable);
        int flag = enable ? 1 : 0;
        // Uses the TV_MUTE_TO_SOURCE item. It does not declare IllegalValueException, and it
        // reports success only on a reply of 1.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.TV_MUTE_TO_SOURCE.ordinal(), ENUMTVApiType.IN,
                flag) == 1;
    }

    @Override
    public int getVolume() throws IllegalValueException {
        // Volume read-back uses the same 0..100 bound as setVolume, so any value the native side
        // returns outside that range throws.
        int value = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.VOLUME.ordinal(), ENUMTVApiType.OUT, 0);
        if (value >= 0 && value <= 100) {
            return value;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public boolean setVolume(int volume) throws IllegalValueException {
        // The log line runs only for accepted values. Rejected values throw without logging.
        if (volume >= 0 && volume <= 100) {
            Log.d(TAG, "setVolume:" + volume);
            return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.VOLUME.ordinal(), ENUMTVApiType.IN,
                    volume) == 1;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public ENUMAudioType getAudioDecType() throws IllegalValueException {
        int type = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.AUD_DEC_TYPE.ordinal(), ENUMTVApiType.OUT,
                0);
        // Accepts ordinals from UNKNOWN through DTS, both ends included, and maps them by
        // declaration order.
        if (type >= ENUMAudioType.CH_AUDIO_FMT_UNKNOWN.ordinal() && type <= ENUMAudioType.CH_AUDIO_FMT_DTS.ordinal()) {
            return ENUMAudioType.values()[type];
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public ENUMSpdifMode getSpdifMode() throws IllegalValueException {
        // The reply is taken directly as the SPDIF mode's ordinal.
        int mode = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SPDIF_MODE.ordinal(), ENUMTVApiType.OUT, 0);
        return ENUMSpdifMode.values()[mode];
    }

    @Override
    public boolean setSPdifMode(ENUMSpdifMode spdifMode) throws IllegalValueException {
        // Any non-zero reply counts as success, the same rule as setSoundMode.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SPDIF_MODE.ordinal(), ENUMTVApiType.IN,
                spdifMode.ordinal()) != 0;
    }

    @Override
    public ENUMSpeckerMode getSpeaker() throws IllegalValueException {
        int mode = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SPEAKER.ordinal(), ENUMTVApiType.OUT, 0);
        // Accepts ordinals from the internal speaker type through the combined internal and
        // external type.
        if (mode >= ENUMSpeckerMode.E_SOUND_INTERNAL_SPEAKERTYPE.ordinal()
                && mode <= ENUMSpeckerMode.E_SOUND_INT_BOTH_EXT_SPEAKERTYPE.ordinal()) {
            return ENUMSpeckerMode.values()[mode];
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public boolean setSpeaker(ENUMSpeckerMode speaker) throws IllegalValueException {
        int mode = speaker.ordinal();
        if (mode >= ENUMSpeckerMode.E_SOUND_INTERNAL_SPEAKERTYPE.ordinal()
                && mode <= ENUMSpeckerMode.E_SOUND_INT_BOTH_EXT_SPEAKERTYPE.ordinal()) {
            // The native result is captured first. The broadcast below is sent after every
            // in-range call, whether or not the write succeeded.
            boolean result = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SPEAKER.ordinal(),
                    ENUMTVApiType.IN, speaker.ordinal()) == 1;
            try {
                // A RemoteException is only printed, so result still comes from the native write.
                TV_SERVICE.sendBroadcast(new Intent("com.syvovio.speakertype"));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return result;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public ENUMSoundChannle getSoundChannel() throws IllegalValueException {
        int mode = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SOUND_CHANNEL.ordinal(),
                ENUMTVApiType.OUT, 0);
        // Valid channels run from STEREO through AUTO. Other replies throw.
        if (mode >= ENUMSoundChannle.CH_SOUND_CHANNEL_STEREO.ordinal()
                && mode <= ENUMSoundChannle.CH_SOUND_CHANNEL_AUTO.ordinal()) {
            return ENUMSoundChannle.values()[mode];
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public boolean setSoundChannel(ENUMSoundChannle type) throws IllegalValueException {

        // type.name() and type.ordinal() make a null type fail here with NullPointerException.
        Log.d(TAG, "setSoundChannel " + type.name() + "=" + type.ordinal());
        int mode = type.ordinal();
        if (mode >= ENUMSoundChannle.CH_SOUND_CHANNEL_STEREO.ordinal()
                && mode <= ENUMSoundChannle.CH_SOUND_CHANNEL_AUTO.ordinal()) {
            // Writes the SOUND_CHANNEL item; any non-zero reply counts as success.
            return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SOUND_CHANNEL.ordinal(), ENUMTVApiType.IN,
                    mode) != 0;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public boolean updateSoundChannel(ENUMSoundChannle type) throws IllegalValueException {
        int mode = type.ordinal();
        // Accepts a wider range than setSoundChannel, starting at LEFT rather than STEREO, and
        // writes the separate UPDATE_SOUND_CHANNEL item after remapping.
        if (mode >= ENUMSoundChannle.CH_SOUND_CHANNEL_LEFT.ordinal()
                && mode <= ENUMSoundChannle.CH_SOUND_CHANNEL_AUTO.ordinal()) {
            // Channels ordered before stereo move up by one, stereo itself maps to 0
            if (mode < ENUMSoundChannle.CH_SOUND_CHANNEL_STEREO.ordinal()) {
                // For example, a channel one position before stereo is sent as stereo's own
                // ordinal, stereo itself is sent as 0, and channels after stereo are sent with
                // their ordinal unchanged.
                mode++;
            } else if (mode == ENUMSoundChannle.CH_SOUND_CHANNEL_STEREO.ordinal()) {
                mode = 0;
            }
            return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.UPDATE_SOUND_CHANNEL.ordinal(),
                    ENUMTVApiType.IN, mode) != 0;
        } else {
            throw new IllegalValueException();
        }
    }

    @Override
    public boolean getAVCFlag() throws IllegalValueException {
        // AVC reads as on only for a reply of exactly 1.
        int flag = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.AVC_FLAG.ordinal(), ENUMTVApiType.OUT, 0);
        return flag == 1;
    }

    @Override
    public boolean setAVCFlag(boolean enable) throws IllegalValueException {
        int flag = enable ? 1 : 0;
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.AVC_FLAG.ordinal(), ENUMTVApiType.IN,
                flag) == 1;
    }

    @Override
    public int getSpeakerDelay() {
        return 0;
    }

    @Override
    public boolean setSpeakerDelay(int value) {
        return false;
    }

    @Override
    public boolean isEnablePowerOnMusic() {
        // The power-on music flag follows the same 1-means-enabled rule as the other flags.
        int flag = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.POWERON_MUSIC.ordinal(),
                ENUMTVApiType.OUT, 0);
        return flag == 1;
    }

    @Override
    public boolean setPowerOnMusic(boolean enable) {
        int flag = enable ? 1 : 0;
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.POWERON_MUSIC.ordinal(), ENUMTVApiType.IN,
                flag) == 1;
    }

    @Override
    public int[] GetSpectrumInfo() {
        // Fixed 15-slot buffer that the native call fills in place. The call's return value is
        // ignored, so any slot it leaves untouched comes back as 0.
        int[] i = new int[15];
        TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SPECTRUM_INFO.ordinal(), ENUMTVApiType.OUT, i);
        return i;
    }

    @Override
    public boolean resetSound() {
        Log.d(TAG, "resetSound");
        // The reset result is kept, and the same speaker-type broadcast as in setSpeaker is then
        // sent whatever the reset returned.
        boolean result = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.RESET_SOUND.ordinal(),
                ENUMTVApiType.IN, 0) == 1;
        try {
            TV_SERVICE.sendBroadcast(new Intent("com.syvovio.speakertype"));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int getSpeakerTypeVolume(byte type) {
        // INOUT call that passes the speaker type as the argument. The byte is widened to int, so
        // a negative byte arrives as a negative int, and the reply is returned without any check.
        int iret = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SPEAKER_TYPE_VOLUME.ordinal(),
                ENUMTVApiType.INOUT, type);

        return iret;
    }

    @Override
    public boolean setEqLevel(int mode, int level) {
        // Settings that need more than one int are packed into an array in a fixed order, here
        // mode then level.
        int[] i = {mode, level};
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.EQ_LEVEL.ordinal(), ENUMTVApiType.IN,
                i) == 1;
    }

    @Override
    public boolean setSourcePreScale(int prescale0, int prescale1) {
        int[] i = {prescale0, prescale1};
        // Packed in the order prescale0, prescale1. Success means a reply of exactly 1.
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SOURCE_PRE_SCALE.ordinal(),
                ENUMTVApiType.IN, i) == 1;
    }

    @Override
    public int getSourcePreScale() {
        // Read-back is a single int from an OUT call, even though the setter writes two values.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SOURCE_PRE_SCALE.ordinal(), ENUMTVApiType.OUT,
                0);
    }

    @Override
    public boolean setSurroundParmCfg(int type, int value) {
        // Packed in the order type, value.
        int[] i = {type, value};
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SURROUND_PARM_CFG.ordinal(),
                ENUMTVApiType.IN, i) == 1;
    }

    @Override
    public boolean setAudOutPutPathGain(int type, int value) {
        // Packed in the order type, value, and sent to the output-path gain item.
        int[] i = {type, value};
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.AUD_OUT_PUT_PATH_GAIN.ordinal(),
                ENUMTVApiType.IN, i) == 1;
    }

    @Override
    public boolean setLimiterThreshold(Boolean enable, int lvl) {
        // A null Boolean enable throws NullPointerException when it is unboxed, before the native
        // call. The array holds the flag as 1 or 0, then the level.
        int[] i = {enable ? 1 : 0, lvl};
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.LIMITER_THRESHOLD.ordinal(),
                ENUMTVApiType.IN, i) == 1;
    }

    @Override
    public boolean setPeqEnable(boolean enable) {

        int flag = enable ? 1 : 0;
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.PEQ_ENABLE.ordinal(), ENUMTVApiType.IN,
                flag) == 1;
    }

    @Override
    public boolean setPeqParmCfg(int id, int peq_type, int center_f, int q, int gain) {

        // Five ints packed in the order id, peq_type, center_f, q, gain. Reordering them changes
        // what the native call receives in each slot.
        int[] i = {id, peq_type, center_f, q, gain};
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.PEQ_PARM_CFG.ordinal(), ENUMTVApiType.IN,
                i) == 1;
    }

    @Override
    public boolean setSndNrThreshold(int lvl) {

        // The level is passed through unchecked, with no range test on this side.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SND_NR_THRESHOLD.ordinal(), ENUMTVApiType.IN,
                lvl) == 1;
    }

    @Override
    public boolean setSoundCurveSetting(int position, int point, int value) {

        // Packed in the order position, point, value.
        int[] i = {position, point, value};
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SOUND_CURVE_SETTING.ordinal(),
                ENUMTVApiType.IN, i) == 1;
    }

    @Override
    public int getCurrentProductAmpICType() {

        // Returns the native reply as it is, with no range check or mapping.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.AMPIC_TYPE.ordinal(), ENUMTVApiType.OUT, 0);
    }

    @Override
    public boolean muteAvOutAudio(boolean mute) {

        // Mute state is encoded as 1 or 0; success means a reply of 1.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.MUTE_AVOUT.ordinal(), ENUMTVApiType.IN,
                mute ? 1 : 0) == 1;
    }

    @Override
    public void setChannelVolume(EnumAudioChanel chanel, int vol) {
        // The native call's return value is dropped, so callers get no sign of success or failure.
        int[] i = {chanel.ordinal(), vol};
        TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.CHANNEL_VOLUME.ordinal(), ENUMTVApiType.IN, i);
    }

    @Override
    public void setChannelDelay(EnumAudioChanel chanel, int delay) {
        int[] i = {chanel.ordinal(), delay};
        // Packed in the order channel ordinal, delay. The result is discarded, as in
        // setChannelVolume.
        TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.CHANNEL_DELAY.ordinal(), ENUMTVApiType.IN, i);
    }

    @Override
    public int getChannelDelay(EnumAudioChanel chanel) {
        // INOUT call that passes the channel ordinal as the argument and returns the reply as the
        // delay, with no range check.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.CHANNEL_DELAY.ordinal(), ENUMTVApiType.INOUT,
                chanel.ordinal());
    }

    @Override
    public boolean setDoblyDemostate(int on) {
        // The int is passed as given through an INOUT call, not reduced to 1 or 0.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.DOBLYDEMO_STATE.ordinal(),
                ENUMTVApiType.INOUT, on) == 1;
    }

    @Override
    public boolean updateDigitalAmpdata() {
        // Triggers the update through an OUT call with a dummy 0. It reports success only on a
        // reply of 1.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.UPDATE_DIGITAL_AMP_DATA.ordinal(),
                ENUMTVApiType.OUT, 0) == 1;
    }

    @Override
    public boolean getSubWooferMuteFlag() {
        return false;
    }

    @Override
    public boolean setSubWooferMuteFlag(boolean muteFlag) {
        return false;
    }

    @Override
    public void setChannelMute(EnumAudioChanel chanel, boolean isMute) {

        int[] i = {chanel.ordinal(), isMute ? 1 : 0};
        // Packed in the order channel ordinal, 1 or 0 for mute. The result is discarded.
        TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.CHANNEL_MUTE.ordinal(), ENUMTVApiType.IN, i);
    }

    @Override
    public boolean setMusicSoundMode(EnumMusicMode type) {

        int mode = type.ordinal();
        // The music mode travels as its ordinal; success means a reply of exactly 1.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.MUSIC_SOUND_MODE.ordinal(), ENUMTVApiType.IN,
                mode) == 1;
    }

    @Override
    public EnumMusicMode getMusicSoundMode() {
        int mode = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.MUSIC_SOUND_MODE.ordinal(),
                ENUMTVApiType.OUT, 0);
        // The reply is used directly as the index into the music mode values.
        return EnumMusicMode.values()[mode];
    }

    @Override
    public boolean setMusicSndModeParam(EnumSndEffectParam SndEffectParam, int value) {

        // Packed in the order parameter ordinal, value.
        int[] i = {SndEffectParam.ordinal(), value};
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.MUSIC_SNDMODE_PARAM.ordinal(),
                ENUMTVApiType.IN, i) == 1;
    }

    @Override
    public int getMusicSndModeParam(EnumSndEffectParam SndEffectParam) {

        // Reads one parameter by passing its ordinal through an INOUT call and returning the raw
        // reply.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.MUSIC_SNDMODE_PARAM.ordinal(),
                ENUMTVApiType.INOUT, SndEffectParam.ordinal());
    }

    @Override
    public boolean setPowerOnMusicVol(int value) {

        // Writes through an INOUT call. The matching getter below reads with OUT and a dummy 0.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.POWER_ON_MUSIC_VOL.ordinal(),
                ENUMTVApiType.INOUT, value) == 1;
    }

    @Override
    public int getPowerOnMusicVol() {

        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.POWER_ON_MUSIC_VOL.ordinal(), ENUMTVApiType.OUT,
                0);
    }

    @Override
    public boolean setMuteByType(int type, boolean mute) {

        // Packed in the order type, then 1 or 0 for mute.
        int[] i = {type, mute ? 1 : 0};
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.MUTE_BY_TYPE.ordinal(), ENUMTVApiType.IN,
                i) == 1;
    }

    @Override
    public boolean setSurroundOnOff(int type) {

        // The int type is sent unchanged, not mapped from a boolean.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SURROUND_ONOFF.ordinal(), ENUMTVApiType.IN,
                type) == 1;
    }

    @Override
    public boolean getHeadSetConnectStates() {

        // NON direction with a dummy 0. It returns true only for a reply of exactly 1.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.HEADSET_CONNECT_STATES.ordinal(),
                ENUMTVApiType.NON, 0) == 1;
    }

    @Override
    public boolean setBassBoostEnable(boolean enable) {
        // The setter uses INOUT while its getter uses OUT. Treble boost and dialog clarity follow
        // the same pairing.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.BASS_BOOST.ordinal(), ENUMTVApiType.INOUT,
                enable ? 1 : 0) == 1;
    }

    @Override
    public boolean getBassBoostEnable() {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.BASS_BOOST.ordinal(), ENUMTVApiType.OUT,
                0) == 1;
    }

    @Override
    public boolean setTrebleBoostEnable(boolean enable) {
        // Same INOUT write pattern as bass boost.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.TREBLE_BOOST.ordinal(), ENUMTVApiType.INOUT,
                enable ? 1 : 0) == 1;
    }

    @Override
    public boolean getTrebleBoostEnable() {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.TREBLE_BOOST.ordinal(), ENUMTVApiType.OUT,
                0) == 1;
    }

    @Override
    public boolean setDialogClarityEnable(boolean enable) {
        // Same INOUT write pattern as bass boost and treble boost.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.DIALOG_CLARITY.ordinal(), ENUMTVApiType.INOUT,
                enable ? 1 : 0) == 1;
    }

    @Override
    public boolean getDialogClarityEnable() {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.DIALOG_CLARITY.ordinal(), ENUMTVApiType.OUT,
                0) == 1;
    }

    @Override
    public boolean setSpdifDelayOffsetValue(int spdifdelay) {
        // The offset is written unchecked. The getter below returns the raw reply.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SPDIF_DELAY_OFFSET.ordinal(),
                ENUMTVApiType.IN, spdifdelay) == 1;
    }

    @Override
    public int getSpdifDelayOffsetValue() {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.SPDIF_DELAY_OFFSET.ordinal(),
                ENUMTVApiType.OUT, 0);
    }

    @Override
    public boolean getDapAtmosEnable() {
        // Atmos reads as enabled only for a reply of exactly 1. Its setter, unlike the boost
        // setters, uses IN.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.DAP_ATMOS_ENABLE.ordinal(), ENUMTVApiType.OUT,
                0) == 1;
    }

    @Override
    public boolean setDapAtmosEnable(boolean enable) {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.DAP_ATMOS_ENABLE.ordinal(), ENUMTVApiType.IN,
                enable ? 1 : 0) == 1;
    }

    @Override
    public boolean setAtmosTestMenuValue(EnumDolbyAtmosTestMenuType type, int value) {
        // Packed in the order menu-item ordinal, value. The getter reads one item back by passing
        // its ordinal through INOUT.
        int[] i = {type.ordinal(), value};
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.ATMOS_TESTMENU_VALUE.ordinal(),
                ENUMTVApiType.IN, i) == 1;
    }

    @Override
    public int getAtmosTestMenuValue(EnumDolbyAtmosTestMenuType type) {
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.ATMOS_TESTMENU_VALUE.ordinal(),
                ENUMTVApiType.INOUT, type.ordinal());
    }

    @Override
    public boolean setAudioAiScenes(ENUMAudioAiScenesType type) {

        // The scene travels as its ordinal; success means a reply of 1.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.AUDIO_AI_SCENES.ordinal(), ENUMTVApiType.IN,
                type.ordinal()) == 1;
    }

    @Override
    public ENUMAudioAiScenesType getAudioAiScenes() {

        int type = TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.AUDIO_AI_SCENES.ordinal(), ENUMTVApiType.OUT,
                0);

        // The reply is used directly as the index into the scene values.
        return ENUMAudioAiScenesType.values()[type];
    }

    @Override
    public boolean setAqDemoEnable(ENUMAqDemoType type, boolean enable) {
        // Packed in the order demo-type ordinal, then 1 or 0 for enable.
        int[] i = {type.ordinal(), enable ? 1 : 0};
        return TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.AQ_DEMO_ENABLE.ordinal(),
                ENUMTVApiType.IN, i) == 1;
    }

    @Override
    public void setXiriVoiceBroadcastState(boolean isInBcemdState, boolean isInsertDetect) {
        try {
            // Delegates to the remote service. A RemoteException is printed and swallowed, so the
            // caller cannot tell whether the state was applied.
            TV_SERVICE.setXiriVoiceBroadcastState(isInBcemdState, isInsertDetect);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-argument form that always passes false for isInsertDetect.
     */
    public void setXiriVoiceBroadcastState(boolean isInBcemdState) {
        setXiriVoiceBroadcastState(isInBcemdState, false);
    }

    @Override
    public boolean setBgAudioVolumeToVoice(int volume) {

        // The volume is sent unchecked. The getter below reads the same item back with OUT.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.BG_AUDIO_VOLUME_TO_VOICE.ordinal(),
                ENUMTVApiType.IN, volume) == 1;
    }

    @Override
    public int getBgAudioVolumeToVoice() {

        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.BG_AUDIO_VOLUME_TO_VOICE.ordinal(),
                ENUMTVApiType.OUT, 0);
    }

    @Override
    public void resetXiriBgVol() {

        // NON call with a dummy 0. Its result is ignored.
        TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.RESET_XIRIBG_VOL.ordinal(), ENUMTVApiType.NON, 0);
    }

    @Override
    public boolean setBgAudioMuteToVoice(boolean mute) {

        // Mute is encoded as 1 or 0; success means a reply of exactly 1.
        return TV_JNI.chtvCommonApi(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.BG_AUDIO_MUTE_TO_VOICE.ordinal(),
                ENUMTVApiType.IN, mute ? 1 : 0) == 1;
    }

    @Override
    public void getTvVolumeMapInDb(int[] iVolumeList) {
        // The caller owns and sizes iVolumeList. Results come back only through that array,
        // because the native return value is discarded.
        TV_JNI.chtvCommonApiIntArr(ENUMTVApiGrp.SOUND, ENUMTVSoundApi.TV_VOLUME_MAP_IN_DB.ordinal(),
                ENUMTVApiType.OUT, iVolumeList);
    }

    @Override
    public void setSoundEffectGroup(int id) {
        // Re-parses the XML file on every call to learn how many groups exist. With a missing file
        // the maximum is 0 and every id is rejected; with three effectgroup tags, ids 0, 1 and 2
        // pass and id 3 is only logged.
        int end = getSoundEffectGroupMax();
        if (id >= 0 && id < end) {
            Log.d(TAG, "setSoundEffectGroup:" + id);
            try {
                // The selection is applied through the remote service, not TV_JNI. Failures are
                // only printed.
                TV_SERVICE.setSoundEffectGroup(id);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            Log.d(TAG, "setSoundEffectGroup invalid number:" + id);
        }
    }

    @Override
    public int getSoundEffectGroup() {
        // -1 stands for the persistent property not being set.
        int id = SystemProperties.getInt("persist.sys.soundeffect.cur", -1);
        if (id == -1) {
            try {
                // Falls back to the service default. If that call throws, id stays -1.
                id = TV_SERVICE.getSoundEffectGroupDefault();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Last fallback: an unset property with no usable default gives group 0.
            if (id == -1) {
                id = 0;
            }
        }
        Log.d(TAG, "getSoundEffectGroup:" + id);
        return id;
    }

    @Override
    public int getSoundEffectGroupMax() {
        // The same path is hard-coded in getSoundEffectGroupName, so changing one without the
        // other makes the group count and the names disagree.
        final String filename = "/chperm/preapp/soundeffect.xml";
        int id = 0;
        File file = new File(filename);
        // A missing file counts as zero groups, which also makes setSoundEffectGroup reject every
        // id.
        if (!file.exists()) {
            Log.d(TAG, "loadTouchSoundAssets not exist " + file);
            return 0;
        }
        try (InputStream inputStream = new FileInputStream(file)) {
            XmlPullParser xpp = Xml.newPullParser();
            xpp.setInput(inputStream, "UTF-8");
            int eventType = xpp.getEventType();
            // Counts every effectgroup start tag at any nesting depth and ignores its id
            // attribute. setSoundEffectGroup accepts 0..count-1, while getSoundEffectGroupName
            // matches on the id attribute, so the two agree only when the ids are numbered that
            // way.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        Log.d(TAG, "Start Parse Effect Group File");
                        break;
                    case XmlPullParser.START_TAG:
                        if ("effectgroup".equals(xpp.getName())) {
                            id++;
                        }
                        break;
                    default:
                }
                // Advancing at the bottom of the loop makes sure START_DOCUMENT, the first event,
                // is handled before any tag.
                eventType = xpp.next();
            }
            inputStream.close();
            Log.d(TAG, "End Parse Effect Group File");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "getSoundEffectGroupMax:" + id);
        return id;
    }

    @Override
    public String getSoundEffectGroupName(int id) {
        final String filename = "/chperm/preapp/soundeffect.xml";
        // The result stays empty when the file has no effectgroup whose id matches.
        String string = "";
        File file = new File(filename);
        if (!file.exists()) {
            Log.d(TAG, "loadTouchSoundAssets not exist " + file);
            return "";
        }
        try (InputStream inputStream = new FileInputStream(file)) {
            XmlPullParser xpp = Xml.newPullParser();
            xpp.setInput(inputStream, "UTF-8");
            int eventType = xpp.getEventType();
            parse:
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        Log.d(TAG, "Start Parse Effect Group File");
                        break;
                    case XmlPullParser.START_TAG:
                        if ("effectgroup".equals(xpp.getName())) {
                            String str_id = xpp.getAttributeValue(null, "id");
                            // getAttributeValue returns null for a missing attribute, so a
                            // matching tag without a name yields null instead of an empty string.
                            String str_name = xpp.getAttributeValue(null, "name");
                            int int_id = 0;
                            try {
                                // A missing or non-numeric id throws here. The break below leaves
                                // only the switch, so that tag is skipped and parsing goes on.
                                int_id = Integer.parseInt(str_id);
                            } catch (Exception e) {
                                Log.d(TAG, "Invalid group ID:" + str_id);
                                break;
                            }
                            if (id == int_id) {
                                string = str_name;
                                // The labelled break stops at the first tag whose id matches, so
                                // later tags with the same id are never read.
                                break parse;
                            }
                        }
                        break;
                    default:
                }
                eventType = xpp.next();
            }
            inputStream.close();
            Log.d(TAG, "End Parse Effect Group File");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "getSoundEffectGroupName:" + string);
        return string;
    }

}
