/*
 * Android Service that hands out a TVServiceHandler binder, built from a context and a
 * per-instance TVEventHandler. Clients reach it through onBind, and register also publishes it to
 * the system ServiceManager.
 */
package com.syvovio.tvos.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.ServiceManager;
import android.util.Log;

public class TVService extends Service {
    public Context mContext;
    public ITVService.Stub mBinder;
    public static final String SERVICE_NAME = "TVService";
    public static final String TAG = "[TVOS]" + SERVICE_NAME;
    
    /**
     * Handed to the TVServiceHandler in the context constructor, so the handler and this service
     * hold the same instance.
     */
    public TVEventHandler tvEventHandler = new TVEventHandler();
    
    public TVService() {
        
    }

    /**
     * Only this constructor creates mBinder; the no-argument one leaves it null, and onBind then
     * returns null.
     */
    public TVService(Context context) {
        this.mContext = context;
        this.mBinder = new TVServiceHandler(this.mContext,tvEventHandler);
    }
    
    /**
     * What the TV OS does at boot: creates the service and registers its binder under
     * SERVICE_NAME, where TVManager looks it up.
     */
    public static TVService register(Context context) {
        TVService service = new TVService(context);
        // Publishes the binder built by the context constructor under "TVService", so the
        // registered entry is never null.
        ServiceManager.addService(SERVICE_NAME, service.getBinder());
        return service;
    }

    @Override
    public void onCreate() {
        Log.i(TAG, "onCreate");
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Only logs; the superclass onStart is not invoked.
        Log.i(TAG, "onStart service start id=" + startId);
    }

	@Override
	public IBinder onBind(Intent intent) {
		Log.i(TAG, "onbind " + intent);
		return mBinder;
	}

	 @Override
	public void onDestroy() {
		Log.i(TAG, "onDestroy");
		super.onDestroy();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.i(TAG, "onUnbind");
		return super.onUnbind(intent);
	}

	@Override
	public void onRebind(Intent intent) {
		Log.i(TAG, "onRebind");
		super.onRebind(intent);
	}
	
	public Context getContext() {
		return mContext;
	}

	public ITVService.Stub getBinder() {
		return mBinder;
	}
}
