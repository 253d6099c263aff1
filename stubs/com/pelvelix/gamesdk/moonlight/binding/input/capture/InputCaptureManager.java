// Stand-in for the streaming engine: picks the mouse capture of the game screen.
package com.pelvelix.gamesdk.moonlight.binding.input.capture;

import android.app.Activity;

import com.pelvelix.gamesdk.moonlight.binding.input.evdev.EvdevListener;

public class InputCaptureManager {
    public static InputCaptureProvider getInputCaptureProvider(Activity activity, EvdevListener rootListener) {
        return new InputCaptureProvider();
    }
}
