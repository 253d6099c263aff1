// Stand-in for the streaming engine's USB gamepad driver (a device): the service binds and hands out its binder,
// but drives no USB device.
package com.pelvelix.gamesdk.moonlight.binding.input.driver;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.pelvelix.gamesdk.moonlight.binding.input.ControllerHandler;

public class UsbDriverService extends Service {
    private final UsbDriverBinder binder = new UsbDriverBinder();
    private ControllerHandler listener;
    /**
     * Stored but never called in this stub, so no USB permission prompt events ever arrive, unlike
     * the real driver service.
     */
    private UsbDriverStateListener stateListener;
    private boolean started;

    public interface UsbDriverStateListener {
        void onUsbPermissionPromptStarting();

        void onUsbPermissionPromptCompleted();
    }

    public class UsbDriverBinder extends Binder {
        public void setListener(ControllerHandler listener) {
            UsbDriverService.this.listener = listener;
        }

        public void setStateListener(UsbDriverStateListener stateListener) {
            UsbDriverService.this.stateListener = stateListener;
        }

        public void start() {
            started = true;
        }

        public void stop() {
            started = false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
