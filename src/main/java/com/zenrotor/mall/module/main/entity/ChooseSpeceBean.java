/*
 * Bundles what is needed to choose a goods specification: goods identity, two entry values, a
 * GoodsSkuBean, and optional activity, super-team, points, stock and drdType settings. The two
 * argument constructors fill only the core fields; everything else comes through setters and keeps
 * Java defaults (null, 0, false) until set.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

/**
 * Being Serializable, a filled instance only serializes if the object in goodsSkuBean is
 * Serializable too; otherwise writing it throws NotSerializableException.
 */
public class ChooseSpeceBean implements Serializable {
    private int type;
    /**
     * Distinct from accessEntrance: the six-argument constructor sets both, but the five-argument
     * one leaves this at 0.
     */
    private int goodsAccessEntrance;
    private int accessEntrance;
    private String goodsId;
    /**
     * address, videoType and videoId are never set by a constructor and stay null until their
     * setters run.
     */
    private String address;
    private String videoType;
    private String videoId;
    private String goodsName;
    /**
     * The super-team fields (type, count, goods flag) are independent values; nothing here keeps
     * superTeamCount in line with superTeamGoodsFlag.
     */
    private int superTeamType;
    /**
     * pointsExchangeActId and specialActId stay null unless set, so readers must handle null.
     */
    private String pointsExchangeActId;
    private String specialActId;
    private int superTeamCount;
    /**
     * 商品规格取决于child type
     */
    private GoodsSkuBean goodsSkuBean;
    private boolean superTeamGoodsFlag;
    //一元抽奖活动
    private String oneTeamActId;
    private int subGoodsType;
    /**
     * payScoreType and payScoreFlag are stored separately and set through separate setters, so one
     * can change without the other.
     */
    private int payScoreType;
    private boolean payScoreFlag;
    //库存
    private boolean stockFlag;
    //配送类型
    private int drdType;
    public String getPointsExchangeActId() {
        return pointsExchangeActId;
    }

    public void setPointsExchangeActId(String pointsExchangeActId) {
        this.pointsExchangeActId = pointsExchangeActId;
    }

    public String getSpecialActId() {
        return specialActId;
    }

    public void setSpecialActId(String specialActId) {
        this.specialActId = specialActId;
    }

    public int getSubGoodsType() {
        return subGoodsType;
    }

    public void setSubGoodsType(int subGoodsType) {
        this.subGoodsType = subGoodsType;
    }

    public int getPayScoreType() {
        return payScoreType;
    }

    public void setPayScoreType(int payScoreType) {
        this.payScoreType = payScoreType;
    }

    public boolean isPayScoreFlag() {
        return payScoreFlag;
    }

    public void setPayScoreFlag(boolean payScoreFlag) {
        this.payScoreFlag = payScoreFlag;
    }

    public boolean isStockFlag() {
        return stockFlag;
    }

    public void setStockFlag(boolean stockFlag) {
        this.stockFlag = stockFlag;
    }

    public int getDrdType() {
        return drdType;
    }

    public void setDrdType(int drdType) {
        this.drdType = drdType;
    }

    /**
     * Leaves every field at its default; all values then come through setters.
     */
    public ChooseSpeceBean() {
    }

    /**
     * Fills type, both entry values, goods id and name, and the SKU bean; spaceSkuBean is stored
     * by reference into goodsSkuBean, so later changes to that object show here.
     */
    public ChooseSpeceBean(int type, int goodsAccessEntrance, String goodsId, String goodsName, GoodsSkuBean spaceSkuBean, int accessEntrance) {
        this.type = type;
        this.goodsAccessEntrance = goodsAccessEntrance;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsSkuBean = spaceSkuBean;
        this.accessEntrance = accessEntrance;
    }

    /**
     * Same as the six-argument form minus goodsAccessEntrance, which stays 0; for example new
     * ChooseSpeceBean(1, "g1", "n", sku, 2) gives getGoodsAccessEntrance() == 0 and
     * getAccessEntrance() == 2.
     */
    public ChooseSpeceBean(int type, String goodsId, String goodsName, GoodsSkuBean spaceSkuBean, int accessEntrance) {
        this.type = type;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsSkuBean = spaceSkuBean;
        this.accessEntrance = accessEntrance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGoodsAccessEntrance() {
        return goodsAccessEntrance;
    }

    public void setGoodsAccessEntrance(int goodsAccessEntrance) {
        this.goodsAccessEntrance = goodsAccessEntrance;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getAccessEntrance() {
        return accessEntrance;
    }

    public void setAccessEntrance(int accessEntrance) {
        this.accessEntrance = accessEntrance;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getSuperTeamType() {
        return superTeamType;
    }

    public void setSuperTeamType(int superTeamType) {
        this.superTeamType = superTeamType;
    }

    public boolean isSuperTeamGoodsFlag() {
        return superTeamGoodsFlag;
    }

    public void setSuperTeamGoodsFlag(boolean superTeamGoodsFlag) {
        this.superTeamGoodsFlag = superTeamGoodsFlag;
    }

    public int getSuperTeamCount() {
        return superTeamCount;
    }

    public void setSuperTeamCount(int superTeamCount) {
        this.superTeamCount = superTeamCount;
    }

    /**
     * Returns the stored reference, which is null if the no-argument constructor was used and the
     * setter never ran.
     */
    public GoodsSkuBean getGoodsSkuBean() {
        return goodsSkuBean;
    }

    public void setGoodsSkuBean(GoodsSkuBean goodsSkuBean) {
        this.goodsSkuBean = goodsSkuBean;
    }


    public String getOneTeamActId() {
        return oneTeamActId;
    }

    public void setOneTeamActId(String oneTeamActId) {
        this.oneTeamActId = oneTeamActId;
    }
}
