// Stand-in for the video player's callback: each event carries the URL, then the title and the player.
package com.pelvelix.gamesdk.gsyvideo.player.listener;

public class GSYSampleCallBack {
    public void onStartPrepared(String url, Object... objects) {
    }

    public void onPrepared(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onPlayError(String url, Object... objects) {
    }
}
