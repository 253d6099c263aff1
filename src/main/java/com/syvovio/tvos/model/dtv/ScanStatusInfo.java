package com.syvovio.tvos.model.dtv;

/**
 * DTV scan progress, as the chip reports it.
 */
public class ScanStatusInfo {
}
