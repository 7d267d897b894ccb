/*
 * Shows sub-category items as text chips and keeps at most one checked by writing a flag into
 * every bean. convert() reads that flag to choose the chip colours. setChecked changes only the
 * data, so a list refresh must follow before the chips repaint.
 */
package com.zenrotor.mall.view.adapter;

import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.CategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Sub-category chips of the chosen parent category; one may be checked at a time.
 */
public class SecondCategoryAdapter extends BaseQuickAdapter<CategoryBean.SubCateListBean, BaseViewHolder> {

    public SecondCategoryAdapter() {
        super(R.layout.item_second_category, new ArrayList<CategoryBean.SubCateListBean>());
    }

    /**
     * Checks only the row at position; the caller refreshes the list.
     */
    public void setChecked(int position) {
        // Clears every other row in the same pass; a position outside 0..size-1 leaves no row
        // checked.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setChecked(i == position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean.SubCateListBean item) {
        TextView tvCategoryName = helper.getView(R.id.tv_category_name);
        tvCategoryName.setText(item.getSubName());
        // A checked chip gets the colormain fill with white text; the others get the colorf0f0f0
        // fill with color66 text.
        if (item.isChecked()) {
            tvCategoryName.setBackgroundColor(mContext.getResources().getColor(R.color.colormain));
            tvCategoryName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvCategoryName.setBackgroundColor(mContext.getResources().getColor(R.color.colorf0f0f0));
            tvCategoryName.setTextColor(mContext.getResources().getColor(R.color.color66));
        }
    }
}
