/*
 * Gathers the inputs of a post fee calculation: an address id, province, city and area, a flag,
 * and a list of goods entries. Each entry holds an id, a count, a type, a drdType and a stock
 * flag. All state sits in plain fields reached through getters and setters with no checks, so null
 * or empty values pass through unchanged. The nested GoodsList is Serializable too, so the whole
 * bean, list included, can be serialized.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;
import java.util.List;

public class CalculatePostFeeBean implements Serializable {
    private String addressId;
    /**
     * Stored as given, not copied, so changes the caller later makes to the list show in this
     * bean.
     */
    private List<GoodsList> goodsList;

    private String province;
    private String city;

    private String area;
    /**
     * A primitive boolean, so it is false until setZzSendFlag is called.
     */
    private boolean zzSendFlag;


    public boolean isZzSendFlag() {
        return zzSendFlag;
    }

    public void setZzSendFlag(boolean zzSendFlag) {
        this.zzSendFlag = zzSendFlag;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setGoodsList(List<GoodsList> goodsList) {
        this.goodsList = goodsList;
    }

    public List<GoodsList> getGoodsList() {
        return goodsList;
    }


    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public static class GoodsList implements Serializable {
        private String goodId;
        private int count;
        private String goodsType;
        private int drdType;
        private boolean stockFlag;

        /**
         * Sets all five fields at once, and with no no-argument constructor each entry must be
         * built this way. count is not range-checked, so zero or negative values are accepted.
         */
        public GoodsList(String goodId, int count, String goodsType, int drdType, boolean stockFlag) {
            this.goodId = goodId;
            this.count = count;
            this.goodsType = goodsType;
            this.drdType = drdType;
            this.stockFlag = stockFlag;
        }

        public boolean isStockFlag() {
            return stockFlag;
        }

        public void setStockFlag(boolean stockFlag) {
            this.stockFlag = stockFlag;
        }


        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public String getGoodId() {
            return goodId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public int getDrdType() {
            return drdType;
        }

        public void setDrdType(int drdType) {
            this.drdType = drdType;
        }
    }


}
