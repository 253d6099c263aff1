package com.syvovio.tvos.model.dtv;

/**
 * Tuning parameters of a DTV carrier.
 */
public class CarrierInfo {
    /** Carrier frequency in kHz. */
    public int miFrequency;
}
