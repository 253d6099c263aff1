// Stand-in for the streaming engine: told when the video decoder crashes.
package com.pelvelix.gamesdk.moonlight.binding.video;

public interface CrashListener {
    void notifyCrash(Exception e);
}
