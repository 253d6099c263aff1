/*
 * Forwards debug messages to Android's Log.d under the caller's tag.
 */
package cn.braletor.terminalsdk.base.utils;

import android.util.Log;

public class Lg {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
