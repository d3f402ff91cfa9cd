/*
 * Draws a white arc over a translucent track ring, sweeping clockwise from 12 o'clock by
 * progress/max, with the whole-number percentage in the centre. setMax and setProgress clamp their
 * input and call postInvalidate, so they can be called from non-UI threads.
 */
package com.talnetro.utilsmanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条，中间显示百分比
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized void setMax(int max) {
        // A floor of 1 keeps the divisions in onDraw from dividing by zero.
        this.max = Math.max(max, 1);
        postInvalidate();
    }

    public synchronized void setProgress(int progress) {
        // Progress is clamped into 0..max; for example, 150 with a max of 100 is stored as 100.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a twelfth of the shorter side, but at least 2px. The radius is inset by
        // half the stroke so the ring stays inside the view.
        float stroke = Math.max(size / 12, 2);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2 - stroke / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(0xFFFFFFFF);
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 4);
        // Long arithmetic avoids overflow, and the percentage truncates: 2 of 3 shows 66%.
        // Subtracting half of descent plus ascent centres the text vertically on cy.
        canvas.drawText(progress * 100L / max + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
