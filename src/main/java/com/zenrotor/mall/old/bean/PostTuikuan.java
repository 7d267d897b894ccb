/*
 * Carries the parameters of a refund request as a get/set holder. The fields are order and goods
 * identifiers, an amount, a goods count, a channel, a description, a reason and refund type, an
 * images value holding a JSON array as text, the original address and two flags. Every string
 * field, amount and count included, starts null, while addrFlag and agentApplyFlag start false.
 */
package com.zenrotor.mall.old.bean;

/**
 * 描述：退款请求参数
 */

public class PostTuikuan {


    /**
     * orderId : 6619
     * amount : 100
     * goodsNumber : 0
     * channel : 0
     * describe :
     * imagesJson : [{"picUrl":"111"},{"picUrl":"222"}]
     */

    private String orderId;
    /**
     * Kept as a String like the other numeric values here, for example "100" in the sample. No
     * number parsing or rounding happens in this class.
     */
    private String amount;
    private String goodsNumber;
    private String channel;
    private String describe;
    /**
     * Holds a JSON array serialized to one string, such as the sample's list of picUrl objects,
     * rather than a List.
     */
    private String imagesJson;
    private String reason;// 退款原因类型
    private String reFundType;// 退款类型
    private String goodsId;// 订单商品Id


    private String originalAddr;// 原始售货地址
    /**
     * Defaults to false, so a request that never calls setAddrFlag reports the address as not
     * filled in.
     */
    private boolean addrFlag;// true为填写地址,false为未填写
    private String orderGoodsId;//商品订单id
    /**
     * Also false until setAgentApplyFlag(true) is called.
     */
    private boolean agentApplyFlag;// 代发申请标识

    public boolean isAgentApplyFlag() {
        return agentApplyFlag;
    }

    public void setAgentApplyFlag(boolean agentApplyFlag) {
        this.agentApplyFlag = agentApplyFlag;
    }

    public String getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public boolean isAddrFlag() {
        return addrFlag;
    }

    public void setAddrFlag(boolean addrFlag) {
        this.addrFlag = addrFlag;
    }

    public String getOriginalAddr() {
        return this.originalAddr;
    }

    public void setOriginalAddr(String originalAddr) {
        this.originalAddr = originalAddr;
    }


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getImagesJson() {
        return imagesJson;
    }

    public void setImagesJson(String imagesJson) {
        this.imagesJson = imagesJson;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getReFundType() {
        return reFundType;
    }

    public void setReFundType(String reFundType) {
        this.reFundType = reFundType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
