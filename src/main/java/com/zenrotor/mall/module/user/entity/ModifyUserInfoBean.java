/*
 * Collects the fields of a request that changes the phone, the pay password or the withdraw
 * account. A caller sets only the fields its change needs and leaves the rest null.
 */
package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;

/**
 * Request body for changing the phone, the pay password or the withdraw account.
 */
public class ModifyUserInfoBean implements Serializable {

    /**
     * Only the two passwords can be read back; the other six fields have setters alone.
     */
    private String originalPassword;
    private String payPassword;
    private String code;
    private String mobile;
    private String realname;
    private String weixin;
    private String imgWechat;
    private String nicknameWechat;

    public String getOriginalPassword() {
        return originalPassword;
    }

    public void setOriginalPassword(String originalPassword) {
        this.originalPassword = originalPassword;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    /**
     * Every field starts null, so an unset part of the request stays null.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setImgWechat(String imgWechat) {
        this.imgWechat = imgWechat;
    }

    public void setNicknameWechat(String nicknameWechat) {
        this.nicknameWechat = nicknameWechat;
    }
}
