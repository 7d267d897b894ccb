/*
 * Spaces the cells of a GridLayoutManager list and leaves full-row items, such as headers, without
 * any spacing. Each cell's left and right offsets come from its span index, so every column loses
 * the same total width.
 */
package com.zenrotor.mall.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 带头部的网格间距：占满整行的项（头部）不加间距，其余格子四周留space（px），列间与边缘等宽
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GridItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Other layout managers or layout params get no offsets at all.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // An item spanning spanCount or more columns fills the whole row and gets zero offsets.
        if (params.getSpanSize() >= spanCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = params.getSpanIndex();
        // Example with space=12 and spanCount=3: column 0 gets left 12 and right 4, column 1 gets
        // 8 and 8, column 2 gets 4 and 12; each gap between cells is 12 and every cell loses 16.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // Only a top offset is set, so the space sits above each row of cells and nothing is added
        // below the last row.
        outRect.top = space;
    }
}
