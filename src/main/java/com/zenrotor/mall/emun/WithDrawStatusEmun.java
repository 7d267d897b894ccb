/*
 * Each constant pairs a server status code with its tab title. The declaration order sets the tab
 * order after the "all" tab in WithDrawListActivity.
 */
package com.zenrotor.mall.emun;

/**
 * Maps a withdrawal status code to its text, as the withdrawal lists show it.
 */
public enum WithDrawStatusEmun {
    APPLYING("applying", "待审核"),
    NOPAY("nopay", "待打款"),
    SUCCESSED("successed", "已打款"),
    FAILED("failed", "无效"),
    REJECT("reject", "驳回");

    /** 状态*/
    private String status;
    /** 描述*/
    private String desc;

    WithDrawStatusEmun(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * An unknown or null status gives an empty text.
     */
    public static String getDesc(String status) {
        // Linear scan over the five constants. equals is called on the constant's code, so a null
        // argument simply fails to match.
        for (WithDrawStatusEmun e : WithDrawStatusEmun.values()) {
            if (e.getStatus().equals(status)) {
                return e.getDesc();
            }
        }
        return "";
    }
}
