// Stand-in for the streaming engine: mouse capture of the game screen; it keeps whether capture is on.
package com.pelvelix.gamesdk.moonlight.binding.input.capture;

public class InputCaptureProvider {
    private boolean capturing;

    public void enableCapture() {
        capturing = true;
    }

    public void disableCapture() {
        capturing = false;
    }

    public boolean isCapturingEnabled() {
        return capturing;
    }

    public void destroy() {
        capturing = false;
    }
}
