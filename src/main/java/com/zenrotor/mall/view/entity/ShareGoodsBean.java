/*
 * Serializable data holder describing a product to be shared. It carries the product's identity,
 * name, image and share link, its sales and price data, and display flags for price range, freight
 * insurance and video. An empty constructor allows the fields to be filled one by one with
 * setters. A fourteen-argument constructor instead copies each parameter into the field of the
 * same name. The accessors then read and write fields directly with no validation.
 */
package com.zenrotor.mall.view.entity;

import java.io.Serializable;

public class ShareGoodsBean implements Serializable {
    private String goodsId;
    private String goodsName;
    private String goodsImgPic;
    private String shareUrl;
    private int salesCount;
    /**
     * goodsPrice is a double while marketPrice is a String, so the two prices cannot be compared
     * or formatted the same way without first converting one of them.
     */
    private double goodsPrice;
    /**
     * This flag is stored independently of goodsPrice; nothing in this class checks or adjusts one
     * against the other.
     */
    private boolean priceRange;//是否是价格范围
    private String marketPrice;//市场价
    private String goodsType;//商品类型

    /**
     * A raw int code with no constants defined here, so its meaning depends entirely on the code
     * that sets and reads it.
     */
    private int sourceType;//来源渠道
    private String nickName;//分享人昵称
    private boolean insuranceFreightFlag;//是否支持运费险
    private String shareTitle;//分享标题
    private boolean videoFlag;//是否有视频

    /**
     * Leaves object fields null and numbers and flags at 0 or false until the setters fill them.
     */
    public ShareGoodsBean(){

    }
    /**
     * Arguments are positional and several share a type: four Strings come first, and booleans are
     * scattered through the list. Swapping two of them still compiles, so call sites must keep
     * this exact order.
     */
    public ShareGoodsBean(String goodsId, String goodsName, String goodsImgPic, String shareUrl, int salesCount, double goodsPrice,boolean priceRange,String marketPrice, String goodsType,int sourceType,
            String nickName,boolean insuranceFreightFlag,String shareTitle,boolean videoFlag) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsImgPic = goodsImgPic;
        this.shareUrl = shareUrl;
        this.salesCount = salesCount;
        this.goodsPrice = goodsPrice;
        this.priceRange = priceRange;
        this.marketPrice = marketPrice;
        this.goodsType = goodsType;
        this.sourceType = sourceType;
        this.nickName = nickName;
        this.insuranceFreightFlag = insuranceFreightFlag;
        this.shareTitle = shareTitle;
        this.videoFlag = videoFlag;
    }

    public boolean isPriceRange() {
        return priceRange;
    }

    public void setPriceRange(boolean priceRange) {
        this.priceRange = priceRange;
    }

    public boolean isVideoFlag() {
        return videoFlag;
    }

    public void setVideoFlag(boolean videoFlag) {
        this.videoFlag = videoFlag;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public boolean isInsuranceFreightFlag() {
        return insuranceFreightFlag;
    }

    public void setInsuranceFreightFlag(boolean insuranceFreightFlag) {
        this.insuranceFreightFlag = insuranceFreightFlag;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImgPic() {
        return goodsImgPic;
    }

    public void setGoodsImgPic(String goodsImgPic) {
        this.goodsImgPic = goodsImgPic;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }
}
