/*
 * Shows first-level categories as a list where the bean flagged checked gets the main-color
 * background and white text. setChecked marks one position and clears both the flag and every
 * subcategory flag on all other parents, then redraws the whole list.
 */
package com.zenrotor.mall.view.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.CategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class FirstCategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public FirstCategoryAdapter() {
        super(R.layout.item_first_category, new ArrayList<>());
    }

    /**
     * An empty list returns without notifying; a position outside the range unchecks every row.
     * The chosen parent's own subcategory flags are left as they were, so a selection inside it
     * survives reselecting it.
     */
    public void setChecked(int position) {
        if (getData() != null && getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                if (i == position) {
                    getData().get(i).setChecked(true);
                } else {
                    if (getData().get(i).getSubCateList() != null && getData().get(i).getSubCateList().size() > 0) {
                        for (int j = 0; j < getData().get(i).getSubCateList().size(); j++) {
                            getData().get(i).getSubCateList().get(j).setChecked(false);
                        }
                    }
                    getData().get(i).setChecked(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        TextView tvCategoryName = helper.getView(R.id.tv_category_name);
        LinearLayout llFirstCategory = helper.getView(R.id.ll_first_category);
        tvCategoryName.setText(item.getParentName());
        if (item.isChecked()) {
            llFirstCategory.setBackgroundColor(mContext.getResources().getColor(R.color.colormain));
            tvCategoryName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            llFirstCategory.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvCategoryName.setTextColor(mContext.getResources().getColor(R.color.color66));
        }
    }
}
