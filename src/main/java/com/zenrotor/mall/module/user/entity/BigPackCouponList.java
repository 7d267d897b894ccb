/*
 * Serializable wrapper around one list of MineCouponBean; the getter returns the same list
 * reference it was given, or null if it was never set.
 */
package com.zenrotor.mall.module.user.entity;

import com.zenrotor.mall.view.entity.MineCouponBean;

import java.io.Serializable;
import java.util.List;

public class BigPackCouponList implements Serializable {

    private List<MineCouponBean> couponList;

    public List<MineCouponBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<MineCouponBean> couponList) {
        this.couponList = couponList;
    }


}
