/*
 * Supports the refund and exchange screens. The list of reasons is chosen locally from the refund
 * type and the order status, with no request. Pre-refund goods information is fetched and passed
 * to RefundView. An exchange is sent in two steps: upload the images, write their paths as a JSON
 * array into the PostTuikuan, then submit it through orderChangeGoods. That method is public, so
 * it can also be called directly without the upload step.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.RefundView;
import com.zenrotor.mall.module.order.entity.PreRefundInfoBean;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.bean.PostTuikuan;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.entity.RefundOrReturnReasonBean;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RefundPresenter extends KBasePresenter<RefundView> {

    public RefundPresenter(RefundView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 获取退款原因
     *
     * @param refundType  退款类型,refund_only 或 cancel
     * @param orderStatus 订单状态
     */
    public List<RefundOrReturnReasonBean> getRefundReason(String refundType, String orderStatus) {
        // refund_only with PAYED gives the awaiting-shipment reasons. refund_only with POSTED_OUT,
        // RECEIVED, CLOSED or SAFEGUARDING gives the awaiting-receipt reasons. cancel with those
        // same four gives the goods-and-money reasons. Comparing the literal first means a null
        // refundType just falls through.
        if ("refund_only".equals(refundType)) {
            if (OrderStatusEnum.PAYED.getStatus().equals(orderStatus)) {
                return RefundOrReturnReasonBean.getRefundReasonDataForWaitSend();
            } else if (OrderStatusEnum.POSTED_OUT.getStatus().equals(orderStatus) ||
                    OrderStatusEnum.RECEIVED.getStatus().equals(orderStatus) ||
                    OrderStatusEnum.CLOSED.getStatus().equals(orderStatus) ||
                    OrderStatusEnum.SAFEGUARDING.getStatus().equals(orderStatus)) {
                return RefundOrReturnReasonBean.getRefundReasonDataForWaitReceiver();
            }
        } else if ("cancel".equals(refundType)) {
            if (OrderStatusEnum.POSTED_OUT.getStatus().equals(orderStatus) ||
                    OrderStatusEnum.RECEIVED.getStatus().equals(orderStatus) ||
                    OrderStatusEnum.CLOSED.getStatus().equals(orderStatus) ||
                    OrderStatusEnum.SAFEGUARDING.getStatus().equals(orderStatus)) {
                return RefundOrReturnReasonBean.getRefundGoodsAndMoneyReasonDataForWaitReceiver();
            }
        }
        // Every other pair reaches here, including cancel with PAYED and any null status, so
        // callers must handle null.
        return null;
    }

    /**
     * 获取退款商品信息
     *
     * @param orderGoodsId 商品ID
     */
    public void getPreRefundInfo(String orderGoodsId) {
        // Only code is checked before the data is passed to getPreRefundSuccess. Otherwise the
        // server message is shown.
        ModuleOrderApi.orderRefundGoodsInfo(orderGoodsId, new JsonCallback<BQJResponse<PreRefundInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<PreRefundInfoBean>> response) {
                if (null == view) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.getPreRefundSuccess(response.body().getData());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 上传换货图片
     *
     * @param mFiles
     * @param postTuikuan
     * @param orderUserId
     */
    public void mutilyImageUpload(List<File> mFiles, PostTuikuan postTuikuan, String orderUserId) {
        ModuleOrderApi.mutilyImageUpload(mFiles, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                // A failed upload does nothing: no toast and no submission. The view null check
                // happens only after a successful envelope.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (null == view) {
                        return;
                    }
                    // Paths are kept in the order the server returned them. Null or empty data
                    // still yields an empty list, which Gson writes as "[]". Two uploads give a
                    // two-element array.
                    List<String> imageList = new ArrayList<>();
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        int size = response.body().getData().size();
                        for (int i = 0; i < size; i++) {
                            imageList.add(response.body().getData().get(i).getImagePath());
                        }
                    }
                    // This overwrites the caller's PostTuikuan images field before it is
                    // submitted.
                    postTuikuan.setImagesJson(new Gson().toJson(imageList));
                    orderChangeGoods(postTuikuan, orderUserId);
                }
            }
        });
    }

    /**
     * 换货接口
     */
    public void orderChangeGoods(PostTuikuan postTuikuan, String orderUserId) {
        // The whole PostTuikuan is turned into a JSON string with Gson and sent along with
        // orderUserId.
        ModuleOrderApi.orderChangeGoods(orderUserId, new Gson().toJson(postTuikuan), new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (null == view) {
                    return;
                }
                // The server message is toasted on every reply, and only code 0 goes on to
                // orderRefundSuccess.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    view.orderRefundSuccess();
                }
            }
        });
    }
}
