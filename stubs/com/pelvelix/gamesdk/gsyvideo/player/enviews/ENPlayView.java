// Stand-in for the video player library's play button: a ring with a play triangle (attributes "play").
package com.pelvelix.gamesdk.gsyvideo.player.enviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.pelvelix.gamesdk.R;

public class ENPlayView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.play);
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setColor(a.getColor(R.styleable.play_play_bg_line_color, Color.GRAY));
        bgPaint.setStrokeWidth(a.getDimension(R.styleable.play_play_bg_line_width, 4 * density));
        linePaint.setColor(a.getColor(R.styleable.play_play_line_color, Color.WHITE));
        linePaint.setStrokeWidth(a.getDimension(R.styleable.play_play_line_width, 4 * density));
        a.recycle();
        bgPaint.setStyle(Paint.Style.STROKE);
        linePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Always draws the play triangle; the library's view animates between play and pause shapes,
     * which this stub cannot show.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        canvas.drawCircle(w / 2, h / 2, Math.min(w, h) / 2 - bgPaint.getStrokeWidth(), bgPaint);
        triangle.reset();
        triangle.moveTo(w * 0.4f, h * 0.3f);
        triangle.lineTo(w * 0.72f, h * 0.5f);
        triangle.lineTo(w * 0.4f, h * 0.7f);
        triangle.close();
        canvas.drawPath(triangle, linePaint);
    }
}
