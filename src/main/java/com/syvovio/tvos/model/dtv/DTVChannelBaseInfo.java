package com.syvovio.tvos.model.dtv;

/**
 * Base record of one DTV channel.
 */
public class DTVChannelBaseInfo {
    public int miServiceType;
    public int miChannelIndex;
    public int miChannelnumber;
    public String msLogo;
}
