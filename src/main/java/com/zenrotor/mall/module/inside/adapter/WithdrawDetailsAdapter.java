/*
 * Renders the rows of a withdrawal's detail list: each WithDrawDetailsBean becomes one card in the
 * item_sell_order layout showing buyer nickname and avatar, an activity tag, a status text, order
 * number, commission level and order price. Each card embeds a vertical RecyclerView whose goods
 * rows come from a new WithdrawDetailsGoodsAdapter built with the item's commission level, so the
 * goods rows use that level to choose their commission label.
 */
package com.zenrotor.mall.module.inside.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.WithDrawStatusEmun;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 提现详情adapter
 */
public class WithdrawDetailsAdapter extends BaseQuickAdapter<WithDrawDetailsBean, BaseViewHolder> {
    /**
     * Starts with an empty mutable list; rows arrive later through the base adapter's data
     * setters.
     */
    public WithdrawDetailsAdapter() {
        super(R.layout.item_sell_order, new ArrayList<>());
    }

    /**
     * 设置活动类型
     *
     * @param textView
     * @param activityType
     */
    private void setActivityType(TextView textView, String activityType) {
        // Maps five known activity codes to a visible label, and null, empty or any other code
        // hides the tag. Setting GONE in the last branch matters because rows are recycled, so a
        // view left VISIBLE with an earlier label would otherwise show on a card that has no
        // activity.
        if (!TextUtils.isEmpty(activityType) && activityType.equals("blind_box")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("盲盒");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("points_lottery")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("抽奖");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("group_buy_super")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("超级拼");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("group_buy_one")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("一元拼");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("points_mall")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("积分兑换");
        } else {
            textView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawDetailsBean item) {
        CircleImageView imgHeadPic = helper.getView(R.id.img_head_pic);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        RecyclerView rcvOrderGoods = helper.getView(R.id.rcv_order_goods);
        TextView tvOrderNum = helper.getView(R.id.tv_order_num);
        TextView tvOrderDate = helper.getView(R.id.tv_order_date);
        TextView tvUserLevel = helper.getView(R.id.tv_user_level);
        TextView tvActivityType = helper.getView(R.id.tv_activity_type);
        LinearLayout llCreateBanner = helper.getView(R.id.ll_create_banner);
        tvUserName.setText(item.getNickName());
        // The create-banner row of the shared layout is always hidden in this list.
        llCreateBanner.setVisibility(View.GONE);
        //设置活动类型
        setActivityType(tvActivityType, item.getActivityType());
        tvOrderStatus.setText(WithDrawStatusEmun.getDesc(item.getStatus()));
        tvOrderNum.setText("订单号：" + item.getOrderCode());
        // A non-zero level is labelled as a distribution level and zero as a reward level; both
        // print the bean's level string, not the number.
        if (item.getCommissionLevel() != 0) {
            tvUserLevel.setText("分销等级： " + item.getCommissionLevelStr());
        } else {
            tvUserLevel.setText("奖励等级：" + item.getCommissionLevelStr());
        }
        tvOrderDate.setText("订单金额：" + DoubleArith.DF(item.getPrice()) + "元");
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_ic_place_holder)
                .error(R.drawable.shape_ic_place_holder);
        // The same placeholder drawable is shown while the avatar loads and if the load fails.
        Glide.with(mContext).load(item.getAvatarUrl()).apply(options).into(imgHeadPic);

        // Every bind installs a fresh layout manager and goods adapter, so a recycled card never
        // keeps the previous item's goods adapter or its commission level.
        rcvOrderGoods.setLayoutManager(new LinearLayoutManager(mContext));
        WithdrawDetailsGoodsAdapter goodsAdapter = new WithdrawDetailsGoodsAdapter(item.getCommissionLevel());
        rcvOrderGoods.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(item.getGoodsList());
        goodsAdapter.notifyDataSetChanged();
    }
}
