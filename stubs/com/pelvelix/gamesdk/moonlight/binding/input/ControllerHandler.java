// Stand-in for the streaming engine's gamepad handler: turns gamepad buttons and sticks into controller input on
// the connection; rumble, LED and motion requests from the host are kept, as no gamepad device is driven.
package com.pelvelix.gamesdk.moonlight.binding.input;

import android.app.Activity;
import android.content.Context;
import android.hardware.input.InputManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.pelvelix.gamesdk.moonlight.GameGestures;
import com.pelvelix.gamesdk.moonlight.nvstream.NvConnection;
import com.pelvelix.gamesdk.moonlight.preferences.PreferenceConfiguration;

public class ControllerHandler implements InputManager.InputDeviceListener {
    public static final int A_FLAG = 0x1000, B_FLAG = 0x2000, X_FLAG = 0x4000, Y_FLAG = 0x8000;
    public static final int UP_FLAG = 0x0001, DOWN_FLAG = 0x0002, LEFT_FLAG = 0x0004, RIGHT_FLAG = 0x0008;
    public static final int PLAY_FLAG = 0x0010, BACK_FLAG = 0x0020, LS_CLK_FLAG = 0x0040, RS_CLK_FLAG = 0x0080;
    public static final int LB_FLAG = 0x0100, RB_FLAG = 0x0200;

    private final NvConnection conn;
    private final GameGestures gestures;
    private int buttonFlags;
    private byte leftTrigger, rightTrigger;
    private short leftStickX, leftStickY, rightStickX, rightStickY;
    private boolean sensorsEnabled;
    private volatile boolean stopped;
    public short lastRumbleLow, lastRumbleHigh;

    /**
     * The activity and preferences are not used here, so no deadzone or other option applies,
     * while the library's handler reads them.
     */
    public ControllerHandler(Activity activity, NvConnection conn, GameGestures gestures, PreferenceConfiguration prefs) {
        this.conn = conn;
        this.gestures = gestures;
    }

    private static boolean isGamepad(InputDevice device) {
        int sources = device.getSources();
        return (sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                || (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
    }

    /** One bit per attached gamepad, in device order. */
    public static short getAttachedControllerMask(Context context) {
        int mask = 0, count = 0;
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device != null && !device.isVirtual() && isGamepad(device) && count < 16) {
                mask |= 1 << count++;
            }
        }
        return (short) mask;
    }

    private static int flagOf(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BUTTON_A: return A_FLAG;
            case KeyEvent.KEYCODE_BUTTON_B: return B_FLAG;
            case KeyEvent.KEYCODE_BUTTON_X: return X_FLAG;
            case KeyEvent.KEYCODE_BUTTON_Y: return Y_FLAG;
            case KeyEvent.KEYCODE_DPAD_UP: return UP_FLAG;
            case KeyEvent.KEYCODE_DPAD_DOWN: return DOWN_FLAG;
            case KeyEvent.KEYCODE_DPAD_LEFT: return LEFT_FLAG;
            case KeyEvent.KEYCODE_DPAD_RIGHT: return RIGHT_FLAG;
            case KeyEvent.KEYCODE_BUTTON_START: return PLAY_FLAG;
            case KeyEvent.KEYCODE_BUTTON_SELECT: return BACK_FLAG;
            case KeyEvent.KEYCODE_BUTTON_THUMBL: return LS_CLK_FLAG;
            case KeyEvent.KEYCODE_BUTTON_THUMBR: return RS_CLK_FLAG;
            case KeyEvent.KEYCODE_BUTTON_L1: return LB_FLAG;
            case KeyEvent.KEYCODE_BUTTON_R1: return RB_FLAG;
            default: return 0;
        }
    }

    public boolean handleButtonDown(KeyEvent event) {
        return handleButton(event, true);
    }

    public boolean handleButtonUp(KeyEvent event) {
        return handleButton(event, false);
    }

    private boolean handleButton(KeyEvent event, boolean down) {
        int flag = flagOf(event.getKeyCode());
        if (flag == 0 || stopped) {
            return false;
        }
        buttonFlags = down ? buttonFlags | flag : buttonFlags & ~flag;
        sendState();
        return true;
    }

    /** Sticks and triggers of a gamepad motion event; false for other sources. */
    public boolean handleMotionEvent(MotionEvent event) {
        if ((event.getSource() & InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK || stopped) {
            return false;
        }
        leftStickX = axis(event.getAxisValue(MotionEvent.AXIS_X));
        leftStickY = axis(-event.getAxisValue(MotionEvent.AXIS_Y));
        rightStickX = axis(event.getAxisValue(MotionEvent.AXIS_Z));
        rightStickY = axis(-event.getAxisValue(MotionEvent.AXIS_RZ));
        leftTrigger = (byte) (event.getAxisValue(MotionEvent.AXIS_LTRIGGER) * 0xFF);
        rightTrigger = (byte) (event.getAxisValue(MotionEvent.AXIS_RTRIGGER) * 0xFF);
        sendState();
        return true;
    }

    private static short axis(float value) {
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value * Short.MAX_VALUE));
    }

    /**
     * Every event goes out as controller 0 with active mask 1, so all gamepads merge into one; the
     * library's handler gives each device its own number.
     */
    private void sendState() {
        if (conn != null) {
            conn.sendControllerInput((short) 0, (short) 1, buttonFlags, leftTrigger, rightTrigger,
                    leftStickX, leftStickY, rightStickX, rightStickY);
        }
    }

    public void stop() {
        stopped = true;
    }

    /**
     * Sensors only flip a flag in this stub; the library's handler starts and stops reading
     * gamepad motion sensors.
     */
    public void enableSensors() {
        sensorsEnabled = true;
    }

    public void disableSensors() {
        sensorsEnabled = false;
    }

    /**
     * Rumble is only kept in the two public fields; the library's handler drives the gamepad's
     * vibrator with it.
     */
    public void handleRumble(short controllerNumber, short lowFreqMotor, short highFreqMotor) {
        lastRumbleLow = lowFreqMotor;
        lastRumbleHigh = highFreqMotor;
    }

    /**
     * Trigger rumble, motion state and LED requests do nothing here, unlike the library's handler,
     * which passes them to the gamepad.
     */
    public void handleRumbleTriggers(short controllerNumber, short leftTrigger, short rightTrigger) {
    }

    public void handleSetMotionEventState(short controllerNumber, byte motionType, short reportRateHz) {
    }

    public void handleSetControllerLED(short controllerNumber, byte r, byte g, byte b) {
    }

    /**
     * Device add, remove and change are ignored in this stub, while the library's handler tracks
     * attached gamepads through them.
     */
    @Override
    public void onInputDeviceAdded(int deviceId) {
    }

    @Override
    public void onInputDeviceRemoved(int deviceId) {
    }

    @Override
    public void onInputDeviceChanged(int deviceId) {
    }
}
