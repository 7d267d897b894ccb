package com.zenrotor.mall.view.popupwindow.picker.helper;

import com.zenrotor.mall.view.popupwindow.picker.bean.AddressBean;

/**
 * Callbacks of CityPickerPopupWindow; both do nothing unless overridden.
 */
public abstract class OnCityItemClickListener {

    /**
     * A district was tapped; the picker closes after this.
     */
    public void onSelected(AddressBean province, AddressBean city, AddressBean district) {
    }

    /**
     * The cancel button was tapped; the picker closes after this.
     */
    public void onCancel() {
    }
}
