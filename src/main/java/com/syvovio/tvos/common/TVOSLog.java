/*
 * Wraps android.util.Log with a static threshold: errors always print, warnings need DEBUG_LEVEL
 * above 1, info above 2, debug above 3 and verbose above 4.
 */
package com.syvovio.tvos.common;

import android.util.Log;

public class TVOSLog {
    /**
     * 打印等级 4-debug 3-info 2-warning; error 总是打印
     */
    public static int DEBUG_LEVEL;

    /**
     * DEBUG_LEVEL starts at 0, so until this is called only errors print; at level 3, for example,
     * e, w and i print but d and v do not.
     */
    public static void setDebugLevel(int level) {
        DEBUG_LEVEL = level;
    }

    public static void e(String Tag, String str) {
        Log.e(Tag, str);
    }

    public static void i(String Tag, String str) {
        if (DEBUG_LEVEL > 2) {
            Log.i(Tag, str);
        }
    }

    public static void d(String Tag, String str) {
        if (DEBUG_LEVEL > 3) {
            Log.d(Tag, str);
        }
    }

    public static void v(String Tag, String str) {
        if (DEBUG_LEVEL > 4) {
            Log.v(Tag, str);//Verbose (最低的优先级)
        }
    }

    public static void w(String Tag, String str) {
        if (DEBUG_LEVEL > 1) {
            Log.w(Tag, str);
        }
    }

}
