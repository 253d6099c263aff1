package com.pelvelix.gamesdk.base.utils;

import android.content.Context;
import android.widget.Toast;

import com.pelvelix.gamesdk.invoke.SaHelper;

/**
 * Toasts, shown on the main thread whatever thread asks.
 */
public class ToastUtils {

    /**
     * Uses the context the SDK was started with; does nothing before that.
     */
    public static void showShort(String message) {
        Context context = SaHelper.getInstance().mContext;
        if (context != null) {
            show(context, message, Toast.LENGTH_SHORT);
        }
    }

    public static void show(Context context, String message, int duration) {
        ThreadUtils.runOnUiThread(() -> Toast.makeText(context.getApplicationContext(), message, duration).show());
    }
}
