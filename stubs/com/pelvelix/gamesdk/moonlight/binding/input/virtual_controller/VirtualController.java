// Stand-in for the streaming engine's on-screen gamepad: a plain translucent pad laid over the stream, shown and
// hidden on request; it sends no input.
package com.pelvelix.gamesdk.moonlight.binding.input.virtual_controller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvelix.gamesdk.moonlight.binding.input.ControllerHandler;

public class VirtualController {
    private final ControllerHandler controllerHandler;
    private final FrameLayout layout;
    private final View pad;

    public VirtualController(ControllerHandler controllerHandler, FrameLayout layout, Context context) {
        this.controllerHandler = controllerHandler;
        this.layout = layout;
        this.pad = new View(context);
        pad.setBackgroundColor(Color.argb(80, 255, 255, 255));
        pad.setVisibility(View.GONE);
    }

    /** Puts the pad back into the layout, 160 dp square, at the bottom left. */
    public void refreshLayout() {
        layout.removeView(pad);
        int size = (int) (160 * layout.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.START);
        layout.addView(pad, lp);
    }

    public void show() {
        pad.setVisibility(View.VISIBLE);
    }

    public void hide() {
        pad.setVisibility(View.GONE);
    }
}
