package com.zenrotor.mall.module.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MineTeamadpter extends BaseQuickAdapter<MineTeamBean.RowsBean,BaseViewHolder> {

    /**
     * Set once by the constructor. When true, the exclusive-agent line shows on every row, not
     * only on rows below level 1.
     */
    private boolean isSearch = false;

    public MineTeamadpter(boolean isSearch) {
        super(R.layout.item_mine_team, new ArrayList<MineTeamBean.RowsBean>());
        this.isSearch = isSearch;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MineTeamBean.RowsBean item) {
        helper.addOnClickListener(R.id.ll_mine_team_item_container);
        helper.addOnClickListener(R.id.ll_remark_edit);
        helper.addOnClickListener(R.id.tv_leave_msg);
        TextView tvLocation = helper.getView(R.id.tv_location);
        TextView tvExclusiveAgent = helper.getView(R.id.tv_exclusive_agent);
        TextView tvNickName = helper.getView(R.id.tv_nick_name);
        TextView tvTotalConsume = helper.getView(R.id.tv_total_consume);
        TextView tvLastThreeMonthConsume = helper.getView(R.id.tv_last_three_month_consume);
        TextView tvRecentActive = helper.getView(R.id.tv_recent_active);
        TextView tvRegisterType = helper.getView(R.id.tv_register_type);
        FrameLayout flRewardAgent = helper.getView(R.id.fl_reward_agent);
        CircleImageView imgHeadPic = helper.getView(R.id.img_head_pic);
        TextView tvRemarkNickname = helper.getView(R.id.tv_remark_nickname);

        LinearLayout llRemarkEdit = helper.getView(R.id.ll_remark_edit);
        TextView tvRegisterTime = helper.getView(R.id.tv_register_time);
        ImageView imgVipFlag = helper.getView(R.id.img_vip_flag);
        TextView tvLeaveMsg = helper.getView(R.id.tv_leave_msg);
        View vLine = helper.getView(R.id.v_line);
        LinearLayout llMineTeamItemContainer=helper.getView(R.id.ll_mine_team_item_container);

        //会员标识
        imgVipFlag.setVisibility(item.isAgent()?View.VISIBLE:View.GONE);
        //留言
        ShapeUtils.shapeFillet(tvLeaveMsg,3,R.color.coloreb6f82);
        // The leave-message button and the 20dp top padding apply only to level 1 members; other
        // levels get zero top padding.
        tvLeaveMsg.setVisibility(item.getLevel()==1?View.VISIBLE:View.GONE);
        // dip2px converts 20dp to pixels for the device's density, because setPadding takes
        // pixels.
        llMineTeamItemContainer.setPadding(0,item.getLevel()==1? DisplayUtils.dip2px(mContext,20):0,0,0);

        //备注
        if (TextUtils.isEmpty(item.getRemarkname())
                &&TextUtils.isEmpty(item.getRemarkaddress())
                &&TextUtils.isEmpty(item.getRemarkinfo())
                &&!TextUtils.isEmpty(item.getRemarklabel())
                &&TextUtils.isEmpty(item.getRemarkmobile())){
            // The remark area is hidden only when the label is set and the name, address, info and
            // mobile are all empty.
            llRemarkEdit.setVisibility(View.GONE);
        }else {
            // A remark name is shown in the dark colour. Without one, the row shows a grey "备注"
            // (remark) prompt instead.
            if (!TextUtils.isEmpty(item.getRemarkname())){
                tvRemarkNickname.setTextColor( mContext.getResources().getColor(R.color.color333333));
                tvRemarkNickname.setText(item.getRemarkname());
            }else {
                tvRemarkNickname.setTextColor( mContext.getResources().getColor(R.color.colorafa7a7));
                tvRemarkNickname.setText("备注");
            }
        }
        //地址
        if (!TextUtils.isEmpty(item.getAddresslocation())) {
            // The location text and its divider line are shown or hidden together.
            tvLocation.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            tvLocation.setText(item.getAddresslocation());
        } else {
            vLine.setVisibility(View.GONE);
            tvLocation.setVisibility(View.GONE);
        }
        //注册类型 1 平台奖励用户 2 系统绑定用户
        if (item.getLevel() == 1 && "1".equals(item.getRegisterinvitecodetype())) {
            //显示注册类型
            flRewardAgent.setVisibility(View.VISIBLE);
            tvRegisterType.setText("平台奖励用户");
        } else if(item.getLevel() == 1 && "2".equals(item.getRegisterinvitecodetype())){
            //显示注册类型
            flRewardAgent.setVisibility(View.VISIBLE);
            tvRegisterType.setText("系统绑定用户");
        }else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout for rows that have
            // no registration type.
            flRewardAgent.setVisibility(View.INVISIBLE);
        }

        // Both visible branches set the same text; search mode only widens the condition so that
        // level 1 members are included.
        if (isSearch) {
            //如果是搜索所有显示
            tvExclusiveAgent.setVisibility(View.VISIBLE);
            tvExclusiveAgent.setText("专属客服:" + item.getAgentinvitecode());
        } else if (item.getLevel() != 1) {
            //如果不是直系显示
            tvExclusiveAgent.setVisibility(View.VISIBLE);
            tvExclusiveAgent.setText("专属客服:" + item.getAgentinvitecode());
        } else {
            tvExclusiveAgent.setVisibility(View.GONE);
        }
        // The nickname passes through nikeNameIphertext and both consumption totals pass through
        // amountTranslate before display.
        tvNickName.setText(CommonUtils.nikeNameIphertext(item.getNickname()));
        tvTotalConsume.setText(CommonUtils.amountTranslate(item.getOrdertotal()));
        tvLastThreeMonthConsume.setText(CommonUtils.amountTranslate(item.getLastthreemonthordertotal()));


        if (!TextUtils.isEmpty(item.getLastactiveon())) {
            tvRecentActive.setVisibility(View.VISIBLE);
            tvRecentActive.setText("最近活跃:" + item.getLastactiveon());
        } else {
            // An empty last-active value hides the line but keeps its space, like the badge.
            tvRecentActive.setVisibility(View.INVISIBLE);
        }
        // The join date is formatted with the pattern year.month.day, using dots as separators.
        tvRegisterTime.setText(DateUtils.convertToString(item.getJoindate(), "yyyy.MM.dd"));

        // With a null head image a null load is still made, so a recycled row drops the previous
        // member's picture.
        Glide.with(mContext).load(item.getHeadimage()).into(imgHeadPic);
    }


}
