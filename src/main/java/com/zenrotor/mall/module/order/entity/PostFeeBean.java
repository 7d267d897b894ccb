/*
 * Describes the postage of an order as serializable data. It holds a total postFee and weight, a
 * delivery description, a template title, a popFlag, and a list of per-goods PostFeeInstructions,
 * each with its own fee and calculation text. Nothing here adds the per-goods fees into postFee;
 * both are stored as received.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;
import java.util.List;

public class PostFeeBean implements Serializable {
    /**
     * Defaults to false when never set.
     */
    private boolean popFlag;
    private String deliveryDesc;
    private List<PostFeeInstructions> postFeeInstructions;
    private String templateTitle;

    public boolean isPopFlag() {
        return popFlag;
    }

    public void setPopFlag(boolean popFlag) {
        this.popFlag = popFlag;
    }

    public String getDeliveryDesc() {
        return deliveryDesc;
    }

    public void setDeliveryDesc(String deliveryDesc) {
        this.deliveryDesc = deliveryDesc;
    }

    public List<PostFeeInstructions> getPostFeeInstructions() {
        return postFeeInstructions;
    }

    public void setPostFeeInstructions(List<PostFeeInstructions> postFeeInstructions) {
        this.postFeeInstructions = postFeeInstructions;
    }

    public String getTemplateTitle() {
        return templateTitle;
    }

    public void setTemplateTitle(String templateTitle) {
        this.templateTitle = templateTitle;
    }

    public double getPostFee() {
        return postFee;
    }

    public void setPostFee(double postFee) {
        this.postFee = postFee;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    private double postFee;
    /**
     * weight is a float and defaults to 0.0f. No unit is fixed by this class.
     */
    private float weight;

    public static class PostFeeInstructions implements Serializable {
        private String goodsDesc;
        /**
         * This per-goods fee is a float, while the outer postFee is a double. Widening a float to
         * double keeps the float's rounding: 0.1f becomes 0.10000000149011612, so sums of these
         * fees may not compare equal to a double total.
         */
        private float postFee;
        private String calculateDesc;

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public float getPostFee() {
            return postFee;
        }

        public void setPostFee(float postFee) {
            this.postFee = postFee;
        }

        public String getCalculateDesc() {
            return calculateDesc;
        }

        public void setCalculateDesc(String calculateDesc) {
            this.calculateDesc = calculateDesc;
        }
    }
}
