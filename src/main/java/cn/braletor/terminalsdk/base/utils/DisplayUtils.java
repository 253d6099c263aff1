package cn.braletor.terminalsdk.base.utils;

import android.content.res.Resources;

public class DisplayUtils {
    /** Scales a size given for a 1920 px wide (1080p) screen to this screen's width. */
    public static int getPxOnHDpi(int px) {
        return Math.round(px * Resources.getSystem().getDisplayMetrics().widthPixels / 1920f);
    }
}
