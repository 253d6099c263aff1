// Stand-in for the streaming engine's audio renderer: the stand-in stream carries no audio, so it only keeps
// whether it runs.
package com.pelvelix.gamesdk.moonlight.binding.audio;

import android.content.Context;

public class AndroidAudioRenderer {
    private final Context context;
    private final boolean enableAudioFx;
    private volatile boolean running;

    public AndroidAudioRenderer(Context context, boolean enableAudioFx) {
        this.context = context;
        this.enableAudioFx = enableAudioFx;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
