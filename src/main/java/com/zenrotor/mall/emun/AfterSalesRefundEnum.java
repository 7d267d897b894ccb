/*
 * Maps the after-sales refund status codes an order row carries to what the order screen shows: a
 * status label, a description and up to three button captions. Each constant is one status. The
 * static lookups scan values() and match the given code against each constant's status with
 * case-sensitive equals. getContent reads the order row itself because some texts depend on data
 * from the first goods item.
 */
package com.zenrotor.mall.emun;

import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.utils.EmptyUtils;

/**
 * 售后申请/退款申请的枚举
 */
public enum AfterSalesRefundEnum {

    /**
     * Constructor columns, in order: status code, display label, default description, then the
     * captions for buttons one to three. An empty string marks a button slot with no caption.
     */
    APPLIED("applied", "待卖家审核", "您的退款申请已提交，等待卖家审核。", "维权中", "取消售后", ""),
    REFUNDING("refunding", "退款中", "您的订单正在退款中，我们会及时跟进您的订单状态并进行处理，详细信息您可联系客服进行咨询。", "退款中", "", ""),
    REFUSED("refused", "驳回申请", "您的订单退款申请已被卖家驳回，如您的问题未得到解决，您可继续联系在线客服。", "重新申请", "取消售后", "联系客服"),
    REFUND_FAILED("refund_failed", "退款异常", "您的账户退款异常，请您联系客服进行处理", "联系客服", "取消售后", ""),
    REFUND_SUCCESSED("refund_successed", "退款成功", "成功退款至花呗账户，请注意查收", "查看详情", "", ""),
    CLOSED("closed", "卖家拒绝售后", "卖家已拒绝您的售后申请，如您的问题未得到解决，您可继续联系在线客服", "联系客服", "取消售后", "");

    /**
     * Raw status code that every static lookup compares against. It is the only key, so two
     * constants sharing a code would make the later one unreachable.
     */
    private String status;
    private String showStatus;
    private String content;
    private String btn1Txt;
    private String btn2Txt;
    private String btn3Txt;

    AfterSalesRefundEnum(String status, String showStatus, String content, String btn1Txt, String btn2Txt, String btn3Txt) {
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
     * Setters write to the enum constant itself, so a change is seen by every caller in the
     * process until it is set again.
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
     * Linear scan over all constants. A null status throws NullPointerException because equals is
     * called on it, and an unknown code returns null.
     */
    public static String getShowStatus(String status) {
        for (AfterSalesRefundEnum asre : AfterSalesRefundEnum.values()){
            if (status.equals(asre.getStatus())){
                return asre.getShowStatus();
            }
        }
        return null;
    }

    /**
     * Three statuses get text built from the order; any other status falls back to the constant's
     * stored content. For example, refund_successed with recvAccount "X" yields "成功退款至X账户，请注意查收".
     */
    public static String getContent(OrderBean.RowsBean orderBean){
        // The constant is compared on the left, so a null refund status passes these checks and
        // reaches the fallback loop.
        if (REFUND_SUCCESSED.getStatus().equals(orderBean.getRefundStatus())){
            // Only the first goods item is read. An empty goods list throws
            // IndexOutOfBoundsException on this branch and on the two branches below.
            if (!EmptyUtils.isEmpty(orderBean.getGoodsList().get(0).getRecvAccount())) {
                return "成功退款至"+orderBean.getGoodsList().get(0).getRecvAccount()+"账户，请注意查收";
            }else {
                return "退款成功，请注意查收";
            }
        }else if (REFUSED.getStatus().equals(orderBean.getRefundStatus())){
            if (!EmptyUtils.isEmpty(orderBean.getGoodsList().get(0).getRefundReason())) {
                // A non-empty reason adds only the 【查看驳回原因】 marker to the text. The reason text
                // itself is not included.
                return "您的订单退款申请已被卖家驳回，如您的问题未得到解决，您可继续联系在线客服。【查看驳回原因】";
            }else {
                return "您的订单退款申请已被卖家驳回，如您的问题未得到解决，您可继续联系在线客服。";
            }
        }else if (CLOSED.getStatus().equals(orderBean.getRefundStatus())){
            if (!EmptyUtils.isEmpty(orderBean.getGoodsList().get(0).getRefundReason())) {
                return "卖家已拒绝您的售后申请，如您的问题未得到解决，您可继续联系在线客服。【查看驳回原因】";
            }else {
                return "卖家已拒绝您的售后申请，如您的问题未得到解决，您可继续联系在线客服。";
            }
        }else {
            // Calls equals on the refund status, so a null status that reached here throws
            // NullPointerException. An unmatched status drops out to the null return.
            for (AfterSalesRefundEnum asre : AfterSalesRefundEnum.values()){
                if (orderBean.getRefundStatus().equals(asre.getStatus())){
                    return asre.getContent();
                }
            }
        }
        return null;
    }

    /**
     * The button lookups share the scan and the null rules of getShowStatus. A match can return
     * "", which means the button has no caption.
     */
    public static String getBtn1Txt(String status){
        for (AfterSalesRefundEnum asre : AfterSalesRefundEnum.values()){
            if (status.equals(asre.getStatus())){
                return asre.getBtn1Txt();
            }
        }
        return null;
    }

    public static String getBtn2Txt(String status){
        for (AfterSalesRefundEnum asre : AfterSalesRefundEnum.values()){
            if (status.equals(asre.getStatus())){
                return asre.getBtn2Txt();
            }
        }
        return null;
    }

    public static String getBtn3Txt(String status){
        for (AfterSalesRefundEnum asre : AfterSalesRefundEnum.values()){
            if (status.equals(asre.getStatus())){
                return asre.getBtn3Txt();
            }
        }
        return null;
    }
}
