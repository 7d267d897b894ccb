/*
 * Maps after-sales refund status codes to a buyer-facing label, a detail text and up to three
 * button captions. Each static lookup scans values() in declaration order, compares codes with
 * case-sensitive equals, and returns the first match or null. getContent(RowsBean) builds the text
 * from the order's first goods item for codes that need order data, and falls back to the stored
 * content for the others. The code refund_successed also appears in AfterSalesRefundAdminEnum, so
 * the enum a caller picks decides the label.
 */
package com.zenrotor.mall.emun;

import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.utils.EmptyUtils;

/**
 * @describe 退款订单状态描述 status 状态编码 showStatus 状态描述 content 状态详情描述
 */
public enum AfterSalesCancelEnum {
    /**
     * Arguments are, in order: code, label, detail text, then three button captions; an empty
     * caption is kept as an empty string.
     */
    APPLIED("applied", "待卖家审核", "您的退货申请已提交，等待卖家审核。","维权中","取消售后",""),
    NEED_RECLAIM("need_reclaim", "待买家退货", "请您保持商品完好，退回至以下地址：","填写快递","取消售后",""),
    REFUSED("refused", "驳回申请", "您的订单退货申请已被卖家驳回，如您的问题未得到解决，您可继续联系在线客服。","重新申请","取消售后","联系客服"),
    /**
     * This code has a capital C, so a lowercase send_confirmed matches nothing.
     */
    SEND_CONFIRMED("send_Confirmed", "待卖家收货", "您已寄回（快递单号：中通速递 123456789886）退货商品，我们会及时处理您遇到的问题。","修改退货单号","",""),
    CONFIRMED("confirmed", "卖家已收货", "卖家正在核对您的退货商品，请您耐心等待。","维权中","",""),
    REFUNDING("refunding", "退款中", "您的订单正在退款中，我们会及时跟进您的订单状态并进行处理，详细信息您可联系客服进行咨询。","退款中","",""),
    REFUND_FAILED("refund_failed", "退款异常", "您的账户退款异常，请您联系客服进行处理","联系客服","取消售后",""),
    /**
     * getContent(RowsBean) always builds its own text for this code, so the stored content is
     * reached only through the instance getter.
     */
    CANCELED("refund_successed", "退款成功", "成功退款至花呗账户，请注意查收","查看详情","",""),
    CLOSED("closed", "卖家拒绝售后", "卖家已拒绝您的售后申请，如您的问题未得到解决，您可继续联系在线客服","联系客服","取消售后",""),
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

    AfterSalesCancelEnum(String status, String showStatus, String content, String btn1Txt, String btn2Txt, String btn3Txt) {
        this.status = status;
        this.showStatus = showStatus;
        this.content = content;
        this.btn1Txt = btn1Txt;
        this.btn2Txt = btn2Txt;
        this.btn3Txt = btn3Txt;
    }

    /**
     * The refund status may be null, because the constant's code is the receiver of equals and the
     * fallback loop checks for empty first. For the five branches below, the goods list must be
     * non-empty, since each reads item 0; later items are ignored.
     */
    public static String getContent(OrderBean.RowsBean orderBean){
        if(NEED_RECLAIM.getStatus().equals(orderBean.getRefundStatus())){
            return "请您保持商品完好，退回至以下地址：\n"+orderBean.getGoodsList().get(0).getRefundAddress();
        }else if(REFUSED.getStatus().equals(orderBean.getRefundStatus())){
            // REFUSED and CLOSED differ only by whether the first item has a refund reason; if it
            // does, a bracketed view-reason marker is appended.
            if(!EmptyUtils.isEmpty(orderBean.getGoodsList().get(0).getRefundReason())){
                return "您的订单"+ RefundTypeEnum.getDesc(orderBean.getGoodsList().get(0).getDefectHandle())+"申请已被卖家驳回，如您的问题未得到解决，您可继续联系在线客服。【查看驳回原因】";
            }else{
                return "您的订单"+ RefundTypeEnum.getDesc(orderBean.getGoodsList().get(0).getDefectHandle())+"申请已被卖家驳回，如您的问题未得到解决，您可继续联系在线客服。";
            }
        }else if(SEND_CONFIRMED.getStatus().equals(orderBean.getRefundStatus())){
            // Courier name and tracking code are joined by two spaces; a null value is
            // concatenated as the text null.
            return "您已寄回（快递单号："+orderBean.getGoodsList().get(0).getReclaimExpressName()+"  "+orderBean.getGoodsList().get(0).getReclaimSendcode()+"）退货商品，我们会及时处理您遇到的问题。";
        }else if(CANCELED.getStatus().equals(orderBean.getRefundStatus())){
            // An account X gives 成功退款至X账户，请注意查收; an empty or null account gives the generic
            // success text.
            if(!EmptyUtils.isEmpty(orderBean.getGoodsList().get(0).getRecvAccount())){
                return "成功退款至"+orderBean.getGoodsList().get(0).getRecvAccount()+"账户，请注意查收";
            }else{
                return "退款成功，请注意查收";
            }
        }else if(CLOSED.getStatus().equals(orderBean.getRefundStatus())){
            if(!EmptyUtils.isEmpty(orderBean.getGoodsList().get(0).getRefundReason())){
                return "卖家已拒绝您的售后申请，如您的问题未得到解决，您可继续联系在线客服。【查看驳回原因】";
            }else{
                return "卖家已拒绝您的售后申请，如您的问题未得到解决，您可继续联系在线客服。";
            }
        }else{
            // Reached for applied, confirmed, refunding and refund_failed; for example, refunding
            // returns the stored REFUNDING text. Unknown or empty codes return null.
            AfterSalesCancelEnum[] asces = AfterSalesCancelEnum.values();
            for(AfterSalesCancelEnum asce : asces){
                if(!EmptyUtils.isEmpty(orderBean.getRefundStatus()) && orderBean.getRefundStatus().equals(asce.getStatus())){
                    return asce.getContent();
                }
            }
        }
        return null;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Setters change the shared constant itself, so every later lookup sees the change.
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
     * An empty or null code returns an empty string instead of throwing, and an unknown code
     * returns null.
     */
    public static String getShowStatus(String status) {
        if(EmptyUtils.isEmpty(status)){
            return "";
        }
        for (AfterSalesCancelEnum asce : AfterSalesCancelEnum.values()) {
            if (status.equals(asce.getStatus())) {
                return asce.getShowStatus();
            }
        }
        return null;
    }

    /**
     * status must not be null, because equals is called on it; for example, refused gives 重新申请.
     */
    public static String getBtn1Txt(String status) {
        for (AfterSalesCancelEnum asce : AfterSalesCancelEnum.values()) {
            if (status.equals(asce.getStatus())) {
                return asce.getBtn1Txt();
            }
        }
        return null;
    }

    public static String getBtn2Txt(String status) {
        for (AfterSalesCancelEnum asce : AfterSalesCancelEnum.values()) {
            if (status.equals(asce.getStatus())) {
                return asce.getBtn2Txt();
            }
        }
        return null;
    }

    /**
     * Only REFUSED has a third caption; other known codes give an empty string.
     */
    public static String getBtn3Txt(String status) {
        for (AfterSalesCancelEnum asce : AfterSalesCancelEnum.values()) {
            if (status.equals(asce.getStatus())) {
                return asce.getBtn3Txt();
            }
        }
        return null;
    }
}
