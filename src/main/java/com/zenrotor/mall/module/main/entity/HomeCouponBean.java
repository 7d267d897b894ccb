/*
 * Holds a two-part data object with no behaviour of its own. One branch has type strings,
 * per-coupon receive details, a coupon list and live-room picture fields, and the other wraps a
 * single coupon with prices, a countdown and a template id. Every class here only stores values
 * through setters and hands them back through getters, with no checks, defaults or derived values,
 * so a field that was never set reads as null, false or 0. Each nested class implements
 * Serializable, because Java serialization needs that of every object it reaches from the outer
 * one.
 */
package com.zenrotor.mall.module.main.entity;

import com.zenrotor.mall.view.entity.MineCouponBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Top-level holder of the two branches. Either branch is null until its setter runs, so a reader
 * must check it before reaching into nested values.
 */
public class HomeCouponBean implements Serializable {
    private CouponFlopResultBean couponFlopResult;
    private HomePopContentBean homePopContent;

    public CouponFlopResultBean getCouponFlopResult() {
        return couponFlopResult;
    }

    public void setCouponFlopResult(CouponFlopResultBean couponFlopResult) {
        this.couponFlopResult = couponFlopResult;
    }

    public HomePopContentBean getHomePopContent() {
        return homePopContent;
    }

    public void setHomePopContent(HomePopContentBean homePopContent) {
        this.homePopContent = homePopContent;
    }

    /**
     * Puts several unrelated groups of values in one object: the type and showType strings, an int
     * identityType, a receive-detail list, a coupon list and the live-room fields. No code ties
     * the groups together, so which fields are filled depends only on what was set.
     */
    public static class CouponFlopResultBean implements Serializable {
        private String type;
        private String showType;
        /**
         * Primitive int: it reads 0 when never set, which cannot be told apart from an explicit 0.
         */
        private int identityType;
        /**
         * Lists are stored by reference exactly as given and never copied. Changes the caller
         * makes to the list after calling the setter therefore show through the getter.
         */
        private List<ReceiveDetailBean> receiveDetail;
        /**
         * Kept as a String, unlike the BigDecimal prices in the nested detail type, so any
         * arithmetic on it needs a parse first.
         */
        private String maxDiscountedPrice;
        private String receivedStr;
        private List<MineCouponBean> couponList;

        /**
         * 直播横幅
         */
        private String liveBannerPic;
        private String roomId;
        private String livePic;
        /**
         * Primitive int, so it defaults to 0. Nothing here compares it with the size of either
         * list.
         */
        private int total;

        public String getLiveBannerPic() {
            return liveBannerPic;
        }

        public void setLiveBannerPic(String liveBannerPic) {
            this.liveBannerPic = liveBannerPic;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getLivePic() {
            return livePic;
        }

        public void setLivePic(String livePic) {
            this.livePic = livePic;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<ReceiveDetailBean> getReceiveDetail() {
            return receiveDetail;
        }

        public void setReceiveDetail(List<ReceiveDetailBean> receiveDetail) {
            this.receiveDetail = receiveDetail;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public int getIdentityType() {
            return identityType;
        }

        public void setIdentityType(int identityType) {
            this.identityType = identityType;
        }

        public String getMaxDiscountedPrice() {
            return maxDiscountedPrice;
        }

        public void setMaxDiscountedPrice(String maxDiscountedPrice) {
            this.maxDiscountedPrice = maxDiscountedPrice;
        }

        public String getReceivedStr() {
            return receivedStr;
        }

        public void setReceivedStr(String receivedStr) {
            this.receivedStr = receivedStr;
        }

        public List<MineCouponBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<MineCouponBean> couponList) {
            this.couponList = couponList;
        }

        /**
         * Detail record for one received coupon. Prices are BigDecimal, so a decimal amount keeps
         * its exact digits instead of being rounded to a binary double. effectiveTime and
         * startTime stay as raw strings and are never parsed here.
         */
        public static class ReceiveDetailBean implements Serializable {
            private BigDecimal discountedPrice;
            /**
             * Defaults to false when never set, so an unset detail reads the same as one marked
             * not valid.
             */
            private boolean valid;
            private String effectiveTime;
            private String startTime;
            private BigDecimal singlePrice;

            public BigDecimal getSinglePrice() {
                return singlePrice;
            }

            public void setSinglePrice(BigDecimal singlePrice) {
                this.singlePrice = singlePrice;
            }

            public BigDecimal getDiscountedPrice() {
                return discountedPrice;
            }

            public void setDiscountedPrice(BigDecimal discountedPrice) {
                this.discountedPrice = discountedPrice;
            }

            public boolean isValid() {
                return valid;
            }

            public void setValid(boolean valid) {
                this.valid = valid;
            }

            public String getEffectiveTime() {
                return effectiveTime;
            }

            public void setEffectiveTime(String effectiveTime) {
                this.effectiveTime = effectiveTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }

    /**
     * Wraps exactly one CouponBean, which is null until setCoupon is called.
     */
    public static class HomePopContentBean implements Serializable {
        private CouponBean coupon;

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        /**
         * Single coupon with BigDecimal prices, a long countdown and two string fields. As
         * elsewhere in this file, the values are only stored and returned.
         */
        public static class CouponBean implements Serializable {
            private BigDecimal disCountPrice;
            private BigDecimal singlePrice;
            private long endCountDown;
            private String couponTemplateId;
            private String goodsRange;

            public BigDecimal getDisCountPrice() {
                return disCountPrice;
            }

            public void setDisCountPrice(BigDecimal disCountPrice) {
                this.disCountPrice = disCountPrice;
            }

            public BigDecimal getSinglePrice() {
                return singlePrice;
            }

            public void setSinglePrice(BigDecimal singlePrice) {
                this.singlePrice = singlePrice;
            }

            public long getEndCountDown() {
                return endCountDown;
            }

            public void setEndCountDown(int endCountDown) {
                this.endCountDown = endCountDown;
            }

            public String getCouponTemplateId() {
                return couponTemplateId;
            }

            public void setCouponTemplateId(String couponTemplateId) {
                this.couponTemplateId = couponTemplateId;
            }

            public String getGoodsRange() {
                return goodsRange;
            }

            public void setGoodsRange(String goodsRange) {
                this.goodsRange = goodsRange;
            }
        }
    }
}
