/*
 * Data for one short video tied to a goods: id, title, video and cover addresses, owner name and
 * avatar, and the goods id and name. Only the like state can change after the bean is filled.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

/**
 * One short video of a goods.
 */
public class GoodsShortVideoBean implements Serializable {

    private String videoId;
    private String title;
    private String videoUrlAli;
    private String mainPictureUrlAli;
    private String ownerName;
    private String ownerAvatar;
    private String goodsId;
    private String goodsName;
    /**
     * likeStatus and likeCount have independent setters and nothing keeps them consistent: a
     * caller that sets likeStatus to true must also raise likeCount itself, for example from 10 to
     * 11.
     */
    private boolean likeStatus;
    private int likeCount;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrlAli() {
        return videoUrlAli;
    }

    public String getMainPictureUrlAli() {
        return mainPictureUrlAli;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public boolean isLikeStatus() {
        return likeStatus;
    }

    /**
     * Accepts any value; it does not check whether the state actually changed.
     */
    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Accepts any int, including negative values; no bounds are enforced.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
