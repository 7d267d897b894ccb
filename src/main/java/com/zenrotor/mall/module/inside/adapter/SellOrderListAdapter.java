/*
 * Lists sales orders. Each row shows the buyer's avatar and name, status text, activity tag, order
 * number, received or order time and commission level, and hosts a nested list of the order's
 * goods. The shared infoShowHideFlag decides whether name, order number and level are shown in
 * full or masked or hidden, and it is copied into each nested goods adapter so both levels agree.
 * Tapping a nested goods item opens the goods details page through FlutterBoost with that item's
 * main goods id.
 */
package com.zenrotor.mall.module.inside.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class SellOrderListAdapter extends BaseQuickAdapter<SellOrderBean, BaseViewHolder> {
    /**
     * Defaults to showing full details. The setter only stores the value, so rows already bound
     * keep their old rendering until they are bound again.
     */
    boolean infoShowHideFlag = true;

    public SellOrderListAdapter() {
        super(R.layout.item_sell_order, new ArrayList<SellOrderBean>());
    }

    public boolean isInfoShowHideFlag() {
        return infoShowHideFlag;
    }

    public void setInfoShowHideFlag(boolean infoShowHideFlag) {
        this.infoShowHideFlag = infoShowHideFlag;

    }

    /**
     * Maps each known activity code to a visible label. Empty, null or unrecognised codes hide the
     * tag, which also resets a recycled view.
     */
    private void setActivityType(TextView tvActivityType, String activityType) {
        if (!TextUtils.isEmpty(activityType) && activityType.equals("blind_box")) {
            //盲盒
            tvActivityType.setVisibility(View.VISIBLE);
            tvActivityType.setText("盲盒");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("points_lottery")) {
            //抽奖
            tvActivityType.setVisibility(View.VISIBLE);
            tvActivityType.setText("抽奖");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("group_buy_super")) {
            tvActivityType.setVisibility(View.VISIBLE);
            tvActivityType.setText("超级拼");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("group_buy_one")) {
            //一元拼
            tvActivityType.setVisibility(View.VISIBLE);
            tvActivityType.setText("一元拼");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("points_mall")) {
            //积分
            tvActivityType.setVisibility(View.VISIBLE);
            tvActivityType.setText("积分兑换");
        } else {
            tvActivityType.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SellOrderBean item) {
        // Registers the banner as a child-click target so taps on it reach the item-child click
        // listener set on this adapter instead of the row click.
        helper.addOnClickListener(R.id.ll_create_banner);
        CircleImageView civHeadPic = helper.getView(R.id.img_head_pic);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        RecyclerView rcvOrderGoods = helper.getView(R.id.rcv_order_goods);
        TextView tvOrderNum = helper.getView(R.id.tv_order_num);
        TextView tvOrderDate = helper.getView(R.id.tv_order_date);
        TextView tvUserLevel = helper.getView(R.id.tv_user_level);
        TextView tvActivityType = helper.getView(R.id.tv_activity_type);
        LinearLayout llCreateBanner = helper.getView(R.id.ll_create_banner);
        tvOrderStatus.setText(OrderStatusEnum.getDesc(item.getOrderStatus()));
        ShapeUtils.shapeFillet(llCreateBanner, 13, R.color.coloreb6f82);
        setActivityType(tvActivityType, item.getActivityType());
        // With the flag off, the name passes through CommonUtils.nikeNameIphertext instead of
        // being shown as is.
        tvUserName.setText(infoShowHideFlag ? item.getNickName() : CommonUtils.nikeNameIphertext(item.getNickName()));
        // The masked form keeps the first seven and last four characters of the code around four
        // stars, so "ABCDEFG12345678" becomes "ABCDEFG****5678".
        tvOrderNum.setText(infoShowHideFlag ?
                "订单号: " + item.getOrderCode() : "订单号: " + item.getOrderCode().substring(0, 7) + "****"
                + item.getOrderCode().substring(item.getOrderCode().length() - 4));
        // A non-empty received time takes precedence and is labelled as the receipt time;
        // otherwise the order time is shown.
        if (item.getReceivedTime() != null && !EmptyUtils.isEmpty(item.getReceivedTime())) {
            tvOrderDate.setText("收货时间: " + item.getReceivedTime());
        } else {
            tvOrderDate.setText("下单时间: " + item.getOrderTime());
        }
        if (infoShowHideFlag) {
            tvUserLevel.setVisibility(View.VISIBLE);
            // A non-zero commission level uses the distribution-level label and level 0 uses the
            // reward-level label. Both append the level text and the agent gap.
            if (item.getCommissionLevel() != 0) {
                tvUserLevel.setText("分销等级： " + item.getCommissionLevelStr() + "  " + item.getAgentGap());
            } else {
                tvUserLevel.setText("奖励等级：" + item.getCommissionLevelStr() + "  " + item.getAgentGap());
            }
        } else {
            // Hidden rows still get placeholder text, so the view does not hold a full level from
            // an earlier bind.
            tvUserLevel.setVisibility(View.GONE);
            tvUserLevel.setText("奖励等级：**");
        }
        civHeadPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getAvatarImage()).into(civHeadPic);
        // A fresh layout manager and goods adapter are created on every bind, so the nested list
        // reflects the current item's goods and flag.
        rcvOrderGoods.setLayoutManager(new LinearLayoutManager(mContext));
        SellOrderListGoodsAdapter mAdapter = new SellOrderListGoodsAdapter();
        mAdapter.setNewData(item.getSalesGoods());
        rcvOrderGoods.setAdapter(mAdapter);
         mAdapter.setInfoShowHideFlag(infoShowHideFlag);
         mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               SellOrderBean.SalesGoodsBean goods=(SellOrderBean.SalesGoodsBean) adapter.getItem(position);
                // A null item is ignored, so no page opens without a goods id.
                if (goods==null){
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("goodsId",goods.getMainGoodsId());
                // The route receives goodsId and accessEntrance 0 as its argument map.
                map.put("accessEntrance",0);
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .arguments(map)
                        .pageName("flutterroute://mall/index/goods_details_page")
                        .build();
                FlutterBoost.instance().open(options);
            }
        });
    }
}
