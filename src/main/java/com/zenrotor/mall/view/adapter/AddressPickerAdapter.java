package com.zenrotor.mall.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.utils.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Recycler adapter for picking a delivery address; a row shows the tick when its bean is checked
 * or its id matches the id given at construction or last passed to check().
 */
public class AddressPickerAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    String mAddressId;

    public AddressPickerAdapter(String addressId) {
        super(R.layout.item_address_picker, new ArrayList<>());
        mAddressId = addressId;
    }

    /**
     * Marks exactly one row checked, the one whose id equals addressId; a null addressId throws,
     * and rows with a null id are never checked.
     */
    public void check(String addressId) {
        mAddressId = addressId;
        for (int i = 0; i < getData().size(); i++) {
            if (addressId.equals(getData().get(i).getAddressId())) {
                getData().get(i).setCheck(true);
            } else {
                getData().get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        ImageView imgAddressCheck = helper.getView(R.id.img_address_ck);
        TextView tvNamePhone = helper.getView(R.id.tv_name_phone);
        TextView tvAddress = helper.getView(R.id.tv_address);
        // The tick follows the checked flag or the id last chosen, so only one row shows it.
        if (item.isCheck() || (!EmptyUtils.isEmpty(mAddressId) && mAddressId.equals(item.getAddressId()))) {
            imgAddressCheck.setVisibility(View.VISIBLE);
        } else {
            imgAddressCheck.setVisibility(View.INVISIBLE);
        }
        tvNamePhone.setText(item.getReceiveName() + "  " + item.getReceivePhone());
        // Parts are joined with no separator and empty parts are skipped, so "A", "", "B" gives
        // "AB".
        StringBuilder builder = new StringBuilder();
        if (!EmptyUtils.isEmpty(item.getProvince())) {
            builder.append(item.getProvince());
        }
        if (!EmptyUtils.isEmpty(item.getCity())) {
            builder.append(item.getCity());
        }
        if (!EmptyUtils.isEmpty(item.getArea())) {
            builder.append(item.getArea());
        }
        if (!EmptyUtils.isEmpty(item.getStreet())) {
            builder.append(item.getStreet());
        }
        if (!EmptyUtils.isEmpty(item.getAddress())) {
            builder.append(item.getAddress());
        }
        tvAddress.setText(builder.toString());
    }
}
