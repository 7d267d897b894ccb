/*
 * Describes each order status the server sends: a display label, a mobile-side integer group, up
 * to three action button labels and an optional overflow menu entry. Every static lookup scans
 * values() in declaration order and matches the key with equals, so a null key throws
 * NullPointerException. Because the keys are distinct, at most one constant matches. On a miss the
 * string lookups return null, showMore returns false and getIntStatus returns 1.
 * getDescByOrderList adds two label overrides for paid orders on top of getDesc.
 */
package com.zenrotor.mall.emun;

public enum OrderStatusEnum {
    /**
     * Constants pass an empty string where they have no button or menu text, and only CLOSED and
     * POSTED_OUT set showMore to true.
     */
    SAFEGUARDING("refund_applied","维权订单",1,"","","",false,""),
    CANCELED("canceled","交易关闭",1,"删除订单","","" ,false,""),
    CLOSED("closed","交易成功",1,"查看评价","查看物流","加入购物车" ,true,"删除订单"),
    RECEIVED("received","待评价",2,"评价","查看物流","加入购物车" ,false,""),
    POSTED_OUT("posted_out","待收货",2,"确认收货","查看物流","加入购物车" ,true,"延迟收货"),
    PAYED("payed","待发货",3,"提醒发货","","" ,false,""),
    PENDING("pending","待付款",1,"付款","取消订单","" ,false,"");

    /** 平台状态*/
    private String status ;
    /** 描述*/
    private String desc ;
    /** 对于移动端的状态*/
    private int intStatus;

    /** 操作一： 突出显示*/
    private String button1 ;
    /** 操作二*/
    private String button2 ;
    /** 操作三*/
    private String button3 ;
    /* 是否显示更多菜单*/
    private boolean showMore;
    /* 更多菜单文本*/
    private String showMoreMenuTxt;

    /**
     * The argument order is status, desc, intStatus, the three button labels, showMore and then
     * the menu text, and the constants above must keep that order.
     */
    OrderStatusEnum(String status, String desc, int intStatus, String button1, String button2, String button3,boolean showMore,String showMoreMenuTxt){
        this.status = status ;
        this.desc = desc ;
        this.intStatus = intStatus ;
        this.button1 = button1 ;
        this.button2 = button2 ;
        this.button3 = button3 ;
        this.showMore = showMore ;
        this.showMoreMenuTxt = showMoreMenuTxt;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Setters mutate the shared constant, so later static lookups anywhere in the process see the
     * new value.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIntStatus() {
        return intStatus;
    }

    public void setIntStatus(int intStatus) {
        this.intStatus = intStatus;
    }

    public String getButton1() {
        return button1;
    }

    public void setButton1(String button1) {
        this.button1 = button1;
    }

    public String getButton2() {
        return button2;
    }

    public void setButton2(String button2) {
        this.button2 = button2;
    }

    public String getButton3() {
        return button3;
    }

    public void setButton3(String button3) {
        this.button3 = button3;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public String getShowMoreMenuTxt() {
        return showMoreMenuTxt;
    }

    public void setShowMoreMenuTxt(String showMoreMenuTxt) {
        this.showMoreMenuTxt = showMoreMenuTxt;
    }

    /**
     * 根据状态获取显示更多菜单的文本
     * @param status
     * @return
     */
    public static String showMoreTxt(String status ){
        // Returns the menu text even when showMore is false, and for those constants it is "". The
        // result is null only for an unknown key.
        OrderStatusEnum[] values = OrderStatusEnum.values();
        for (OrderStatusEnum ose : values){
            if(status.equals(ose.getStatus())){
                return ose.getShowMoreMenuTxt() ;
            }
        }
        return null ;
    }

    /**
     * 是否显示更多菜单
     * @param status
     * @return
     */
    public static boolean showMore(String status ){
        OrderStatusEnum[] values = OrderStatusEnum.values();
        for (OrderStatusEnum ose : values){
            if(status.equals(ose.getStatus())){
                return ose.isShowMore() ;
            }
        }
        return false ;
    }


    public static String getButton1(String status){
        OrderStatusEnum[] values = OrderStatusEnum.values();
        for(OrderStatusEnum ose : values){
            if(status.equals(ose.getStatus())){
                return ose.getButton1() ;
            }
        }
        return null ;
    }

    public static String getButton2(String status){
        OrderStatusEnum[] values = OrderStatusEnum.values();
        for(OrderStatusEnum ose : values){
            if(status.equals(ose.getStatus())){
                return ose.getButton2() ;
            }
        }
        return null ;
    }

    public static String getButton3(String status){
        OrderStatusEnum[] values = OrderStatusEnum.values();
        for(OrderStatusEnum ose : values){
            if(status.equals(ose.getStatus())){
                return ose.getButton3() ;
            }
        }
        return null ;
    }

    /**
     * 是否显示button4
     * @param status
     * @return
     */
    public static boolean showButton4(String status){
        // Decided by four fixed keys rather than a per-constant field. payed, posted_out, received
        // and closed give true, while pending, canceled, refund_applied and unknown keys give
        // false.
        return status.equals(PAYED.getStatus()) || status.equals(POSTED_OUT.getStatus()) || status.equals(RECEIVED.getStatus()) || status.equals(CLOSED.getStatus());
    }

    public static String getDesc(String status){
        OrderStatusEnum[] values = OrderStatusEnum.values();
        for(OrderStatusEnum ose : values){
            if(status.equals(ose.getStatus())){
                return ose.getDesc() ;
            }
        }
        return null ;
    }

    /**
     * 订单列表根据状态获取显示文案
     * @param status
     * @param payedPartFlag
     * @return
     */
    public static String getDescByOrderList(String status, boolean payedPartFlag,String erpStatus){
        OrderStatusEnum[] values = OrderStatusEnum.values();
        for(OrderStatusEnum ose : values){
            if(status.equals(ose.getStatus())){
                // Overrides apply only to PAYED. For example, "payed" with payedPartFlag true
                // gives "部分发货" whatever erpStatus is. With the flag false and erpStatus "registed"
                // it gives "配货中", and otherwise it gives the plain desc.
                if(PAYED.status.equals(status)){
                    if(payedPartFlag){
                        return "部分发货" ;
                    }else{
                        // Putting the literal first in equals keeps a null erpStatus from
                        // throwing; such a value falls through to the plain desc.
                        if("registed".equals(erpStatus)){
                            return "配货中" ;
                        }else{
                            return ose.getDesc() ;
                        }
                    }
                }else {
                    return ose.getDesc() ;
                }
            }
        }
        return null ;
    }

    /**
     * For example, "posted_out" gives 2 and "payed" gives 3. An unknown key gives 1, the same
     * group that pending, canceled, closed and refund_applied use.
     */
    public static int getIntStatus(String status){
        OrderStatusEnum[] values = OrderStatusEnum.values();
        for(OrderStatusEnum ose : values){
            if(status.equals(ose.getStatus())){
                return ose.getIntStatus() ;
            }
        }
        return 1 ;
    }
}
