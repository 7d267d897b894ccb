/*
 * Holds the title and explanation text shown when the app asks for camera, storage or location
 * permission.
 */
package com.zenrotor.mall.emun;

public enum BQJPremissionEnum {

    CAMERA("白秋洁需要申请您的相机，相册权限", "白秋洁需要申请相机、相册权限，以便您使用发布种草，商品评价，更换头像，上传资料等功能。"),
    WRITE_SD_CARD("白秋洁需要申请您文件读写权限", "白秋洁需要申请文件读写权限，以便您使用保存图片，下载视频，一键登录，三方登录等功能"),
    LOCATION("白秋洁需要申请访问您的定位权限","白秋洁需要申请访问您的定位权限，以便您使用当日达有更好的购物体验");

    /**
     * These fields are mutable through the setters, and a change applies to the shared constant
     * everywhere it is used.
     */
    private String title;
    private String content;

    BQJPremissionEnum(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
