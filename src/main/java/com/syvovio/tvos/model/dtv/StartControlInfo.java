package com.syvovio.tvos.model.dtv;

/**
 * A DTV service start request from the chip.
 */
public class StartControlInfo {
}
