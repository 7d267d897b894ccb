/*
 * Spaces a plain grid in which every item takes one span, working out each item's column from its
 * adapter position. With includeEdge the outer edges get space as well; without it only the gaps
 * between cells do.
 */
package com.zenrotor.mall.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 无头部的网格间距（px）：includeEdge为true时四周边缘也留间距，为false时只在格子之间留
 */
public class GridItemDecorationNoHeader extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;

    public GridItemDecorationNoHeader(int space) {
        this(space, false);
    }

    public GridItemDecorationNoHeader(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets set here.
        if (position < 0) {
            return;
        }
        // Assumes one span per item: position 7 in a 3-column grid is column 1.
        int column = position % spanCount;
        if (includeEdge) {
            // With space=12 and 3 columns the left/right offsets are 12/4, 8/8 and 4/12; only the
            // first row gets top space, and every row gets bottom space.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            outRect.top = position < spanCount ? space : 0;
            outRect.bottom = space;
        } else {
            // With space=12 and 3 columns the left/right offsets are 0/8, 4/4 and 8/0, so the
            // outer edges get nothing and each inner gap is 12.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // Rows after the first get space above them; no bottom space is added.
            outRect.top = position >= spanCount ? space : 0;
        }
    }
}
