/*
 * Lists refund or return reasons, each with a checked or unchecked icon taken from the bean's
 * flag.
 */
package com.zenrotor.mall.view.adapter;

import com.zenrotor.mall.R;
import com.zenrotor.mall.view.entity.RefundOrReturnReasonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class RefundOrReturnAdapter extends BaseQuickAdapter<RefundOrReturnReasonBean, BaseViewHolder> {

    public RefundOrReturnAdapter() {
        super(R.layout.item_refund_or_return_reason, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundOrReturnReasonBean item) {
        helper.setText(R.id.tv_reason, item.getReason());
        // Selection lives only in the beans, so callers must update them and refresh to move the
        // tick.
        helper.setImageResource(R.id.img_checked, item.isChecked() ? R.mipmap.ic_address_checked : R.mipmap.ic_address_unchcked);
    }
}
