/*
 * Submits an order review, optionally after uploading media. The two upload methods send files
 * through the same upload API and store the returned file list on the PostOrdpjBean, images in
 * picJson and videos in videoJson. Each then calls orderEvaluate, which posts the bean as Gson
 * JSON with the stored member id.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.OrderEvaluateView;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.old.bean.PostOrdpjBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

public class OrderEvaluatePresenter extends KBasePresenter<OrderEvaluateView> {
    @Override
    protected void init() {

    }

    public OrderEvaluatePresenter(OrderEvaluateView view) {
        super(view);
    }

    /**
     * 图片文件上传
     *
     * @param files list集合要上传的图片地址
     */
    public void mutilyImageUpload(List<File> files, final PostOrdpjBean bean) {
        // The review is sent only after an upload with code 0 and status 200 while the view is
        // still present; any other upload result sends no review.
        ModuleOrderApi.mutilyImageUpload(files, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (view != null) {
                        bean.setPicJson(response.body().getData());
                        orderEvaluate(bean);
                    }
                }
            }
        });
    }

    /**
     * 视频文件上传
     *
     * @param files list集合要上传的视频文件
     */
    public void videoUpload(List<File> files, final PostOrdpjBean bean) {
        // Uses the same upload call as images; only the field that receives the result differs.
        // Each successful upload calls orderEvaluate with the bean as it is at that moment.
        ModuleOrderApi.mutilyImageUpload(files, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (view != null) {
                        bean.setVideoJson(response.body().getData());
                        orderEvaluate(bean);
                    }
                }
            }
        });
    }

    /**
     * 订单评价
     *
     * @param bean postOrdpjBean对象
     */
    public void orderEvaluate(PostOrdpjBean bean) {
        // The whole bean, including any uploaded file lists, is serialized with Gson and sent as
        // one string along with the member id.
        ModuleOrderApi.orderEvaluate(BQJSPUtils.getMemberId(view.getContext()), new Gson().toJson(bean),
                new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) {
                            return;
                        }
                        // Only code 0 counts as success and leads to orderEvaluateSuccess;
                        // otherwise the server message is shown as a toast.
                        if (response.body().getCode() == 0) {
                            ToastUtils.showShortToast(view.getContext(), "订单评价成功");
                            view.orderEvaluateSuccess();
                        } else {
                            ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        }
                    }
                });
    }


}
