/*
 * Carries two strings, aid and messageType, exactly as set. The class neither checks nor
 * interprets them, and each reads null until its setter runs.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

/**
 * 功能描述：通知中心跳转实体类
 */
public class PushMessageBean implements Serializable {

    private String aid;
    private String messageType;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
