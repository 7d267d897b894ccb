/*
 * Submits user feedback made of text plus optional image or video files. Files are uploaded first
 * and their returned paths collected. Only after an upload with response code 0 is the feedback
 * request sent with those paths. Images take priority: when both lists have entries, only the
 * images are uploaded and the videos are not sent. With no files, the feedback goes out at once
 * with an empty path list.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.FeedbackView;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenter extends KBasePresenter<FeedbackView> {

    public FeedbackPresenter(FeedbackView v) {
        super(v);
    }

    @Override
    protected void init() {
    }

    /**
     * 意见反馈（图片或视频 + 文字）
     *
     * @param content      反馈内容
     * @param imageFileUrl 反馈图片文件
     * @param videoFileUrl 反馈视频文件
     */
    public void feedBack(String content, List<File> imageFileUrl, List<File> videoFileUrl) {
        // Null or empty content stops the flow before any upload, so no file is sent for feedback
        // that will not be submitted.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast(view.getContext(), "请填写您要反馈的信息");
            return;
        }
        // A null list and an empty list are treated alike. For example, no images and one video
        // leads to videoUpload, while both lists empty leads to a direct submit.
        if (imageFileUrl != null && imageFileUrl.size() > 0) {//有图片时上传图片
            imgUpload(imageFileUrl, content);
        } else if (videoFileUrl != null && videoFileUrl.size() > 0) {//没图片有视频时上传视频
            videoUpload(videoFileUrl, content);
        } else {
            submitFeedBack(new ArrayList<String>(), content);
        }
    }

    /**
     * 图片上传
     *
     * @param imageFileUrl 反馈图片文件
     * @param content      反馈内容
     */
    private void imgUpload(List<File> imageFileUrl, final String content) {
        // Every returned path is kept, in the order the server lists them. A nonzero code submits
        // nothing and shows no message.
        ModuleOrderApi.mutilyImageUpload(imageFileUrl, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    List<String> fileUrls = new ArrayList<>();
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        for (UploadFileBean item : response.body().getData()) {
                            fileUrls.add(item.getImagePath());
                        }
                    }
                    submitFeedBack(fileUrls, content);//提交反馈
                }
            }
        });
    }

    /**
     * 视频上传
     *
     * @param videoFileUrl 视频文件
     * @param content      反馈内容
     */
    private void videoUpload(List<File> videoFileUrl, final String content) {
        // Videos go through the same multi-file upload call as images, and their path is also read
        // through getImagePath.
        ModuleOrderApi.mutilyImageUpload(videoFileUrl, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    List<String> fileUrls = new ArrayList<>();
                    // Only the first returned path is used; a null or empty upload result still
                    // submits the feedback, with no urls, as the image upload does.
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        fileUrls.add(response.body().getData().get(0).getImagePath());
                    }
                    submitFeedBack(fileUrls, content);//提交反馈
                }
            }
        });
    }

    /**
     * 意见反馈
     */
    private void submitFeedBack(List<String> fileUrls, String content) {
        // Every caller passes a non-null list, which may be empty. The server's message is shown
        // for any response, but the view is told of success only on code 0.
        ModuleUserApi.feedBack(BQJSPUtils.getMemberId(view.getContext()),
                content, fileUrls, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) {
                            return;
                        }
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        if (response.body().getCode() == 0) {
                            view.feedbackSuccess();
                        }
                    }
                });
    }
}
