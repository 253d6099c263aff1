package com.syvovio.tvos.model.dtv;

/**
 * A DTV timer.
 */
public class TimerInfo {
}
