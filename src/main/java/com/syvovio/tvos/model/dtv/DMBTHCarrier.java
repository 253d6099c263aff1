package com.syvovio.tvos.model.dtv;

/**
 * A DMB-TH carrier.
 */
public class DMBTHCarrier extends CarrierInfo {
}
