// Stand-in for the streaming engine: receives the native core's log lines.
package com.pelvelix.gamesdk.moonlight.nvstream.jni;

public interface NDKLogCallback {
    void onLogReceived(String logMessage);
}
