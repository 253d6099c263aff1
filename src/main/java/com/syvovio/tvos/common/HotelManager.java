/*
 * Reads and writes hotel-mode settings stored behind the native TV layer, through one lazily
 * created shared instance. Each getter sends the HOTEL group, an ENUMTVHotelApi ordinal, the OUT
 * type and a zero argument, and returns the result as is or as true when it equals 1. Each setter
 * sends the same ordinal with IN and the new value, encoding booleans as 1 or 0, and discards
 * whatever the native call returns. The music-channel settings are keyed by an extra boolean and
 * pass a two-element int array when writing. The ATV preset flag goes through the MISC group
 * rather than HOTEL.
 */
package com.syvovio.tvos.common;

import com.syvovio.tvos.jni.ChJniType;
import com.syvovio.tvos.jni.TVJniManager;
import com.syvovio.tvos.service.ITVService;

public final class HotelManager implements IHotelManager {
    public static final String TAG = "[TVOS]" + HotelManager.class.getSimpleName();
    /**
     * Set only by getInstance, so no method may be called before the first getInstance call
     * completes.
     */
    public static TVJniManager TV_JNI;
    public static ITVService TV_SERVICE;
    public static volatile HotelManager HOTEL_MANAGER;

    /**
     * Double-checked locking on the volatile field creates the instance once; the tvService given
     * on the first call is kept and later ones are ignored.
     */
    public static HotelManager getInstance(ITVService tvService) {
        if (HOTEL_MANAGER == null) {
            synchronized (HotelManager.class) {
                if (HOTEL_MANAGER == null) {
                    TV_SERVICE = tvService;
                    TV_JNI = TVJniManager.getInstance();
                    HOTEL_MANAGER = new HotelManager();
                }
            }
        }
        return HOTEL_MANAGER;
    }

    @Override
    public boolean getHotelMode() {
        // OUT with a zero argument asks for the stored value; only an exact 1 reads as enabled, so
        // a stored 2 would read false.
        return (1 == TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.HOTEL_MODE.ordinal(), ChJniType.ENUMTVApiType.OUT, 0));
    }

    @Override
    public void setHotelMode(boolean enable) {
        // The setter returns nothing, so a rejected write is invisible to the caller; read back
        // with getHotelMode to confirm it took effect.
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.HOTEL_MODE.ordinal(), ChJniType.ENUMTVApiType.IN, enable ? 1 : 0);
    }

    @Override
    public int getHotelPowerOnMode() {
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.POWERON_MODE.ordinal(), ChJniType.ENUMTVApiType.OUT, 0);
    }

    @Override
    public void setHotelPowerOnMode(int PowerOnMode) {
        // Passed straight through without range checks; the native layer decides which values are
        // valid.
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.POWERON_MODE.ordinal(), ChJniType.ENUMTVApiType.IN, PowerOnMode);
    }

    @Override
    public int getHotelPowerOnMusicVolume() {
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.POWERON_MUSIC_VOLUME.ordinal(), ChJniType.ENUMTVApiType.OUT, 0);
    }

    @Override
    public void setHotelPowerOnMusicVolume(int volume) {
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.POWERON_MUSIC_VOLUME.ordinal(), ChJniType.ENUMTVApiType.IN, volume);
    }

    @Override
    public int getHotelPowerOnLogoMode() {
        // Get and set of the same setting share one API ordinal, and only the direction type, OUT
        // here versus IN in the setter, selects read or write.
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.POWERON_LOGO_MODE.ordinal(), ChJniType.ENUMTVApiType.OUT, 0);
    }

    @Override
    public void setHotelPowerOnLogoMode(int logoMode) {
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.POWERON_LOGO_MODE.ordinal(), ChJniType.ENUMTVApiType.IN, logoMode);
    }

    @Override
    public int getHotelLogoNum() {
        // Returns the raw native int, so any error code the native layer uses reaches the caller
        // unchanged.
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.LOGO_NUM.ordinal(), ChJniType.ENUMTVApiType.OUT, 0);
    }

    @Override
    public void setHotelLogoNum(int logonum) {
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.LOGO_NUM.ordinal(), ChJniType.ENUMTVApiType.IN, logonum);
    }

    @Override
    public int getHotelLogoDisplayTime() {
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.LOGO_DISPLAY_TIME.ordinal(), ChJniType.ENUMTVApiType.OUT, 0);
    }

    @Override
    public void setHotelLogoDisplayTime(int logodisplaytime) {
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.LOGO_DISPLAY_TIME.ordinal(), ChJniType.ENUMTVApiType.IN, logodisplaytime);
    }

    @Override
    public int getHotelCloneMode() {
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.CLONE_MODE.ordinal(), ChJniType.ENUMTVApiType.OUT, 0);
    }

    @Override
    public void setHotelCloneMode(int clonemode) {
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.CLONE_MODE.ordinal(), ChJniType.ENUMTVApiType.IN, clonemode);
    }

    @Override
    public boolean hotelClone() {
        // Although named like an action, this is sent with OUT and no input; success is reported
        // only when the native result is exactly 1.
        return 1 == TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.HOTEL_CLONE.ordinal(), ChJniType.ENUMTVApiType.OUT, 0);
    }

    @Override
    public int getHotelPowerOnVolume() {
        // Stored separately from POWERON_MUSIC_VOLUME and MAX_VOLUME, so each has its own ordinal
        // and changing one leaves the others untouched.
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.POWERON_VOLUME.ordinal(), ChJniType.ENUMTVApiType.OUT, 0);
    }

    @Override
    public void setHotelPowerOnVolume(int powervolume) {
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.POWERON_VOLUME.ordinal(), ChJniType.ENUMTVApiType.IN, powervolume);
    }

    @Override
    public int getHotelPowerOnSource() {
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.POWERON_SOURCE.ordinal(), ChJniType.ENUMTVApiType.OUT, 0);
    }

    @Override
    public void setHotelPowerOnSource(int powersource) {
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.POWERON_SOURCE.ordinal(), ChJniType.ENUMTVApiType.IN, powersource);
    }

    @Override
    public int getHotelPowerOnChannel() {
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.POWERON_CHANNEL.ordinal(), ChJniType.ENUMTVApiType.OUT, 0);
    }

    @Override
    public void setHotelPowerOnChannel(int powerchannel) {
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.POWERON_CHANNEL.ordinal(), ChJniType.ENUMTVApiType.IN, powerchannel);
    }

    @Override
    public boolean getHotelAutoPresetFlag() {
        // Same 1-means-true rule as the other flags; the matching setter writes 1 for true and 0
        // for false, so a round trip stays consistent.
        return (1 == TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.AUTO_PRESET_FLAG.ordinal(), ChJniType.ENUMTVApiType.OUT, 0));
    }

    @Override
    public void setHotelAutoPresetFlag(boolean autoPresetFlag) {
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.AUTO_PRESET_FLAG.ordinal(), ChJniType.ENUMTVApiType.IN, autoPresetFlag ? 1 : 0);
    }

    @Override
    public int getHotelMaxVolume() {
        // Returned as stored, and nothing here clamps setHotelPowerOnVolume against this limit.
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.MAX_VOLUME.ordinal(), ChJniType.ENUMTVApiType.OUT, 0);
    }

    @Override
    public void setHotelMaxVolume(int maxvolume) {
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.MAX_VOLUME.ordinal(), ChJniType.ENUMTVApiType.IN, maxvolume);
    }

    @Override
    public boolean getHotelLocalKeyLockFlag() {
        return (1 == TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.LOCAL_KEY_LOCK_FLAG.ordinal(), ChJniType.ENUMTVApiType.OUT, 0));
    }

    @Override
    public void setHotelLocalKeyLockFlag(boolean localKeyLockFlag) {
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.LOCAL_KEY_LOCK_FLAG.ordinal(), ChJniType.ENUMTVApiType.IN, localKeyLockFlag ? 1 : 0);
    }

    @Override
    public boolean getHotelTuneLockFlag() {
        return (1 == TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.TUNE_LOCK_FLAG.ordinal(), ChJniType.ENUMTVApiType.OUT, 0));
    }

    @Override
    public void setHotelTuneLockFlag(boolean tunelockflag) {
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.TUNE_LOCK_FLAG.ordinal(), ChJniType.ENUMTVApiType.IN, tunelockflag ? 1 : 0);
    }

    @Override
    public int getHotelMusicMode() {
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.MUSIC_MODE.ordinal(), ChJniType.ENUMTVApiType.OUT, 0);
    }

    @Override
    public void setHotelMusicMode(int musicmode) {
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.MUSIC_MODE.ordinal(), ChJniType.ENUMTVApiType.IN, musicmode);
    }

    @Override
    public int getHotelMusicChannel1(boolean flag) {
        // INOUT sends the flag as the input value (true becomes 1) and returns the channel stored
        // for that flag variant, so true and false read two separate slots.
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.MUSIC_CHANNEL1.ordinal(), ChJniType.ENUMTVApiType.INOUT, flag ? 1 : 0);
    }

    @Override
    public void setHotelMusicChannel1(int channel, boolean flag) {
        // Array order is fixed: index 0 holds the channel and index 1 the flag as 1 or 0, matching
        // the slot the getter selects with the same flag; for channel 12 with flag true the native
        // side receives {12, 1}.
        int[] cmd = new int[2];
        cmd[0] = channel;
        cmd[1] = flag ? 1 : 0;
        TV_JNI.chtvCommonApiIntArr(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.MUSIC_CHANNEL1.ordinal(), ChJniType.ENUMTVApiType.IN, cmd);
    }

    @Override
    public int getHotelMusicChannel2(boolean flag) {
        // Same pattern as getHotelMusicChannel1 but addressing the second slot through its own
        // ordinal.
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.MUSIC_CHANNEL2.ordinal(), ChJniType.ENUMTVApiType.INOUT, flag ? 1 : 0);
    }

    @Override
    public void setHotelMusicChannel2(int channel, boolean flag) {
        int[] cmd = new int[2];
        cmd[0] = channel;
        cmd[1] = flag ? 1 : 0;
        TV_JNI.chtvCommonApiIntArr(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.MUSIC_CHANNEL2.ordinal(), ChJniType.ENUMTVApiType.IN, cmd);
    }

    @Override
    public int getHotelMusicChannel3(boolean flag) {
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.MUSIC_CHANNEL3.ordinal(), ChJniType.ENUMTVApiType.INOUT, flag ? 1 : 0);
    }

    @Override
    public void setHotelMusicChannel3(int channel, boolean flag) {
        int[] cmd = new int[2];
        cmd[0] = channel;
        cmd[1] = flag ? 1 : 0;
        TV_JNI.chtvCommonApiIntArr(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.MUSIC_CHANNEL3.ordinal(), ChJniType.ENUMTVApiType.IN, cmd);
    }

    @Override
    public int getHotelMusicChannelStart(boolean flag) {
        // The start and end channels follow the same flag-keyed scheme as the numbered music
        // channels, one ordinal each.
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.MUSIC_CHANNEL_START.ordinal(), ChJniType.ENUMTVApiType.INOUT, flag ? 1 : 0);
    }

    @Override
    public void setHotelMusicChannelStart(int channel, boolean flag) {
        int[] cmd = new int[2];
        cmd[0] = channel;
        cmd[1] = flag ? 1 : 0;
        TV_JNI.chtvCommonApiIntArr(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.MUSIC_CHANNEL_START.ordinal(), ChJniType.ENUMTVApiType.IN, cmd);
    }

    @Override
    public int getHotelMusicChannelEnd(boolean flag) {
        return TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.MUSIC_CHANNEL_END.ordinal(), ChJniType.ENUMTVApiType.INOUT, flag ? 1 : 0);
    }

    @Override
    public void setHotelMusicChannelEnd(int channel, boolean flag) {
        int[] cmd = new int[2];
        cmd[0] = channel;
        cmd[1] = flag ? 1 : 0;
        TV_JNI.chtvCommonApiIntArr(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.MUSIC_CHANNEL_END.ordinal(), ChJniType.ENUMTVApiType.IN, cmd);
    }

    @Override
    public boolean isMusicChannel(int channel, boolean flag) {
        int[] cmd = new int[2];
        cmd[0] = channel;
        cmd[1] = flag ? 1 : 0;
        // Uses the same {channel, flag} layout as the setters but only queries; the answer is true
        // only when the native result is exactly 1.
        return (1 == TV_JNI.chtvCommonApiIntArr(ChJniType.ENUMTVApiGrp.HOTEL, ChJniType.ENUMTVHotelApi.IS_MUSIC_CHANNEL.ordinal(), ChJniType.ENUMTVApiType.IN, cmd));
    }


    @Override
    public boolean getATVPresetFlag() {
        // Read through the MISC API group, unlike every other setting in this class, so it shares
        // its ordinal space with ENUMTVMiscApi.
        return (1 == TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.MISC, ChJniType.ENUMTVMiscApi.ATV_PRESET_FLAG.ordinal(), ChJniType.ENUMTVApiType.OUT, 0));
    }

    @Override
    public void setATVPresetFlag(boolean atvPresetFlag) {
        // Writes the flag as 1 or 0 through MISC with IN, discarding the native result like the
        // other setters.
        TV_JNI.chtvCommonApi(ChJniType.ENUMTVApiGrp.MISC, ChJniType.ENUMTVMiscApi.ATV_PRESET_FLAG.ordinal(), ChJniType.ENUMTVApiType.IN, atvPresetFlag ? 1 : 0);
    }


}
