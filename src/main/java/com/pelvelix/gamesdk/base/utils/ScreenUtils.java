/*
 * Reads the display size in pixels through the WindowManager's default display, and the density in
 * dots per inch from the context's resources.
 */
package com.pelvelix.gamesdk.base.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics reports the area available to the app, which can be smaller than the physical
        // panel when system bars are excluded.
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getScreenDPI(Context context){
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        return dpi;
    }

}
