/*
 * Static pass-through helpers, each forwarding one call to an Android framework method or
 * constructor: receiver registration with flags, the lights and vibration builders, resource
 * loaders, autofill, delegate-last class loading, and focus and shadow setters on Material views.
 * This lets callers reach platform APIs added in later Android releases through one class. The
 * methods keep no state and add no checks, so whatever the wrapped call returns or throws reaches
 * the caller unchanged.
 */
package com.syvovio.tvos.service;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.loader.ResourcesLoader;
import android.hardware.lights.LightState;
import android.hardware.lights.LightsRequest;
import android.os.VibrationAttributes;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.textfield.TextInputLayout;

import dalvik.system.DelegateLastClassLoader;

public final class TVOSConfig$$ExternalSyntheticApiModelOutline0 {
    /**
     * Uses the three-argument registerReceiver overload, whose int carries the receiver flags; the
     * returned Intent is the current sticky broadcast matching the filter, or null if there is
     * none.
     */
    public static Intent m(CastRemoteDisplayLocalService castRemoteDisplayLocalService, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        return castRemoteDisplayLocalService.registerReceiver(broadcastReceiver, intentFilter, i);
    }

    public static ResourcesLoader m() {
        return new ResourcesLoader();
    }

    public static LightState.Builder m_2() {
        return new LightState.Builder();
    }

    public static LightsRequest.Builder m_3() {
        return new LightsRequest.Builder();
    }

    public static VibrationAttributes.Builder m_4() {
        return new VibrationAttributes.Builder();
    }

    public static AutofillId m(TextInputLayout textInputLayout) {
        return textInputLayout.getAutofillId();
    }

    /**
     * The loader searches the paths in str for a class before it asks the parent loader, which
     * reverses the usual parent-first lookup.
     */
    public static DelegateLastClassLoader m(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static void m_5() {
    }

    /**
     * Marks or unmarks the app bar as a keyboard navigation cluster, so focus-cluster keys can
     * jump to it.
     */
    public static void m(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    public static void m(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineAmbientShadowColor(i);
    }

    public static void m(NavigationBarItemView navigationBarItemView, boolean z) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(z);
    }

    /**
     * Passes the flags unchanged to the layout's own autofill structure callback; the m$1 overload
     * does the same for the virtual structure.
     */
    public static void m(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        textInputLayout.onProvideAutofillStructure(viewStructure, i);
    }

    public static void m$1() {
    }

    public static void m$1(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineSpotShadowColor(i);
    }

    public static void m$1(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, i);
    }
}
