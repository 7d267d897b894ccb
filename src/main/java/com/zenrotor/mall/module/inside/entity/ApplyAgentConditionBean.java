/*
 * Serializable data holder for the agent-application requirements. It stores two progress values,
 * count and amount, beside their targets countTarget and amountTarget, plus a prompt text, a
 * completion flag and a goods id. agentComplete is a stored flag and is never computed here from
 * the counts, so it can disagree with them.
 */
package com.zenrotor.mall.module.inside.entity;

import java.io.Serializable;

/**
 * Describe: 申请代理页面基础数据Bean
 */
public class ApplyAgentConditionBean implements Serializable {

    /**
     * agentCondition : 代理要求提示语
     * agentComplete : 是否完成申请要求
     * countTarget : 申请订单数目标数
     * count : 申请订单数
     * amountTarget : 申请订单金额目标数
     * amount : 申请订单金额
     * mainGoodsId :
     */
    private String agentCondition; // 代理要求提示语
    private boolean agentComplete; // 是否完成申请要求
    /**
     * Target for count; this class makes no comparison, so count 5 against countTarget 3 is stored
     * unchanged.
     */
    private int countTarget; // 申请订单数目标数
    private int count; // 申请订单数
    /**
     * Stored as a double beside amount; with amount 50.0 and amountTarget 200.0 the gap of 150.0
     * is left for the reader of this bean to work out.
     */
    private double amountTarget; // 申请订单金额目标数
    private double amount; // 申请订单金额
    private String mainGoodsId; // 申请商品id

    public String getAgentCondition() {
        return agentCondition;
    }

    public void setAgentCondition(String agentCondition) {
        this.agentCondition = agentCondition;
    }

    /**
     * The is-prefixed getter makes the bean property name agentComplete for serializers that
     * follow JavaBeans naming.
     */
    public boolean isAgentComplete() {
        return agentComplete;
    }

    public void setAgentComplete(boolean agentComplete) {
        this.agentComplete = agentComplete;
    }

    public int getCountTarget() {
        return countTarget;
    }

    public void setCountTarget(int countTarget) {
        this.countTarget = countTarget;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getAmountTarget() {
        return amountTarget;
    }

    public void setAmountTarget(double amountTarget) {
        this.amountTarget = amountTarget;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getMainGoodsId() {
        return mainGoodsId;
    }

    public void setMainGoodsId(String mainGoodsId) {
        this.mainGoodsId = mainGoodsId;
    }
}
