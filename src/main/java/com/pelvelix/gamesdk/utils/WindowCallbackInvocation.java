/*
 * Wraps a callback object in a reflection proxy handler that passes every call through to it
 * unchanged. Before passing the call on, a key-up event or a generic-motion move event first calls
 * ActivityMonitor's update. All other methods are forwarded with no extra step.
 */
package com.pelvelix.gamesdk.utils;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.pelvelix.gamesdk.base.utils.LogUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;

public class WindowCallbackInvocation implements InvocationHandler {
    public String TAG = "WindowCallbackInvocation->";
    public final Object callback;
    public WindowCallbackInvocation(Object callback) {
        this.callback = callback;
    }
    @Override
    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
        LogUtil.d(TAG+" method.getName: " + method.getName()+",args>> "+ Arrays.toString(objects));
        // The cast of objects[0] relies on both dispatch methods taking the event as their first
        // argument.
        if("dispatchKeyEvent".equals(method.getName())){
            if (((KeyEvent) objects[0]).getAction() == KeyEvent.ACTION_UP){
                ActivityMonitor.getInstance().update();
            }
        }else if("dispatchGenericMotionEvent".equals(method.getName())){
            if( ((MotionEvent) objects[0]).getAction() ==  MotionEvent.ACTION_MOVE)
                ActivityMonitor.getInstance().update();
        }

        // When the proxied method has no arguments, the proxy passes null, so an empty array is
        // supplied instead. The callback's return value becomes the proxy's result.
        return method.invoke(callback, objects == null ? new Object[]{} : objects);
    }
}
