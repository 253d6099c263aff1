package com.syvovio.tvos.model.dtv;

/**
 * One EPG event.
 */
public class EPGEvent {
    public int miEventId;
    public String mstrName;
    /** Start and end, in milliseconds since the epoch. */
    public long mlStartTime;
    public long mlEndTime;
}
