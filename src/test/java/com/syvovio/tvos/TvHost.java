package com.syvovio.tvos;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.syvovio.tvos.atv.ATVChannelManager;
import com.syvovio.tvos.common.CECManager;
import com.syvovio.tvos.common.HotelManager;
import com.syvovio.tvos.common.MiscManager;
import com.syvovio.tvos.common.PictureManager;
import com.syvovio.tvos.common.SoundManager;
import com.syvovio.tvos.common.SystemManager;
import com.syvovio.tvos.common.TVManager;
import com.syvovio.tvos.common.ThreeDimensionManager;
import com.syvovio.tvos.impl.PlayerImpl;
import com.syvovio.tvos.service.ITVService;
import com.syvovio.tvos.service.TVService;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.File;

/**
 * The host's part of the TV OS start in a Robolectric run: registers the "TVService" binder
 * (ServiceManager.addService is a no-op under Robolectric) after TVService.register made it.
 */
public final class TvHost {
    static {
        // The TV's folders (TVOSConfig) go under target/tvos-root on this machine; set before
        // TVOSConfig loads.
        System.setProperty("tvos.root", new File("target/tvos-root").getAbsolutePath());
    }

    private TvHost() {
    }

    /** Starts the TV service on a fresh chip and returns it; TVManager.getInstance works after. */
    public static TVService start(Context context) {
        forget();
        TVService service = TVService.register(context);
        ShadowServiceManager.addBinderService(TVService.SERVICE_NAME, ITVService.class, service.getBinder());
        ShadowServiceManager.setServiceAvailability(TVService.SERVICE_NAME, true);
        return service;
    }

    /** Installs an (empty) app package, as the TV's apps are installed on the TV. */
    public static void installApp(Context context, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        Shadows.shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Back to before the start: no "TVService", and no singletons of an earlier run. */
    public static void forget() {
        ShadowServiceManager.setServiceAvailability(TVService.SERVICE_NAME, false);
        TVManager.TV_MANAGER = null;
        TVManager.TV_SERVICE = null;
        PictureManager.PICTURE_MANAGER = null;
        SoundManager.SOUND_MANAGER = null;
        MiscManager.MISC_MANAGER = null;
        SystemManager.SYSTEM_MANAGER = null;
        HotelManager.HOTEL_MANAGER = null;
        CECManager.CEC_MANAGER = null;
        ThreeDimensionManager.THREED_MANAGER = null;
        ATVChannelManager.CHANNEL_MANAGER = null;
        PlayerImpl.PLAYER_IMPL = null;
        com.syvovio.tvos.service.TVOSDatabase.TVOS_DATABASE = null;
        com.syvovio.tvos.service.TVOSConfig.TVOS_CONFIG = null;
        com.syvovio.tvos.service.TVCallBackHandler.TV_CALLBACKHANDLER = null;
        com.syvovio.tvos.jni.TVJniManager.reset();
    }
}
