/*
 * Reads a device MAC address through vendor-specific interfaces on brands that restrict the usual
 * lookup. Construction binds a vendor customer-API service for one brand, and its binder is stored
 * in tclApi when the connection arrives. getOtherBandMac later reads the MAC from that binder or,
 * for a second brand, from TVManager. A lazily created static instance is shared, and onExit
 * unbinds the service.
 */
package com.pelvelix.gamesdk.invoke;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.syvovio.tvos.common.TVManager;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.tcl.customerapi.ICustomerApi;

/**
 * 获取其他品牌设备的MAC地址等方法接口
 * <p>
 * 主要用于获取严格限制设备MAC的TCl、CHang Hong 等品牌的MAC
 */
public class DeviceInterface {

    public final String TAG = "---" + getClass().getSimpleName() + "-->";
    public Context mContext;
    /**
     * Created once by getInstance; later calls return it and ignore their context argument.
     */
    public static DeviceInterface instance;
    public static final String TCL_ACTION = "action.tvcustomer.api";
    /**
     * Stays null until onServiceConnected runs asynchronously after bindService, so a MAC request
     * made before then returns an empty string.
     */
    public ICustomerApi tclApi = null;

    public DeviceInterface(Context context) {
        this.mContext = context;
        init(mContext);
    }

    public static synchronized DeviceInterface getInstance(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("The context cannot be null when initializing DeviceInterface.");
        }


        if (instance == null) {
            // The constructor binds the service, so binding happens only on the first getInstance
            // call.
            instance = new DeviceInterface(context);
        }
        return instance;
    }


    public final void init(Context context) {
        LogUtil.d(TAG + "init>>> ");
        bindBRANDDevice(context);
    }

    //     TclICustomerApi连接
    public ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            tclApi = ICustomerApi.Stub.asInterface(service);
            LogUtil.i(TAG + "TclICustomerApi connect success!");
        }

        public void onServiceDisconnected(ComponentName className) {
            LogUtil.e(TAG + "TclICustomerApi Connect fail!");
        }
    };

    public final void bindBRANDDevice(Context context) {
        try {
            String deviceBand = Build.BRAND;
            LogUtil.d(TAG + "bindBRANDDevice>> BRAND> " + deviceBand + ",Device model>>> " + Build.MODEL);
            // The comparison ignores case, so any casing of the brand matches; other brands bind
            // nothing.
            if ("TcL".equalsIgnoreCase(deviceBand)) {
                Intent intent = new Intent(TCL_ACTION);
                intent.setPackage("com.tcl.customerapi");
                // BIND_AUTO_CREATE starts the service if needed; an exception thrown here is
                // caught and logged, leaving tclApi null.
                context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            }

        } catch (Exception e) {
            LogUtil.e(TAG + "bindBRANDDevice Error:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 获取MAC
     */
    public String getOtherBandMac() {
        // Stays empty when the brand is neither TCL nor SyvoVio, the TCL service is not yet
        // connected, or the lookup throws.
        String mac = "";

        try {
            String deviceBand = Build.BRAND;
            LogUtil.d("BRAND> " + deviceBand + ",Device model>>> " + Build.MODEL);
            if ("TCL".equalsIgnoreCase(deviceBand)) {
                if (tclApi != null) {
                    mac = tclApi.getMac();
                }
            } else if ("SyvoVio".equalsIgnoreCase(deviceBand)) {
                // This branch needs no binding and uses mContext, the context given when the
                // instance was first created.
                mac = TVManager.getInstance(mContext).getMiscManager().getMAC();
            }
        } catch (Exception e) {
            LogUtil.e(TAG + "getOtherBandMac>> error:  " + e.getMessage());
            e.printStackTrace();
        }
        LogUtil.i(TAG + "getOtherBandMac>>> BRAND " + Build.BRAND + ",mac>> " + mac);
        return mac;
    }


    public void onExit() throws Exception {
        // Unbinds only after a connection has set tclApi; tclApi itself is not cleared here.
        if (tclApi != null && serviceConnection != null) {
            mContext.unbindService(serviceConnection);
        }
    }
}
