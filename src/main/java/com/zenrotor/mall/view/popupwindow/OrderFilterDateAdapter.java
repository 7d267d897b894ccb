/*
 * Adapter of selectable date filter options. onCheckedChangeListenner leaves at most one item
 * checked, and convert styles each row from its flag, drawing an outlined fill with accent text
 * when checked and a flat fill with dark text otherwise.
 */
package com.zenrotor.mall.view.popupwindow;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.OrderFilterConditionBean;
import com.zenrotor.mall.utils.ShapeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

class OrderFilterDateAdapter extends BaseQuickAdapter<OrderFilterConditionBean, BaseViewHolder> {
    public OrderFilterDateAdapter() {
        super(R.layout.item_order_filter_date);
    }


    /**
     * Position -1, or any index outside the list, leaves every item unchecked; otherwise only that
     * index is checked. With three items and position 1, the flags become false, true, false. An
     * empty or null list is left alone.
     */
    public void onCheckedChangeListenner(int position) {
        if (getData() != null && getData().size() > 0) {
            if (position == -1) {
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setChecked(false);
                }
            }
            for (int i = 0; i < getData().size(); i++) {

                if (position == i) {
                    getData().get(i).setChecked(true);
                } else {
                    getData().get(i).setChecked(false);
                }
            }
            // A full refresh is used because both the old and the new selection change, and the
            // old position is not tracked.
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderFilterConditionBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_item_container);
        TextView textView = helper.getView(R.id.tv_order_filter_date);
        if (item.isChecked()) {
            ShapeUtils.shapeFilletStroke(linearLayout, 16, R.color.colorfff1f3, 1, R.color.coloreb6f82);
            textView.setTextColor(mContext.getResources().getColor(R.color.coloreb6f82));
        } else {
            ShapeUtils.shapeFillet(linearLayout, 16, R.color.colorf0f0f0);
            textView.setTextColor(mContext.getResources().getColor(R.color.color333333));
        }
        textView.setText(item.getName());
    }
}
