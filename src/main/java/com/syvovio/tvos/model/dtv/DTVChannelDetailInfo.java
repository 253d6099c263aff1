package com.syvovio.tvos.model.dtv;

/**
 * Detail record of one DTV channel; the ints are native codes.
 */
public class DTVChannelDetailInfo {
    public boolean mbFav;
    public boolean mbLock;
    public boolean mbScrambled;
    public boolean mbSkip;
    public int miSoundMode;
    public int miServiceType;
    public int miVideoType;
    public int miAudioType;
    public int miBanlenceVolume;
    public int miChannelIndex;
    public int miChannelnumber;
    public String msRating;
    public String mstrServiceName;
}
