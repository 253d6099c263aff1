package com.syvovio.tvos.model.dtv;

/**
 * Status of the DTV tuner.
 */
public class DTVTunerStatus {
    public boolean mbLocked;
    /** Signal strength and quality, 0..100. */
    public int miStrength;
    public int miQuality;
}
