package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;

public class PerformanceTotalBean implements Serializable {

    private String month;
    private double monthEarned;
    private double withDraw;
    private int cancelCount;
    private int refundCount;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public double getMonthEarned() {
        return monthEarned;
    }

    public void setMonthEarned(double monthEarned) {
        this.monthEarned = monthEarned;
    }

    public double getWithDraw() {
        return withDraw;
    }

    public void setWithDraw(double withDraw) {
        this.withDraw = withDraw;
    }

    public int getCancelCount() {
        return cancelCount;
    }

    public void setCancelCount(int cancelCount) {
        this.cancelCount = cancelCount;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }
}
