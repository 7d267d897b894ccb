/*
 * Maps a coupon status key from the server to its display text and two drawable resource ids: a
 * list background and a corner status image. Each static lookup scans values() and compares the
 * key with equals. A null key therefore throws NullPointerException, and an unknown key yields ""
 * or 0.
 */
package com.zenrotor.mall.emun;

import com.zenrotor.mall.R;

public enum CouponStatusEnum {
    /**
     * UNUSED passes 0 as its corner image, so getStatusImg("unused") returns 0, the same value an
     * unknown key gets.
     */
    UNUSED("unused","未使用", R.mipmap.ic_coupon_status_unused,0),
    USED("used","已使用",R.mipmap.ic_coupon_status_unused,R.mipmap.ic_used),
    EXPIRED("expired","已过期",R.mipmap.ic_coupon_status_expire,R.mipmap.ic_failure);

    /** 优惠券状态*/
    private String status ;

    /** 优惠券状态描述*/
    private String desc ;

    /** 列表背景图片*/
    private int llBg ;

    /** 列表右上角状态图片*/
    private int statusImg;

    CouponStatusEnum(String status, String desc,int llBg,int statusImg){
        this.status = status ;
        this.desc = desc ;
        this.llBg = llBg ;
        this.statusImg = statusImg ;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Setters write to the single shared constant, so every later lookup in the process sees the
     * change.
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

    public int getLlBg() {
        return llBg;
    }

    public void setLlBg(int llBg) {
        this.llBg = llBg;
    }

    public int getStatusImg() {
        return statusImg;
    }

    public void setStatusImg(int statusImg) {
        this.statusImg = statusImg;
    }

    public static String getDesc(String status){
        CouponStatusEnum[] values = CouponStatusEnum.values();
        for(CouponStatusEnum cse : values){
            if(status.equals(cse.getStatus())){
                return cse.getDesc() ;
            }
        }
        return "" ;
    }
    /**
     * The lowercase l sets this name apart from the instance getter getLlBg. For example,
     * getllBg("expired") returns R.mipmap.ic_coupon_status_expire.
     */
    public static int getllBg(String status){
        CouponStatusEnum[] values = CouponStatusEnum.values();
        for(CouponStatusEnum cse : values){
            if(status.equals(cse.getStatus())){
                return cse.getLlBg() ;
            }
        }
        return 0 ;
    }
    public static int getStatusImg(String status){
        CouponStatusEnum[] values = CouponStatusEnum.values();
        for(CouponStatusEnum cse : values){
            if(status.equals(cse.getStatus())){
                return cse.getStatusImg() ;
            }
        }
        return 0 ;
    }
}
