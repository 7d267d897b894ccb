package com.zenrotor.mall.module.user.adapter;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PerformanceAdapter extends BaseQuickAdapter<PerformanceTotalBean, BaseViewHolder> {


    /**
     * Any type value other than 0 or 1 leaves the second and third columns unset by this adapter.
     */
    private int type;


    public PerformanceAdapter(List<PerformanceTotalBean> mList, int type) {
        super(R.layout.inside_results_item, mList);
        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceTotalBean item) {

        helper.setText(R.id.resultitem_tv1, item.getMonth());
        if (type == 0) {


            // Concatenating with "" turns each value into text before it is set, so a numeric
            // value is never passed to the setText overload that takes a resource id.
            helper.setText(R.id.resultitem_tv2, "" + item.getMonthEarned());
            helper.setText(R.id.resultitem_tv3, "" + item.getWithDraw());
        } else if (type == 1) {

            helper.setText(R.id.resultitem_tv2, "" + item.getRefundCount());
            helper.setText(R.id.resultitem_tv3, "" + item.getCancelCount());
        }

    }
}
