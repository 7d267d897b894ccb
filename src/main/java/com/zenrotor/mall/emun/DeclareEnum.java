/*
 * Holds fixed help dialogs, each made of a type key, a title and a body of Chinese text, with \n
 * marking line breaks inside the body. Nothing here looks a constant up by its type key, so
 * callers reach constants directly. The setters change the shared constant for every one of those
 * callers.
 */
package com.zenrotor.mall.emun;

public enum DeclareEnum {

    ESTIMATE_COMISSION("estimate","关于预估","账户可用余额提示：\n1.账号可用余额是指当前可提现金额；\n2.今日预估金额，预估用户一天内下单减免折扣和次属下单得到的佣金，申请售后金额相应会减少；\n3.昨日预估金额，预估用户前一天内，下单减免折扣和次属下单得到的佣金，申请售后金额相应会减少；\n4.累计收益金额，账户当前累计的全部佣金和折扣；"),
    COMISSION_TARGET("comission_target","关于目标","销售目标提示：\n1、每月1号可修改月销售目标，每年可修改2次年目标\n2、收入按照订单交易完成（已评价）时间计入到当前自然月中"),
    /**
     * The concatenated literals form one constant string, and \n\n leaves a blank line after the
     * heading and before the closing line.
     */
    PUSH_MONEY("push_money","佣金计算规则","分销提成提示：\n\n" +
            "1.累计提成：可提现提成+成功提现提成+待打款提成+已申请提成的累计；\n" +
            "2.可提现提成：订单确认收货后7天，佣金处于可提现状态；\n" +
            "3.已申请提成：已经进行提现申请，金额还未到达提现账户；\n" +
            "4.待打款提成：申请提现审核已通过，等待商家打款；\n" +
            "5.成功提现提成：提现金额已到达用户提现账户；\n" +
            "6.待收货提成：订单付款之后还未确认收货的预估提成，该段时间内订单申请售后，金额相应减少；\n" +
            "7.待结算提成：订单确认收货7天内，待结算金额，该段时间内订单申请售后，金额相应减少；\n" +
            "8.无效提成：包括订单退款后的佣金提成以及提现审核时被视为无效订单的佣金提成；\n\n" +
            "以上提成每小时统计一次；"),
    SHOP_REWARDS("rewards","店铺奖励说明","店铺奖励说明提示：\n\n" +
            "1、“店铺奖励”中的奖励信息同“旗舰店铺”内的奖励数据互通，任一入口进行提现操作后，“店铺奖励”和“旗舰店铺”内的奖励信息均同步变化。\n" +
            "2、累计提成：已成功提现的店铺奖励之和。" +
            "3、可提现提成：当前可立即发起提现申请的店铺奖励之和。\n" +
            "4、审核中：已发起提现申请，正在审核中的申请金额之和。\n" +
            "5、已打款：已成功打款的金额之和。\n" +
            "6、可提现提成满1元后才能申请提现。"),
    WITHDRAW("withdraw","关于提现","提现申请:该用户可用余额提现到当前绑定的微信账户(绑定时请填写微信实名认证以免造成您无法正常提现);\n" +
            "一段时间不能发起多次提现申请，如果账户有提现申请还未审核，该段时间内不能再次发起申请，请悉知！"),
    /**
     * POST_INSURANCE and AFFILIATION carry an empty body, so getContent returns "" for them, not
     * null.
     */
    POST_INSURANCE("postInsurance","运费险说明",""),
    AFFILIATION("affiliation","归属说明",""),
            /**
             * The lone semicolon after the trailing comma ends the constant list so that fields
             * and the constructor can follow.
             */
            ;
    private String type;

    private String title;

    private String content;

    DeclareEnum(String type, String title, String content){
        this.type = type ;
        this.title = title ;
        this.content = content ;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
