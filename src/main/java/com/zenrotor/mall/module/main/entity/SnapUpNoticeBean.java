/*
 * A settable holder of the data for a snap-up reminder: title, goods id, registration id, message
 * type, message content and time. Every field is a string with a plain getter and setter, so none
 * of them is checked for format or presence.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

/**
 * A snap-up reminder to register for a goods.
 */
public class SnapUpNoticeBean implements Serializable {

    private String title;
    private String goodsId;
    /**
     * registrationId is stored as given; nothing here checks that it is present or well formed.
     */
    private String registrationId;
    private String msgType;
    private String msgContent;
    /**
     * The time is kept as raw text, and nothing here parses or checks its format.
     */
    private String dateTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getDateTime() {
        return dateTime;
    }

    /**
     * Any string is accepted, including null and empty values.
     */
    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
