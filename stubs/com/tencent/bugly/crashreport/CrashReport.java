// Stand-in for the Bugly crash-report service (which sends to its vendor): records what it is given and sends
// nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashReport {
    private static final List<Throwable> caught = new CopyOnWriteArrayList<>();
    private static volatile String appId;
    private static volatile UserStrategy strategy;

    public static class UserStrategy {
        public String appVersion, appPackageName, appChannel, deviceModel;
        public boolean enableANRCrashMonitor, enableRecordAnrMainStack;

        public UserStrategy(Context context) {
        }

        public void setAppVersion(String v) { appVersion = v; }
        public void setAppPackageName(String v) { appPackageName = v; }
        public void setAppChannel(String v) { appChannel = v; }
        public void setDeviceModel(String v) { deviceModel = v; }
        public void setEnableANRCrashMonitor(boolean v) { enableANRCrashMonitor = v; }
        public void setEnableRecordAnrMainStack(boolean v) { enableRecordAnrMainStack = v; }
    }

    /**
     * Only stores the app id and strategy, ignoring context and isDebug; Bugly starts its crash
     * monitoring here, while this stub catches no uncaught crash.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        CrashReport.appId = appId;
        CrashReport.strategy = strategy;
    }

    public static String getAppId() {
        return appId;
    }

    /** Kept and logged; nothing is sent. */
    public static void postCatchedException(Throwable thr) {
        caught.add(thr);
        Log.w("CrashReport", "recorded: " + thr);
    }

    public static List<Throwable> getRecordedExceptions() {
        return caught;
    }
}
