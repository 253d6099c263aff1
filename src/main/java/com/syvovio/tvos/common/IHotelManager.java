/*
 * Declares the hotel-mode settings as matching getter and setter pairs. These cover power-on mode,
 * volume, logo, source and channel, clone mode, maximum volume, key and tune locks, preset flags
 * and music-channel settings. Setters return nothing, and getters return an int or a boolean.
 */
package com.syvovio.tvos.common;

/**
 * The hotel settings of the TV, as {@link HotelManager} serves them.
 */
public interface IHotelManager {
    boolean getHotelMode();
    void setHotelMode(boolean enable);
    int getHotelPowerOnMode();
    void setHotelPowerOnMode(int PowerOnMode);
    int getHotelPowerOnMusicVolume();
    void setHotelPowerOnMusicVolume(int volume);
    int getHotelPowerOnLogoMode();
    void setHotelPowerOnLogoMode(int logoMode);
    int getHotelLogoNum();
    void setHotelLogoNum(int logonum);
    int getHotelLogoDisplayTime();
    void setHotelLogoDisplayTime(int logodisplaytime);
    int getHotelCloneMode();
    void setHotelCloneMode(int clonemode);
    /**
     * hotelClone is the one action in this interface that reports a boolean result. The other
     * changes go through void setters.
     */
    boolean hotelClone();
    int getHotelPowerOnVolume();
    void setHotelPowerOnVolume(int powervolume);
    int getHotelPowerOnSource();
    void setHotelPowerOnSource(int powersource);
    int getHotelPowerOnChannel();
    void setHotelPowerOnChannel(int powerchannel);
    boolean getHotelAutoPresetFlag();
    void setHotelAutoPresetFlag(boolean autoPresetFlag);
    int getHotelMaxVolume();
    void setHotelMaxVolume(int maxvolume);
    boolean getHotelLocalKeyLockFlag();
    void setHotelLocalKeyLockFlag(boolean localKeyLockFlag);
    boolean getHotelTuneLockFlag();
    void setHotelTuneLockFlag(boolean tunelockflag);
    int getHotelMusicMode();
    void setHotelMusicMode(int musicmode);
    /**
     * Each music-channel getter and setter from here through isMusicChannel takes an extra boolean
     * flag beside the channel number.
     */
    int getHotelMusicChannel1(boolean flag);
    void setHotelMusicChannel1(int channel, boolean flag);
    int getHotelMusicChannel2(boolean flag);
    void setHotelMusicChannel2(int channel, boolean flag);
    int getHotelMusicChannel3(boolean flag);
    void setHotelMusicChannel3(int channel, boolean flag);
    int getHotelMusicChannelStart(boolean flag);
    void setHotelMusicChannelStart(int channel, boolean flag);
    int getHotelMusicChannelEnd(boolean flag);
    void setHotelMusicChannelEnd(int channel, boolean flag);
    /**
     * Takes the same channel-and-flag pair as the music-channel setters and returns a boolean
     * answer.
     */
    boolean isMusicChannel(int channel, boolean flag);
    boolean getATVPresetFlag();
    void setATVPresetFlag(boolean atvPresetFlag);
}
