package cn.braletor.terminalsdk.base;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import cn.braletor.terminalsdk.base.utils.ActivityProxy;

/** The SDK's process-wide state. The host app calls {@link #init} once before any other call. */
public class CibnBase {
    /** the application context */
    public static Context mContext;
    /** 终端操作系统版本 */
    public static String termOsVersion = Build.VERSION.RELEASE;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
        ActivityProxy.register((Application) mContext);
    }

    /** 终端类型，1：手机，3：OTT（电视） */
    public static int popTermType() {
        UiModeManager uiMode = (UiModeManager) mContext.getSystemService(Context.UI_MODE_SERVICE);
        return uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION ? 3 : 1;
    }
}
