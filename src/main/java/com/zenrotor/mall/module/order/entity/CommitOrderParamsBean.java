/*
 * Bundles the inputs for committing an order: cart goods entries, total price and quantity, and an
 * access entrance. It also holds video, super team, activity and address identifiers and a WeChat
 * score purchase flag. The single constructor takes all fourteen values in a fixed order; each
 * getter and setter pair then reads or replaces one field with no checks. Fields have package
 * access, so classes in the same package can also read and write them directly.
 */
package com.zenrotor.mall.module.order.entity;

import com.zenrotor.mall.module.main.entity.ShoppingCartBean;

import java.io.Serializable;
import java.util.List;

public class CommitOrderParamsBean implements Serializable {
    /**
     * Holds the caller's list reference, not a copy, so later changes to that list are visible
     * here.
     */
    List<ShoppingCartBean.RowsBean.GoodsListBean> goodsListBeans;
    /**
     * A double, so a total built as 0.1 + 0.2 is stored as 0.30000000000000004; nothing here
     * rounds it.
     */
    double totalPrice;
    int totalNum;
    int accessEntrance;
    String videoId;
    String videoType;
    int superTeamType;
    int superTeamCount;
    String oneTeamActId;
    String addressInfo;
    boolean wxScoreBuy;
    String goodsGroupId;
    String specialActId;
    /**
     * Like the other String ids, this may be null; nothing in this class checks it.
     */
    String pointsExchangeActId;

    /**
     * Arguments are positional, and neighbours often share a type: totalNum and accessEntrance are
     * both ints, as are superTeamType and superTeamCount, and several Strings run together.
     * Swapping two of them compiles but stores wrong values. There is no no-argument constructor,
     * so callers must supply all fourteen.
     */
    public CommitOrderParamsBean(List<ShoppingCartBean.RowsBean.GoodsListBean> goodsListBeans, double totalPrice, int totalNum, int accessEntrance, String videoId, String videoType, int superTeamType, int superTeamCount, String oneTeamActId, String addressInfo, boolean wxScoreBuy, String goodsGroupId, String specialActId, String pointsExchangeActId) {
        this.goodsListBeans = goodsListBeans;
        this.totalPrice = totalPrice;
        this.totalNum = totalNum;
        this.accessEntrance = accessEntrance;
        this.videoId = videoId;
        this.videoType = videoType;
        this.superTeamType = superTeamType;
        this.superTeamCount = superTeamCount;
        this.oneTeamActId = oneTeamActId;
        this.addressInfo = addressInfo;
        this.wxScoreBuy = wxScoreBuy;
        this.goodsGroupId = goodsGroupId;
        this.specialActId = specialActId;
        this.pointsExchangeActId = pointsExchangeActId;
    }

    /**
     * Returns the stored reference itself, so edits to the returned list change this bean's goods.
     */
    public List<ShoppingCartBean.RowsBean.GoodsListBean> getGoodsListBeans() {
        return goodsListBeans;
    }

    public void setGoodsListBeans(List<ShoppingCartBean.RowsBean.GoodsListBean> goodsListBeans) {
        this.goodsListBeans = goodsListBeans;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getAccessEntrance() {
        return accessEntrance;
    }

    public void setAccessEntrance(int accessEntrance) {
        this.accessEntrance = accessEntrance;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public int getSuperTeamType() {
        return superTeamType;
    }

    public void setSuperTeamType(int superTeamType) {
        this.superTeamType = superTeamType;
    }

    public int getSuperTeamCount() {
        return superTeamCount;
    }

    public void setSuperTeamCount(int superTeamCount) {
        this.superTeamCount = superTeamCount;
    }

    public String getOneTeamActId() {
        return oneTeamActId;
    }

    public void setOneTeamActId(String oneTeamActId) {
        this.oneTeamActId = oneTeamActId;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public boolean isWxScoreBuy() {
        return wxScoreBuy;
    }

    public void setWxScoreBuy(boolean wxScoreBuy) {
        this.wxScoreBuy = wxScoreBuy;
    }

    public String getGoodsGroupId() {
        return goodsGroupId;
    }

    public void setGoodsGroupId(String goodsGroupId) {
        this.goodsGroupId = goodsGroupId;
    }

    public String getSpecialActId() {
        return specialActId;
    }

    public void setSpecialActId(String specialActId) {
        this.specialActId = specialActId;
    }

    public String getPointsExchangeActId() {
        return pointsExchangeActId;
    }

    public void setPointsExchangeActId(String pointsExchangeActId) {
        this.pointsExchangeActId = pointsExchangeActId;
    }
}
