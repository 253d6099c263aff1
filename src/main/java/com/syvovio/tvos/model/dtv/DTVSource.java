package com.syvovio.tvos.model.dtv;

/**
 * A DTV source (front end); type 0 is DVB-C, 4 is DMB-TH.
 */
public class DTVSource {
    public int miSourceID;
    public int miSourceType;
}
