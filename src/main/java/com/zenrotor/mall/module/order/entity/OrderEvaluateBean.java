/*
 * Carries the two evaluations of an order as serializable data. One is a comment on the order
 * itself, with text, star ratings and attached media. The other is a comment on the agent, with
 * text, avatar, invite code and its own star ratings. The outer bean only links the two parts
 * through orderComment and agentComment, and each may be null on its own. Ratings are reached
 * through getOrderComment().getStartComment() or getAgentComment().getStarComment(), and each step
 * of those chains can be null. All nested classes are static and implement Serializable, which
 * Java serialization of the whole tree requires.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;
import java.util.List;

public class OrderEvaluateBean implements Serializable {

    public OrderCommentBean getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(OrderCommentBean orderComment) {
        this.orderComment = orderComment;
    }

    public AgentCommentBean getAgentComment() {
        return agentComment;
    }

    public void setAgentComment(AgentCommentBean agentComment) {
        this.agentComment = agentComment;
    }

    /**
     * Either reference stays null until its setter runs. A screen may show only one of the two
     * evaluations.
     */
    private OrderCommentBean orderComment;
    private AgentCommentBean agentComment;

    /**
     * Serializable, like its outer class.
     */
    public static class OrderCommentBean implements Serializable {

        public StartCommentBean getStartComment() {
            return startComment;
        }

        public void setStartComment(StartCommentBean startComment) {
            this.startComment = startComment;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<PisJsonBean> getVideoPicArray() {
            return videoPicArray;
        }

        public void setVideoPicArray(List<PisJsonBean> videoPicArray) {
            this.videoPicArray = videoPicArray;
        }

        /**
         * startComment, content and videoPicArray default to null. A comment with no ratings, text
         * or media is still a valid object here.
         */
        private StartCommentBean startComment;
        private String content;
        /**
         * The list is stored and returned by reference, and its order is kept as given. Each
         * element's type string is the only PisJsonBean field that could tell kinds of media
         * apart; this class does not check its values.
         */
        private List<PisJsonBean> videoPicArray;

        /**
         * Four rating scores held as doubles, each defaulting to 0.0. A rating that was never set
         * therefore reads the same as an actual 0.0. No range is enforced on any score.
         */
        public static class StartCommentBean implements Serializable {
            private double onlineSpeed;
            private double qualityGood;
            private double goodProducts;
            private double fashionBeauty;

            public double getOnlineSpeed() {
                return onlineSpeed;
            }

            public void setOnlineSpeed(double onlineSpeed) {
                this.onlineSpeed = onlineSpeed;
            }

            public double getQualityGood() {
                return qualityGood;
            }

            public void setQualityGood(double qualityGood) {
                this.qualityGood = qualityGood;
            }

            public double getGoodProducts() {
                return goodProducts;
            }

            public void setGoodProducts(double goodProducts) {
                this.goodProducts = goodProducts;
            }

            public double getFashionBeauty() {
                return fashionBeauty;
            }

            public void setFashionBeauty(double fashionBeauty) {
                this.fashionBeauty = fashionBeauty;
            }
        }

        /**
         * One attached picture or video. Width and height are Strings, so numeric use needs
         * parsing: Integer.parseInt("640") gives 640, while null or "" throws
         * NumberFormatException.
         */
        public static class PisJsonBean implements Serializable {

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public String getImagePathSmall() {
                return imagePathSmall;
            }

            public void setImagePathSmall(String imagePathSmall) {
                this.imagePathSmall = imagePathSmall;
            }

            public String getImagePathMiddle() {
                return imagePathMiddle;
            }

            public void setImagePathMiddle(String imagePathMiddle) {
                this.imagePathMiddle = imagePathMiddle;
            }

            private String type;
            private String width;
            private String height;
            /**
             * The full, small and middle image paths are three independent fields. Any of them can
             * be null while the others are set.
             */
            private String imagePath;
            private String imagePathSmall;
            private String imagePathMiddle;

        }

    }

    /**
     * Serializable as well, like the outer bean.
     */
    public static class AgentCommentBean implements Serializable {
        /**
         * The agent's ratings use StarCommentBean, a class separate from the order side's
         * StartCommentBean. The two are not interchangeable, even though each holds four double
         * scores.
         */
        private StarCommentBean starComment;
        private String avatarImg;
        /**
         * Stored as an int, so it holds at most Integer.MAX_VALUE and cannot keep leading zeros.
         * An unset code reads as 0.
         */
        private int inviteCode;
        private String content;

        public String getAvatarImg() {
            return avatarImg;
        }

        public void setAvatarImg(String avatarImg) {
            this.avatarImg = avatarImg;
        }

        public int getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(int inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public StarCommentBean getStarComment() {
            return starComment;
        }

        public void setStarComment(StarCommentBean starComment) {
            this.starComment = starComment;
        }

        /**
         * Four agent rating scores, each a double defaulting to 0.0, with no range check.
         */
        public static class StarCommentBean implements Serializable {
            private double replySpeed;
            private double returnVisit;
            private double handleManner;
            private double handleQuestion;

            public double getReplySpeed() {
                return replySpeed;
            }

            public void setReplySpeed(double replySpeed) {
                this.replySpeed = replySpeed;
            }

            public double getReturnVisit() {
                return returnVisit;
            }

            public void setReturnVisit(double returnVisit) {
                this.returnVisit = returnVisit;
            }

            public double getHandleManner() {
                return handleManner;
            }

            public void setHandleManner(double handleManner) {
                this.handleManner = handleManner;
            }

            public double getHandleQuestion() {
                return handleQuestion;
            }

            public void setHandleQuestion(double handleQuestion) {
                this.handleQuestion = handleQuestion;
            }
        }
    }
}
