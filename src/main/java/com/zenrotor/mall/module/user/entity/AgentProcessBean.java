/*
 * Carries the state of an agent application: its id, its status, when it was made and when it
 * failed, and why.
 */
package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;

/**
 * State of the member's agent application.
 */
public class AgentProcessBean implements Serializable {

    private String applyId;
    /** "applying" or "failed". */
    private String status;
    /**
     * applyTime and failedTime are kept as the strings received, and nothing here parses them.
     */
    private String applyTime;
    private String failedTime;
    private String reason;

    public String getApplyId() {
        return applyId;
    }

    public String getStatus() {
        return status;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getFailedTime() {
        return failedTime;
    }

    public String getReason() {
        return reason;
    }
}
