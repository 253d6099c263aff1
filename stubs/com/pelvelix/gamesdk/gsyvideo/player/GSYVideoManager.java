// Stand-in for the video player's manager (a vendored video player library): knows the player that plays now and
// whether raw (android.resource) clips may play.
package com.pelvelix.gamesdk.gsyvideo.player;

import android.content.Context;

import com.pelvelix.gamesdk.gsyvideo.player.video.base.GSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private volatile boolean rawPlay;
    private GSYVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void enableRawPlay(Context context) {
        rawPlay = true;
    }

    public boolean isRawPlay() {
        return rawPlay;
    }

    public synchronized void setCurrent(GSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public synchronized GSYVideoPlayer getCurrent() {
        return current;
    }

    synchronized void clearCurrent(GSYVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }

    /** The stand-in has no full-window mode, so there is nothing to go back from. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    public static void releaseAllVideos() {
        GSYVideoPlayer player = INSTANCE.getCurrent();
        if (player != null) {
            player.release();
        }
    }

    public static void onReleased(GSYVideoPlayer player) {
        INSTANCE.clearCurrent(player);
    }
}
