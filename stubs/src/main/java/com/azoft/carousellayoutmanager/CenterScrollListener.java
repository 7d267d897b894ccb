// Stand-in for CarouselLayoutManager's CenterScrollListener: when scrolling stops, the child
// nearest the centre is scrolled to the centre.
package com.azoft.carousellayoutmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // This acts under any layout manager, whereas the library's listener acts only when the
        // layout manager is a CarouselLayoutManager.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || manager == null) return;
        boolean horizontal = manager.canScrollHorizontally();
        int center = (horizontal ? recyclerView.getWidth() : recyclerView.getHeight()) / 2;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int offset = (horizontal ? child.getLeft() + child.getRight() : child.getTop() + child.getBottom()) / 2 - center;
            if (Math.abs(offset) < Math.abs(best)) best = offset;
        }
        if (best == 0 || best == Integer.MAX_VALUE) return;
        if (horizontal) recyclerView.smoothScrollBy(best, 0);
        else recyclerView.smoothScrollBy(0, best);
    }
}
