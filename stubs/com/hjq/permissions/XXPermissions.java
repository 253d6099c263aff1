// Stand-in for the XXPermissions library (not served): checks the permissions and requests the missing ones through
// the Activity's own permission calls (from a headless fragment); the callback gets the granted ones (onGranted, with
// whether all were) and the denied ones (onDenied, with whether the system will not ask again). Without an Activity
// nothing can be asked, so the callback gets the state as it is.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Permissions are kept once each, in the order they were added. request sorts them by
 * checkSelfPermission, and deliver reports the granted ones first, with allGranted true only when
 * they cover the whole list, then the denied ones. Special permissions such as SYSTEM_ALERT_WINDOW
 * go through the same runtime request here, whereas the library sends the user to their settings
 * pages.
 */
public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(List<String> permissions) {
        for (String p : permissions) {
            if (!this.permissions.contains(p)) {
                this.permissions.add(p);
            }
        }
        return this;
    }

    public XXPermissions permission(String... permissions) {
        return permission(java.util.Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            (isGranted(context, p) ? granted : missing).add(p);
        }
        Activity activity = findActivity(context);
        // When no Activity is found along the ContextWrapper chain, the missing permissions go
        // straight to onDenied with doNotAskAgain false, and the user is never asked.
        if (missing.isEmpty() || activity == null) {
            deliver(callback, granted, missing, false, permissions.size());
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.total = permissions.size();
        fragment.granted = granted;
        fragment.missing = missing;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    static void deliver(OnPermissionCallback callback, List<String> granted, List<String> denied,
                        boolean doNotAskAgain, int total) {
        if (!granted.isEmpty()) {
            callback.onGranted(granted, granted.size() == total);
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks for the missing permissions once it is attached, then removes itself and reports. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5A;
        int total;
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] results) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (int i = 0; i < perms.length; i++) {
                if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(perms[i]);
                } else {
                    denied.add(perms[i]);
                    doNotAskAgain |= !shouldShowRequestPermissionRationale(perms[i]);
                }
            }
            OnPermissionCallback cb = callback;
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            deliver(cb, granted, denied, doNotAskAgain, total);
        }
    }
}
