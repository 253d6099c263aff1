// Stand-in for the streaming engine's stream view: a SurfaceView that keeps the stream's aspect ratio and hands
// keys to the game screen before the IME sees them.
package com.pelvelix.gamesdk.moonlight.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceView;

/**
 * Fits the largest box of the desired aspect ratio into the space offered. For example, 16/9 in
 * 1920x1200 gives 1920x1080. While the ratio is 0, it measures as a plain SurfaceView.
 */
public class StreamView extends SurfaceView {
    private double desiredAspectRatio;
    private InputCallbacks inputCallbacks;

    public interface InputCallbacks {
        boolean handleKeyUp(KeyEvent event);

        boolean handleKeyDown(KeyEvent event);
    }

    public StreamView(Context context) {
        super(context);
    }

    public StreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StreamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDesiredAspectRatio(double aspectRatio) {
        this.desiredAspectRatio = aspectRatio;
        requestLayout();
    }

    public void setInputCallbacks(InputCallbacks callbacks) {
        this.inputCallbacks = callbacks;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (desiredAspectRatio == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (width > height * desiredAspectRatio) {
            width = (int) (height * desiredAspectRatio);
        } else {
            height = (int) (width / desiredAspectRatio);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (inputCallbacks != null) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && inputCallbacks.handleKeyDown(event)) {
                return true;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && inputCallbacks.handleKeyUp(event)) {
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
