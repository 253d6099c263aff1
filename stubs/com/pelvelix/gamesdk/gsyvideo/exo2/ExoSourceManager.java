// Stand-in for the video player library: keeps the app's media3 source listener.
package com.pelvelix.gamesdk.gsyvideo.exo2;

public class ExoSourceManager {
    private static ExoMediaSourceInterceptListener listener;

    public static void setExoMediaSourceInterceptListener(ExoMediaSourceInterceptListener l) {
        listener = l;
    }

    public static ExoMediaSourceInterceptListener getExoMediaSourceInterceptListener() {
        return listener;
    }
}
