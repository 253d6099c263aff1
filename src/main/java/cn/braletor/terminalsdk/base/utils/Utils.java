package cn.braletor.terminalsdk.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class Utils {
    /** How k1 is kept in the preferences; {@link #decode} turns it back. */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** The permissions the app asks for in its manifest, or null when it asks for none. */
    public static List getUsesPermission(Context context) {
        try {
            String[] permissions = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            return permissions == null ? null : Arrays.asList(permissions);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Sends the permission report (PermissionReportTask) on a thread of its own. */
    public static void reportUsesPermission(Context context) {
        new Thread(new PermissionReportTask(context.getApplicationContext()), "PermissionReportTask").start();
    }
}
