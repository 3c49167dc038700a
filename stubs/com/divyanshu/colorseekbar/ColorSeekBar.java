// Stand-in for com.divyanshu:colorseekbar (not served by the registry): a hue bar with a draggable thumb.
package com.divyanshu.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library, which reports each color picked to an OnColorChangeListener, this stub has
 * no listener or color getter, so a drag only moves and redraws the thumb.
 */
public class ColorSeekBar extends View {
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.RED};
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Thumb position along the bar, 0..1. */
    private float position;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbPaint.setStyle(Paint.Style.FILL);
        setMinimumHeight((int) (32 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barPaint.setShader(new LinearGradient(h / 2f, 0, w - h / 2f, 0, HUES, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        float left = r, right = getWidth() - r;
        canvas.drawRoundRect(left, r * 0.6f, right, r * 1.4f, r * 0.4f, r * 0.4f, barPaint);
        thumbPaint.setColor(Color.HSVToColor(new float[]{position * 360f, 1f, 1f}));
        canvas.drawCircle(left + position * (right - left), r, r * 0.9f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = getHeight() / 2f;
        float span = getWidth() - 2 * r;
        if (span <= 0) {
            return false;
        }
        position = Math.max(0f, Math.min(1f, (event.getX() - r) / span));
        invalidate();
        return true;
    }
}
