/*
 * Holds share data for a user: a store id, a path string, a nickname, two invite codes and
 * agentFlag, which chooses between the codes. getUserInviteCode is the only method with logic.
 * Every other method just stores or returns its field.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

public class ShareInfoBean implements Serializable {
    private String storeId;

    private boolean agentFlag;

    private String appletPath;
    /**
     * 会员邀请码
     */
    private String inviteCode;
    /**
     * 经销商邀请码
     */
    private String agentInviteCode;


    private String nickName;

    public String getAppletPath() {
        return appletPath;
    }

    public void setAppletPath(String appletPath) {
        this.appletPath = appletPath;
    }

    /**
     * 获取用户邀请码：agentFlag 为真时用会员邀请码，否则用经销商邀请码，取不到时返回 9999
     */
    public String getUserInviteCode() {
        // If the chosen code is null or empty, the method does not fall back to the other one. For
        // example, agentFlag true with inviteCode "" fails this test, and the next test fails
        // because agentFlag is true, so the result is "9999" even when agentInviteCode holds a
        // value.
        if (agentFlag && (inviteCode != null && inviteCode.length() != 0)) {
            return inviteCode;
        }
        if (!agentFlag && (agentInviteCode != null && agentInviteCode.length() != 0)) {
            return agentInviteCode;
        }
        return "9999";
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isAgentFlag() {
        return agentFlag;
    }

    public void setAgentFlag(boolean agentFlag) {
        this.agentFlag = agentFlag;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getAgentInviteCode() {
        return agentInviteCode;
    }

    public void setAgentInviteCode(String agentInviteCode) {
        this.agentInviteCode = agentInviteCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
