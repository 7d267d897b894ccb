/*
 * Serializable data holder for one coupon in a user's coupon list. It carries the coupon's
 * identity and template, its display name and goods scope, two money amounts, and a validity
 * window stored as text. It also carries status, count, use time and a selection flag. Every
 * accessor reads or writes its field directly with no checks, so any value is stored as given,
 * including null for the object fields.
 */
package com.zenrotor.mall.view.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class MineCouponBean implements Serializable {
    private String couponId;//主键id
    private String couponTemplateId;//优惠券模板id
    private String couponName;//优惠券名称
    private String goodsRange;//商品范围
    /**
     * Both amounts are BigDecimal so money keeps exact decimals; each stays null until a setter
     * assigns it.
     */
    private BigDecimal singlePrice;//单买优惠
    private BigDecimal discountedPrice;//折后价格（优惠券面额）
    /**
     * The validity bounds are plain strings, so nothing here parses or orders them, and checking
     * that start precedes end is up to the caller.
     */
    private String startTime;//有效期起始时间
    private String endTime;//有效期结束时间
    private String useRemark;//打标数据
    private String couponStatus;//优惠券状态
    /**
     * On a fresh instance the primitive fields default to 0 or false, so an unset count reads as
     * zero and choose starts unselected.
     */
    private int couponCount;//优惠券张数
    /**
     * This is a raw long that is stored and returned with no unit conversion.
     */
    private long useTime;//使用时间
    /**
     * The selection flag is a normal serialized field, so a selection made before the bean is
     * serialized is carried along with it.
     */
    private boolean choose;//是否选中
    private int cateType;//分类

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponTemplateId() {
        return couponTemplateId;
    }

    public void setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getGoodsRange() {
        return goodsRange;
    }

    public void setGoodsRange(String goodsRange) {
        this.goodsRange = goodsRange;
    }

    public BigDecimal getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(BigDecimal singlePrice) {
        this.singlePrice = singlePrice;
    }

    public BigDecimal getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(BigDecimal discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getUseRemark() {
        return useRemark;
    }

    public void setUseRemark(String useRemark) {
        this.useRemark = useRemark;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getCateType() {
        return cateType;
    }

    public void setCateType(int cateType) {
        this.cateType = cateType;
    }
}
