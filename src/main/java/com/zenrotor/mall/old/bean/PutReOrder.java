/*
 * Request holder with a refund id, express name, send code and one flag. It has setters only and
 * no getters, so the values can be read back only by reflection over its fields. Unset strings
 * stay null and the flag defaults to false.
 */
package com.zenrotor.mall.old.bean;

import java.io.Serializable;

/**
 * Request body: the express that sends after-sale goods back.
 */
public class PutReOrder implements Serializable {

    private String refundId;
    private String expressName;
    private String sendcode;
    private boolean agentApplyFlag;

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setSendcode(String sendcode) {
        this.sendcode = sendcode;
    }

    public void setAgentApplyFlag(boolean agentApplyFlag) {
        this.agentApplyFlag = agentApplyFlag;
    }
}
