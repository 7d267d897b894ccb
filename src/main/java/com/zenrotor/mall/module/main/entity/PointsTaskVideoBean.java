/*
 * Holds a flat set of point-related values for a video task: a reward and a balance count, an
 * exchange unit, a watch time in seconds and four flags. The class has no logic. No code links
 * seconds to completeFlag or myPoints to pointsUnit, and every value comes back exactly as it was
 * set.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

public class PointsTaskVideoBean implements Serializable {
    /**
     * rewardPoint and myPoints are plain ints that read 0 when unset. Nothing here adds the reward
     * to the balance.
     */
    private int rewardPoint;
    private boolean pointVideoTaskFlag;//是否在视频积分活动内
    private boolean pointPayStartFlag;//是否能进行积分支付
    /**
     * Reads 0 when never set, so any integer division by this unit must guard against zero to
     * avoid an ArithmeticException.
     */
    private int pointsUnit;//积分兑换单位
    private boolean completeFlag;//是否完成任务
    private int seconds;//观看时长
    private boolean pointGiftFlag;//是否包括赠品规则
    private int myPoints;

    public int getPointsUnit() {
        return pointsUnit;
    }

    public void setPointsUnit(int pointsUnit) {
        this.pointsUnit = pointsUnit;
    }

    public int getMyPoints() {
        return myPoints;
    }

    public void setMyPoints(int myPoints) {
        this.myPoints = myPoints;
    }

    public boolean isPointVideoTaskFlag() {
        return pointVideoTaskFlag;
    }

    public void setPointVideoTaskFlag(boolean pointVideoTaskFlag) {
        this.pointVideoTaskFlag = pointVideoTaskFlag;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(int rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public boolean isCompleteFlag() {
        return completeFlag;
    }

    public void setCompleteFlag(boolean completeFlag) {
        this.completeFlag = completeFlag;
    }

    public boolean isPointGiftFlag() {
        return pointGiftFlag;
    }

    public void setPointGiftFlag(boolean pointGiftFlag) {
        this.pointGiftFlag = pointGiftFlag;
    }

    public boolean isPointPayStartFlag() {
        return pointPayStartFlag;
    }

    public void setPointPayStartFlag(boolean pointPayStartFlag) {
        this.pointPayStartFlag = pointPayStartFlag;
    }
}
