/*
 * Carries a goods listing: paging state, several separately named lists that all hold the same
 * GoodsBean item type, picture strings and flags. Only getters and setters exist, so nothing here
 * merges, filters or sorts the lists, and a caller that wants one combined list must choose and
 * join them itself. GoodsBean is the single nested type and holds per-item ids, names, pictures,
 * prices, counts and timestamps. A field that was never set reads as null for lists, strings and
 * objects, and as false or 0 for primitives.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * EggsMapBean and PredictionDateTimeBean have no import, so Java resolves them from this same
 * package.
 */
public class HomeGoodsBean implements Serializable {

    private long newToday;
    private EggsMapBean eggsMap;
    /**
     * The paging flag is stored as given. The class never compares it or total with the size of
     * rows, so the values agree only if the setter calls make them agree.
     */
    private boolean hasNextPage;
    private int total;
    /**
     * Typed as Object, so its runtime type is whatever the setter received. Reading it as a number
     * needs an instanceof check and a cast, and an unset value is null.
     */
    private Object seTotal;
    private List<PredictionDateTimeBean> futureLineList;
    private List<GoodsBean> afterTomorrow;
    /**
     * Like every list here, rows is stored by reference and returned as is, with no copy and no
     * empty-list default, so callers must handle null.
     */
    private List<GoodsBean> rows;
    /**
     * These four lists and tomorrow/afterTomorrow are independent fields of the same element type.
     * Setting one never fills or clears another.
     */
    private List<GoodsBean> todayPartyList;
    private List<GoodsBean> todayFlatList;
    private List<GoodsBean> productLaunchFlatList;
    private List<GoodsBean> productLaunchPartyList;

    /**
     * Plain picture string stored beside the lists. No code links it to any list or flag.
     */
    private String productLaunchPic;
    private boolean videoFlag;
    private String todayPic;
    private List<GoodsBean> tomorrow;
    /**
     * Plain flags that are false until set. No other field is derived from them.
     */
    private boolean comingOffListFlag;

    public boolean isComingOffListFlag() {
        return comingOffListFlag;
    }

    public void setComingOffListFlag(boolean comingOffListFlag) {
        this.comingOffListFlag = comingOffListFlag;
    }

    public long getNewToday() {
        return newToday;
    }

    public void setNewToday(long newToday) {
        this.newToday = newToday;
    }

    public List<PredictionDateTimeBean> getFutureLineList() {
        return futureLineList;
    }

    public void setFutureLineList(List<PredictionDateTimeBean> futureLineList) {
        this.futureLineList = futureLineList;
    }

    public List<GoodsBean> getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(List<GoodsBean> tomorrow) {
        this.tomorrow = tomorrow;
    }

    public List<GoodsBean> getAfterTomorrow() {
        return afterTomorrow;
    }

    public void setAfterTomorrow(List<GoodsBean> afterTomorrow) {
        this.afterTomorrow = afterTomorrow;
    }

    public List<GoodsBean> getRows() {
        return rows;
    }

    public EggsMapBean getEggsMap() {
        return eggsMap;
    }

    public void setEggsMap(EggsMapBean eggsMap) {
        this.eggsMap = eggsMap;
    }

    public void setRows(List<GoodsBean> rows) {
        this.rows = rows;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Object getSeTotal() {
        return seTotal;
    }

    public void setSeTotal(Object seTotal) {
        this.seTotal = seTotal;
    }

    public List<GoodsBean> getProductLaunchPartyList() {
        return productLaunchPartyList;
    }

    public void setProductLaunchPartyList(List<GoodsBean> productLaunchPartyList) {
        this.productLaunchPartyList = productLaunchPartyList;
    }

    public List<GoodsBean> getTodayFlatList() {
        return todayFlatList;
    }

    public void setTodayFlatList(List<GoodsBean> todayFlatList) {
        this.todayFlatList = todayFlatList;
    }

    public List<GoodsBean> getTodayPartyList() {
        return todayPartyList;
    }

    public void setTodayPartyList(List<GoodsBean> todayPartyList) {
        this.todayPartyList = todayPartyList;
    }

    public List<GoodsBean> getProductLaunchFlatList() {
        return productLaunchFlatList;
    }

    public void setProductLaunchFlatList(List<GoodsBean> productLaunchFlatList) {
        this.productLaunchFlatList = productLaunchFlatList;
    }

    public String getProductLaunchPic() {
        return productLaunchPic;
    }

    public void setProductLaunchPic(String productLaunchPic) {
        this.productLaunchPic = productLaunchPic;
    }

    public boolean isVideoFlag() {
        return videoFlag;
    }

    public void setVideoFlag(boolean videoFlag) {
        this.videoFlag = videoFlag;
    }

    public String getTodayPic() {
        return todayPic;
    }

    public void setTodayPic(String todayPic) {
        this.todayPic = todayPic;
    }

    /**
     * Item record shared by every list above. name and goodsName, and pic and flatPic, are
     * separate fields with separate accessors, and nothing copies one into the other. A reader of
     * one gets null if only the other was set.
     */
    public static class GoodsBean implements Serializable {
        private String flatPic;
        private String goodsId;
        private String pic;
        private String name;
        private String goodsName;
        /**
         * Both prices are double, so a decimal amount such as 0.1 is held as a binary
         * approximation. Sums or formatted output can show extra rounding digits unless the caller
         * rounds.
         */
        private double price;
        private double marketPrice;
        private int payedCount;
        /**
         * Timestamps are raw longs with no conversion or ordering check. Nothing here requires
         * shiftedOn to come before unshiftedOn, or either to relate to dateTime.
         */
        private long unshiftedOn;
        private long shiftedOn;
        /**
         * stockFlag is a separate boolean and is not derived from inventoryAmount, so an item can
         * hold 0 stock with stockFlag true, or the reverse, if set that way.
         */
        private int inventoryAmount;
        private String goodsStatus;
        /**
         * Declared as Object, so a reader must check its runtime type before use. It is null when
         * unset.
         */
        private Object countdown;
        private long dateTime;
        private String mainGoodsId;
        private String title;
        private int count;
        private boolean stockFlag;
        private boolean arrivalNoticeFlag;
        private String goodsType;
        /**
         * payScoreType and payScoreFlag are set independently. Nothing here checks that a type is
         * present when the flag is true.
         */
        private int payScoreType;
        private boolean payScoreFlag;

        /**
         * 是否是积分支付商品
         */
        public boolean isPayScoreFlag() {
            return payScoreFlag;
        }

        public void setPayScoreFlag(boolean payScoreFlag) {
            this.payScoreFlag = payScoreFlag;
        }

        public int getPayScoreType() {
            return payScoreType;
        }

        public void setPayScoreType(int payScoreType) {
            this.payScoreType = payScoreType;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public boolean isStockFlag() {
            return stockFlag;
        }

        public void setStockFlag(boolean stockFlag) {
            this.stockFlag = stockFlag;
        }

        public boolean isArrivalNoticeFlag() {
            return arrivalNoticeFlag;
        }

        public void setArrivalNoticeFlag(boolean arrivalNoticeFlag) {
            this.arrivalNoticeFlag = arrivalNoticeFlag;
        }

        public String getFlatPic() {
            return flatPic;
        }

        public void setFlatPic(String flatPic) {
            this.flatPic = flatPic;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public int getPayedCount() {
            return payedCount;
        }

        public void setPayedCount(int payedCount) {
            this.payedCount = payedCount;
        }

        public long getUnshiftedOn() {
            return unshiftedOn;
        }

        public void setUnshiftedOn(long unshiftedOn) {
            this.unshiftedOn = unshiftedOn;
        }

        public long getShiftedOn() {
            return shiftedOn;
        }

        public void setShiftedOn(long shiftedOn) {
            this.shiftedOn = shiftedOn;
        }

        public int getInventoryAmount() {
            return inventoryAmount;
        }

        public void setInventoryAmount(int inventoryAmount) {
            this.inventoryAmount = inventoryAmount;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public void setGoodsStatus(String goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public Object getCountdown() {
            return countdown;
        }

        public void setCountdown(Object countdown) {
            this.countdown = countdown;
        }

        public long getDateTime() {
            return dateTime;
        }

        public void setDateTime(long dateTime) {
            this.dateTime = dateTime;
        }

        public String getMainGoodsId() {
            return mainGoodsId;
        }

        public void setMainGoodsId(String mainGoodsId) {
            this.mainGoodsId = mainGoodsId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }


}
