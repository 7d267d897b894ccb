/*
 * Maps exchange (换货) after-sales status codes to a status label, a description and up to three
 * button captions for the order screen. The static lookups scan values() and compare the given
 * code with each constant's status. getContent builds text for several statuses from the order's
 * first goods item, such as the return address, courier names and tracking codes, and uses the
 * stored description for the rest.
 */
package com.zenrotor.mall.emun;

import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.utils.EmptyUtils;

/**
 * 换货申请的枚举
 */
public enum AfterSalesReplaceEnum {

    APPLIED("applied", "待卖家审核", "您的换货申请已提交，等待卖家审核。", "维权中", "取消售后", ""),
    /**
     * Uses the same "refund_successed" code as the refund enum. Its content is empty, so
     * getContent returns "" for it through the fallback loop.
     */
    REFUND_SUCCESS("refund_successed", "主动退款成功", "", "查看详情", "", ""),
    NEED_RECLAIM("need_reclaim", "待买家退货", "请您保持商品完好，退回至以下地址：", "填写快递", "取消售后", ""),
    REFUSED("refused", "驳回申请", "您的订单换货申请已被卖家驳回，如您的问题未得到解决，您可继续联系在线客服。", "重新申请", "取消售后", "联系客服"),
    /**
     * The code contains a capital C, and matching is case-sensitive, so the input must be exactly
     * "send_Confirmed". getContent never returns this stored description; it builds the text from
     * the goods item's courier fields.
     */
    SEND_CONFIRMED("send_Confirmed", "待卖家收货", "您已寄回（快递单号：中通速递 123456789886）换货商品，我们会及时处理您遇到的问题。", "修改退货单号", "", ""),
    CONFIRMED("confirmed", "卖家已收货", "卖家正在核对您的换货商品，请您耐心等待。", "维权中", "", ""),
    REPLACED_OUT("replaced_out", "售后无货", "您的换货商品暂时无货，我们工作人员会在3-5天内电话与您取得联系，请保持电话畅通，谢谢合作！", "重新申请", "取消售后", ""),
    REFUND_POSTED_OUT("refund_posted_out", "待买家收货", "取物流信息最新的一条截取2行展示，随物流信息的变化而变化，此状态下增加“查看物流”按钮，按钮跳转至物流详情页。", "确认收货", "查看物流", ""),
    REPLACED("replaced", "换货完成", "您的换货申请已完成，感谢您的支持", "查看详情", "", ""),
    CLOSED("closed", "卖家拒绝售后", "卖家已拒绝您的售后申请，如您的问题未得到解决，您可继续联系在线客服", "联系客服", "取消售后", "");

    /**
     * Key for every static lookup; the first constant with an equal code wins.
     */
    private String status;
    private String showStatus;
    private String content;
    private String btn1Txt;
    private String btn2Txt;
    private String btn3Txt;

    AfterSalesReplaceEnum(String status, String showStatus, String content, String btn1Txt, String btn2Txt, String btn3Txt) {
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
     * Setters change the shared constant for the whole process.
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
     * Linear scan. A null status throws NullPointerException, and an unmatched code returns null.
     */
    public static String getShowStatus(String status) {
        for (AfterSalesReplaceEnum asre : AfterSalesReplaceEnum.values()){
            if (status.equals(asre.getStatus())){
                return asre.getShowStatus();
            }
        }
        return null;
    }

    /**
     * The NEED_RECLAIM, REFUSED, SEND_CONFIRMED, REFUND_POSTED_OUT and CLOSED statuses are built
     * from the first goods item. Each branch indexes get(0), so an empty goods list throws
     * IndexOutOfBoundsException there.
     */
    public static String getContent(OrderBean.RowsBean orderBean){
        if (NEED_RECLAIM.getStatus().equals(orderBean.getRefundStatus())){
            // The return address goes on a new line after the fixed prompt. A null address is
            // concatenated as the text "null".
            return "请您保持商品完好，退回至以下地址：\n"+orderBean.getGoodsList().get(0).getRefundAddress();
        }else if (REFUSED.getStatus().equals(orderBean.getRefundStatus())){
            if (!EmptyUtils.isEmpty(orderBean.getGoodsList().get(0).getRefundReason())) {
                // Unlike the refund enum, this appends the actual reason after a newline.
                return "您的订单换货申请已被卖家驳回，如您的问题未得到解决，您可继续联系在线客服。\n拒绝原因:" + orderBean.getGoodsList().get(0).getRefundReason();
            }else {
                return "您的订单换货申请已被卖家驳回，如您的问题未得到解决，您可继续联系在线客服。";
            }
        }else if (SEND_CONFIRMED.getStatus().equals(orderBean.getRefundStatus())){
            // The courier name and tracking code are joined with two spaces. For example, name "A"
            // and code "1" give "（快递单号：A  1）".
            return "您已寄回（快递单号："+orderBean.getGoodsList().get(0).getReclaimExpressName()+"  "+orderBean.getGoodsList().get(0).getReclaimSendcode()+"）换货商品，我们会及时处理您遇到的问题。";
        }else if (REFUND_POSTED_OUT.getStatus().equals(orderBean.getRefundStatus())){
            // The courier name and code are joined with no separator, so "A" and "1" render as
            // "A1".
            return "您的换货商品已交付"+orderBean.getGoodsList().get(0).getRepostExpressName()+orderBean.getGoodsList().get(0).getRepostSendcode()+"，请您及时关注物流信息。【查看物流】";
        }else if (CLOSED.getStatus().equals(orderBean.getRefundStatus())) {
            if (!EmptyUtils.isEmpty(orderBean.getGoodsList().get(0).getRefundReason())) {
                return "卖家已拒绝您的售后申请，如您的问题未得到解决，您可继续联系在线客服。\n拒绝原因:" + orderBean.getGoodsList().get(0).getRefundReason();
            }else {
                return "卖家已拒绝您的售后申请，如您的问题未得到解决，您可继续联系在线客服。";
            }
        }
        else {
            // Fallback for APPLIED, REFUND_SUCCESS, CONFIRMED, REPLACED_OUT and REPLACED. It calls
            // equals on the refund status, so null throws here.
            for (AfterSalesReplaceEnum asre : AfterSalesReplaceEnum.values()){
                if (orderBean.getRefundStatus().equals(asre.getStatus())){
                    return asre.getContent();
                }
            }
        }
        return null;
    }

    /**
     * The button lookups follow the same scan and null rules. An empty caption means the button is
     * not used.
     */
    public static String getBtn1Txt(String status){
        for (AfterSalesReplaceEnum asre : AfterSalesReplaceEnum.values()){
            if (status.equals(asre.getStatus())){
                return asre.getBtn1Txt();
            }
        }
        return null;
    }

    public static String getBtn2Txt(String status){
        for (AfterSalesReplaceEnum asre : AfterSalesReplaceEnum.values()){
            if (status.equals(asre.getStatus())){
                return asre.getBtn2Txt();
            }
        }
        return null;
    }

    public static String getBtn3Txt(String status){
        for (AfterSalesReplaceEnum asre : AfterSalesReplaceEnum.values()){
            if (status.equals(asre.getStatus())){
                return asre.getBtn3Txt();
            }
        }
        return null;
    }
}
