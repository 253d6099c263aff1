/*
 * Acts as the process-wide entry point to the TV service. The constructor looks up the "TVService"
 * binder through ServiceManager and stores its interface in the static TV_SERVICE. getInstance
 * caches one manager, and only after that lookup has succeeded. Every getter checks TV_SERVICE,
 * throws TVManagerNotInitException when it is null, and otherwise hands it to a player proxy or to
 * a feature manager's getInstance. getInstance also calls systemReady on the SystemManager each
 * time it returns a manager, so callers should obtain the manager through it rather than through
 * the public constructor.
 */
package com.syvovio.tvos.common;

import android.content.Context;
import android.os.IBinder;
import android.os.ServiceManager;
import android.util.Log;

import com.syvovio.tvos.atv.ATVChannelManager;
import com.syvovio.tvos.atv.ATVPlayerImplProxy;
import com.syvovio.tvos.atv.IATVPlayer;
import com.syvovio.tvos.common.exception.TVManagerNotInitException;
import com.syvovio.tvos.dtv.DTVPlayerImplProxy;
import com.syvovio.tvos.dtv.IDTVPlayer;
import com.syvovio.tvos.service.ITVService;

public final class TVManager {
    public static final String TAG = "[TVOS]TVManager";

    /**
     * Published only after a successful service lookup; volatile so the unsynchronized first read
     * in getInstance sees a fully built manager.
     */
    public static volatile TVManager TV_MANAGER;
    public Context mContext;
    /**
     * Shared by all instances and by every getter; the constructor sets it, so any later
     * construction overwrites it.
     */
    public static ITVService TV_SERVICE;

    /**
     * Lookup failures are logged or printed, not thrown, so the constructor always completes;
     * callers detect failure by TV_SERVICE staying null.
     */
    public TVManager(Context context) {
        try {
            IBinder b = ServiceManager.getService("TVService");
            if (b != null) {
                Log.d(TAG, b.toString());
                TV_SERVICE = ITVService.Stub.asInterface(b);
                if (TV_SERVICE == null) {
                    Log.e(TAG, "Can not get TV Service!");
                }
            } else {
                Log.e(TAG, "Can not get TV Service!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mContext = context;
    }

    public static TVManager getInstance(Context context) {
        // Double-checked locking: the volatile field is read once outside the lock, then again
        // inside it, so two threads cannot both build a manager.
        TVManager manager = TV_MANAGER;
        if (manager == null) {
            synchronized (TVManager.class) {
                manager = TV_MANAGER;
                if (manager == null) {
                    Log.d(TAG, "Create TVManager");
                    manager = new TVManager(context);
                    // If the lookup failed, the new manager is discarded and TV_MANAGER stays
                    // null, so this call returns null and the next call retries the lookup.
                    if (TV_SERVICE == null) {
                        manager = null;
                    } else {
                        TV_MANAGER = manager;
                    }
                }
            }
        }
        // Runs on every successful call, whether the manager is cached or new; the context
        // argument is used only when the manager is first built.
        if (manager != null) {
            try {
                manager.getSystemManager().systemReady();
            } catch (TVManagerNotInitException e) {
                e.printStackTrace();
            }
        }
        return manager;
    }

    public Context getContext() {
        return mContext;
    }

    public ITVPlayer getTVPlayer() throws TVManagerNotInitException {
        if (TV_SERVICE == null) {
            throw new TVManagerNotInitException();
        }
        // Player getters build a new proxy on each call, while the feature managers below come
        // from their own getInstance caches.
        return new TVPlayerImplProxy().getPlayerImplInstance(TV_SERVICE);
    }

    public IATVPlayer getATVPlayer() throws TVManagerNotInitException {
        if (TV_SERVICE == null) {
            throw new TVManagerNotInitException();
        }
        return new ATVPlayerImplProxy().getPlayerImplInstance(TV_SERVICE);
    }

    public IDTVPlayer getDTVPlayer() throws TVManagerNotInitException {
        if (TV_SERVICE == null) {
            throw new TVManagerNotInitException();
        }
        return new DTVPlayerImplProxy().getPlayerImplInstance(TV_SERVICE);
    }

    public IResourceManager getResourceManager() throws TVManagerNotInitException {
        if (TV_SERVICE == null) {
            throw new TVManagerNotInitException();
        }
        return new ResourceManagerImplProxy().getPlayerImplInstance(TV_SERVICE);
    }

    public ISourceManager getSourceManager() throws TVManagerNotInitException {
        if (TV_SERVICE == null) {
            throw new TVManagerNotInitException();
        }
        return new SourceManagerImplProxy().getPlayerImplInstance(TV_SERVICE);
    }

    public ATVChannelManager getATVChannelManager() throws TVManagerNotInitException {
        if (TV_SERVICE == null) {
            throw new TVManagerNotInitException();
        }
        return ATVChannelManager.getInstance(TV_SERVICE);
    }

    public SoundManager getSoundManager() throws TVManagerNotInitException {
        if (TV_SERVICE == null) {
            throw new TVManagerNotInitException();
        }
        return SoundManager.getInstance(TV_SERVICE);
    }

    public PictureManager getPictureManager() throws TVManagerNotInitException {
        if (TV_SERVICE == null) {
            throw new TVManagerNotInitException();
        }
        return PictureManager.getInstance(TV_SERVICE);
    }

    public ThreeDimensionManager getThreeDimensionManager() throws TVManagerNotInitException {
        if (TV_SERVICE == null) {
            throw new TVManagerNotInitException();
        }
        return ThreeDimensionManager.getInstance(TV_SERVICE);
    }

    public MiscManager getMiscManager() throws TVManagerNotInitException {
        if (TV_SERVICE == null) {
            throw new TVManagerNotInitException();
        }
        return MiscManager.getInstance(TV_SERVICE);
    }

    public SystemManager getSystemManager() throws TVManagerNotInitException {
        if (TV_SERVICE == null) {
            throw new TVManagerNotInitException();
        }
        return SystemManager.getInstance(TV_SERVICE);
    }

    public HotelManager getHotelManager() throws TVManagerNotInitException {
        if (TV_SERVICE == null) {
            throw new TVManagerNotInitException();
        }
        return HotelManager.getInstance(TV_SERVICE);
    }

    public CECManager getCECManager() throws TVManagerNotInitException {
        if (TV_SERVICE == null) {
            throw new TVManagerNotInitException();
        }
        return CECManager.getInstance(TV_SERVICE);
    }
}
