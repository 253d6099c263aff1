package com.syvovio.tvos.model.dtv;

/**
 * A DTV date and time.
 */
public class DTVDTTime {
}
