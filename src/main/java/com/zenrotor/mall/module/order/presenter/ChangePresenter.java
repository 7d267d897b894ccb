/*
 * Files an exchange request in two steps: mutilyImageUpload uploads the picked images, joins the
 * returned image paths into one comma-separated string on the PostTuikuan, and only then calls
 * orderChangeGoods, which posts the PostTuikuan as Gson JSON for the order. The change request is
 * sent only after an accepted upload reply, so a rejected upload stops the whole submission;
 * orderChangeGoods toasts the server message and tells the view on success.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.ChangeView;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.bean.PostTuikuan;
import com.zenrotor.mall.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

public class ChangePresenter extends KBasePresenter<ChangeView> {

    public ChangePresenter(ChangeView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void mutilyImageUpload(List<File> files, PostTuikuan postTuikuan, String orderId) {
        ModuleOrderApi.mutilyImageUpload(files,
                new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                        // Both code 0 and status 200 are required; any other reply does nothing at
                        // all, with no toast and no change request sent.
                        if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                            if (view == null) {
                                return;
                            }
                            StringBuffer buffer = new StringBuffer();
                            if (response.body().getData() != null) {
                                if (response.body().getData().size() > 0) {
                                    // Each path gets a trailing comma, e.g. "a.jpg" and "b.jpg"
                                    // build "a.jpg,b.jpg,", and the last comma is cut off below.
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        buffer.append(response.body().getData().get(i).getImagePath() + ",");
                                    }

                                }
                            }
                            // With a null or empty data list the buffer is empty, so an empty
                            // string is set and the change request is still sent.
                            postTuikuan.setImagesJson(buffer.length() > 0 ? buffer.substring(0, buffer.length() - 1) : "");
                            orderChangeGoods(postTuikuan, orderId);
                        }
                    }
                });
    }


    /**
     * Public, so it can be called without an upload; the whole PostTuikuan, including any images
     * string set earlier, is sent as Gson JSON.
     */
    public void orderChangeGoods(PostTuikuan postTuikuan, String orderId) {
        ModuleOrderApi.orderChangeGoods(orderId,
                new Gson().toJson(postTuikuan), new JsonCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) {
                            return;
                        }
                        // The server message is toasted on every reply, success or failure; only
                        // code 0 notifies the view.
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        if (response.body().getCode() == 0) {
                            view.orderChangeGoodsSuccess();
                        }
                    }
                });
    }
}
