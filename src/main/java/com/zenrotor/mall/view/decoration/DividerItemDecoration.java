/*
 * Draws solid dividers between the items of a linear RecyclerView. getItemOffsets reserves
 * dividerSize pixels below each item in a vertical list, or to its right in a horizontal one.
 * onDraw paints a rectangle in exactly that gap in the paint's single colour. Both methods use
 * isLast, so the last adapter item never gets a gap or a line.
 */
package com.zenrotor.mall.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：纵向列表画在每项下方，横向列表画在每项右侧（最后一项除外）
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerSize;
    /**
     * A plain fill paint; only its colour is set.
     */
    private final Paint paint = new Paint();

    /**
     * @param orientation LinearLayoutManager.VERTICAL(1) 或 HORIZONTAL(0)
     * @param color       分割线颜色
     * @param dividerSize 分割线粗细（px）
     */
    public DividerItemDecoration(Context context, int orientation, int color, int dividerSize) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Runs across the parent's width inside its left and right padding, from the
                // child's bottom edge down by dividerSize, which matches the gap reserved in
                // getItemOffsets.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + dividerSize, paint);
            } else {
                // Runs down the parent's height inside its top and bottom padding, from the
                // child's right edge across by dividerSize.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + dividerSize, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Compares the view's adapter position with the last index; with no adapter set, no view
        // counts as last.
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }
}
