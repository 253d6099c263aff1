package com.syvovio.tvos.model;

/**
 * Version of the TV middleware, as the chip reports it.
 */
public class CHMWVersion {
    public String mstrVersion;
    public int miExtVer;
    public int miSubVer;
    public int miLogcSysId;
    public String mstrPublish;

    public CHMWVersion(String version, int extVer, int subVer, int logcSysId, String publish) {
        mstrVersion = version;
        miExtVer = extVer;
        miSubVer = subVer;
        miLogcSysId = logcSysId;
        mstrPublish = publish;
    }
}
