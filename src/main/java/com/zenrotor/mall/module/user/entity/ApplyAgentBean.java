/*
 * Wraps a page of agent change applications. Each row gives the applicant's nickname and avatar,
 * the apply time, the reason, and the applyId that identifies the application.
 */
package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of agent change applications to review.
 */
public class ApplyAgentBean implements Serializable {

    /**
     * Stays null rather than empty when unset.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {

        private String applyId;
        private String nickName;
        /**
         * Holds whatever image reference was sent, unchecked here.
         */
        private String avatarImg;
        private String applyTime;
        private String reason;

        public String getApplyId() {
            return applyId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatarImg() {
            return avatarImg;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getReason() {
            return reason;
        }
    }
}
