/*
 * Binds one user evaluation row per item: the content and comment time go straight into text
 * views, the avatar is loaded by Glide with center cropping, and the nickname is shown in a masked
 * form whose shape depends on its length. Rows start empty, and the adapter is filled through the
 * BaseQuickAdapter data list.
 */
package com.zenrotor.mall.module.inside.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;
import com.zenrotor.mall.old.MyUtils.IsEmpty;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MineEvaluateAdapter extends BaseQuickAdapter<MineEvaluateBean.CommentContentBean.RowsBean, BaseViewHolder> {

    public MineEvaluateAdapter() {
        // Starts with an empty mutable list so rows can be appended or replaced later through the
        // base adapter's data methods.
        super(R.layout.item_mine_evaluate, new ArrayList<MineEvaluateBean.CommentContentBean.RowsBean>());
    }

    @Override
    public int addHeaderView(View header) {
        return super.addHeaderView(header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineEvaluateBean.CommentContentBean.RowsBean item) {
        CircleImageView civHead = helper.getView(R.id.img_ip_user_head_pic);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvEvaluateContent = helper.getView(R.id.tv_evaluate_content);
        TextView tvEvaluateDate = helper.getView(R.id.tv_evaluate_date);
        tvEvaluateContent.setText(item.getContent());
        tvEvaluateDate.setText(item.getCommentTime());
        civHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getAvatarImg()).into(civHead);
        // The name text is written only when IsEmpty reports a non-empty nickname; otherwise the
        // name view is not written on this bind.
        if (!IsEmpty.isEmpty(item.getNickName())) {
            if (item.getNickName().length() == 0) {
                tvUserName.setText(item.getNickName());
            } else if (item.getNickName().length() == 1) {
                tvUserName.setText(item.getNickName());
            } else if (item.getNickName().length() == 2) {
                // Two characters keep the first one and add a single star, so "ab" becomes "a*".
                String nickHalf = item.getNickName().substring(0, 1);
                tvUserName.setText(nickHalf + "*");
            } else if (item.getNickName().length() == 3) {
                String nickHalf = item.getNickName();
                String strHead = nickHalf.substring(0, 1);
                String strEnd = nickHalf.substring(nickHalf.length() - 1);
                // Three characters keep both ends around one star, so "abc" becomes "a*c".
                tvUserName.setText(strHead + "*" + strEnd);
            } else if (item.getNickName().length() == 4) {
                String nickHalf = item.getNickName();
                String strHead = nickHalf.substring(0, 1);
                String strEnd = nickHalf.substring(nickHalf.length() - 1);
                // Four characters keep both ends around two stars, so "abcd" becomes "a**d".
                tvUserName.setText(strHead + "**" + strEnd);
            } else {
                // Five or more characters keep the first two and last two around three stars,
                // whatever the length, so "abcdefg" becomes "ab***fg".
                String nickHalf = item.getNickName();
                String strHead = nickHalf.substring(0, 2);
                String strEnd = nickHalf.substring(nickHalf.length() - 2);
                tvUserName.setText(strHead + "***" + strEnd);
            }
        }
    }
}
