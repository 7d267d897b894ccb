/*
 * Adds point-task values and a sound flag to BQJListResponse, so a single response object carries
 * whatever the parent holds for T plus these extra fields. Every added member is a plain field
 * with a getter and setter, and no value is derived from another.
 */
package com.zenrotor.mall.module.main.entity;

import com.zenrotor.mall.model.BQJListResponse;

/**
 * T is passed straight through to BQJListResponse, and no member added here uses it. The point
 * fields have the same names as those in PointsTaskVideoBean, but no code copies values between
 * the two types.
 */
public class ShortVideoResponseBean<T> extends BQJListResponse<T> {
    private int rewardPoint;//奖励积分
    private boolean pointGiftFlag;//是否存在赠品规则
    private int seconds;//观看时长
    private boolean pointPayStartFlag;//是否允许积分支付
    private boolean completeFlag;//是否已完成积分任务
    /**
     * Plain boolean that is false until set.
     */
    private boolean sound;//小喇叭是否开启

    public int getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(int rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public boolean isPointGiftFlag() {
        return pointGiftFlag;
    }

    public void setPointGiftFlag(boolean pointGiftFlag) {
        this.pointGiftFlag = pointGiftFlag;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public boolean isPointPayStartFlag() {
        return pointPayStartFlag;
    }

    public void setPointPayStartFlag(boolean pointPayStartFlag) {
        this.pointPayStartFlag = pointPayStartFlag;
    }

    public boolean isCompleteFlag() {
        return completeFlag;
    }

    public void setCompleteFlag(boolean completeFlag) {
        this.completeFlag = completeFlag;
    }

    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }
}
