/*
 * Uploads the front and back images of an identity card in one multi-file request and reports both
 * returned small image paths to the view. The files go into the list in a fixed order, front then
 * back. The callback reads the reply by the same positions, taking index 0 as the front and index
 * 1 as the back.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepOneView;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.DialogCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyAgentStepOnePresenter extends KBasePresenter<ApplyAgentStepOneView> {
    public ApplyAgentStepOnePresenter(ApplyAgentStepOneView view) {
        super(view);
    }

    /**
     * 上传用户身份证的正反面
     * @param identityFront 身份证正面路径
     * @param identityReserve 身份证反面路径
     */
    public void uploadIdentityImage(String identityFront, String identityReserve){
        // Order matters: position 0 is the front and position 1 the back, which matches the
        // indexes read in the callback.
        List<File> list = new ArrayList<>();
        list.add(new File(identityFront));
        list.add(new File(identityReserve));
        ModuleOrderApi.mutilyImageUpload(list, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (view == null) return;
                // The reply needs at least two entries, so a code 0 reply with one image or none
                // is ignored and get(1) cannot fail.
                if (response.body().getCode() == 0 && response.body().getData() != null && response.body().getData().size() > 1) {
                    view.uploadIdentitySuccess(response.body().getData().get(0).getImagePathSmall(), response.body().getData().get(1).getImagePathSmall());
                }
            }
        });
    }

    /**
     * Nothing is loaded on init; the upload runs only when uploadIdentityImage is called.
     */
    @Override
    protected void init() {

    }
}
