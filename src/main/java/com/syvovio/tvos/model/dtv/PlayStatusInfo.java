package com.syvovio.tvos.model.dtv;

/**
 * DTV player status, as the chip reports it.
 */
public class PlayStatusInfo {
}
