/*
 * Draws a row of short line segments centred under a horizontal RecyclerView, one for each adapter
 * item, with the current item's segment in a second colour. getItemOffsets reserves a strip at the
 * bottom of every item. onDrawOver draws in that strip after the children, so the lines sit on top
 * of them. All sizes are dp values multiplied by the system display density.
 */
package com.zenrotor.mall.view.decoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向翻页列表底部的线形指示器：每页一段短线，当前页高亮
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Taken from the system resources, not from the RecyclerView's own context.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Height of the bottom strip; the lines are drawn along its vertical centre.
     */
    private final int indicatorHeight = (int) (16 * density);
    private final float itemLength = 12 * density;
    private final float itemPadding = 4 * density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicatorDecoration() {
        // Round caps stick out half the stroke width past each end of a line.
        paint.setStrokeWidth(2 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = indicatorHeight;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Nothing is drawn for fewer than two items or for a layout manager that is not linear.
        if (parent.getAdapter() == null || parent.getAdapter().getItemCount() <= 1
                || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int count = parent.getAdapter().getItemCount();
        // Example with density 2 and 5 items: each line is 24px and each gap 8px, so the row is
        // 5*24+4*8=152px wide, and startX centres it.
        float totalLength = itemLength * count + itemPadding * (count - 1);
        float startX = (parent.getWidth() - totalLength) / 2f;
        float y = parent.getHeight() - indicatorHeight / 2f;
        // Prefers the first fully visible item; during a swipe, when no item is fully visible, it
        // falls back to the first partly visible one.
        int active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (active == RecyclerView.NO_POSITION) {
            active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        }
        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? Color.parseColor("#EB6F82") : Color.parseColor("#DDDDDD"));
            // Each segment starts one line length plus one gap after the previous one.
            float x = startX + i * (itemLength + itemPadding);
            c.drawLine(x, y, x + itemLength, y, paint);
        }
    }
}
