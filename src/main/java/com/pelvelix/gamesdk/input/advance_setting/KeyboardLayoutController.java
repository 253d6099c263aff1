package com.pelvelix.gamesdk.input.advance_setting;

import android.content.Context;

/**
 * The layout side of the float keyboard; it belongs to one AdvanceSettingController.
 */
public class KeyboardLayoutController {
    public final AdvanceSettingController controller;
    public final Context context;

    public KeyboardLayoutController(AdvanceSettingController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }
}
