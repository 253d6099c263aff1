/*
 * Builds a floating on-screen keyboard over a parent ConstraintLayout and lets a gamepad or D-pad
 * move focus across its keys and press them. The constructor creates the preference store, an
 * empty elements layer, the inflated keyboard layer and the two helper controllers, then calls
 * initKeyboard, which wires every key one second later. Keys are the children of row LinearLayouts
 * inside the keyboard view; the navigation helpers move focus within a row or to the first key of
 * a neighbouring row. Pressing A or D-pad center turns the focused key's String tag into a key
 * code and forwards down and up events to KeyboardController. Nothing is attached to the parent
 * until refreshLayout runs, and deleteLayout detaches both layers again.
 */
package com.pelvelix.gamesdk.input.advance_setting;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.gamesdk.R;

public class AdvanceSettingController {
    public Context context;
    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    public String TAG = "--"+getClass().getSimpleName()+"-->";
    public FrameLayout elementsLayout;
    public FrameLayout keyboardFrameLayout;
    public LinearLayout keyboard;
    public ConstraintLayout fatherLayout;
    public KeyboardController keyboardController;
    public KeyboardLayoutController keyboardLayoutController;
    public AdvanceSettingPreference advanceSettingPreference;

    public FrameLayout getKeyboardFrameLayout() {
        return keyboardFrameLayout;
    }

    public void setKeyboardFrameLayout(FrameLayout keyboardFrameLayout) {
        this.keyboardFrameLayout = keyboardFrameLayout;
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the constructor
     * must run on a thread that has one, normally the main thread.
     */
    public Handler mHandler;
    /**
     * A qualifying joystick move locks further moves, and focus moves only when this delay
     * expires, which limits navigation to one step per 200 ms.
     */
    public static final long CLICK_DELAY_MS = 200;  // 200ms debounce
    /**
     * Shared by the horizontal and vertical branches of handleJoystickMotion, so one lock covers
     * both directions.
     */
    public boolean isClickEnabled = true;
    /**
     * Stick axes run from -1 to 1, so only near-full deflection counts; for example 0.995 moves
     * focus while 0.98 is ignored.
     */
    public static final float JOYSTICK_THRESHOLD = 0.99f; // Threshold to consider as a valid joystick movement
    public AdvanceSettingController(ConstraintLayout fatherLayout, Context context) {
        this.fatherLayout = fatherLayout;
        this.context = context;
        this.mHandler = new Handler();  // Initialize the handler

        advanceSettingPreference = new AdvanceSettingPreference(this.context);
        elementsLayout = new FrameLayout(context);

        // Inflated with a null root, so the root's own layout params are not applied;
        // refreshLayout supplies MATCH_PARENT params when it attaches this view.
        keyboardFrameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.float_keyboard, null);
        keyboardController = new KeyboardController(elementsLayout, this, context);
        keyboardLayoutController = new KeyboardLayoutController(this, context);
        // Must follow the inflate above because the keyboard is looked up inside
        // keyboardFrameLayout; the cast requires keyboard_drawing to be a LinearLayout whose
        // children are rows.
        keyboard = keyboardFrameLayout.findViewById(R.id.keyboard_drawing);
        this.initKeyboard();
    }

    /**
     * Builds one motion listener and one key listener that every key shares, then installs them
     * after a delay.
     */
    public final void initKeyboard() {
        KeyboardController keyboardController = getKeyboardController();
        // Only joystick-class sources reporting ACTION_MOVE are consumed; anything else returns
        // false so other handlers still see the event.
        View.OnGenericMotionListener onGenericMotionListener = new View.OnGenericMotionListener() {
            @Override
            public boolean onGenericMotion(View v, MotionEvent event) {
                Log.d("onGenericMotionListener", "onGenericMotion: =" + event.getAction() + "======id=" + v.getId());
                boolean handled = false;

                // Check if the event is from a joystick
                if ((event.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // Only the X and Y axes are read, so input from any other axis never moves
                        // focus.
                        float x = event.getAxisValue(MotionEvent.AXIS_X);
                        float y = event.getAxisValue(MotionEvent.AXIS_Y);
                        handled = true;

                        // Process joystick motion directly
                        handleJoystickMotion(x, y, v);
                    }
                }

                return handled;
            }
        };

        View.OnKeyListener onKeyListener = new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                Log.d("onKeyListener", "onKey: " + event.getKeyCode() + "getId=" + view.getTag());

                // Direction keys return true to consume the event, which stops the framework's
                // default focus search; other keys fall through to return false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BUTTON_A:
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                            Log.d(TAG, "onKeyListener======KEYCODE_BUTTON_A ");
                            // A key whose tag is not a String holding a decimal key code sends
                            // nothing. Returning false also lets the view run its own key
                            // handling.
                            KeyEvent keyEventDown;
                            try {
                                keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, Integer.parseInt((String) view.getTag()));
                            } catch (NumberFormatException e) {
                                return false;
                            }
                            keyboardController.sendKeyEvent(keyEventDown);
                            return false;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            Log.d(TAG, "onKeyListener======KEYCODE_DPAD_LEFT: ");
                            View previousView = getPreviousFocusableChild(view);
                            if (previousView != null) {
                                // Keys tagged key_x or key_power never receive focus from a
                                // horizontal move, and the search does not look past them, so
                                // focus stays where it is.
                                if (!"key_x".equals(previousView.getTag()) && !"key_power".equals(previousView.getTag())) {
                                    previousView.requestFocus();
                                }
                            }
                            return true;

                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            Log.d(TAG, "onKeyListener======KEYCODE_DPAD_RIGHT: ");
                            View nextView = getNextFocusableChild(view);
                            if (nextView != null) {
                                if (!"key_x".equals(nextView.getTag()) && !"key_power".equals(nextView.getTag())) {
                                    nextView.requestFocus();
                                }
                            }
                            return true;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            Log.d(TAG, "onKeyListener======KEYCODE_DPAD_DOWN ");
                            // Vertical moves land on the first key of the next row rather than the
                            // same column, and they do not apply the key_x and key_power
                            // exclusion.
                            View downView = getDownFocusableChild(view);
                            if (downView != null)
                                downView.requestFocus();
                            return true;

                        case KeyEvent.KEYCODE_DPAD_UP:
                            Log.d(TAG, "onKeyListener======KEYCODE_DPAD_UP: ");
                            View upView = getUpFocusableChild(view);
                            if (upView != null)
                                upView.requestFocus();
                            return true;

                    }

                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    // The release mirrors the press, so a key whose tag parsed on ACTION_DOWN also
                    // sends a matching ACTION_UP.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_BUTTON_A) {
                        try {
                            KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, Integer.parseInt((String) view.getTag()));
                            keyboardController.sendKeyEvent(keyEventUp);
                        } catch (NumberFormatException e) {
                            // The tag is not a key code, so no release is sent.
                        }
                    }
                }

                return false;
            }
        };


        // Keys receive no listeners and no focus settings until this runnable runs on mHandler's
        // thread one second after construction.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The casts assume every child of keyboard is a LinearLayout row and that the
                // first row has at least one key.
                LinearLayout keyboardRelativeLayout = (LinearLayout) keyboard.getChildAt(0);
                keyboard.setFocusable(true);
                keyboard.setClickable(true);
                keyboardRelativeLayout.setFocusable(true);
                keyboardRelativeLayout.setFocusable(true);
                keyboardRelativeLayout.requestFocus();
                for (int i = 0; i < keyboard.getChildCount(); i++) {
                    Log.d(TAG, "initKeyboard: 11111111111" + keyboard.getChildCount() + "====" + i);
                    LinearLayout row = (LinearLayout) keyboard.getChildAt(i);
                    for (int j = 0; j < row.getChildCount(); j++) {
                        Log.d(TAG, "initKeyboard: 11111111111" + row.getChildCount() + "====" + j);
                        row.getChildAt(j).setFocusable(true);
                        row.getChildAt(j).setFocusableInTouchMode(true);
                        row.getChildAt(j).setClickable(true);
                        row.getChildAt(j).setOnKeyListener(onKeyListener);
                        row.getChildAt(j).setOnGenericMotionListener(onGenericMotionListener);
                    }
                }

                // Gives initial focus to the first key of the first row, so gamepad input starts
                // from the top-left key.
                keyboardRelativeLayout.getChildAt(0).setFocusable(true);
                keyboardRelativeLayout.getChildAt(0).setFocusableInTouchMode(true);
                keyboardRelativeLayout.getChildAt(0).requestFocus();
                Log.d(TAG, "initKeyboard: 11111111111" + keyboardRelativeLayout.getChildAt(0).hasFocus());
            }
        }, 1000);
    }


    /**
     * Expects the view to sit inside a row whose parent is the keyboard container. It scans rows
     * upward and returns the first child of the nearest row whose first child is focusable; for
     * example, from row 2 it tries row 1 and then row 0. From the top row the loop never runs and
     * null is returned.
     */
    public final View getUpFocusableChild(View view) {
        ViewParent viewParent = view.getParent();
        ViewParent grandParent = viewParent.getParent();
        if (grandParent instanceof ViewGroup) {
            ViewGroup grandParentViewGroup = (ViewGroup) grandParent;
            int currentIndex = grandParentViewGroup.indexOfChild((View) viewParent);
            Log.d("---getUpFocusableChild", "getUpFocusableChild: " + currentIndex);

            for (int i = currentIndex - 1; i >= 0; i--) {
                // First child of the row above
                View rowFirstChild = ((ViewGroup) grandParentViewGroup.getChildAt(i)).getChildAt(0);
                if (rowFirstChild.isFocusable()) {
                    return rowFirstChild;
                }
            }
        }
        return null;
    }

    // Handle joystick motion directly
    public final void handleJoystickMotion(float x, float y, View view) {
        // Check which direction the joystick is being moved (x or y axis)
        if (Math.abs(x) > Math.abs(y)) {
            // Horizontal movement (left/right)
            if (Math.abs(x) > JOYSTICK_THRESHOLD) {
                if (isClickEnabled) {
                    isClickEnabled = false;
                    // Move focus after the debounce delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClickEnabled = true;
                            Log.d("handleJoystickMotion", Math.abs(x) + "===" + Math.abs(y));
                            if (x > 0) {
                                // Move right
                                View nextView = getNextFocusableChild(view);
                                if (nextView != null) {

                                    // Returning here leaves focus unchanged, matching the D-pad
                                    // rule that these two keys are never focused horizontally.
                                    if ("key_x".equals(nextView.getTag()) || "key_power".equals(nextView.getTag())) {
                                        return;
                                    }
                                    nextView.requestFocus();
                                    Log.d(TAG, "hasFocus+nextView: " + nextView.hasFocus());
                                }

                            } else if (x < 0) {
                                // Move left
                                View previousView = getPreviousFocusableChild(view);
                                if (previousView != null) {
                                    if (!"key_x".equals(previousView.getTag()) &&
                                            !"key_power".equals(previousView.getTag())) {
                                        previousView.requestFocus();
                                        Log.d(TAG, "hasFocus+previousView: " + previousView.hasFocus());
                                    }
                                }
                            }
                        }
                    }, CLICK_DELAY_MS);
                }
            }

        } else {
            // Vertical movement (up/down)
            if (Math.abs(y) > JOYSTICK_THRESHOLD) {
                if (isClickEnabled) {
                    isClickEnabled = false;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClickEnabled = true;
                            Log.d("handleJoystickMotion", Math.abs(x) + "===" + Math.abs(y));
                            if (y > 0) {
                                // Move down
                                View downView = getDownFocusableChild(view);
                                if (downView != null) {
                                    downView.requestFocus();
                                }
                            } else if (y < 0) {
                                // Move up
                                View upView = getUpFocusableChild(view);
                                if (upView != null) {
                                    upView.requestFocus();
                                }
                            }
                        }
                    }, CLICK_DELAY_MS);
                }
            }
        }
    }

    /**
     * Mirror of getUpFocusableChild that scans the rows below; from the last row it returns null.
     */
    public final View getDownFocusableChild(View view) {
        ViewParent viewParent = view.getParent();
        ViewParent grandParent = viewParent.getParent();
        if (grandParent instanceof ViewGroup) {
            ViewGroup grandParentViewGroup = (ViewGroup) grandParent;
            int currentIndex = grandParentViewGroup.indexOfChild((View) viewParent);
            Log.d("---getUpFocusableChild", "getUpFocusableChild: " + currentIndex + "====" + grandParentViewGroup.getChildCount());

            for (int i = currentIndex + 1; i < grandParentViewGroup.getChildCount(); i++) {
                // First child of the row below
                View rowFirstChild = ((ViewGroup) grandParentViewGroup.getChildAt(i)).getChildAt(0);
                if (rowFirstChild.isFocusable()) {
                    return rowFirstChild;
                }
            }
        }
        return null;
    }

    // Check the previous view
    public final View getPreviousFocusableChild(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewParent = (ViewGroup) parent;
            int currentIndex = viewParent.indexOfChild(view);
            for (int i = currentIndex - 1; i >= 0; i--) {
                View previousChild = viewParent.getChildAt(i);
                if (previousChild.isFocusable()) {
                    return previousChild;
                }
            }
        }
        return null;
    }

    // Check the next view in the parent
    public final View getNextFocusableChild(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewParent = (ViewGroup) parent;
            int currentIndex = viewParent.indexOfChild(view);
            Log.d("---getUpFocusableChild", "getUpFocusableChild: " + currentIndex + "====" + viewParent.getChildCount());

            for (int i = currentIndex + 1; i < viewParent.getChildCount(); i++) {
                View nextChild = viewParent.getChildAt(i);
                if (nextChild.isFocusable()) {
                    return nextChild;
                }
            }
        }
        return null;
    }

    /**
     * Reads and writes go straight to AdvanceSettingPreference, which owns the storage.
     */
    public String getAdvancePreference(String key) {
        return advanceSettingPreference.getValue(key);
    }

    public void setAdvancePreference(String key, String value) {
        advanceSettingPreference.setValue(key, value);
    }

    public KeyboardController getKeyboardController() {
        return keyboardController;
    }

    public KeyboardLayoutController getKeyboardLayoutController() {
        return keyboardLayoutController;
    }

    /**
     * Detaches both layers before asking KeyboardController to refresh, so it refreshes against a
     * parent that no longer holds them.
     */
    public void deleteLayout() {
        fatherLayout.removeView(elementsLayout);
        fatherLayout.removeView(keyboardFrameLayout);
        keyboardController.refreshLayout();
    }

    public void refreshLayout() {
        // Removing first lets repeated calls re-add the same views, because addView throws
        // IllegalStateException for a child that already has a parent.
        fatherLayout.removeView(this.elementsLayout);
        fatherLayout.removeView(this.keyboardFrameLayout);
        int size = (int) ((float) context.getResources().getDisplayMetrics().heightPixels * 0.06f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.rightMargin = 15;
        layoutParams.topMargin = 15;

        // A new generated id is assigned on every refresh, so ids stored from an earlier call no
        // longer match.
        keyboardFrameLayout.setId(View.generateViewId());
        // The elements layer is added before the keyboard layer, so the keyboard is drawn on top
        // of it.
        fatherLayout.addView(this.elementsLayout);

        // -1 is MATCH_PARENT for both dimensions, so the keyboard layer covers the whole parent.
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-1, -1);
        fatherLayout.addView(this.keyboardFrameLayout, layoutParams3);

        // Runs only after both layers are attached again, so KeyboardController works on the
        // rebuilt hierarchy.
        keyboardController.refreshLayout();
    }
}
