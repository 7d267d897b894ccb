/*
 * Drives the diary publish screen: loads the labels for a chosen type, uploads an optional cover,
 * then uploads either the pictures or the videos and publishes a PutIpFbBean built from the form.
 * Publishing is two chained requests: the media upload, and on its success publish with the
 * returned paths filled in. The cover Url from uploadFaceImage is shared state read later by
 * publishIpDiary, so the cover must finish uploading before publishing if it is to be used. Each
 * callback returns early when the view is gone.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.IpDiaryPublishView;
import com.zenrotor.mall.module.main.entity.ChooseGoodsBean;
import com.zenrotor.mall.module.main.entity.DiaryConfigBean;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.old.bean.PutIpFbBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 发布美丽秀：标签配置、封面上传、图片/视频上传后发布
 */
public class IpDiaryPublishPresenter extends KBasePresenter<IpDiaryPublishView> {
    /**
     * Labels of the type last loaded, in the order given to the view.
     */
    private List<DiaryConfigBean> labelList = new ArrayList<>();
    /**
     * Uploaded cover; null until uploadFaceImage succeeds.
     */
    private String faceImageUrl;

    public IpDiaryPublishPresenter(IpDiaryPublishView view) {
        super(view);
    }

    @Override
    protected void init() {
    }

    public List<DiaryConfigBean> getLabelList() {
        return labelList;
    }

    /**
     * 获取类型对应的标签
     *
     * @param type 类型（选中位置+1）
     */
    public void getDiaryLabelConfig(int type) {
        ModuleMainApiManager.getDiaryConfig(type, new DialogCallback<BQJResponse<List<DiaryConfigBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<DiaryConfigBean>>> response) {
                if (view == null || response.body().getCode() != 0) {
                    return;
                }
                // labelList is never null: it starts empty and a null payload is replaced by an
                // empty list, so getLabelList callers need no null check. A nonzero code leaves
                // the previous list and the UI untouched.
                labelList = response.body().getData() == null ? new ArrayList<DiaryConfigBean>() : response.body().getData();
                view.bindLabelListDataToUI(labelList);
            }
        });
    }

    /**
     * 上传封面
     */
    public void uploadFaceImage(String path) {
        // The cover goes through the multi-file upload as a single-element list, and only the
        // first returned path is kept.
        ModuleOrderApi.mutilyImageUpload(Collections.singletonList(new File(path)), new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getData() != null && response.body().getData().size() > 0) {
                    faceImageUrl = response.body().getData().get(0).getImagePath();
                } else {
                    // On failure the server message is shown and any earlier cover path is kept.
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 上传图片（有图片时）或视频，然后发布
     */
    public void publishIpDiary(String authLook, boolean pushFlag, boolean commentFlag, String content, String title, int type,
                               List<String> labels, List<File> pictures, List<File> videos, List<ChooseGoodsBean> goods) {
        final PutIpFbBean bean = new PutIpFbBean();
        bean.setWatchAuth(authLook);
        bean.setPushFlag(pushFlag);
        bean.setCommentFlag(commentFlag);
        bean.setContent(content);
        bean.setForwardTitle(title);
        bean.setCategory(type);
        bean.setLabelList(labels);
        bean.setRelationGoods(goods);
        // The first chosen goods item becomes the main goods; with no goods the main goods id is
        // not set.
        if (goods != null && goods.size() > 0) {
            bean.setMainGoodsId(goods.get(0).getGoodsId());
        }
        // Pictures take priority: videos are uploaded only when the picture list is null or empty,
        // and then only the first returned path is used as the video.
        final boolean isVideo = pictures == null || pictures.size() == 0;
        ModuleOrderApi.mutilyImageUpload(isVideo ? videos : pictures, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (view == null) {
                    return;
                }
                List<UploadFileBean> files = response.body().getData();
                // A failed or empty upload stops here with the server message, so nothing is
                // published.
                if (response.body().getCode() != 0 || files == null || files.size() == 0) {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    return;
                }
                if (isVideo) {
                    bean.setVideoUrl(files.get(0).getImagePath());
                    bean.setShareImgUrl(faceImageUrl);
                } else {
                    List<PutIpFbBean.ImagesBean> images = new ArrayList<>();
                    for (UploadFileBean file : files) {
                        PutIpFbBean.ImagesBean image = new PutIpFbBean.ImagesBean();
                        image.setImagePath(file.getImagePath());
                        image.setImagePathSmall(file.getImagePathSmall());
                        images.add(image);
                    }
                    bean.setImagesList(images);
                    // Without an uploaded cover the share image falls back to the first uploaded
                    // picture; for example, three pictures and no cover share the first picture's
                    // path.
                    bean.setShareImgUrl(faceImageUrl != null ? faceImageUrl : files.get(0).getImagePath());
                }
                publish(bean);
            }
        });
    }

    private void publish(PutIpFbBean bean) {
        // The member id is read from stored preferences at publish time.
        ModuleMainApiManager.publishDiary(BQJSPUtils.getMemberId(view.getContext()), bean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                // The server message is shown for success and failure alike; only code 0 tells the
                // view to finish.
                if (response.body().getCode() == 0) {
                    view.ipDiaryPublishSuccess();
                }
            }
        });
    }
}
