/*
 * Renders each delivery trace entry as a timeline row showing its remark, its time, a dot and
 * connector lines above and below. The row at layout position 0 gets a transparent top connector
 * and the accent colour on the dot and text. Every other row gets grey connectors, a grey dot and
 * grey text, so the first row reads as the head of the timeline.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.utils.ShapeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

class LogisticsListAdapter extends BaseQuickAdapter<DeliveryInfoBean.TraceDetailDOBean,BaseViewHolder> {

    /**
     * Starts with an empty list; the popup fills it later through setNewData.
     */
    public LogisticsListAdapter() {
        super(R.layout.item_logistics, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryInfoBean.TraceDetailDOBean item) {
        View pointView=helper.getView(R.id.v_point);
        View vTop=helper.getView(R.id.v_top);
        View vBottom=helper.getView(R.id.v_bottom);
        TextView textRemark=(TextView)helper.getView(R.id.tv_remark);
        TextView textDate=(TextView)helper.getView(R.id.tv_date);
        textRemark.setText(item.getRemark());
        textDate.setText(item.getTime());
        vBottom.setBackgroundColor(mContext.getResources().getColor(R.color.ps_color_E4E4E4));
        // Both branches set every styled property, because a recycled holder keeps the colours of
        // the row it showed before.
        if (helper.getLayoutPosition()==0){
            vTop.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            ShapeUtils.shapeFillet(pointView, 1.06558266E09F,R.color.colorf98c99);
            textRemark.setTextColor(mContext.getResources().getColor(R.color.colorf98c99));
            textDate.setTextColor(mContext.getResources().getColor(R.color.colorf98c99));
        }else {
            vTop.setBackgroundColor(mContext.getResources().getColor(R.color.ps_color_E4E4E4));
            ShapeUtils.shapeFillet(pointView, 1.06558266E09F,R.color.ps_color_E4E4E4);
            textRemark.setTextColor(mContext.getResources().getColor(R.color.color999999));
            textDate.setTextColor(mContext.getResources().getColor(R.color.color999999));
        }
    }

}
