package com.syvovio.tvos.model.dtv;

/**
 * One EPG event.
 */
public class EPGEvent {
}
