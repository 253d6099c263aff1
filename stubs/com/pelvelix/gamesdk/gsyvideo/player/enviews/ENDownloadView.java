// Stand-in for the video player library's loading view: a ring with a quarter arc on it (attributes "download").
package com.pelvelix.gamesdk.gsyvideo.player.enviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelvelix.gamesdk.R;

public class ENDownloadView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.download);
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setColor(a.getColor(R.styleable.download_download_bg_line_color, Color.GRAY));
        bgPaint.setStrokeWidth(a.getDimension(R.styleable.download_download_bg_line_width, 3 * density));
        linePaint.setColor(a.getColor(R.styleable.download_download_line_color, Color.WHITE));
        linePaint.setStrokeWidth(a.getDimension(R.styleable.download_download_line_width, 3 * density));
        a.recycle();
        bgPaint.setStyle(Paint.Style.STROKE);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Draws a still ring with a fixed quarter arc from the top; the library's view animates its
     * loading and download states instead.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float inset = Math.max(bgPaint.getStrokeWidth(), linePaint.getStrokeWidth());
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(oval, bgPaint);
        canvas.drawArc(oval, -90, 90, false, linePaint);
    }
}
