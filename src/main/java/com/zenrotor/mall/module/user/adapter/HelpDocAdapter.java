/*
 * Binds each HelpDocBean to an item_help_doc row by putting its title and text into two TextViews.
 * The list starts empty until data is given to the adapter.
 */
package com.zenrotor.mall.module.user.adapter;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.HelpDocBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Help documents, one row each: the title over its text.
 */
public class HelpDocAdapter extends BaseQuickAdapter<HelpDocBean, BaseViewHolder> {

    public HelpDocAdapter() {
        // An ArrayList is passed rather than a fixed empty list, so the base adapter can add to
        // it.
        super(R.layout.item_help_doc, new ArrayList<HelpDocBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpDocBean item) {
        // Runs for each row as it is shown, passing both fields straight to setText.
        helper.setText(R.id.tv_help_title, item.getTitle());
        helper.setText(R.id.tv_help_content, item.getContent());
    }
}
