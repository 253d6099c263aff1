// Stand-in for the streaming engine's UI helper: keeps the screen on while a stream shows and lets it go when the
// stream ends.
package com.pelvelix.gamesdk.moonlight.utils;

import android.app.Activity;
import android.view.WindowManager;

public class UiHelper {
    public static void notifyStreamEnteringPiP(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void notifyStreamExitingPiP(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void notifyStreamEnded(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
