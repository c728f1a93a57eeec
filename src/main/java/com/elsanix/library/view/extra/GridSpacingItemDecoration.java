/*
 * Spreads one spacing across each gap between grid columns by splitting it into left and right
 * insets, and adds a top inset to every row except the first.
 */
package com.elsanix.library.view.extra;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration{
    private int mSpanCount;
    private int mSpacing;



    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.mSpanCount = spanCount;
        this.mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % mSpanCount; // item column

        // Integer math with a span of 3 and a spacing of 30 gives left/right insets of 0/20 for
        // column 0, 10/10 for column 1 and 20/0 for column 2, so each inner gap is 30 and the
        // outer edges get 0.
        outRect.left = column * mSpacing / mSpanCount; // column * ((1f / spanCount) * spacing)
        outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
        if (position >= mSpanCount) {
            outRect.top = mSpacing; // item top
        }
    }
}
