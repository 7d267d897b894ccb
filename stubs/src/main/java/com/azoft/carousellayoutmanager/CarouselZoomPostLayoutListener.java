// Stand-in for CarouselLayoutManager's zoom listener: children shrink as they move from the centre.
package com.azoft.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {
    @Override
    public void transformChild(View child, float offsetFromCenter) {
        float scale = 1f - 0.2f * Math.min(1f, Math.abs(offsetFromCenter));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
