package com.syvovio.tvos.model.dtv;

/**
 * A DVB-C carrier.
 */
public class DVBCCarrier extends CarrierInfo {
}
