package com.bp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws progress as a green arc, 8 px wide, starting at twelve o'clock and turning clockwise.
 */
public class DonutProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setColor(0xFF43A047);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // invalidate schedules onDraw so the new value is drawn.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the stroke width keeps the stroke inside the view's bounds.
        float inset = paint.getStrokeWidth();
        // Progress is read as a percent at 3.6 degrees per point, so 25 sweeps 90 degrees and 100
        // draws a full ring.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, progress * 3.6f, false, paint);
    }
}
