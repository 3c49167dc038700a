/*
 * Draws three dots centred in the view: the selected page's dot in the accent colour and the
 * others grey. setSelected stores the page and redraws, and a position outside 0 to 2 leaves every
 * dot grey.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

/** The intro's page dots: one dot per intro page, the current one filled. */
public class PageIndicatorView extends View {
    private static final int PAGE_COUNT = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelected(int position) {
        selected = position;
        invalidate();
    }

    public int getSelection() {
        return selected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius fits both the height and a quarter of each dot's share of the width. For
        // example, 240 by 20 gives radius min(10, 20) = 10, step 40, start 80, and centres at 80,
        // 120 and 160.
        float radius = Math.min(getHeight() / 2f, getWidth() / (PAGE_COUNT * 4f));
        float step = radius * 4;
        float start = (getWidth() - step * (PAGE_COUNT - 1)) / 2f;
        for (int i = 0; i < PAGE_COUNT; i++) {
            paint.setColor(i == selected ? getContext().getColor(R.color.accent) : Color.GRAY);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
