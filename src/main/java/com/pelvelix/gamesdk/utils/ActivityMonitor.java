package com.pelvelix.gamesdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.pelvelix.gamesdk.base.utils.EventBusHelper;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.base.utils.SPUtils;

import java.lang.reflect.Proxy;

/**
 * Input-idle watchdog of the game screen. inject() routes the window's input through
 * WindowCallbackInvocation, whose key-up and motion-move calls update(); when no input comes for
 * the time SaHelper.setMonitorTimeOut stored ("monitorTimeOut", ms), event 2 is posted. A time of
 * 0 or less keeps the watchdog off.
 */
public class ActivityMonitor {
    public String TAG = "--ActivityMonitor-->";
    public static ActivityMonitor instance;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Class<?> monitored;
    public final Runnable timeout = () -> {
        LogUtil.w(TAG + "no input for the monitor time: " + monitored);
        EventBusHelper.postEvent(2);
    };

    public static synchronized ActivityMonitor getInstance() {
        if (instance == null) {
            instance = new ActivityMonitor();
        }
        return instance;
    }

    public void inject(Class<?> activityClass, Window window) {
        monitored = activityClass;
        Window.Callback callback = window.getCallback();
        if (callback != null && !Proxy.isProxyClass(callback.getClass())) {
            window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                    new Class<?>[]{Window.Callback.class}, new WindowCallbackInvocation(callback)));
        }
        update();
    }

    /**
     * Input came: the idle time starts again.
     */
    public void update() {
        handler.removeCallbacks(timeout);
        long timeOut = SPUtils.getInstance().getLong("monitorTimeOut", 0L);
        if (monitored != null && timeOut > 0) {
            handler.postDelayed(timeout, timeOut);
        }
    }

    public void cancel() {
        handler.removeCallbacks(timeout);
    }

    public void onDestroy(Class<?> activityClass) {
        cancel();
        if (activityClass == monitored) {
            monitored = null;
        }
    }
}
