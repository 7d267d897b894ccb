package com.zenrotor.mall.module.user.adapter;

import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.LogoutFailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class LogoutFailReasonAdapter  extends BaseQuickAdapter<LogoutFailBean,BaseViewHolder> {
    public LogoutFailReasonAdapter() {
        super(R.layout.item_logout_fail_reason,new ArrayList<LogoutFailBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoutFailBean item) {

        TextView tvTitle=helper.getView(R.id.tv_title);
        TextView tvContent=helper.getView(R.id.tv_content);

        // Both texts are set directly from the bean on every bind.
        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getMsg());
    }
}
