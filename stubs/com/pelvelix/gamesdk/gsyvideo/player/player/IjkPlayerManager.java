// Stand-in for the video player library's IJK engine (native): only its log level is kept.
package com.pelvelix.gamesdk.gsyvideo.player.player;

public class IjkPlayerManager {
    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }
}
