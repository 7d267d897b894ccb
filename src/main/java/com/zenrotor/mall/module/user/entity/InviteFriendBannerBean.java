/*
 * Serializable holder for an invite URL, a poster string and a numeric invite code, each exposed
 * through a plain getter and setter.
 */
package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;

public class InviteFriendBannerBean implements Serializable {

    private String inviteUrl;
    private String poster;

    /**
     * Kept as an int, unlike the two string fields, so it reads 0 rather than null when never set.
     */
    private int inviteCode;

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }


    public int getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(int inviteCode) {
        this.inviteCode = inviteCode;
    }
}
