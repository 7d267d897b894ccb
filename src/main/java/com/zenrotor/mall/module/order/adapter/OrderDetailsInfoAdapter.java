/*
 * Binds title and value pairs of order information to rows, appending a colon to each title. The
 * copy button appears only when an item's isParse flag is true. Taps on it reach the hosting
 * screen through the adapter's child click listener, which is registered on every bind.
 */
package com.zenrotor.mall.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class OrderDetailsInfoAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {

    public OrderDetailsInfoAdapter() {
        super(R.layout.item_order_details_info, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        helper.addOnClickListener(R.id.tv_order_info_copy);
        TextView tvOrderTitle = helper.getView(R.id.tv_order_info_title);
        TextView tvOrderContent = helper.getView(R.id.tv_order_info_content);
        TextView tvOrderCopy = helper.getView(R.id.tv_order_info_copy);

        tvOrderTitle.setText(item.getTitle() + ":");
        tvOrderContent.setText(item.getDesc());

        // Setting visibility both ways keeps a reused row from showing a stale copy button.
        tvOrderCopy.setVisibility(item.isParse() ? View.VISIBLE : View.GONE);
    }


}
