/*
 * Preconditions: CibnBase.init must have run first; otherwise mContext is null and every call
 * throws.
 */
package cn.braletor.terminalsdk.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.braletor.terminalsdk.base.CibnBase;

/** The SDK's settings, in the preferences file "cibn_terminalsdk" of {@link CibnBase#mContext}. */
public class SharePrefUtils {
    private static SharedPreferences prefs() {
        return CibnBase.mContext.getSharedPreferences("cibn_terminalsdk", Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String val) {
        // apply writes to disk in the background; a getString made later in the same process sees
        // the new value at once.
        prefs().edit().putString(key, val).apply();
    }

    public static String getString(String key, String def) {
        // Returns def only when the key is absent.
        return prefs().getString(key, def);
    }
}
