/*
 * Holds the body of an order review: the text, the order id, an images string, lists of uploaded
 * videos and pictures, and two nested rating groups, brandModel and staffModel. It is a get/set
 * holder with no logic of its own. Every field stays null until set, except newFalse, which starts
 * true. The sample in the comment below shows ratings sent as strings such as "1" and the nested
 * groups as objects under their own keys.
 */
package com.zenrotor.mall.old.bean;

import com.zenrotor.mall.module.order.entity.UploadFileBean;

import java.util.List;

public class PostOrdpjBean {

    /**
     * content : test
     * images : 0.jpg
     * brandModel : {"fashionBeauty":"1","goodProducts":"1","onlineSpeed":"1","qualityGood":"1"}
     * staffModel : {"handleManner":"1","handleQuestion":"1","replySpeed":"1","returnVisit":"1","staffContent":"test"}
     */

    private String content;
    /**
     * orderId is not in the sample comment above, but it sits in the same body as the other
     * fields.
     */
    private String orderId;
    private String images;
    /**
     * The qualified name PostOrdpjBean.brandModel makes it clear that the nested class, not this
     * field of the same name, is the type.
     */
    private PostOrdpjBean.brandModel brandModel;
    private PostOrdpjBean.staffModel staffModel;
    /**
     * Defaults to true, so a review that never calls setNewFalse still carries true.
     */
    private boolean newFalse = true;
    /**
     * videoJson, picJson and the plain images string are separate fields. Setting one does not
     * fill in or clear the others.
     */
    private List<UploadFileBean> videoJson;
    private List<UploadFileBean> picJson;

    public boolean isNewFalse() {
        return newFalse;
    }

    public void setNewFalse(boolean newFalse) {
        this.newFalse = newFalse;
    }

    public List<UploadFileBean> getPicJson() {
        return picJson;
    }

    public void setPicJson(List<UploadFileBean> picJson) {
        this.picJson = picJson;
    }

    public List<UploadFileBean> getVideoJson() {
        return videoJson;
    }

    public void setVideoJson(List<UploadFileBean> videoJson) {
        this.videoJson = videoJson;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public PostOrdpjBean.brandModel getBrandModel() {
        return brandModel;
    }

    public void setBrandModel(PostOrdpjBean.brandModel brandModel) {
        this.brandModel = brandModel;
    }

    public PostOrdpjBean.staffModel getStaffModel() {
        return staffModel;
    }

    public void setStaffModel(PostOrdpjBean.staffModel staffModel) {
        this.staffModel = staffModel;
    }

    /**
     * Product-side ratings. Each value is a String ("1" in the sample) and is null until set. The
     * lowercase class name is referred to from the outer class as PostOrdpjBean.brandModel.
     */
    public static class brandModel {
        /**
         * fashionBeauty : 1
         * goodProducts : 1
         * onlineSpeed : 1
         * qualityGood : 1
         */

        private String fashionBeauty;
        private String goodProducts;
        private String onlineSpeed;
        private String qualityGood;

        public String getOnlineSpeed() {
            return onlineSpeed;
        }

        public void setOnlineSpeed(String onlineSpeed) {
            this.onlineSpeed = onlineSpeed;
        }

        public String getFashionBeauty() {
            return fashionBeauty;
        }

        public void setFashionBeauty(String fashionBeauty) {
            this.fashionBeauty = fashionBeauty;
        }

        public String getQualityGood() {
            return qualityGood;
        }

        public void setQualityGood(String qualityGood) {
            this.qualityGood = qualityGood;
        }

        public String getGoodProducts() {
            return goodProducts;
        }

        public void setGoodProducts(String goodProducts) {
            this.goodProducts = goodProducts;
        }

    }

    /**
     * Staff-side ratings, plus free text in staffContent. staffId is held here as well, although
     * the sample comment above does not list it.
     */
    public static class staffModel {
        /**
         * handleManner : 1
         * handleQuestion : 1
         * replySpeed : 1
         * returnVisit : 1
         * staffContent : test
         */

        private String handleManner;
        private String handleQuestion;
        private String replySpeed;
        private String returnVisit;
        private String staffContent;
        /**
         * Null until setStaffId is called, like every other field in this class.
         */
        private String staffId;

        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }


        public String getReplySpeed() {
            return replySpeed;
        }

        public void setReplySpeed(String replySpeed) {
            this.replySpeed = replySpeed;
        }

        public String getHandleQuestion() {
            return handleQuestion;
        }

        public void setHandleQuestion(String handleQuestion) {
            this.handleQuestion = handleQuestion;
        }

        public String getHandleManner() {
            return handleManner;
        }

        public void setHandleManner(String handleManner) {
            this.handleManner = handleManner;
        }

        public String getReturnVisit() {
            return returnVisit;
        }

        public void setReturnVisit(String returnVisit) {
            this.returnVisit = returnVisit;
        }

        public String getStaffContent() {
            return staffContent;
        }

        public void setStaffContent(String staffContent) {
            this.staffContent = staffContent;
        }
    }
}
