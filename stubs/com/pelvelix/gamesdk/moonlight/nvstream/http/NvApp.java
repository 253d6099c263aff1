// Stand-in for the streaming engine: the app (game) a stream launches on the host.
package com.pelvelix.gamesdk.moonlight.nvstream.http;

public class NvApp {
    private final String appName;
    private final int appId;
    private final boolean hdrSupported;

    public NvApp(String appName, int appId, boolean hdrSupported) {
        this.appName = appName;
        this.appId = appId;
        this.hdrSupported = hdrSupported;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppId() {
        return appId;
    }

    public boolean isHdrSupported() {
        return hdrSupported;
    }
}
