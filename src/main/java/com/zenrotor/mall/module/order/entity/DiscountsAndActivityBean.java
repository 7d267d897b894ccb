/*
 * Holds, as one serializable object, the discount and activity figures for an order being placed.
 * It gathers order totals and counts, points deduction and exchange values, commission, coupons,
 * address and postage sub-objects, group-suit options, super-team values, matched goods and the
 * per-goods fields of an ordinary item. Every member is a private field with a plain getter and
 * setter. The class computes nothing and enforces no relation between fields, so any agreement,
 * such as totals matching per-item values, depends on whoever fills it. Two nested static classes
 * describe the group options: GoodsGroupOptBean and the GroupGoodsList entries it holds.
 */
package com.zenrotor.mall.module.order.entity;

import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.view.entity.MineCouponBean;

import java.io.Serializable;
import java.util.List;

/**
 * Unset primitive fields read as 0, 0.0 or false and unset reference fields read as null. A getter
 * therefore cannot tell a sent zero or false from a value that was never set.
 */
public class DiscountsAndActivityBean implements Serializable {

    /**
     * Money is held as double, so amounts with cents are binary approximations. For example, 0.1 +
     * 0.2 gives 0.30000000000000004, which matters when comparing or summing these prices.
     */
    private double totalPrice;
    private int totalCount;
    /**
     * The flag and pointsReductionFee are separate fields. The fee keeps whatever value was set
     * even while the flag is false, so a reader has to look at both.
     */
    private boolean pointsReductionFlag;
    private double pointsReductionFee;
    private double commission;
    private int orderPoints;
    private double goodsDiscountFee;
    /**
     * The getter hands back this same list reference, not a copy. A caller that adds or removes
     * coupons through it changes what every other holder of this bean sees.
     */
    private List<MineCouponBean> validCouponList;
    private AddressBean addressResult;
    private PostFeeBean postFeeResultV2;
    private String orderNonceStr;
    /**
     * The list is stored and returned by reference, like the other list fields here. Each entry is
     * a GoodsGroupOptBean, defined further down in this class.
     */
    private List<GoodsGroupOptBean> goodsGroupOptList;

    public int getPointsExchangeTotal() {
        return pointsExchangeTotal;
    }

    public void setPointsExchangeTotal(int pointsExchangeTotal) {
        this.pointsExchangeTotal = pointsExchangeTotal;
    }

    /**
     * This int defaults to 0 when never set, the same value a real zero total would have.
     */
    private int pointsExchangeTotal;

    public List<GoodsGroupOptBean> getGoodsGroupOptList() {
        return goodsGroupOptList;
    }

    public void setGoodsGroupOptList(List<GoodsGroupOptBean> goodsGroupOptList) {
        this.goodsGroupOptList = goodsGroupOptList;
    }

    public double getGroupDiscountPrice() {
        return groupDiscountPrice;
    }

    public void setGroupDiscountPrice(double groupDiscountPrice) {
        this.groupDiscountPrice = groupDiscountPrice;
    }

    private double groupDiscountPrice;

    public String getOrderNonceStr() {
        return orderNonceStr;
    }

    public void setOrderNonceStr(String orderNonceStr) {
        this.orderNonceStr = orderNonceStr;
    }

    public AddressBean getAddressResult() {
        return addressResult;
    }

    public void setAddressResult(AddressBean addressResult) {
        this.addressResult = addressResult;
    }

    public PostFeeBean getPostFeeResultV2() {
        return postFeeResultV2;
    }

    public void setPostFeeResultV2(PostFeeBean postFeeResultV2) {
        this.postFeeResultV2 = postFeeResultV2;
    }

    public boolean isPointsReductionFlag() {
        return pointsReductionFlag;
    }

    public void setPointsReductionFlag(boolean pointsReductionFlag) {
        this.pointsReductionFlag = pointsReductionFlag;
    }

    public double getPointsReductionFee() {
        return pointsReductionFee;
    }

    public void setPointsReductionFee(double pointsReductionFee) {
        this.pointsReductionFee = pointsReductionFee;
    }

    public double getGoodsDiscountFee() {
        return goodsDiscountFee;
    }

    public void setGoodsDiscountFee(double goodsDiscountFee) {
        this.goodsDiscountFee = goodsDiscountFee;
    }

    public GoodsDetailsBean.MemberWithSuperTeamBean getMemberWithSuperTeam() {
        return memberWithSuperTeam;
    }

    public void setMemberWithSuperTeam(GoodsDetailsBean.MemberWithSuperTeamBean memberWithSuperTeam) {
        this.memberWithSuperTeam = memberWithSuperTeam;
    }

    /**
     * The type is a nested class of GoodsDetailsBean from the main module, so this bean depends on
     * that class being on the classpath and, for Java serialization, on it being serializable too.
     */
    private GoodsDetailsBean.MemberWithSuperTeamBean memberWithSuperTeam;

    public Integer getSuperTeamType() {
        return superTeamType;
    }

    public void setSuperTeamType(Integer superTeamType) {
        this.superTeamType = superTeamType;
    }

    /**
     * This is a boxed Integer, so it can be null, unlike the int superTeamCount below. Passing it
     * where an int is expected, such as the superTeamType parameter of ReqDiscountsGoodsInfoBean's
     * constructor, unboxes it and throws NullPointerException when it is null.
     */
    private Integer superTeamType;

    public List<HomeGoodsBean.GoodsBean> getMatchGoodsList() {
        return matchGoodsList;
    }

    public void setMatchGoodsList(List<HomeGoodsBean.GoodsBean> matchGoodsList) {
        this.matchGoodsList = matchGoodsList;
    }

    private List<HomeGoodsBean.GoodsBean> matchGoodsList;

    /**
     * 普通商品返回的数据如下
     */
    private String goodsId;
    /**
     * These per-goods fields sit beside the order totals in the same object. Nothing here derives
     * totalPrice or totalCount from price and amount: price 12.5 with amount 2 does not by itself
     * make totalPrice 25.0.
     */
    private double price;
    private int amount;
    /**
     * discountPrice is stored independently of price. No check keeps it at or below price, and no
     * check keeps it non-negative.
     */
    private double discountPrice;
    private String activityName;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public List<MineCouponBean> getValidCouponList() {
        return validCouponList;
    }

    public void setValidCouponList(List<MineCouponBean> validCouponList) {
        this.validCouponList = validCouponList;
    }

    /**
     * One goods entry inside a group option. It carries the goods' own id, image, name and prices,
     * plus the group-level name, pic and payedCount, each set on its own.
     */
    public static class GroupGoodsList implements Serializable {

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public String getPriceStr() {
            return priceStr;
        }

        private String goodsId;
        private String imagePath;
        /**
         * price and priceStr are set by separate setters, and nothing here keeps them in step. A
         * reader showing priceStr may see text that differs from price.
         */
        private double price;
        private String goodsName;
        private String priceStr;
        private String name;// 搭配套餐名称
        private String pic;// 搭配套餐商品图片
        /**
         * This is stored as a String, so arithmetic needs parsing first. Integer.parseInt throws
         * NumberFormatException on null, on an empty string or on text that is not a whole number.
         */
        private String payedCount;// 完成订单购买数量

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic() {
            return pic;
        }

        public void setPayedCount(String payedCount) {
            this.payedCount = payedCount;
        }

        public String getPayedCount() {
            return payedCount;
        }
    }

    /**
     * One group-suit option offered for the order. groupCount, maxDiscountPrice and its text form,
     * a picture JSON string and a picture list, and the goods entries are all stored as received.
     */
    public static class GoodsGroupOptBean implements Serializable {

        private String goodsGroupId;
        private int groupCount;
        /**
         * As with priceStr, maxDiscountPrice and maxDiscountPriceStr are independent fields.
         * Updating one leaves the other unchanged.
         */
        private double maxDiscountPrice;

        public int getGroupCount() {
            return groupCount;
        }

        public void setGroupCount(int groupCount) {
            this.groupCount = groupCount;
        }

        private String maxDiscountPriceStr;

        public List<GroupGoodsList> getGroupGoodsList() {
            return groupGoodsList;
        }

        public void setGroupGoodsList(List<GroupGoodsList> groupGoodsList) {
            this.groupGoodsList = groupGoodsList;
        }

        /**
         * The list is stored and returned by reference, so changes made through getGroupGoodsList
         * reach this option directly.
         */
        private List<GroupGoodsList> groupGoodsList;

        public void setGoodsGroupId(String goodsGroupId) {
            this.goodsGroupId = goodsGroupId;
        }

        public String getGoodsGroupId() {
            return goodsGroupId;
        }

        public void setPicJson(String picJson) {
            this.picJson = picJson;
        }

        public String getPicJson() {
            return picJson;
        }

        public void setPicList(List<String> picList) {
            this.picList = picList;
        }

        public List<String> getPicList() {
            return picList;
        }

        /**
         * picJson and picList are filled separately. Setting one does not parse or rebuild the
         * other, so both can be present and disagree, or either can be null.
         */
        private String picJson;
        private List<String> picList;


        public double getMaxDiscountPrice() {
            return maxDiscountPrice;
        }

        public void setMaxDiscountPrice(double maxDiscountPrice) {
            this.maxDiscountPrice = maxDiscountPrice;
        }


        public void setMaxDiscountPriceStr(String maxDiscountPriceStr) {
            this.maxDiscountPriceStr = maxDiscountPriceStr;
        }

        public String getMaxDiscountPriceStr() {
            return maxDiscountPriceStr;
        }

    }

    public List<RedeptionGoodsBean> getExchangeGoodsList() {
        return exchangeGoodsList;
    }

    public void setExchangeGoodsList(List<RedeptionGoodsBean> exchangeGoodsList) {
        this.exchangeGoodsList = exchangeGoodsList;
    }

    /**
     * Stored and returned by reference like the other lists. It is null until setExchangeGoodsList
     * is called.
     */
    private List<RedeptionGoodsBean> exchangeGoodsList;

    public int getOrderPoints() {
        return orderPoints;
    }

    public void setOrderPoints(int orderPoints) {
        this.orderPoints = orderPoints;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getSuperTeamId() {
        return superTeamId;
    }

    public void setSuperTeamId(String superTeamId) {
        this.superTeamId = superTeamId;
    }

    public int getSuperTeamCount() {
        return superTeamCount;
    }

    public void setSuperTeamCount(int superTeamCount) {
        this.superTeamCount = superTeamCount;
    }

    public double getSuperTeamDiscountPrice() {
        return superTeamDiscountPrice;
    }

    public void setSuperTeamDiscountPrice(double superTeamDiscountPrice) {
        this.superTeamDiscountPrice = superTeamDiscountPrice;
    }

    /**
     * The super-team fields are separate from memberWithSuperTeam and superTeamType above. Each is
     * set independently, and unset values read as null, 0 or 0.0.
     */
    private String superTeamId;
    private int superTeamCount;
    private double superTeamDiscountPrice;
}
