package com.syvovio.tvos.dtv.for3rd;

/**
 * A DTV timer as third-party apps see it.
 */
public class InterTimerInfo {
}
