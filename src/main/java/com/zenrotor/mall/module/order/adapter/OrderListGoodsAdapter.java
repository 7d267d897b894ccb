/*
 * Fills one goods row of an order card from a goods item: the picture through Glide, then name,
 * spec, price, quantity, a flag for exchange-type goods, a shipped marker and an after-sales
 * label. The order's status from the constructor gates two things: the shipped marker needs both
 * that status and the item's sub-status, and under SAFEGUARDING the after-sales label is always
 * hidden. Otherwise the item's refundState and defectHandle choose the label. Each visibility
 * choice sets both VISIBLE and GONE, so a recycled row never keeps an earlier item's state.
 */
package com.zenrotor.mall.module.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.AfterSalesRefundEnum;
import com.zenrotor.mall.emun.AfterSalesReplaceEnum;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.emun.RefundTypeEnum;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class OrderListGoodsAdapter extends BaseQuickAdapter<OrderBean.RowsBean.GoodsListBean, BaseViewHolder> {

    /**
     * Status of the whole order, fixed for the adapter's life; it must not be null, because
     * convert calls equals on it directly.
     */
    private String orderStatus;

    public OrderListGoodsAdapter(String status) {
        // Starts with an empty list, so rows appear only after data is set on the adapter.
        super(R.layout.item_order_list_goods, new ArrayList<>());
        orderStatus = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.RowsBean.GoodsListBean item) {
        YLCircleImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvSpace = helper.getView(R.id.tv_space);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvGoodsStatus = helper.getView(R.id.tv_goods_status);
        TextView tvRedeptionFlag = helper.getView(R.id.tv_redeption_flag);

        // The red rounded shape is applied on every bind, whether or not the flag ends up visible.
        ShapeUtils.shapeRedBtnRadiu4(tvRedeptionFlag);
        // The literal is compared against the item's value, so a null goods type simply hides the
        // flag.
        if ("exchange".equals(item.getGoodsType())) {
            tvRedeptionFlag.setVisibility(View.VISIBLE);
        } else {
            tvRedeptionFlag.setVisibility(View.GONE);
        }

        RequestOptions options = RequestOptions.placeholderOf(R.drawable.shape_ic_place_holder).error(R.drawable.shape_ic_place_holder);
        // A null picture path is passed to Glide as an empty string, and the same placeholder
        // drawable is used while loading and on error.
        Glide.with(mContext).load(item.getGoodsPic() == null ? "" : item.getGoodsPic()).apply(options).into(imgGoodsPic);
        tvGoodsName.setText(item.getGoodsName());
        tvSpace.setText(item.getSpecTitle());
        // The price is joined as returned with no formatting, so a value of 12.5 prints as
        // "¥12.5".
        tvPrice.setText("¥" + item.getPrice());
        tvCount.setText("x" + item.getCount());
        // tvGoodsStatus is hidden for every other item, so a recycled row that once showed "已发货"
        // does not keep it.
        if (orderStatus.equals(OrderStatusEnum.PAYED.getStatus()) && OrderStatusEnum.POSTED_OUT.getStatus().equals(item.getSubStatus())) {
            tvGoodsStatus.setVisibility(View.VISIBLE);
            tvGoodsStatus.setText("已发货");
        } else {
            tvGoodsStatus.setVisibility(View.GONE);
        }
        // After-sales status label of the goods item
        if (OrderStatusEnum.SAFEGUARDING.getStatus().equals(orderStatus)) {
            tvStatus.setVisibility(View.GONE);
        } else {
            // The emptiness test runs first, so every later equals call on refundState has a
            // non-null receiver.
            if (TextUtils.isEmpty(item.getRefundState()) || item.getRefundState().equals("canceled")) {
                tvStatus.setVisibility(View.GONE);
            } else {
                // A closed case is labelled before defectHandle is looked at, so it shows even
                // when defectHandle is empty; with refundCount 3 the text ends in "x3".
                if (item.getRefundState().equals(AfterSalesRefundEnum.CLOSED.getStatus())) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(String.format("维权关闭x%s", item.getRefundCount()));
                } else {
                    if (EmptyUtils.isEmpty(item.getDefectHandle())) {
                        tvStatus.setVisibility(View.GONE);
                    } else {
                        // Branch order matters: cancel, refund and replace are matched on the
                        // applied and refund-succeeded states first, then replace with replaced,
                        // then "refund_admin" with its two states.
                        if ((item.getDefectHandle().equals(RefundTypeEnum.CANCEL.getStatus()) ||
                                item.getDefectHandle().equals(RefundTypeEnum.REFUND.getStatus()) ||
                                item.getDefectHandle().equals(RefundTypeEnum.REPLACE.getStatus())) &&
                                item.getRefundState().equals(AfterSalesRefundEnum.APPLIED.getStatus())) {
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText(String.format("维权中x%s", item.getRefundCount()));
                        } else if ((item.getDefectHandle().equals(RefundTypeEnum.CANCEL.getStatus()) ||
                                item.getDefectHandle().equals(RefundTypeEnum.REFUND.getStatus()) ||
                                item.getDefectHandle().equals(RefundTypeEnum.REPLACE.getStatus())) &&
                                item.getRefundState().equals(AfterSalesRefundEnum.REFUND_SUCCESSED.getStatus())) {
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText(String.format("退款成功x%s", item.getRefundCount()));
                        } else if (item.getDefectHandle().equals(RefundTypeEnum.REPLACE.getStatus()) &&
                                item.getRefundState().equals(AfterSalesReplaceEnum.REPLACED.getStatus())) {
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText(String.format("换货成功x%s", item.getRefundCount()));
                        } else if (item.getDefectHandle().equals("refund_admin") &&
                                item.getRefundState().equals(AfterSalesReplaceEnum.APPLIED.getStatus())) {
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText(String.format("主动退款审核中x%s", item.getRefundCount()));
                        } else if (item.getDefectHandle().equals("refund_admin") &&
                                item.getRefundState().equals(AfterSalesRefundEnum.REFUND_SUCCESSED.getStatus())) {
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText(String.format("主动退款x%s", item.getRefundCount()));
                        } else {
                            // Any other pairing of a non-empty defectHandle and refundState falls
                            // back to the same in-progress label as the first branch, so an
                            // unmatched after-sales item still shows a label.
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText(String.format("维权中x%s", item.getRefundCount()));
                        }
                    }
                }
            }
        }

    }
}
