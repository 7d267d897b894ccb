/*
 * Extends the XPopup image viewer with a custom layout and, after the base viewer is created,
 * gives two text labels from that layout rounded grey backgrounds.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.ShapeUtils;
import com.lxj.xpopup.core.ImageViewerPopupView;

public class ImageViewerPopupWindow extends ImageViewerPopupView {

    TextView tvPageIndex,tvSkuValue;

    public ImageViewerPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_image_viewer;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // These views are found by id, not bound by ButterKnife, once super.onCreate has set up
        // the viewer.
        tvPageIndex = (TextView) findViewById(R.id.tv_pager_index);
        tvSkuValue = (TextView) findViewById(R.id.tv_sku_value);
        ShapeUtils.shapeFillet(tvPageIndex, 10, R.color.color7d7d7d);
        // The radius depends on the label's line count: 20 when the text spans more than one line,
        // 30 otherwise, as read when onCreate runs.
        ShapeUtils.shapeFillet(tvSkuValue, tvSkuValue.getLineCount() > 1?20:30, R.color.color7d7d7d);
    }


}
