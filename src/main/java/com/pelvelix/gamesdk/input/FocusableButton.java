package com.pelvelix.gamesdk.input;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.pelvelix.gamesdk.R;

/**
 * Button whose text is black while it holds focus and white otherwise; focus changes are mirrored
 * into the public hasFocus and scale fields.
 */
public class FocusableButton extends AppCompatButton {

    // Track if the button has focus
    public boolean hasFocus = false;

    // Scale factor for resizing (when focused)
    public float scale = 1.0f;

    // Constructor
    public FocusableButton(Context context) {
        super(context);
        init();
    }

    public FocusableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FocusableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // Set focus change listener
        setOnFocusChangeListener((v, hasFocus) -> {
            // The lambda parameter shadows the field, so "this." is needed to update the field
            // that onDraw reads.
            this.hasFocus = hasFocus;

            // When in focus, change the scale
            if (hasFocus) {
                scale = 1.2f;  // Scale up the button
            } else {
                scale = 1.0f;  // Scale down when not focused
            }
            // Forces onDraw to run again so the text color follows the new focus state.
            invalidate();  // Redraw the button
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        // If the button has focus, change the text color
        if (hasFocus) {
            // The color is picked on every draw from hasFocus, not at focus time.
            setTextColor(getResources().getColor(R.color.black));  // Black text on focus
        } else {
            setTextColor(getResources().getColor(R.color.white)); // Default text color
        }

        // Call the superclass to handle the default drawing
        super.onDraw(canvas);
    }
}
