// Stand-in for the streaming engine's decoder helper: keeps the GL renderer name the decoder choice would use.
package com.pelvelix.gamesdk.moonlight.binding.video;

import android.content.Context;

public class MediaCodecHelper {
    private static String glRenderer;

    public static void initialize(Context context, String glRenderer) {
        MediaCodecHelper.glRenderer = glRenderer;
    }

    public static String getGlRenderer() {
        return glRenderer;
    }
}
