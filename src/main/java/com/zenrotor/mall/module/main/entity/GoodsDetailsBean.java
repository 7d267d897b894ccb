/*
 * Carries the data for one goods detail page as a tree of mutable, serializable beans. The outer
 * object bundles the main goods record, a delivery address, recommendation and match lists,
 * activities, a cart count and member team data, and the nested types describe those parts.
 * GoodsDescListBean.getItemType is the one method that works a value out: it picks a layout type
 * for each description row from which of its strings are filled. Every other value goes in through
 * a setter or constructor and comes back unchanged through its getter, so no call order is needed.
 */
package com.zenrotor.mall.module.main.entity;

import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.utils.EmptyUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Outer holder for the page. Any field that is never set keeps its Java default: null for the
 * object and list fields, 0 for the ints, false for contactFlag. Readers must handle null lists,
 * and cannot tell an unset cartCount or drdType from a real zero. Serializing this object also
 * serializes the AddressBean, GoodsRecommendBean and HomeGoodsBean.GoodsBean instances it
 * references, so those types must be Serializable whenever these fields are non-null.
 */
public class GoodsDetailsBean implements Serializable {

    /**
     * Most of the price, stock, media and sharing values live in this nested record rather than in
     * the outer bean, so a null here leaves the page without its core data.
     */
    private GoodsDetailResultBean goodsDetailResult;
    private AddressBean addressResult;
    private List<GoodsRecommendBean> recommendList;
    private List<ActivityListBean> activityList;
    /**
     * Plain int with no range check, so a negative count passed to the setter is stored as given.
     */
    private int cartCount;
    private int drdType;
    /**
     * Reuses the goods item type nested in HomeGoodsBean, so that list rows and these match rows
     * share one shape.
     */
    private List<HomeGoodsBean.GoodsBean> matchGoodsList;

    /**
     * Read through isContactFlag and written through setContactFlag; the two accessors sit apart
     * below but both use this one field.
     */
    private boolean contactFlag;
    private MemberWithSuperTeamBean memberWithSuperTeam;

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }


    public int getDrdType() {
        return drdType;
    }

    public void setDrdType(int drdType) {
        this.drdType = drdType;
    }

    public AddressBean getAddressResult() {
        return addressResult;
    }

    public void setAddressResult(AddressBean addressResult) {
        this.addressResult = addressResult;
    }

    public List<HomeGoodsBean.GoodsBean> getMatchGoodsList() {
        return matchGoodsList;
    }

    /**
     * Like the other list setters in this file, it stores the caller's list reference itself
     * rather than a copy. Later changes the caller makes to that list show through the getter.
     */
    public void setMatchGoodsList(List<HomeGoodsBean.GoodsBean> matchGoodsList) {
        this.matchGoodsList = matchGoodsList;
    }

    public boolean isContactFlag() {
        return contactFlag;
    }

    public MemberWithSuperTeamBean getMemberWithSuperTeam() {
        return memberWithSuperTeam;
    }

    public void setMemberWithSuperTeam(MemberWithSuperTeamBean memberWithSuperTeam) {
        this.memberWithSuperTeam = memberWithSuperTeam;
    }

    public void setContactFlag(boolean contactFlag) {
        this.contactFlag = contactFlag;
    }

    public GoodsDetailResultBean getGoodsDetailResult() {
        return goodsDetailResult;
    }

    public void setGoodsDetailResult(GoodsDetailResultBean goodsDetailResult) {
        this.goodsDetailResult = goodsDetailResult;
    }

    public List<GoodsRecommendBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<GoodsRecommendBean> recommendList) {
        this.recommendList = recommendList;
    }


    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    /**
     * One activity entry. Most fields are declared as Object and accept any runtime value, whether
     * a string, a number or a nested map. Readers must check the runtime type before casting. Only
     * id and content are typed String, and only startTime and endTime are typed long.
     */
    public static class ActivityListBean implements Serializable {

        private String id;
        private Object activityName;
        private Object activityLabel;
        /**
         * startTime and endTime are independent longs that default to 0. Nothing here checks that
         * endTime is at or after startTime.
         */
        private long startTime;
        private long endTime;
        private boolean allGoods;
        private Object goodsId;
        private Object reductionType;
        private Object activityType;
        private Object activityStatus;
        private Object payedOrder;
        private Object partakeMember;
        private Object singlePrice;
        private Object actualAmount;
        private String content;
        /**
         * Also typed Object, so any structured detail arrives in whatever form was assigned and
         * needs a type check before use.
         */
        private Object detail;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns Object, so showing it as text needs a conversion. For example, String.valueOf on
         * a null value gives the four letters "null" rather than an empty string.
         */
        public Object getActivityName() {
            return activityName;
        }

        public void setActivityName(Object activityName) {
            this.activityName = activityName;
        }

        public Object getActivityLabel() {
            return activityLabel;
        }

        public void setActivityLabel(Object activityLabel) {
            this.activityLabel = activityLabel;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public boolean isAllGoods() {
            return allGoods;
        }

        public void setAllGoods(boolean allGoods) {
            this.allGoods = allGoods;
        }

        public Object getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(Object goodsId) {
            this.goodsId = goodsId;
        }

        public Object getReductionType() {
            return reductionType;
        }

        public void setReductionType(Object reductionType) {
            this.reductionType = reductionType;
        }

        public Object getActivityType() {
            return activityType;
        }

        public void setActivityType(Object activityType) {
            this.activityType = activityType;
        }

        public Object getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(Object activityStatus) {
            this.activityStatus = activityStatus;
        }

        public Object getPayedOrder() {
            return payedOrder;
        }

        public void setPayedOrder(Object payedOrder) {
            this.payedOrder = payedOrder;
        }

        public Object getPartakeMember() {
            return partakeMember;
        }

        public void setPartakeMember(Object partakeMember) {
            this.partakeMember = partakeMember;
        }

        public Object getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(Object singlePrice) {
            this.singlePrice = singlePrice;
        }

        public Object getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(Object actualAmount) {
            this.actualAmount = actualAmount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getDetail() {
            return detail;
        }

        public void setDetail(Object detail) {
            this.detail = detail;
        }

    }

    /**
     * Pairs a double amount with an int count, and GoodsDetailResultBean holds a list of these in
     * superTeamInfo. Neither value is range checked, and nothing links the order of the list to
     * either value.
     */
    public static class SuperTeamInfoBean implements Serializable {

        private double amount;
        private int count;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Main goods record shown on the page. It holds the prices, the stock counts per location, the
     * media, the sharing links and a one-comment preview, along with flags that switch page
     * sections on or off. Each value is stored and returned exactly as set, and no getter derives
     * one field from another.
     */
    public static class GoodsDetailResultBean implements Serializable {


        private double couponUsedPrice;//优惠券已有金额
        private int guangzhouInventory;//广州库存
        private int zhengzhouInventory;//郑州库存

        /**
         * The flag and the int type are stored separately, and nothing ties them together. A
         * non-zero payScoreType can sit beside a false payScoreFlag.
         */
        private boolean payScoreFlag;
        private int payScoreType;

        private boolean insuranceFreightFlag;

        private boolean commentShowFlag;

        private String shareTitle;

        private double joinPrice;
        /**
         * An int code with no named constants in this file, so what each value means is decided by
         * the code that reads it.
         */
        private int compensateType;

        private boolean oneTeamIdentityFlag;

        private String shortName;
        private boolean stockFlag;
        private boolean arrivalNoticeFlag;
        private boolean superTeamFlag;//超级团队会员

        /**
         * The oneTeam-prefixed fields form their own set of price, team count, sold count and
         * stock. That set is kept apart from price, soldOut and inventory further down, and
         * nothing here keeps the two sets consistent.
         */
        private double maxSuperTeamPrice;
        private int oneTeamActivityStatus;
        private String oneTeamActivityId;
        private double oneTeamPrice;
        private int oneTeamTeamCount;
        private int oneTeamSoldOut;
        private int oneTeamInventory;

        /**
         * Null when never set, and possibly empty; callers must check both before reading entries.
         */
        private List<SuperTeamInfoBean> superTeamInfo;

        /**
         * Status values are held as Strings (showStatus, goodsStatus, goodsType), so comparisons
         * must use equals rather than ==.
         */
        private String showStatus;

        private boolean intelligentRecommendationFlag;
        private String goodsId;
        private String name;
        private double price;
        /**
         * postFee is an int while the prices around it are doubles, so it can hold only whole
         * numbers. A fractional fee cannot be stored here.
         */
        private int postFee;
        private int soldOut;
        private int inventory;
        /**
         * Typed Object, so it may hold a single path, a list or another structure depending on
         * what was assigned; check the runtime type before casting.
         */
        private Object pic;
        private String videoUrl;
        private String goodsStatus;
        private boolean focusGoods;
        private String shareUrlWx;
        private String shareUrlBrowse;
        private boolean recommend;
        private boolean news;
        private boolean sellWell;
        private boolean promoting;
        private boolean limitedTime;
        private boolean postFree;
        /**
         * maxPrice and minPrice are set independently. Nothing enforces minPrice <= maxPrice, and
         * both are 0.0 when unset.
         */
        private double maxPrice;
        private double minPrice;
        private long shiftedOn;
        private double mkPrice;
        /**
         * countdown is a stored long and is not computed from shiftedOn or the current time here.
         * Any ticking down is up to the caller.
         */
        private long countdown;
        private List<String> goodsLabel;
        /**
         * Banner entries carry three image paths of different sizes plus a view type, each set
         * through BannerBean's constructor.
         */
        private List<BannerBean> banner;
        /**
         * Each entry picks its own row layout through GoodsDescListBean.getItemType, so the order
         * of this list is the order in which text, video and photo rows appear.
         */
        private List<GoodsDescListBean> detailList;
        private String goodsType;

        /**
         * Serializable like the other nested types, so a GoodsDetailResultBean holding a comment
         * preview can be serialized.
         */
        private CommentResult commentResult;
        /**
         * A separate count held apart from commentResult, which carries only one comment. ctotal
         * is not derived from it, so the two can disagree.
         */
        private int ctotal;

        /**
         * An int subtype stored beside the String goodsType; the two are not checked against each
         * other.
         */
        private int subGoodsType;
        private String goodsGroupId;
        private List<String> groupGoodsPicList;


        public int getSubGoodsType() {
            return subGoodsType;
        }

        public void setSubGoodsType(int subGoodsType) {
            this.subGoodsType = subGoodsType;
        }

        public String getGoodsGroupId() {
            return goodsGroupId;
        }

        public void setGoodsGroupId(String goodsGroupId) {
            this.goodsGroupId = goodsGroupId;
        }

        public List<String> getGroupGoodsPicList() {
            return groupGoodsPicList;
        }

        public void setGroupGoodsPicList(List<String> groupGoodsPicList) {
            this.groupGoodsPicList = groupGoodsPicList;
        }

        public boolean isIntelligentRecommendationFlag() {
            return intelligentRecommendationFlag;
        }

        public void setIntelligentRecommendationFlag(boolean intelligentRecommendationFlag) {
            this.intelligentRecommendationFlag = intelligentRecommendationFlag;
        }

        public boolean isCommentShowFlag() {
            return commentShowFlag;
        }

        public void setCommentShowFlag(boolean commentShowFlag) {
            this.commentShowFlag = commentShowFlag;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public boolean isInsuranceFreightFlag() {
            return insuranceFreightFlag;
        }

        public void setInsuranceFreightFlag(boolean insuranceFreightFlag) {
            this.insuranceFreightFlag = insuranceFreightFlag;
        }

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

        public double getCouponUsedPrice() {
            return couponUsedPrice;
        }

        public void setCouponUsedPrice(double couponUsedPrice) {
            this.couponUsedPrice = couponUsedPrice;
        }

        public int getGuangzhouInventory() {
            return guangzhouInventory;
        }

        public void setGuangzhouInventory(int guangzhouInventory) {
            this.guangzhouInventory = guangzhouInventory;
        }

        public int getZhengzhouInventory() {
            return zhengzhouInventory;
        }

        public void setZhengzhouInventory(int zhengzhouInventory) {
            this.zhengzhouInventory = zhengzhouInventory;
        }

        public double getJoinPrice() {
            return joinPrice;
        }

        public void setJoinPrice(double joinPrice) {
            this.joinPrice = joinPrice;
        }

        public int getCompensateType() {
            return compensateType;
        }

        public void setCompensateType(int compensateType) {
            this.compensateType = compensateType;
        }

        public boolean isOneTeamIdentityFlag() {
            return oneTeamIdentityFlag;
        }

        public void setOneTeamIdentityFlag(boolean oneTeamIdentityFlag) {
            this.oneTeamIdentityFlag = oneTeamIdentityFlag;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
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

        public boolean isSuperTeamFlag() {
            return superTeamFlag;
        }

        public void setSuperTeamFlag(boolean superTeamFlag) {
            this.superTeamFlag = superTeamFlag;
        }

        public double getMaxSuperTeamPrice() {
            return maxSuperTeamPrice;
        }

        public void setMaxSuperTeamPrice(double maxSuperTeamPrice) {
            this.maxSuperTeamPrice = maxSuperTeamPrice;
        }

        public int getOneTeamActivityStatus() {
            return oneTeamActivityStatus;
        }

        public void setOneTeamActivityStatus(int oneTeamActivityStatus) {
            this.oneTeamActivityStatus = oneTeamActivityStatus;
        }

        public String getOneTeamActivityId() {
            return oneTeamActivityId;
        }

        public void setOneTeamActivityId(String oneTeamActivityId) {
            this.oneTeamActivityId = oneTeamActivityId;
        }

        public double getOneTeamPrice() {
            return oneTeamPrice;
        }

        public void setOneTeamPrice(double oneTeamPrice) {
            this.oneTeamPrice = oneTeamPrice;
        }

        public int getOneTeamTeamCount() {
            return oneTeamTeamCount;
        }

        public void setOneTeamTeamCount(int oneTeamTeamCount) {
            this.oneTeamTeamCount = oneTeamTeamCount;
        }

        public int getOneTeamSoldOut() {
            return oneTeamSoldOut;
        }

        public void setOneTeamSoldOut(int oneTeamSoldOut) {
            this.oneTeamSoldOut = oneTeamSoldOut;
        }

        public int getOneTeamInventory() {
            return oneTeamInventory;
        }

        public void setOneTeamInventory(int oneTeamInventory) {
            this.oneTeamInventory = oneTeamInventory;
        }

        public List<SuperTeamInfoBean> getSuperTeamInfo() {
            return superTeamInfo;
        }

        public void setSuperTeamInfo(List<SuperTeamInfoBean> superTeamInfo) {
            this.superTeamInfo = superTeamInfo;
        }

        public String getShowStatus() {
            return showStatus;
        }

        public void setShowStatus(String showStatus) {
            this.showStatus = showStatus;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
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

        public int getPostFee() {
            return postFee;
        }

        public void setPostFee(int postFee) {
            this.postFee = postFee;
        }

        public int getSoldOut() {
            return soldOut;
        }

        public void setSoldOut(int soldOut) {
            this.soldOut = soldOut;
        }

        public int getInventory() {
            return inventory;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public Object getPic() {
            return pic;
        }

        public void setPic(Object pic) {
            this.pic = pic;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public void setGoodsStatus(String goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public boolean isFocusGoods() {
            return focusGoods;
        }

        public void setFocusGoods(boolean focusGoods) {
            this.focusGoods = focusGoods;
        }

        public String getShareUrlWx() {
            return shareUrlWx;
        }

        public void setShareUrlWx(String shareUrlWx) {
            this.shareUrlWx = shareUrlWx;
        }

        public String getShareUrlBrowse() {
            return shareUrlBrowse;
        }

        public void setShareUrlBrowse(String shareUrlBrowse) {
            this.shareUrlBrowse = shareUrlBrowse;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }

        public boolean isNews() {
            return news;
        }

        public void setNews(boolean news) {
            this.news = news;
        }

        public boolean isSellWell() {
            return sellWell;
        }

        public void setSellWell(boolean sellWell) {
            this.sellWell = sellWell;
        }

        public boolean isPromoting() {
            return promoting;
        }

        public void setPromoting(boolean promoting) {
            this.promoting = promoting;
        }

        public boolean isLimitedTime() {
            return limitedTime;
        }

        public void setLimitedTime(boolean limitedTime) {
            this.limitedTime = limitedTime;
        }

        public boolean isPostFree() {
            return postFree;
        }

        public void setPostFree(boolean postFree) {
            this.postFree = postFree;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public long getShiftedOn() {
            return shiftedOn;
        }

        public void setShiftedOn(long shiftedOn) {
            this.shiftedOn = shiftedOn;
        }

        public double getMkPrice() {
            return mkPrice;
        }

        public void setMkPrice(double mkPrice) {
            this.mkPrice = mkPrice;
        }

        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }

        public List<String> getGoodsLabel() {
            return goodsLabel;
        }

        public void setGoodsLabel(List<String> goodsLabel) {
            this.goodsLabel = goodsLabel;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<GoodsDescListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<GoodsDescListBean> detailList) {
            this.detailList = detailList;
        }

        public CommentResult getCommentResult() {
            return commentResult;
        }

        public void setCommentResult(CommentResult commentResult) {
            this.commentResult = commentResult;
        }

        public int getCtotal() {
            return ctotal;
        }

        public void setCtotal(int ctotal) {
            this.ctotal = ctotal;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        /**
         * One row of the goods description list. Because it implements the MultiItemEntity
         * interface from the adapter library, a multi-type adapter can ask each row for its view
         * type and inflate the matching layout.
         */
        public static class GoodsDescListBean implements MultiItemEntity, Serializable {
            /**
             * These three ints are the only values getItemType returns. The layouts registered in
             * the adapter must use the same numbers, and changing one here without the other
             * breaks the mapping.
             */
            public static final int SINGLE_TEXT = 0;
            public static final int SINGLE_VIDEO = 1;
            public static final int SINGLE_PHOTO = 2;
            private String url;
            private String imgUrl;
            private String desc;
            /**
             * width and height default to 0 when unset, so any aspect ratio worked out from them
             * needs a zero check first.
             */
            private int width;
            private int height;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            //设置type的目的是让他自动判断两者的不同，使用不同的布局
            @Override
            public int getItemType() {
                // The order of the checks decides the result. Text wins first: a row with desc
                // "Hi", a url and an imgUrl still returns SINGLE_TEXT (0). Moving this check lower
                // would turn such rows into video or photo rows.
                if (!EmptyUtils.isEmpty(desc)) {
                    return SINGLE_TEXT;
                }
                // A video row needs both a url and an imgUrl. For example, desc empty, url set and
                // imgUrl set returns SINGLE_VIDEO (1). With url set but imgUrl empty, this check
                // fails, the next one fails too, and the row falls through to SINGLE_TEXT.
                if (!EmptyUtils.isEmpty(url) && !EmptyUtils.isEmpty(imgUrl)) {
                    return SINGLE_VIDEO;
                }

                // Reached only with desc empty and url empty, because a filled imgUrl with a
                // filled url already returned at the video check. For example, only imgUrl set
                // returns SINGLE_PHOTO (2).
                if (!EmptyUtils.isEmpty(imgUrl)) {
                    return SINGLE_PHOTO;
                }
                // Fallback for a row with no usable media, including one where all three strings
                // are empty. It returns the text layout rather than throwing an error.
                return SINGLE_TEXT;
            }

        }

        /**
         * Its only constructor takes all four values, so there is no no-argument constructor, and
         * code that builds a banner must supply every image path and the view type at once.
         */
        public static class BannerBean implements Serializable {
            private String imagePath;
            private String imagePathSmall;
            private String imagePathMiddle;
            private int viewType = 1;

            public BannerBean(String imagePath, String imagePathSmall, String imagePathMiddle, int viewType) {
                this.imagePath = imagePath;
                this.imagePathSmall = imagePathSmall;
                this.imagePathMiddle = imagePathMiddle;
                this.viewType = viewType;
            }

            public int getViewType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public String getImagePathSmall() {
                return imagePathSmall;
            }

            public void setImagePathSmall(String imagePathSmall) {
                this.imagePathSmall = imagePathSmall;
            }

            public String getImagePathMiddle() {
                return imagePathMiddle;
            }

            public void setImagePathMiddle(String imagePathMiddle) {
                this.imagePathMiddle = imagePathMiddle;
            }
        }

        /**
         * Holds a single comment preview with its author's id, avatar, nickname and text. The
         * total count sits separately in ctotal.
         */
        public static class CommentResult implements Serializable {

            private String commentId;
            private String memberId;
            private String avatarImgUrl;
            private String nickName;
            private String content;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getAvatarImgUrl() {
                return avatarImgUrl;
            }

            public void setAvatarImgUrl(String avatarImgUrl) {
                this.avatarImgUrl = avatarImgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }


    }

    /**
     * Team member data attached to the outer bean. It holds a count, a discount amount as a
     * double, and two strings. Nothing here checks them against the superTeamInfo list in the
     * goods record.
     */
    public static class MemberWithSuperTeamBean implements Serializable {
        private int superTeamCount;
        private double superTeamDiscountPrice;
        private String nickName;
        private String superTeamId;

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

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSuperTeamId() {
            return superTeamId;
        }

        public void setSuperTeamId(String superTeamId) {
            this.superTeamId = superTeamId;
        }
    }
}
