/*
 * Holds the label, detail text and button captions for a refund the seller makes on their own
 * initiative, with the same shape and lookups as AfterSalesCancelEnum. There is only one constant,
 * so each lookup either matches refund_successed or returns null. getContent builds the success
 * text from the order's first goods item.
 */
package com.zenrotor.mall.emun;

import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.utils.EmptyUtils;

/**
 * @describe 退款订单状态描述 status 状态编码 showStatus 状态描述 content 状态详情描述
 */
public enum AfterSalesRefundAdminEnum {
    /**
     * Same code, content and captions as CANCELED in AfterSalesCancelEnum; only the label differs,
     * so the enum consulted decides the wording shown.
     */
    REFUND_AMIND_SUCCESS("refund_successed", "主动退款成功", "成功退款至花呗账户，请注意查收","查看详情","",""),
    ;

    /**
     * 订单状态code
     */
    private String status;

    private String showStatus;

    private String content;

    private String btn1Txt;

    private String btn2Txt;

    private String btn3Txt;

    AfterSalesRefundAdminEnum(String status, String showStatus, String content, String btn1Txt, String btn2Txt, String btn3Txt) {
        this.status = status;
        this.showStatus = showStatus;
        this.content = content;
        this.btn1Txt = btn1Txt;
        this.btn2Txt = btn2Txt;
        this.btn3Txt = btn3Txt;
    }

    public String getStatus() {
        return status;
    }

    /**
     * This changes the single shared constant for every caller.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBtn1Txt() {
        return btn1Txt;
    }

    public void setBtn1Txt(String btn1Txt) {
        this.btn1Txt = btn1Txt;
    }

    public String getBtn2Txt() {
        return btn2Txt;
    }

    public void setBtn2Txt(String btn2Txt) {
        this.btn2Txt = btn2Txt;
    }

    public String getBtn3Txt() {
        return btn3Txt;
    }

    public void setBtn3Txt(String btn3Txt) {
        this.btn3Txt = btn3Txt;
    }

    /**
     * There is no empty check here, so a null status throws NullPointerException.
     */
    public static String getShowStatus(String status) {
        for (AfterSalesRefundAdminEnum asrae : AfterSalesRefundAdminEnum.values()) {
            if (status.equals(asrae.getStatus())) {
                return asrae.getShowStatus();
            }
        }
        return null;
    }

    /**
     * When the code matches, the goods list must be non-empty, because item 0 supplies the
     * receiving account; an empty account gives the generic success text.
     */
    public static String getContent(OrderBean.RowsBean orderBean){
        if(REFUND_AMIND_SUCCESS.getStatus().equals(orderBean.getRefundStatus())){
            if(!EmptyUtils.isEmpty(orderBean.getGoodsList().get(0).getRecvAccount())){
                return "成功退款至"+orderBean.getGoodsList().get(0).getRecvAccount()+"账户，请注意查收";
            }else{
                return "退款成功，请注意查收";
            }
        }else {
            AfterSalesRefundAdminEnum[] asraes = AfterSalesRefundAdminEnum.values();
            for (AfterSalesRefundAdminEnum asrae : asraes) {
                // The order's status is the receiver of equals here, so a null refund status
                // throws; any other unmatched code ends in null.
                if(orderBean.getRefundStatus().equals(asrae.getStatus())){
                    return asrae.getContent();
                }
            }
        }
        return null;
    }

    /**
     * For refund_successed this gives 查看详情; the second and third captions are empty strings, and a
     * null status throws.
     */
    public static String getBtn1Txt(String status) {
        for (AfterSalesRefundAdminEnum asrae : AfterSalesRefundAdminEnum.values()) {
            if (status.equals(asrae.getStatus())) {
                return asrae.getBtn1Txt();
            }
        }
        return null;
    }

    public static String getBtn2Txt(String status) {
        for (AfterSalesRefundAdminEnum asrae : AfterSalesRefundAdminEnum.values()) {
            if (status.equals(asrae.getStatus())) {
                return asrae.getBtn2Txt();
            }
        }
        return null;
    }

    public static String getBtn3Txt(String status) {
        for (AfterSalesRefundAdminEnum asrae : AfterSalesRefundAdminEnum.values()) {
            if (status.equals(asrae.getStatus())) {
                return asrae.getBtn3Txt();
            }
        }
        return null;
    }
}
