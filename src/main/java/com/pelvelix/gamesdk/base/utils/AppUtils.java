/*
 * Reads the host app's package name and version, and a string fixed to one locale, from a Context.
 * Both version getters go through getPackageInfo, which turns a missing package into null. In that
 * case they return "" and 0.
 */
package com.pelvelix.gamesdk.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Facts about the app that hosts the SDK.
 */
public class AppUtils {

    /**
     * The string in its English (US) form, whatever the device's language.
     */
    public static String getUsString(Context context, int resId) {
        // Works on a copy of the configuration, so the device's locale is left unchanged and only
        // the derived context uses Locale.US.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.US);
        return context.createConfigurationContext(configuration).getResources().getString(resId);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static long getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // getLongVersionCode returns the full 64-bit code, with versionCodeMajor in the upper bits
        // above the int versionCode.
        return info == null ? 0 : info.getLongVersionCode();
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
