/*
 * Assembles the submit request in two steps. The constructor copies the fixed inputs from the
 * buying parameters, the discount answer and the chosen address. The setters then add the choices
 * made on the page, such as coupon, remark, total, pay-score and delivery options. Any setter that
 * is not called leaves its field at the Java default (null, 0.0 or false), and that default goes
 * out in the request.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Request body of the order submit, built by the order confirm page from its goods lines, the
 * receiving address, the buying parameters and the choices made on the page.
 */
public class ReqOrderConfirmBean implements Serializable {

    private String memberId;
    /**
     * Stored by reference, so changes the caller makes to this list before the request is sent are
     * carried along.
     */
    private List<ReqDiscountsGoodsInfoBean.DataBean> list;
    private int accessEntrance;
    private String videoId;
    private String videoType;
    private int superTeamType;
    private int superTeamCount;
    private String superTeamId;
    private String goodsGroupId;
    private String specialActId;
    private String pointsExchangeActId;
    private String orderNonceStr;
    private String receiveName;
    private String receivePhone;
    private String province;
    private String city;
    private String area;
    private String address;
    private boolean zzSendFlag;
    private String couponId;
    private String remark;
    private double totalPrice;
    private boolean payScoreFlag;
    private boolean assignExpress;
    private String phonePrivacyProtect;

    /**
     * params, discounts and addressBean must be non-null or the constructor throws a
     * NullPointerException. superTeamId and orderNonceStr come from the discount answer, not from
     * params.
     */
    public ReqOrderConfirmBean(String memberId, List<ReqDiscountsGoodsInfoBean.DataBean> list, CommitOrderParamsBean params,
                               DiscountsAndActivityBean discounts, AddressBean addressBean) {
        this.memberId = memberId;
        this.list = list;
        this.accessEntrance = params.getAccessEntrance();
        this.videoId = params.getVideoId();
        this.videoType = params.getVideoType();
        this.superTeamType = params.getSuperTeamType();
        this.superTeamCount = params.getSuperTeamCount();
        this.goodsGroupId = params.getGoodsGroupId();
        this.specialActId = params.getSpecialActId();
        this.pointsExchangeActId = params.getPointsExchangeActId();
        this.superTeamId = discounts.getSuperTeamId();
        this.orderNonceStr = discounts.getOrderNonceStr();
        this.receiveName = addressBean.getReceiveName();
        this.receivePhone = addressBean.getReceivePhone();
        this.province = addressBean.getProvince();
        this.city = addressBean.getCity();
        this.area = addressBean.getArea();
        this.address = addressBean.getAddress();
        // Copied from the chosen address, so the flag follows whichever address was selected at
        // build time.
        this.zzSendFlag = addressBean.isZzSendFlag();
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Defaults to 0.0 when never called, so the caller must set the computed total before sending.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setPayScoreFlag(boolean payScoreFlag) {
        this.payScoreFlag = payScoreFlag;
    }

    public void setAssignExpress(boolean assignExpress) {
        this.assignExpress = assignExpress;
    }

    /**
     * A string, not a boolean; the caller passes whatever value the server expects.
     */
    public void setPhonePrivacyProtect(String phonePrivacyProtect) {
        this.phonePrivacyProtect = phonePrivacyProtect;
    }
}
