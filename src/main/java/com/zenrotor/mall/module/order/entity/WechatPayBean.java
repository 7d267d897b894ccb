/*
 * Holds the pay parameters returned for a WeChat app payment. They are read-only and are passed
 * unchanged into the pay request. The server computed sign over exactly these values, so none of
 * them should be edited or re-formatted.
 */
package com.zenrotor.mall.module.order.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of a WeChat pay request: the signed fields of the app pay request (PayReq).
 */
public class WechatPayBean implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * The JSON key is "package", a Java keyword that cannot be a field name, so Gson maps it to
     * packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    /**
     * Signature over the other fields; it only matches while they are unchanged.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
