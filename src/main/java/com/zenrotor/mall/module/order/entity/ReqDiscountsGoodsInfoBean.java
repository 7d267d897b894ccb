/*
 * Builds the request for an order's discount and activity figures. It holds order-wide settings
 * (goods flag, group id, super-team type and count, commission flag, special and points-exchange
 * activity ids, access entrance) plus a list of DataBean entries for the goods, and optional
 * delivery fields. The only constructor takes the order-wide settings and the list. Area, address,
 * receiver name and phone, province, city and zzSendFlag stay null or false until their setters
 * run. All values are stored as given, with no checks, and DataBean carries amount and price as
 * strings.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;
import java.util.List;

public class ReqDiscountsGoodsInfoBean implements Serializable {

    /**
     * Declaring this constructor removes Java's implicit no-argument constructor, so every
     * instance starts here. The goodsSuitGroupId argument is stored in goodsGroupId and comes back
     * from getGoodsGroupId. The list reference is kept, not copied, so later changes to the
     * caller's list show up in this request.
     */
    public ReqDiscountsGoodsInfoBean(boolean goodsFlag, String goodsSuitGroupId, List<DataBean> list, int superTeamType, int superTeamCount, boolean commissionFlag, String specialActId, String pointsExchangeActId, int accessEntrance) {
        this.goodsFlag = goodsFlag;
        this.goodsGroupId = goodsSuitGroupId;
        this.list = list;
        this.superTeamType = superTeamType;
        this.superTeamCount = superTeamCount;
        this.commissionFlag = commissionFlag;
        this.specialActId = specialActId;
        this.pointsExchangeActId = pointsExchangeActId;
        this.accessEntrance = accessEntrance;
    }

    public String getPointsExchangeActId() {
        return pointsExchangeActId;
    }

    public void setPointsExchangeActId(String pointsExchangeActId) {
        this.pointsExchangeActId = pointsExchangeActId;
    }

    public int getAccessEntrance() {
        return accessEntrance;
    }

    public void setAccessEntrance(int accessEntrance) {
        this.accessEntrance = accessEntrance;
    }

    private String pointsExchangeActId;
    /**
     * This is an int at request level, while each DataBean holds goodsAccessEntrance as a String.
     * The two are separate values, and nothing here converts between them.
     */
    private int accessEntrance;

    public String getSpecialActId() {
        return specialActId;
    }

    public void setSpecialActId(String specialActId) {
        this.specialActId = specialActId;
    }

    private String specialActId;
    /**
     * 商品的属性
     */
    private String goodsGroupId;//商品组id

    public String getGoodsGroupId() {
        return goodsGroupId;
    }

    public void setGoodsGroupId(String goodsGroupId) {
        this.goodsGroupId = goodsGroupId;
    }

    /**
     * The delivery fields are not constructor parameters. They stay null until set, so a caller
     * that needs them must call the setters after construction.
     */
    private String area;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Defaults to false, since the constructor never sets it.
     */
    private boolean zzSendFlag;

    public boolean isZzSendFlag() {
        return zzSendFlag;
    }

    public void setZzSendFlag(boolean zzSendFlag) {
        this.zzSendFlag = zzSendFlag;
    }

    private String address;
    private String receiveName;
    private String receivePhone;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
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

    private String province;
    private String city;

    private boolean commissionFlag;

    public boolean isCommissionFlag() {
        return commissionFlag;
    }

    public void setCommissionFlag(boolean commissionFlag) {
        this.commissionFlag = commissionFlag;
    }

    /**
     * These are ints here, while DiscountsAndActivityBean keeps superTeamType as a nullable
     * Integer. Copying a null from there into this field throws NullPointerException on unboxing.
     */
    private int superTeamType;
    private int superTeamCount;

    public int getSuperTeamType() {
        return superTeamType;
    }

    public void setSuperTeamType(int superTeamType) {
        this.superTeamType = superTeamType;
    }

    public int getSuperTeamCount() {
        return superTeamCount;
    }

    public void setSuperTeamCount(int superTeamCount) {
        this.superTeamCount = superTeamCount;
    }

    private boolean goodsFlag;

    public boolean isGoodsFlag() {
        return goodsFlag;
    }

    public void setGoodsFlag(boolean goodsFlag) {
        this.goodsFlag = goodsFlag;
    }

    /**
     * One DataBean per goods line. The list may be null or empty if the caller passed that in, and
     * nothing here rejects it.
     */
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }


    /**
     * Parameters for one goods line. Points-exchange values, stock and team flags, a commission
     * rate, and the ordinary goods fields are all set through setters after construction.
     */
    public static class DataBean implements Serializable {

        public int getExchangePoints() {
            return exchangePoints;
        }

        public void setExchangePoints(int exchangePoints) {
            this.exchangePoints = exchangePoints;
        }

        public double getExchangePrice() {
            return exchangePrice;
        }

        public void setExchangePrice(double exchangePrice) {
            this.exchangePrice = exchangePrice;
        }

        public double getExchangePostFee() {
            return exchangePostFee;
        }

        public void setExchangePostFee(double exchangePostFee) {
            this.exchangePostFee = exchangePostFee;
        }

        /**
         * exchangePoints is an int, while exchangePrice and exchangePostFee are doubles. Each
         * defaults to 0 or 0.0, so an unset exchange line reads as zero points and zero price.
         */
        private int exchangePoints;
        private double exchangePrice;
        private double exchangePostFee;
        private int drdType;//默认0
        private String goodsAccessEntrance;
        /**
         * Defaults to false until setStockFlag is called.
         */
        private boolean stockFlag;

        public int getDrdType() {
            return drdType;
        }

        public void setDrdType(int drdType) {
            this.drdType = drdType;
        }

        public String getGoodsAccessEntrance() {
            return goodsAccessEntrance;
        }

        public void setGoodsAccessEntrance(String goodsAccessEntrance) {
            this.goodsAccessEntrance = goodsAccessEntrance;
        }

        public boolean isStockFlag() {
            return stockFlag;
        }

        public void setStockFlag(boolean stockFlag) {
            this.stockFlag = stockFlag;
        }

        public String getCommission1Rate() {
            return commission1Rate;
        }

        public void setCommission1Rate(String commission1Rate) {
            this.commission1Rate = commission1Rate;
        }

        /**
         * The rate is held as a String, so numeric use needs parsing. Double.parseDouble throws
         * NumberFormatException on text that is not a number and NullPointerException on null.
         */
        private String commission1Rate;//分销比率
        /**
         * The two team flags are independent booleans. Both can be true, or both false, and
         * nothing here forbids either combination.
         */
        private boolean oneTeamGoodsFlag;
        private boolean superTeamGoodsFlag;

        public boolean isOneTeamGoodsFlag() {
            return oneTeamGoodsFlag;
        }

        public void setOneTeamGoodsFlag(boolean oneTeamGoodsFlag) {
            this.oneTeamGoodsFlag = oneTeamGoodsFlag;
        }

        public boolean isSuperTeamGoodsFlag() {
            return superTeamGoodsFlag;
        }

        public void setSuperTeamGoodsFlag(boolean superTeamGoodsFlag) {
            this.superTeamGoodsFlag = superTeamGoodsFlag;
        }


        /**
         * 普通商品需要的参数
         */
        private String amount;
        /**
         * Price is a String here, while DiscountsAndActivityBean.price is a double.
         * String.valueOf(12.5) gives "12.5" and String.valueOf(12.0) gives "12.0", so the text
         * sent depends on how the caller converts it.
         */
        private String price;
        private String goodsId;
        /**
         * Each of these ids and types defaults to null and is set on its own. Nothing here
         * requires an id to be present when activityType or goodsType is set.
         */
        private String groupActivityId;
        private String mainGoodsId;
        private String cutPriceOrderId;
        private String activityType;
        private String goodsType;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGroupActivityId() {
            return groupActivityId;
        }

        public void setGroupActivityId(String groupActivityId) {
            this.groupActivityId = groupActivityId;
        }

        public String getMainGoodsId() {
            return mainGoodsId;
        }

        public void setMainGoodsId(String mainGoodsId) {
            this.mainGoodsId = mainGoodsId;
        }

        public String getCutPriceOrderId() {
            return cutPriceOrderId;
        }

        public void setCutPriceOrderId(String cutPriceOrderId) {
            this.cutPriceOrderId = cutPriceOrderId;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }
    }
}
