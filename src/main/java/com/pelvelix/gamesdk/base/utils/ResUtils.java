/*
 * Looks up a string resource through the given context, in that context's current locale.
 */
package com.pelvelix.gamesdk.base.utils;

import android.content.Context;

/**
 * Resource lookups.
 */
public class ResUtils {
    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
