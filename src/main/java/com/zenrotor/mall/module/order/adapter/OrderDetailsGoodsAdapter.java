/*
 * Fills one goods row of an order detail screen with its picture, name, spec, price and count,
 * plus a redemption badge, a shipment label and a logistics link. It then decides whether the row
 * shows an after-sales button, a status label or neither. That choice combines the order status
 * and activity type given to the constructor with each item's goods type, sub status, refund
 * state, defect handling and two item flags. Taps on the button and the logistics link reach the
 * hosting screen through the adapter's child click listener. Rows already in an after-sales flow
 * get their label text from refundStatus.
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
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Keeps order-level values for every row, because each goods item carries only its own sub status
 * and refund fields.
 */
public class OrderDetailsGoodsAdapter extends BaseQuickAdapter<OrderBean.RowsBean.GoodsListBean, BaseViewHolder> {


    /**
     * Compared against OrderStatusEnum values to pick the branch in convert; it is set only in the
     * constructor.
     */
    private String orderStatus;
    /**
     * Values "blind_box" and "points_lottery" hide both the refund button and the status label for
     * every row.
     */
    private String activityType;

    public OrderDetailsGoodsAdapter(String orderStatus,String activityType) {
        // Starts with an empty list, which the caller fills through the base adapter.
        super(R.layout.item_order_details_goods, new ArrayList());
        this.activityType = activityType;
        this.orderStatus = orderStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.RowsBean.GoodsListBean item) {

        // Registered on every bind, so taps on the button reach the child click listener whenever
        // the button is visible.
        helper.addOnClickListener(R.id.btn_refund);
        YLCircleImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvSpace = helper.getView(R.id.tv_space);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView btnRefund = helper.getView(R.id.btn_refund);
        TextView tvGoodsStatus = helper.getView(R.id.tv_goods_status);
        TextView tvExpressNum = helper.getView(R.id.tv_express_num);
        TextView tvRedeptionFlag = helper.getView(R.id.tv_redeption_flag);
        TextView tvCheckLogistics = helper.getView(R.id.tv_check_logistics);

        ShapeUtils.shapeRedBtnRadiu4(tvRedeptionFlag);
        //1.判断是否是兑换商品
        if ("exchange".equals(item.getGoodsType())) {
            tvRedeptionFlag.setVisibility(View.VISIBLE);
        }else {
            tvRedeptionFlag.setVisibility(View.GONE);
        }
        //2.赋值
        RequestOptions requestOptions = RequestOptions
                .placeholderOf(R.drawable.shape_ic_place_holder)
                .error(R.drawable.shape_ic_place_holder);
        // A null picture becomes an empty string, and the placeholder shape is shown while loading
        // and again if the load fails.
        Glide.with(mContext).load(item.getGoodsPic() == null ? "" : item.getGoodsPic()).apply(requestOptions).into(imgGoodsPic);

        tvGoodsName.setText(item.getGoodsName());
        tvSpace.setText(item.getSpecTitle());
        tvPrice.setText("¥" + DoubleArith.DF(item.getPrice()));
        tvCount.setText("x" + item.getCount());

        //已支付(已发货状态) 显示已发货
        if (OrderStatusEnum.PAYED.getStatus().equals(orderStatus) && OrderStatusEnum.POSTED_OUT.getStatus().equals(item.getSubStatus())) {
            tvGoodsStatus.setText("状态：已发货");
        } else {
            tvGoodsStatus.setText("");
        }
        // The express line and the logistics link need both a company name and a send code, and
        // the link's click is registered only then.
        if (!TextUtils.isEmpty(item.getExpressName())&&!TextUtils.isEmpty(item.getSendCode())){
            tvExpressNum.setText(item.getExpressName()+"："+item.getSendCode());

            ShapeUtils.shapeFilletStroke(tvCheckLogistics,2.1311653E09F,R.color.white,1,R.color.colorfa879c);
            tvCheckLogistics.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_check_logistics);
        }

        //盲盒和积分抽奖类型的不能退货
        if ("blind_box".equals(activityType)||"points_lottery".equals(activityType)){
            btnRefund.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
            return;
        }

        //待支付和已取消不显示
        if (OrderStatusEnum.PENDING.getStatus().equals(orderStatus) || OrderStatusEnum.CANCELED.getStatus().equals(orderStatus)) {
            btnRefund.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
        } else if (OrderStatusEnum.PAYED.getStatus().equals(orderStatus)) {//已付款
            //根据item的售后状态添加不同的状态显示
            if (TextUtils.isEmpty(item.getRefundState()) || item.getRefundState().equals("canceled")){
                // Both goods types behave alike here: with refundBtnShow set, a posted-out item
                // offers return or exchange and any other item offers a refund request; without
                // the flag nothing shows.
                if ("exchange".equals(item.getGoodsType())){
                    if (item.isRefundBtnShow()){
                        if (OrderStatusEnum.POSTED_OUT.getStatus().equals(item.getSubStatus())){
                            btnRefund.setVisibility(View.VISIBLE);
                            tvStatus.setVisibility(View.GONE);
                            btnRefund.setText("退换货");
                        }else {
                            btnRefund.setVisibility(View.VISIBLE);
                            tvStatus.setVisibility(View.GONE);
                            btnRefund.setText("申请退款");
                        }

                    }else {
                        btnRefund.setVisibility(View.GONE);
                        tvStatus.setVisibility(View.GONE);
                    }

                }else {
                    if (item.isRefundBtnShow()){
                        if (OrderStatusEnum.POSTED_OUT.getStatus().equals(item.getSubStatus())){
                            btnRefund.setVisibility(View.VISIBLE);
                            tvStatus.setVisibility(View.GONE);
                            btnRefund.setText("退换货");
                        }else {
                            btnRefund.setVisibility(View.VISIBLE);
                            tvStatus.setVisibility(View.GONE);
                            btnRefund.setText("申请退款");
                        }
                    }else {
                        btnRefund.setVisibility(View.GONE);
                        tvStatus.setVisibility(View.GONE);
                    }
                }
            }else {// 表示已经申请过了
                // A refund state equal to the closed status shows "rights protection closed"; any
                // other state is labelled by refundStatus.
                if (item.getRefundState().equals(OrderStatusEnum.CLOSED.getStatus())){
                    btnRefund.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("维权关闭");
                }else {
                    refundStatus(item.getDefectHandle(),item.getRefundState(),tvStatus);
                }

            }

        } else if (OrderStatusEnum.RECEIVED.getStatus().equals(orderStatus) || OrderStatusEnum.POSTED_OUT.getStatus().equals(orderStatus)) {//已收货订单中的退换货状态
            //根据item的售后状态添加不同的状态显示
            //未添加过售后工单的情况
            if (TextUtils.isEmpty(item.getRefundState()) || item.getRefundState().equals("canceled")) {
                if (!"exchange".equals(item.getGoodsType())){
                    // For non-exchange goods, refundBtnShow alone sets the button's visibility,
                    // and the text is set either way.
                    btnRefund.setVisibility(item.isRefundBtnShow() ? View.VISIBLE : View.GONE);
                    tvStatus.setVisibility(View.GONE);
                    btnRefund.setText("退换货");

                }else {
                    if (item.isRefundBtnShow()){
                        btnRefund.setVisibility(View.VISIBLE);
                        tvStatus.setVisibility(View.GONE);
                        btnRefund.setText("退换货");
                    }else {
                        btnRefund.setVisibility(View.GONE);
                        tvStatus.setVisibility(View.GONE);
                    }
                }

            } else {// 表示已经申请过了
                if (item.getRefundState().equals(OrderStatusEnum.CLOSED.getStatus())){
                    btnRefund.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("维权关闭");
                }else {
                    refundStatus(item.getDefectHandle(),item.getRefundState(),tvStatus);
                }
            }
        } else if (OrderStatusEnum.CLOSED.getStatus().equals(orderStatus)) {//订单关闭,维权关闭(但是还可以申请售后)
            //根据item的售后状态添加不同的状态显示
            //未添加过售后工单的情况
            if (TextUtils.isEmpty(item.getRefundState()) || item.getRefundState().equals("canceled")) {
                if (!"exchange".equals(item.getGoodsType())){
                    if (item.isClosedRefundFlag()&&item.isRefundBtnShow()){
                        btnRefund.setVisibility(View.VISIBLE);
                        btnRefund.setText("退换货");
                    }else {
                        btnRefund.setVisibility(View.GONE);
                        tvStatus.setVisibility(View.GONE);
                    }


                }else {
                    if (item.isRefundBtnShow()&&item.isClosedRefundFlag()){
                        btnRefund.setVisibility(View.VISIBLE);
                        tvStatus.setVisibility(View.GONE);
                        btnRefund.setText("退换货");
                    }else {
                        btnRefund.setVisibility(View.GONE);
                        tvStatus.setVisibility(View.GONE);
                    }

                }
            } else {// 表示已经申请过了
                 if (item.getRefundState().equals(OrderStatusEnum.CLOSED.getStatus())){
                     btnRefund.setVisibility(View.GONE);
                     tvStatus.setVisibility(View.VISIBLE);
                     tvStatus.setText("维权关闭");
                }else {
                     refundStatus(item.getDefectHandle(),item.getRefundState(),tvStatus);
                }

            }


        }
    }
    /**
     * Turns the item's defect handling and refund state into label text by checking cases in
     * order: the applied state first, then refund success, then a completed replace, then the two
     * "refund_admin" states, and "in progress" for anything else. For example, "refund_admin" with
     * the applied state is not one of the three user types, so it skips the first two blocks and
     * shows "active refund under review". Callers pass only a non-empty refund state.
     */
    private void refundStatus(String defectHanlder,String refundStatus,TextView tvStatus){
        // Empty defect handling returns without touching tvStatus.
        if (EmptyUtils.isEmpty(defectHanlder)){
            return;
        }
        // Cancel, refund and replace requests share the "in progress" label for the applied state
        // and the "refund succeeded" label.
        if (defectHanlder.equals(RefundTypeEnum.CANCEL.getStatus()) || defectHanlder.equals(RefundTypeEnum.REFUND.getStatus()) || defectHanlder.equals(RefundTypeEnum.REPLACE.getStatus())){
            if (refundStatus.equals(AfterSalesRefundEnum.APPLIED.getStatus())){
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("维权中");
                return;
            }
        }
        if (defectHanlder.equals(RefundTypeEnum.CANCEL.getStatus()) || defectHanlder.equals(RefundTypeEnum.REFUND.getStatus()) || defectHanlder.equals(RefundTypeEnum.REPLACE.getStatus())){
            if (AfterSalesRefundEnum.REFUND_SUCCESSED.getStatus().equals(refundStatus)){
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("退款成功");
                return;
            }
        }

        // Only a replace request can show "exchange succeeded", and only once its state matches
        // the replaced status.
        if (defectHanlder.equals(RefundTypeEnum.REPLACE.getStatus()) && AfterSalesReplaceEnum.REPLACED.getStatus().equals(refundStatus)){
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("换货成功");
        }else if (defectHanlder.equals("refund_admin") && refundStatus.equals(AfterSalesRefundEnum.APPLIED.getStatus())){
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("主动退款审核中");
        }else if (defectHanlder.equals("refund_admin") && refundStatus.equals(AfterSalesRefundEnum.REFUND_SUCCESSED.getStatus())){
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("主动退款");
        }else {
            // Any combination not matched above, including unknown defect handling values, falls
            // back to "in progress".
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("维权中");
        }

    }
}
