/*
 * Read-only reply model with two parts: a score card describing the agent, and a page of comment
 * rows. Both nested classes are static and Serializable like the outer one, so the whole tree can
 * be serialized together. None of them has setters, so values arrive only through deserialization.
 */
package com.zenrotor.mall.module.inside.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An agent's evaluation page: the score card and the page of comments.
 */
public class MineEvaluateBean implements Serializable {

    private CommentScoreBean commentScore;
    private CommentContentBean commentContent;

    public CommentScoreBean getCommentScore() {
        return commentScore;
    }

    public CommentContentBean getCommentContent() {
        return commentContent;
    }

    /**
     * Agent profile plus ratings. The four rating parts and the two totals are doubles, while
     * honorScore is a whole number.
     */
    public static class CommentScoreBean implements Serializable {

        private String nickName;
        private String avatarImg;
        private String inviteCode;
        private String inviterNickName;
        /**
         * Each rating stays 0.0 when the reply omits it, which cannot be told apart from a real
         * zero.
         */
        private double replySpeed;
        private double handleQuestion;
        private double handleManner;
        private double returnVisit;
        private double averageScore;
        private double totalScore;
        private int honorScore;

        public String getNickName() {
            return nickName;
        }

        public String getAvatarImg() {
            return avatarImg;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getInviterNickName() {
            return inviterNickName;
        }

        public double getReplySpeed() {
            return replySpeed;
        }

        public double getHandleQuestion() {
            return handleQuestion;
        }

        public double getHandleManner() {
            return handleManner;
        }

        public double getReturnVisit() {
            return returnVisit;
        }

        public double getAverageScore() {
            return averageScore;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public int getHonorScore() {
            return honorScore;
        }
    }

    /**
     * Only the rows are kept; this model has no paging flag.
     */
    public static class CommentContentBean implements Serializable {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One comment, with its author's display name and avatar.
         */
        public static class RowsBean implements Serializable {

            private String nickName;
            private String avatarImg;
            private String content;
            /**
             * The comment time is kept as the server's text and is never parsed here.
             */
            private String commentTime;

            public String getNickName() {
                return nickName;
            }

            public String getAvatarImg() {
                return avatarImg;
            }

            public String getContent() {
                return content;
            }

            public String getCommentTime() {
                return commentTime;
            }
        }
    }
}
