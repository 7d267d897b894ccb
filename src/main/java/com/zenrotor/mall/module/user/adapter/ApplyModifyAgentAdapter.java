package com.zenrotor.mall.module.user.adapter;

import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ApplyModifyAgentAdapter extends BaseQuickAdapter<ApplyAgentBean.RowsBean, BaseViewHolder> {

    public ApplyModifyAgentAdapter() {
        super(R.layout.item_apply_modify_agent,new ArrayList<ApplyAgentBean.RowsBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyAgentBean.RowsBean item) {

        CircleImageView imgAvatar=helper.getView(R.id.img_avatar);
        TextView tvNickName=helper.getView(R.id.tv_nick_name);
        TextView tvApplyDate=helper.getView(R.id.tv_apply_date);
        TextView tvApplyReason=helper.getView(R.id.tv_apply_reason);

        // Glide loads the bean's avatar value into the circular image view.
        Glide.with(mContext).load(item.getAvatarImg()).into(imgAvatar);
        tvNickName.setText(item.getNickName());
        // The time and the reason each get a fixed label prefix ("application time", "reason for
        // modification") and are appended as given, with no date formatting here.
        tvApplyDate.setText("申请时间："+item.getApplyTime());
        tvApplyReason.setText("修改原因："+item.getReason());




    }
}
