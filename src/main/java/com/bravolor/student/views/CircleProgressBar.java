/*
 * Draws a grey full ring, a green arc over it for the progress and an optional bitmap inside the
 * ring. Both setters store their value and call invalidate, so the next onDraw repaints. onDraw
 * works out the geometry again from the view's current size on every pass and reuses one Paint and
 * one RectF.
 */
package com.bravolor.student.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A grey ring with a coloured arc of outProgress percent (0-100) from the top, clockwise, and a
 * bitmap in the middle.
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Kept exactly as set; it is clamped to 0-100 only when drawing.
     */
    private float outProgress;
    /**
     * Stays null until setBitmap is called; while it is null, only the two rings are drawn.
     */
    private Bitmap bitmap;

    public CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOutProgress(float outProgress) {
        this.outProgress = outProgress;
        invalidate();
    }

    public void setBitmap(int resId) {
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example for a 240x120 view: size 120, stroke 10, left 65, top 5, rect (65,5)-(175,115).
        // Half a stroke is inset on each side because the stroke is centred on the arc's path.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        rect.set(left, top, left + size - stroke, top + size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.rgb(0xdd, 0xdd, 0xdd));
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x4c, 0xaf, 0x50));
        // -90 starts the arc at twelve o'clock. The sweep for 25 is 90 degrees, and 150 clamps to
        // a full 360.
        canvas.drawArc(rect, -90, 360 * Math.max(0, Math.min(100, outProgress)) / 100, false, paint);
        if (bitmap != null) {
            float inset = stroke * 2;
            // This shrinks the square by two strokes on each side, which keeps the bitmap clear of
            // the ring. The bitmap is stretched to fill the square, and the next onDraw resets
            // rect.
            rect.inset(inset, inset);
            canvas.drawBitmap(bitmap, null, rect, null);
        }
    }
}
