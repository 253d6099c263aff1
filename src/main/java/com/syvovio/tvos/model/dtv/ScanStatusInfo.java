package com.syvovio.tvos.model.dtv;

/**
 * DTV scan progress, as the chip reports it.
 */
public class ScanStatusInfo {
    public static final int SCANNING = 0;
    public static final int COMPLETED = 1;
    public static final int STOPPED = 2;

    /** SCANNING, COMPLETED or STOPPED. */
    public int miStatus;
    public int miProgress;
    /** Carrier being scanned, in kHz. */
    public int miFrequency;
    /** Channels found so far. */
    public int miChannelCount;
}
