/*
 * Holds one boolean member flag through a plain getter and setter. The flag reads false until set.
 */
package com.zenrotor.mall.module.main.entity;

/**
 * 功能描述：会员是否是积分会员标识
 */
public class MemberPayScoreFlagBean {
    private boolean payScoreMemberFlag;

    public boolean isPayScoreMemberFlag() {
        return payScoreMemberFlag;
    }

    public void setPayScoreMemberFlag(boolean payScoreMemberFlag) {
        this.payScoreMemberFlag = payScoreMemberFlag;
    }
}
