package com.syvovio.tvos.model.dtv;

/**
 * Status of the DTV tuner.
 */
public class DTVTunerStatus {
}
