/*
 * Lays out goods filter options as equal-width cells, three to a screen width, and draws the
 * checked option with a highlighted frame and text color. The checked state is read from each
 * bean, so callers change beans and then refresh the adapter.
 */
package com.zenrotor.mall.view.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.GoodsFilterBean;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class FilterAdapter extends BaseQuickAdapter<GoodsFilterBean, BaseViewHolder> {

    public FilterAdapter() {
        super(R.layout.item_goods_filter, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsFilterBean item) {
        LinearLayout llCategory = helper.getView(R.id.ll_category);
        TextView tvFilterName = helper.getView(R.id.tv_filter_name);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)tvFilterName.getLayoutParams();
        params.height = DisplayUtils.dip2px(mContext, 30);
        // Width is the screen width less 60dp, split into thirds with integer division; if the
        // screen is 1080px and 60dp converts to 180px, each cell is (1080 - 180) / 3 = 300px.
        params.width = (ScreenUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 60)) / 3;
        tvFilterName.setLayoutParams(params);
        tvFilterName.setText(item.getName());
        if (item.isChecked()) {
            llCategory.setBackgroundResource(R.drawable.yuankuang);
            tvFilterName.setTextColor(mContext.getResources().getColor(R.color.colormain));
        } else {
            llCategory.setBackgroundResource(R.drawable.yuankuanghuise);
            tvFilterName.setTextColor(mContext.getResources().getColor(R.color.color4));
        }
    }
}
