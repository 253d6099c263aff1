/*
 * onCreate runs a fixed order: the binding's root becomes the content view, then initPresenter,
 * the optional EventBus registration, initView and initListener. onDestroy unregisters and
 * destroys the presenter before the activity's own teardown. The input paths share conn,
 * controllerHandler, keyboardTranslator and inputCaptureProvider, which this class reads but never
 * assigns. They also share lastPointerX and lastPointerY, which carry the pointer position from
 * one motion event to the next. Each path checks the object it needs and returns false or does
 * nothing while that object is null.
 */
package com.pelvelix.gamesdk.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.pelvelix.gamesdk.base.app.BasePresenter;
import com.pelvelix.gamesdk.moonlight.GameGestures;
import com.pelvelix.gamesdk.moonlight.binding.input.ControllerHandler;
import com.pelvelix.gamesdk.moonlight.binding.input.KeyboardTranslator;
import com.pelvelix.gamesdk.moonlight.binding.input.capture.InputCaptureProvider;
import com.pelvelix.gamesdk.moonlight.binding.input.driver.UsbDriverService;
import com.pelvelix.gamesdk.moonlight.binding.input.evdev.EvdevListener;
import com.pelvelix.gamesdk.moonlight.binding.input.virtual_controller.VirtualController;
import com.pelvelix.gamesdk.moonlight.nvstream.NvConnection;
import com.pelvelix.gamesdk.moonlight.preferences.PreferenceConfiguration;
import com.pelvelix.gamesdk.moonlight.ui.StreamView;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the game screen: builds the screen from its binding and presenter, and turns the
 * screen's keys, gamepad, mouse and touch input into stream input. Gamepad buttons and sticks go to
 * the ControllerHandler, keyboard keys through the KeyboardTranslator, pointer input as mouse
 * input; all of it reaches the connection once the stream is open. BACK stays with the screen.
 */
public abstract class GameInputView<P extends BasePresenter<?, ?>> extends AppCompatActivity implements GameGestures,
        EvdevListener, View.OnKeyListener, View.OnGenericMotionListener, StreamView.InputCallbacks,
        UsbDriverService.UsbDriverStateListener {
    /** Key directions and modifiers of the connection's keyboard input. */
    public static final byte KEY_DOWN = 0x03, KEY_UP = 0x04;
    /**
     * Bit flags that modifiers() ORs together. Shift with alt gives 0x01 | 0x04 = 0x05.
     */
    public static final byte MODIFIER_SHIFT = 0x01, MODIFIER_CTRL = 0x02, MODIFIER_ALT = 0x04;

    public P mPresenter;
    public Context mContext;
    public PreferenceConfiguration prefConfig;
    /**
     * Null until a subclass assigns it. Every mouse and keyboard sender checks it and drops input
     * while it is null.
     */
    public NvConnection conn;
    public ControllerHandler controllerHandler;
    public VirtualController virtualController;
    public KeyboardTranslator keyboardTranslator;
    public InputCaptureProvider inputCaptureProvider;
    /**
     * NaN means there is no previous position. pointerMove then only records the position and
     * sends no move.
     */
    public float lastPointerX = Float.NaN, lastPointerY = Float.NaN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The content is set before initPresenter and initView, so both can already reach the
        // binding's views.
        setContentView(getBinding().getRoot());
        initPresenter();
        // isRegistered prevents a second register, which EventBus rejects with an exception.
        if (useEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListener();
    }

    public abstract ViewBinding getBinding();

    public abstract void initPresenter();

    public abstract void initView();

    public void initListener() {
    }

    /**
     * True when the screen has EventBus subscribers.
     */
    public boolean useEvent() {
        return false;
    }

    public abstract void updatePipAutoEnter();

    /**
     * Sets the stream view's own touch input and gives it the focus, once the connection exists.
     */
    public void steamConnListen(StreamView streamView) {
        // The touch listener is set only when the subclass itself implements OnTouchListener.
        if (this instanceof View.OnTouchListener) {
            streamView.setOnTouchListener((View.OnTouchListener) this);
        }
        // The view is focusable in touch mode as well, so it keeps key focus after the screen is
        // touched.
        streamView.setFocusable(true);
        streamView.setFocusableInTouchMode(true);
        streamView.requestFocus();
    }

    public static boolean isGamepad(InputEvent event) {
        int source = event.getSource();
        // The masked bits are compared with the whole constant because each source constant also
        // carries a class bit. A keyboard source shares only that class bit, so it fails both
        // tests.
        return (source & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                || (source & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
    }

    public static byte modifiers(KeyEvent event) {
        byte modifier = 0;
        if (event.isShiftPressed()) modifier |= MODIFIER_SHIFT;
        if (event.isCtrlPressed()) modifier |= MODIFIER_CTRL;
        if (event.isAltPressed()) modifier |= MODIFIER_ALT;
        return modifier;
    }

    @Override
    public boolean handleKeyDown(KeyEvent event) {
        return handleKey(event, true);
    }

    @Override
    public boolean handleKeyUp(KeyEvent event) {
        return handleKey(event, false);
    }

    public boolean handleKey(KeyEvent event, boolean down) {
        // Returns false for BACK before the gamepad check, so even a gamepad's BACK is never sent
        // to the stream.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Gamepad keys go to controllerHandler whether or not conn exists, and its result is
        // returned as it is.
        if (isGamepad(event) && controllerHandler != null) {
            return down ? controllerHandler.handleButtonDown(event) : controllerHandler.handleButtonUp(event);
        }
        if (conn == null || keyboardTranslator == null) {
            return false;
        }
        // A result of 0 is treated as no mapping: nothing is sent, and returning false lets the
        // event go on.
        short keyCode = keyboardTranslator.translate(event.getKeyCode());
        if (keyCode == 0) {
            return false;
        }
        conn.sendKeyboardInput(keyCode, down ? KEY_DOWN : KEY_UP, modifiers(event), (byte) 0);
        return true;
    }

    /**
     * Repeated-character events carry text, which the stream has no input for.
     */
    public boolean handleKeyMultiple(KeyEvent event) {
        return false;
    }

    /**
     * Gamepad sticks and triggers go to the ControllerHandler; pointer moves, buttons and wheel
     * become mouse input. view is null for events that reach the activity itself.
     */
    public boolean handleMotionEvent(View view, MotionEvent event) {
        // Gamepad motion is consumed only when controllerHandler exists and accepts it. It never
        // falls through to mouse handling.
        if (isGamepad(event)) {
            return controllerHandler != null && controllerHandler.handleMotionEvent(event);
        }
        if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) == 0 || conn == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_SCROLL:
                // The float axis is cast to byte. So 1.0 becomes 1 and 0.4 becomes 0, which
                // mouseVScroll then drops.
                mouseVScroll((byte) event.getAxisValue(MotionEvent.AXIS_VSCROLL));
                mouseHScroll((byte) event.getAxisValue(MotionEvent.AXIS_HSCROLL));
                return true;
            case MotionEvent.ACTION_DOWN:
                // The move is sent before the button change, so both reach the connection in that
                // order.
                pointerMove(event);
                mouseButtonEvent(BUTTON_LEFT, true);
                return true;
            case MotionEvent.ACTION_UP:
                pointerMove(event);
                mouseButtonEvent(BUTTON_LEFT, false);
                // Resetting X alone is enough, because pointerMove checks only X for NaN. The next
                // touch therefore starts without a jump from the old spot.
                lastPointerX = Float.NaN;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_HOVER_MOVE:
                pointerMove(event);
                return true;
            default:
                return false;
        }
    }

    public void pointerMove(MotionEvent event) {
        if (!Float.isNaN(lastPointerX)) {
            // Each delta is rounded on its own. With a last X of 100.0 and a new X of 103.6, dx =
            // 4. A move of 0.3 rounds to 0 and sends nothing, though the position is still updated
            // below.
            int dx = Math.round(event.getX() - lastPointerX), dy = Math.round(event.getY() - lastPointerY);
            if (dx != 0 || dy != 0) {
                mouseMove(dx, dy);
            }
        }
        lastPointerX = event.getX();
        lastPointerY = event.getY();
    }

    /**
     * Captures the mouse for the stream (grab) or lets it go.
     */
    public void setInputGrabState(boolean grab) {
        if (inputCaptureProvider != null) {
            if (grab) {
                inputCaptureProvider.enableCapture();
            } else {
                inputCaptureProvider.disableCapture();
            }
        }
    }

    public void showMessage(String message) {
        // Posted to the UI thread, so it can be called from any thread.
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
    }

    @Override
    public void mouseMove(int deltaX, int deltaY) {
        if (conn != null) {
            // The short cast keeps only the low 16 bits, so deltas outside -32768..32767 wrap
            // around.
            conn.sendMouseMove((short) deltaX, (short) deltaY);
        }
    }

    @Override
    public void mouseButtonEvent(int buttonId, boolean down) {
        if (conn != null) {
            if (down) {
                conn.sendMouseButtonDown((byte) buttonId);
            } else {
                conn.sendMouseButtonUp((byte) buttonId);
            }
        }
    }

    @Override
    public void mouseVScroll(byte amount) {
        // Zero amounts are dropped, including scrolls that the byte cast rounded down to 0.
        if (conn != null && amount != 0) {
            conn.sendMouseScroll(amount);
        }
    }

    @Override
    public void mouseHScroll(byte amount) {
        if (conn != null && amount != 0) {
            conn.sendMouseHScroll(amount);
        }
    }

    @Override
    public void keyboardEvent(boolean buttonDown, short keyCode) {
        // Translated the same way as in handleKey, but always sent with no modifiers. A result of
        // 0 sends nothing.
        if (conn != null && keyboardTranslator != null) {
            short hostKey = keyboardTranslator.translate(keyCode);
            if (hostKey != 0) {
                conn.sendKeyboardInput(hostKey, buttonDown ? KEY_DOWN : KEY_UP, (byte) 0, (byte) 0);
            }
        }
    }

    /**
     * While Android asks for USB permission the screen must not go to picture-in-picture.
     */
    @Override
    public void onUsbPermissionPromptStarting() {
        // Both the start and the end of the prompt call updatePipAutoEnter, so the subclass
        // decides again at each change.
        updatePipAutoEnter();
    }

    @Override
    public void onUsbPermissionPromptCompleted() {
        updatePipAutoEnter();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the presenter and the activity are torn down, so no event is
        // delivered to a screen in the middle of destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
