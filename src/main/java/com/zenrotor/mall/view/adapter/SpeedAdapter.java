/*
 * Lists playback speeds as rows of "<value>X" and colours the row whose value equals the stored
 * checked speed. setChecked stores that speed and redraws the whole list.
 */
package com.zenrotor.mall.view.adapter;

import android.widget.TextView;

import com.zenrotor.mall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Playback speed rows ("1.5X"); the row equal to the checked speed is highlighted.
 */
public class SpeedAdapter extends BaseQuickAdapter<Float, BaseViewHolder> {
    private float checkedSpeed;

    public SpeedAdapter() {
        super(R.layout.item_speed, new ArrayList<Float>());
    }

    public void setChecked(float speed) {
        this.checkedSpeed = speed;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Float item) {
        TextView tvSpeed = helper.getView(R.id.tv_speed);
        // Concatenating the Float uses its toString, so 1.5f shows "1.5X" and 1.0f shows "1.0X".
        tvSpeed.setText(item + "X");
        // The item is unboxed for ==, an exact float compare, so the checked speed must be the
        // very same float value as the list entry.
        tvSpeed.setTextColor(mContext.getResources().getColor(item == checkedSpeed ? R.color.colormain : R.color.color66));
    }
}
