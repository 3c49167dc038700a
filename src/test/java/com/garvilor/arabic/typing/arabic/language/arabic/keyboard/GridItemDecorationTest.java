/*
 * Checks the spacing that GridItemDecoration gives items in a two-column grid. A real RecyclerView
 * is laid out with fixed-size items, and the offsets for each laid-out child are read back. The
 * assertions show that the outer edges get the full gap, each side of the shared inner edge gets
 * half of it, and only the first row gets a top gap.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GridItemDecorationTest {

    /** Offsets of each of count items in a two-column grid 400 px wide. */
    private static Rect[] offsets(int count) {
        // Offsets are read from real children, and a RecyclerView has children only after it is
        // measured and laid out. So the fixed 400 by 2000 px size below must be applied before
        // getChildAt is called.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 2));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // With 100 px rows, up to 40 rows fit in 2000 px. So for these small counts child
                // i is adapter position i.
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        list.addItemDecoration(new GridItemDecoration());
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 2000);
        Rect[] result = new Rect[count];
        for (int i = 0; i < count; i++) {
            result[i] = new Rect();
            // A fresh decoration computes each child's offsets into an empty Rect, so nothing
            // carries over between items.
            new GridItemDecoration().getItemOffsets(result[i], list.getChildAt(i), list, new RecyclerView.State());
        }
        return result;
    }

    @Test
    public void columnsShareTheSpacingAndOnlyTheFirstRowHasATopGap() {
        Rect[] rects = offsets(4);
        // Rect arguments are left, top, right and bottom. The left column takes 10 on its outer
        // side and 5 on its inner side, so the two columns add up to the same 10 px between them.
        assertEquals(new Rect(10, 10, 5, 10), rects[0]);
        assertEquals(new Rect(5, 10, 10, 10), rects[1]);
        assertEquals(new Rect(10, 0, 5, 10), rects[2]);
        assertEquals(new Rect(5, 0, 10, 10), rects[3]);
    }

    @Test
    public void aLastItemAloneInItsRowIsInsetFromTheRight() {
        Rect[] rects = offsets(3);
        // With three items, item 2 starts a second row and has no right neighbour. It therefore
        // takes the full 10 on both sides and no top gap.
        assertEquals(new Rect(10, 0, 10, 10), rects[2]);
    }
}
