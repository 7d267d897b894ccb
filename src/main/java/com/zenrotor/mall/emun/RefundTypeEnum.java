/*
 * Maps a refund or return request type key to a request label and a short result text shown after
 * the status. Lookups scan values() and match with equals, and an unknown key yields null.
 */
package com.zenrotor.mall.emun;

import com.zenrotor.mall.utils.EmptyUtils;

/**
 * 退款退货类型类
 */
public enum RefundTypeEnum {
    REFUND("refund_only","申请退款","退款"),
    REPLACE("replace","申请换货","换货"),
    REFUND_ADMIN("refund_admin","主动退款","主动退款成功"),
    CANCEL("cancel","申请退货退款","退货退款");

    /** 平台状态*/
    private String status ;
    /** 描述*/
    private String desc ;
    /** 状态后面的说明*/
    private String statusDesc ;

    RefundTypeEnum(String status, String desc, String statusDesc){
        this.status = status ;
        this.desc = desc ;
        this.statusDesc = statusDesc ;
    }

    /**
     * Unlike getStatusDesc, this lookup has no empty check, so a null key throws
     * NullPointerException.
     */
    public static String getDesc(String status){
        RefundTypeEnum[] values = RefundTypeEnum.values();
        for(RefundTypeEnum rte : values){
            if(status.equals(rte.getStatus())){
                return rte.getDesc() ;
            }
        }
        return null ;
    }
    public static String getStatusDesc(String status){
        // Input that EmptyUtils.isEmpty reports as empty returns "" before the loop, so only a
        // non-empty unknown key reaches the null result.
        if(EmptyUtils.isEmpty(status)){
            return "" ;
        }
        RefundTypeEnum[] values = RefundTypeEnum.values();
        for(RefundTypeEnum rte : values){
            if(status.equals(rte.getStatus())){
                return rte.getStatusDesc() ;
            }
        }
        return null ;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Setters mutate the single shared constant, so the change affects every caller and both
     * static lookups.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
