/*
 * Binds address rows to the item_address layout and supports per-row checkboxes for bulk
 * selection. showItemCheckBox and checkedAll set a flag on every bean and then redraw all rows,
 * and convert reads those flags back. The checkbox listener writes each user tap into its bean, so
 * the beans always hold which rows are checked.
 */
package com.zenrotor.mall.module.user.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class AddressAdapter extends BaseQuickAdapter<AddressBean.RowsBean, BaseViewHolder> {



    /**
     * Starts with an empty mutable list; rows arrive later through the base adapter's data
     * methods.
     */
    public AddressAdapter() {
        super(R.layout.item_address,new ArrayList<>());
    }

    /**
     * Does nothing on an empty list; otherwise it sets the flag on each bean, and convert turns
     * that flag into VISIBLE or GONE.
     */
    public void showItemCheckBox(boolean flag){
        if (getData()!=null&&getData().size()>0){
            for (AddressBean.RowsBean bean:getData()){
                bean.setShowCheck(flag);
            }
            notifyDataSetChanged();
        }

    }

    public void checkedAll(boolean flag){
        if (getData()!=null&&getData().size()>0){
            for (AddressBean.RowsBean bean:getData()){
                bean.setCheck(flag);
            }
            notifyDataSetChanged();
        }

    }
    @Override
    protected void convert(BaseViewHolder helper,  AddressBean.RowsBean item) {
        helper.setText(R.id.tv_address_name,item.getReceiveName());
        helper.setText(R.id.tv_address_phone,item.getReceivePhone());
        // Joining a null part yields the text "null", which the replace strips, so "A" + null +
        // "B" shows as "AB".
        helper.setText(R.id.tv_address_info,((item.getProvince()+item.getCity()+item.getArea()+item.getStreet()+item.getAddress())).replace("null",""));
        // The default address shows the checked icon and a "default address" label; every other
        // row shows the unchecked icon and a prompt to make it the default.
        if (item.getDef()){
            helper.setText(R.id.tv_setting_default,"默认地址");
            helper.setImageResource(R.id.img_setting_default,R.mipmap.ic_address_checked);
        }else {
            helper.setText(R.id.tv_setting_default,"设置为默认地址");
            helper.setImageResource(R.id.img_setting_default,R.mipmap.ic_address_unchcked);
        }
        helper.addOnClickListener(R.id.ll_edit);
        helper.addOnClickListener(R.id.aditem_bianjitv);
        helper.addOnClickListener(R.id.aditem_check);
        helper.addOnClickListener(R.id.ll_setting_default);
        helper.addOnClickListener(R.id.ll_copy);
        final CheckBox checkBox = helper.getView(R.id.cb_item_check);
        checkBox.setVisibility(item.isShowCheck()?View.VISIBLE:View.GONE);
        // The previous row's listener is detached first so it cannot write to the bean this view
        // was last bound to.
        checkBox.setOnCheckedChangeListener(null);
        helper.setChecked(R.id.cb_item_check,item.isCheck());
        // The listener is attached only after the state is set, so a user tap writes back into the
        // bean but the rebinding itself does not.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.setCheck(isChecked));
    }
}
