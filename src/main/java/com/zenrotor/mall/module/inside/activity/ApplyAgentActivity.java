/*
 * Shows the distributor application requirements page: a greeting built from the user name passed
 * in the launching Intent, today's date and a gradient background on the container. Condition data
 * arrives through the ApplyAgentView callback bindAgentConditionDataToUI, which picks one of three
 * layouts from the agentCondition string. For "goods" a tap opens a Flutter goods detail page
 * through FlutterBoost and closes this page. For "count" and "amount" it fills the same
 * consume-status views with done, remaining and target figures.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.contact.ApplyAgentView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentConditionBean;
import com.zenrotor.mall.module.inside.presenter.ApplyAgentPresenter;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请成为分销商(后台返回申请成为分销商条件)
 */
public class ApplyAgentActivity extends KBaseActivity<ApplyAgentPresenter> implements ApplyAgentView {

    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_buy_goods)
    LinearLayout llBuyGoods;
    @BindView(R.id.tv_already_consume_title)
    TextView tvAlreadyConsumeTitle;
    @BindView(R.id.tv_already_consume)
    TextView tvAlreadyConsume;
    @BindView(R.id.tv_still_need_title)
    TextView tvStillNeedTitle;
    @BindView(R.id.tv_still_need)
    TextView tvStillNeed;
    @BindView(R.id.tv_total_consume)
    TextView tvTotalConsume;
    @BindView(R.id.ll_consume_status)
    LinearLayout llConsumeStatus;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.ll_apply_agent_container)
    LinearLayout llApplyAgentContainer;

    /**
     * The name travels in the "userName" extra, the same key getUserName reads; if it is never
     * put, getStringExtra returns null and the greeting reads "亲爱的，null".
     */
    public static void jumpApplyAgentActivity(Activity activity, String userName) {
        Intent intent = new Intent(activity, ApplyAgentActivity.class);
        intent.putExtra("userName", userName);
        activity.startActivity(intent);
    }

    private String getUserName() {
        return getIntent().getStringExtra("userName");
    }

    @Override
    protected void initView() {
        initToolBar(true, "申请成为分销商");
        // Runs after the extra is available, since it reads the launching Intent.
        tvUserName.setText("亲爱的，" + getUserName());
        tvDateTime.setText(DateUtils.convertToString(System.currentTimeMillis(), "yyyy年MM月dd日"));
        ShapeUtils.shapeGradientF98c99(llApplyAgentContainer);
    }

    @Override
    protected void initData() {

    }

    @Override
    public ApplyAgentPresenter initPresenter() {
        return new ApplyAgentPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_agent;
    }

    /**
     * 分销商申请条件
     o	goods购买商品
     o	count消费总次数
     o	amount消费总金额
     * @param data
     */
    @Override
    public void bindAgentConditionDataToUI(ApplyAgentConditionBean data) {
        // A null bean leaves every condition view at its layout default visibility.
        if (data != null) {
            // The constant is on the left of equals, so a null or unrecognised agentCondition
            // falls through every branch and nothing changes.
            if ("goods".equals(data.getAgentCondition())) {
                llBuyGoods.setVisibility(View.VISIBLE);
                // In the goods case only the buy-goods row is shown and the divider is hidden.
                viewDivider.setVisibility(View.GONE);
                llBuyGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These entries become the Flutter page arguments: the main goods id and
                        // an accessEntrance of 0.
                        Map<String, Object> map = new HashMap<>();
                        map.put("goodsId", data.getMainGoodsId());
                        map.put("accessEntrance", 0);
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .arguments(map)
                                .pageName("flutterroute://mall/index/goods_details_page")
                                .build();
                        FlutterBoost.instance().open(options);
                        // Closing this page after opening the goods page means returning from it
                        // does not land back here.
                        finish();
                    }
                });
            } else if ("count".equals(data.getAgentCondition())) {
                llConsumeStatus.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.VISIBLE);
                tvAlreadyConsumeTitle.setText("已消费(次)");
                tvAlreadyConsume.setText(data.getCount() + "");
                tvStillNeedTitle.setText("还需消费(次)");
                // Minus and plus share precedence and group left to right, so the difference is
                // computed before the string concatenation; for example a target of 10 with 3 done
                // shows "7".
                tvStillNeed.setText(data.getCountTarget() - data.getCount() + "");
                tvTotalConsume.setText("消费满" + data.getCountTarget() + "次才可申请成为分销商哦！\n加油！快去商城逛逛吧！");
            } else if ("amount".equals(data.getAgentCondition())) {
                // Unlike the count branch, this one does not set the divider, so it keeps whatever
                // visibility the layout gives it.
                llConsumeStatus.setVisibility(View.VISIBLE);
                tvAlreadyConsumeTitle.setText("已消费(元)");
                tvAlreadyConsume.setText(data.getAmount() + "");
                tvStillNeedTitle.setText("还需消费(元)");
                // Same arithmetic as the count branch, but on the amount fields.
                tvStillNeed.setText(data.getAmountTarget() - data.getAmount() + "");
                tvTotalConsume.setText("消费满" + data.getAmountTarget() + "元才可申请成为分销商哦！\n加油！快去商城逛逛吧！");
            }
        }
    }

}
