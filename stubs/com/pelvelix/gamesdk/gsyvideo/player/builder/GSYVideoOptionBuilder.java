// Stand-in for the video player's option builder: collects the options and sets them on a player.
package com.pelvelix.gamesdk.gsyvideo.player.builder;

import android.view.View;

import com.pelvelix.gamesdk.gsyvideo.player.listener.GSYSampleCallBack;
import com.pelvelix.gamesdk.gsyvideo.player.video.base.GSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private View thumbImageView;
    private String url;
    private String videoTitle = "";
    private boolean looping;
    private boolean cacheWithPlay;
    private GSYSampleCallBack callBack;

    public GSYVideoOptionBuilder setThumbImageView(View view) { thumbImageView = view; return this; }
    /**
     * These eight setters drop their argument in this stub, unlike the library's builder, which
     * keeps each option and applies it to the player in build.
     */
    public GSYVideoOptionBuilder setIsTouchWiget(boolean touch) { return this; }
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean auto) { return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean auto) { return this; }
    public GSYVideoOptionBuilder setRotateWithSystem(boolean rotate) { return this; }
    public GSYVideoOptionBuilder setLockLand(boolean lock) { return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean show) { return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean need) { return this; }
    public GSYVideoOptionBuilder setSurfaceErrorPlay(boolean play) { return this; }
    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }
    public GSYVideoOptionBuilder setLooping(boolean looping) { this.looping = looping; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cache) { this.cacheWithPlay = cache; return this; }
    public GSYVideoOptionBuilder setVideoTitle(String title) { this.videoTitle = title; return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack callBack) { this.callBack = callBack; return this; }

    /**
     * Only looping, the callback, URL, cache flag and title reach the player here; the thumb view
     * kept above is not set on it, while the library's build applies it too.
     */
    public void build(GSYVideoPlayer player) {
        player.setLooping(looping);
        player.setVideoAllCallBack(callBack);
        player.setUp(url, cacheWithPlay, videoTitle);
    }
}
