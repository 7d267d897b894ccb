/*
 * A selectable reason item for refund, return and exchange forms, plus four static factories that
 * build fixed reason lists for different order situations. Each factory call returns a new
 * ArrayList whose items all start unchecked and carry ids numbered from 1 in list order. Callers
 * can therefore toggle checked on the items they receive without affecting lists from later calls.
 */
package com.zenrotor.mall.view.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RefundOrReturnReasonBean implements Serializable {
    private int id;
    private String reason;
    /**
     * Holds the item's selection state; every factory here passes false.
     */
    private boolean checked;

    /**
     * This is the only constructor and there is no no-arg one, so every instance needs its id,
     * reason and checked state up front.
     */
    public RefundOrReturnReasonBean(int id, String reason, boolean checked) {
        this.id = id;
        this.reason = reason;
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns five reasons with ids 1 to 5, and the last entry is the 其他原因 catch-all.
     */
    public static List<RefundOrReturnReasonBean> getRefundReasonDataForWaitSend(){
        List<RefundOrReturnReasonBean> list = new ArrayList<>();
        list.add(new RefundOrReturnReasonBean(1,"无理由退换",false));
        list.add(new RefundOrReturnReasonBean(2,"信息填写错误，重新拍",false));
        list.add(new RefundOrReturnReasonBean(3,"预售改拍现货",false));
        list.add(new RefundOrReturnReasonBean(4,"与描述不符",false));
        list.add(new RefundOrReturnReasonBean(5,"其他原因",false));
        return list;
    }

    /**
     * Returns four delivery-related reasons with ids 1 to 4; unlike the other three lists, it has
     * no 其他原因 catch-all.
     */
    public static List<RefundOrReturnReasonBean> getRefundReasonDataForWaitReceiver(){
        List<RefundOrReturnReasonBean> list = new ArrayList<>();
        list.add(new RefundOrReturnReasonBean(1,"快递/物流一直未送到",false));
        list.add(new RefundOrReturnReasonBean(2,"快递/物流无跟踪记录",false));
        list.add(new RefundOrReturnReasonBean(3,"包装/商品破损",false));
        list.add(new RefundOrReturnReasonBean(4,"空包裹",false));
        return list;
    }

    /**
     * Ids restart at 1 in every list, so an id identifies a reason only together with the list it
     * came from. For example, id 4 here is 卖家发错货/标签规格与实拍不符, but id 4 in the four-item delivery
     * list is 空包裹.
     */
    public static List<RefundOrReturnReasonBean> getRefundGoodsAndMoneyReasonDataForWaitReceiver(){
        List<RefundOrReturnReasonBean> list = new ArrayList<>();
        list.add(new RefundOrReturnReasonBean(1,"无理由退换",false));
        list.add(new RefundOrReturnReasonBean(2,"包装/商品破损",false));
        list.add(new RefundOrReturnReasonBean(3,"商品实际与描述不符",false));
        list.add(new RefundOrReturnReasonBean(4,"卖家发错货/标签规格与实拍不符",false));
        list.add(new RefundOrReturnReasonBean(5,"少发/漏发",false));
        list.add(new RefundOrReturnReasonBean(6,"质量问题",false));
        list.add(new RefundOrReturnReasonBean(7,"其他原因",false));
        return list;
    }

    /**
     * Returns six exchange reasons with ids 1 to 6, and 其他原因 comes last.
     */
    public static List<RefundOrReturnReasonBean> getChangeReasonDataForWaitReceiver(){
        List<RefundOrReturnReasonBean> list = new ArrayList<>();
        list.add(new RefundOrReturnReasonBean(1,"更换尺码",false));
        list.add(new RefundOrReturnReasonBean(2,"包装/商品破损",false));
        list.add(new RefundOrReturnReasonBean(3,"卖家发错货",false));
        list.add(new RefundOrReturnReasonBean(4,"少发/漏发",false));
        list.add(new RefundOrReturnReasonBean(5,"质量问题",false));
        list.add(new RefundOrReturnReasonBean(6,"其他原因",false));
        return list;
    }
}
