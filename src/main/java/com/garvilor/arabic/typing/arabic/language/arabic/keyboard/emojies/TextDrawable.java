package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a short text (an emoji, or the ABC label) centred in its bounds, as large as fits. It has
 * no size of its own, so an ImageView stretches it over its content area.
 */
final class TextDrawable extends Drawable {
    /** Share of the bounds the text may take, leaving a margin for glyphs that overhang. */
    private static final float FILL = 0.8f;

    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TextDrawable(String text, int color) {
        this.text = text;
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        paint.setTextSize(bounds.height() * FILL);
        float width = paint.measureText(text);
        if (width > bounds.width() * FILL) {
            paint.setTextSize(paint.getTextSize() * bounds.width() * FILL / width);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
