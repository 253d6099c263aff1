// Stand-in for the streaming engine: receives the stream's performance line.
package com.pelvelix.gamesdk.moonlight.binding.video;

public interface PerfOverlayListener {
    void onPerfUpdate(String text);
}
