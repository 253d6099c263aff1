package com.syvovio.tvos.model.dtv;

/**
 * A DTV date and time.
 */
public class DTVDTTime {
    public int miYear;
    public int miMonth;
    public int miDay;
    public int miHour;
    public int miMinute;
    public int miSecond;
}
