package com.pelvelix.gamesdk.input.advance_setting;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.pelvelix.gamesdk.ui.view.GameInputView;

/**
 * Sends the float keyboard's keys to the game: when the keyboard lives on the game screen, each
 * key event goes through the screen's own key handling to the stream.
 */
public class KeyboardController {
    public final FrameLayout elementsLayout;
    public final AdvanceSettingController controller;
    public final Context context;

    public KeyboardController(FrameLayout elementsLayout, AdvanceSettingController controller, Context context) {
        this.elementsLayout = elementsLayout;
        this.controller = controller;
        this.context = context;
    }

    public void sendKeyEvent(KeyEvent event) {
        if (context instanceof GameInputView) {
            GameInputView<?> screen = (GameInputView<?>) context;
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                screen.handleKeyDown(event);
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                screen.handleKeyUp(event);
            }
        }
    }

    public void refreshLayout() {
        elementsLayout.requestLayout();
    }
}
