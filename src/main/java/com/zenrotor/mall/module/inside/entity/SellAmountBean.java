/*
 * Serializable holder of commission figures for the sales screen: a gap commission, two levels of
 * share commission and a total. totalCommission is stored as given and not summed here; the sample
 * comment lists 0.6 for the gap and 0.6 for level one with a total of 0.
 */
package com.zenrotor.mall.module.inside.entity;

import java.io.Serializable;

public class SellAmountBean implements Serializable {
    /**
     * commissionGap : 0.6
     * commission1 : 0.6
     * commission2 : 0
     * totalCommission : 0
     */

    private double commissionGap; // 自营与加盟商的差价佣金
    private double commission1; // 一级下级分享佣金
    private double commission2; // 二级下级分享佣金
    /**
     * Read straight from the field; it is never recomputed from the three fields above.
     */
    private double totalCommission; // 总佣金


    public double getCommissionGap() {
        return commissionGap;
    }

    public void setCommissionGap(double commissionGap) {
        this.commissionGap = commissionGap;
    }

    public double getCommission1() {
        return commission1;
    }

    public void setCommission1(double commission1) {
        this.commission1 = commission1;
    }

    public double getCommission2() {
        return commission2;
    }

    public void setCommission2(double commission2) {
        this.commission2 = commission2;
    }

    public double getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(double totalCommission) {
        this.totalCommission = totalCommission;
    }
}
