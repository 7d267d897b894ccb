/*
 * Carries a request to publish shared content. It holds the main goods id, a title, a description,
 * a cover image, a category, push and comment flags, a watch permission, a video url, images,
 * labels and related goods. The outer class is a get/set holder. Its nested ImagesBean describes
 * one image with three url sizes plus image and video dimensions, and it is Serializable while the
 * outer class is not. Objects and lists start null, category and the size fields start 0, and both
 * flags start false.
 */
package com.zenrotor.mall.old.bean;

import com.zenrotor.mall.module.main.entity.ChooseGoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * ============================================================
 * 描述：IP发布传输bean
 * ============================================================
 **/
public class PutIpFbBean {

    /**
     * "mainGoodsId": "string",
     * "content": "string",
     * "watchAuth": "string",
     * "videoUrl": "string",
     * "images": [
     * {
     * "imagePath": "string",
     * "imagePathSmall": "string"
     * }
     * ]
     */
    private String mainGoodsId;// 主商品id
    private String forwardTitle;// 分享标题
    private String shareImgUrl;// 视频或图片的首帧图或第一张图
    /**
     * An int code whose meaning is not defined in this class; it stays 0 until setCategory is
     * called.
     */
    private int category; // 分享类型
    private boolean pushFlag;// 是否推送订阅
    private boolean commentFlag;// 是否能够评论
    private String content;// 分享描述
    /**
     * The sample comment above uses the key images, but the accessors for this field are named
     * getImagesList and setImagesList.
     */
    private List<ImagesBean> images;// 图片列表
    private String watchAuth;// 观看权限
    private String videoUrl;// 视频地址
    private List<String> labelList;// 标签列表
    private List<ChooseGoodsBean> relationGoods;// 关联商品

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public List<ChooseGoodsBean> getRelationGoods() {
        return relationGoods;
    }

    public void setRelationGoods(List<ChooseGoodsBean> relationGoods) {
        this.relationGoods = relationGoods;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public boolean isPushFlag() {
        return pushFlag;
    }

    public String getForwardTitle() {
        return forwardTitle;
    }

    public void setForwardTitle(String forwardTitle) {
        this.forwardTitle = forwardTitle;
    }

    public void setPushFlag(boolean pushFlag) {
        this.pushFlag = pushFlag;
    }

    public String getMainGoodsId() {
        return mainGoodsId;
    }

    public void setMainGoodsId(String mainGoodsId) {
        this.mainGoodsId = mainGoodsId;
    }

    /**
     * Under bean naming this property is imagesList. Code that maps through getters and setters
     * sees imagesList, while code that reads fields directly sees images, so renaming either side
     * changes what that code produces.
     */
    public List<ImagesBean> getImagesList() {
        return images;
    }

    /**
     * Stores the given list reference without copying it, so later changes to the caller's list
     * show up here.
     */
    public void setImagesList(List<ImagesBean> imagesList) {
        this.images = imagesList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWatchAuth() {
        return watchAuth;
    }

    public void setWatchAuth(String watchAuth) {
        this.watchAuth = watchAuth;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(boolean commentFlag) {
        this.commentFlag = commentFlag;
    }

    /**
     * Implements Serializable, and its fields are only Strings and ints, so an entry serializes
     * without pulling in any other type.
     */
    public static class ImagesBean implements Serializable {
        /**
         * imagePath : string
         * imagePathSmall : string
         */

        private String imagePath;// url路径（原图）
        /**
         * The sample comment above lists only imagePath and imagePathSmall; imagePathMiddle and
         * the four size fields are extra.
         */
        private String imagePathMiddle;// url路径（中图）
        private String imagePathSmall;// url路径（缩略图）
        /**
         * Video and image sizes are separate pairs. Each is 0 until set, so a reader cannot tell
         * an unset size from a zero one.
         */
        private int videoWidth;// 视频宽度
        private int videoHeight;// 视频高度

        private int width;// 图片宽度
        private int height;// 图片高度

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getVideoWidth() {
            return videoWidth;
        }

        public void setVideoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
        }

        public int getVideoHeight() {
            return videoHeight;
        }

        public void setVideoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePathSmall() {
            return imagePathSmall;
        }

        public void setImagePathSmall(String imagePathSmall) {
            this.imagePathSmall = imagePathSmall;
        }

        public String getImagePathMiddle() {
            return imagePathMiddle;
        }

        public void setImagePathMiddle(String imagePathMiddle) {
            this.imagePathMiddle = imagePathMiddle;
        }
    }
}
