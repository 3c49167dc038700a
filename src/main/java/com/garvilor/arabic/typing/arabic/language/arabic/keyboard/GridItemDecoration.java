/*
 * Adds spacing around RecyclerView items laid out by a GridLayoutManager. A 10-pixel gap is split
 * between neighbouring columns, and only the first row gets a top gap. With other layout managers,
 * the offsets stay as super.getItemOffsets set them.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int mHorizontalSpacing = 10;
    private int mVerticalSpacing = 10;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int itemPosition = parent.getChildPosition(view);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int totalSpanCount = 1;
            // The last item at an even position sits alone in its row. It gets the spacing on both
            // sides. totalSpanCount stays 1 here.
            if (itemPosition == parent.getAdapter().getItemCount() - 1 && itemPosition % 2 == 0) {
                outRect.left = mHorizontalSpacing;
                outRect.right = mHorizontalSpacing;
            } else {
                // With 2 spans, position 2 is column 0 and gets left 10*2/2 = 10 and right 10*1/2
                // = 5; position 3 is column 1 and gets left 5 and right 10.
                totalSpanCount = layoutManager.getSpanCount();
                int column = itemPosition % totalSpanCount;
                outRect.left = mHorizontalSpacing * (totalSpanCount - column) / totalSpanCount;
                outRect.right = mHorizontalSpacing * (column + 1) / totalSpanCount;
            }
            // Only items in the first row get top spacing, while every item gets bottom spacing.
            if (itemPosition < totalSpanCount) {
                outRect.top = mVerticalSpacing;
            }
            outRect.bottom = mVerticalSpacing;
        }
    }
}
