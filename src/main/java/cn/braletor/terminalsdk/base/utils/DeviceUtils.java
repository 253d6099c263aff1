package cn.braletor.terminalsdk.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;

/** The terminal's and the app's identity, read from the system. */
public class DeviceUtils {
    /**
     * A lazily created singleton with double-checked locking; the volatile field makes the fully
     * built instance visible to every thread.
     */
    private static volatile DeviceUtils instance;

    public static DeviceUtils getInstance() {
        if (instance == null) {
            synchronized (DeviceUtils.class) {
                if (instance == null) {
                    instance = new DeviceUtils();
                }
            }
        }
        return instance;
    }

    public String getDeviceId(Context context) {
        // Reads ANDROID_ID from the secure settings; on Android 8 and later its value differs
        // between apps signed with different keys.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getLanMac() {
        // Reads the wired interface, which is commonly named eth0.
        return getMac("eth0");
    }

    public String getWlanMac(Context context) {
        return getMac("wlan0");
    }

    /** The hardware address of a network interface as "aa:bb:..", or "" when it has none. */
    private String getMac(String name) {
        try {
            // getByName returns null when no interface has this name, and the method then returns
            // "".
            NetworkInterface networkInterface = NetworkInterface.getByName(name);
            byte[] address = networkInterface == null ? null : networkInterface.getHardwareAddress();
            if (address == null) {
                return "";
            }
            StringBuilder mac = new StringBuilder();
            for (byte b : address) {
                // Each byte becomes two lowercase hex digits, with a colon before every byte after
                // the first: bytes 0x0A, 0xFF give "0a:ff".
                mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02x", b));
            }
            return mac.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    /** 屏幕分辨率 "宽x高" */
    public String initScreenInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A 1920 by 1080 display gives "1920x1080".
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    public String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns "" when the package info can't be read.
        return info == null ? "" : info.versionName;
    }

    public String getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // getLongVersionCode needs API 28 or higher; the long is returned as a decimal string.
        return info == null ? "" : String.valueOf(info.getLongVersionCode());
    }

    /**
     * Flags 0 ask for the basic package info only, which is enough for the version fields.
     */
    private PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
