/*
 * Sends messages to Android's error log under the tag OkHttp, but only while the public debug flag
 * is true.
 */
package com.pelvelix.gamesdk.base.okhttp.utils;

import android.util.Log;

public class L {
    public static boolean debug = false;

    public static void e(String message) {
        if (debug)
            Log.e("OkHttp", message);
    }
}
