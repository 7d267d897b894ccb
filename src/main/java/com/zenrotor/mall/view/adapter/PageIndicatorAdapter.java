/*
 * Draws a row of page markers for the matched-suit banner, one per goods group, coloring the
 * marker whose layout position equals pageIndex and leaving the rest white. Callers move the
 * highlight through setPageIndex, which redraws every marker.
 */
package com.zenrotor.mall.view.adapter;

import android.view.View;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.DiscountsAndActivityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class PageIndicatorAdapter extends BaseQuickAdapter<DiscountsAndActivityBean.GoodsGroupOptBean, BaseViewHolder> {
    /**
     * Public, so writing it directly skips the refresh that setPageIndex performs.
     */
    public int pageIndex = 0;

    public PageIndicatorAdapter() {
        super(R.layout.item_match_suit_indicator, new ArrayList<>());
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountsAndActivityBean.GoodsGroupOptBean item) {
        View viewIndicator = helper.getView(R.id.view_indicator);
        // Compares against the layout position, so the highlight follows the row's current place,
        // not the bean it holds.
        if (pageIndex == helper.getLayoutPosition()) {
            viewIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.colorf98c99));
        } else {
            viewIndicator.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
