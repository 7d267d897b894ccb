/*
 * Screen for entering a delivery address, used both to create a new address and to edit one passed
 * in through the intent extra "address". initView pre-fills the form from that bean. The area
 * picker or a one-key parse result then overwrites the shared provinceStr/cityStr/areaStr fields.
 * The submit click sends the form contents to the presenter, as a modify call when the passed bean
 * has an address id and as an add call otherwise. The presenter answers through
 * bindAddressParseAddressResult and addOrModifySuccess, and the latter posts an
 * AddressChangedEvent and closes the screen after a one-second delay.
 */
package com.zenrotor.mall.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.AddressChangedEvent;
import com.zenrotor.mall.module.user.contact.AddAddressView;
import com.zenrotor.mall.module.user.entity.OneKeyAddressBean;
import com.zenrotor.mall.module.user.presenter.AddAddressPresenter;
import com.zenrotor.mall.old.MyUtils.PutAddressBean;
import com.zenrotor.mall.old.MyUtils.SoftInputUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.view.popupwindow.picker.CityPickerPopupWindow;
import com.zenrotor.mall.view.popupwindow.picker.bean.AddressBean;
import com.zenrotor.mall.view.popupwindow.picker.helper.OnCityItemClickListener;
import com.lxj.xpopup.XPopup;
import com.suke.widget.SwitchButton;

import org.simple.eventbus.EventBus;

public class AddAddressActivity extends KBaseActivity<AddAddressPresenter> implements AddAddressView {

    @BindView(R.id.et_address_json)
    EditText etAddressJson;
    @BindView(R.id.tv_address_json)
    TextView tvAddressJson;
    @BindView(R.id.et_receiver_user_name)
    EditText etReceiverUserName;
    @BindView(R.id.et_receiver_phone)
    EditText etReceiverPhone;
    @BindView(R.id.tv_choose_area)
    TextView tvChooseArea;
    @BindView(R.id.ll_choose_area)
    LinearLayout llChooseArea;
    @BindView(R.id.et_details_address)
    EditText etDetailsAddress;
    @BindView(R.id.sb_defalut)
    SwitchButton sbDefault;
    @BindView(R.id.sb_virtual_num)
    SwitchButton sbVirtualNum;
    @BindView(R.id.btn_add_address)
    TextView btnAddAddress;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    /**
     * Province, city and district names kept apart from tvChooseArea, which only shows them
     * joined; these three fields are what get submitted. They are set by the edited bean, the
     * picker or a parse result, whichever ran last.
     */
    private String provinceStr;
    private String cityStr;
    private String areaStr;

    /**
     * Bound to the main looper, so the delayed task in addOrModifySuccess posts its event and
     * finishes on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Pass null to open the screen for a new address, or a bean to open it in edit mode; the bean
     * travels as a Serializable extra under the key "address".
     */
    public static void jumpAddAddressActivity(Context context, PutAddressBean putAddressBean) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("address", putAddressBean);
        context.startActivity(intent);
    }

    /**
     * Reads the bean from the launching intent again on every call and returns null when no bean
     * was passed; the methods below call it repeatedly rather than caching it.
     */
    private PutAddressBean getAddressBean() {
        return (PutAddressBean) getIntent().getSerializableExtra("address");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        // The title depends only on whether a bean was passed, not on whether it has an address
        // id, so a bean without an id shows the edit title but still submits as an add.
        initToolBar(true, (getAddressBean() != null ? "修改地址" : "添加新地址"));
        ShapeUtils.shapeFillet(tvAddressJson, 6, R.color.colorf98c99);
        ShapeUtils.shapeFillet(btnAddAddress, 20, R.color.colorf98c99);
        if (getAddressBean() != null) {
            //修改地址
            provinceStr = getAddressBean().getProvince();
            cityStr = getAddressBean().getCity();
            areaStr = getAddressBean().getArea();

            // Each text field is filled only when the bean's value is non-empty, and the cursor is
            // then moved to the end of the inserted text.
            if (!TextUtils.isEmpty(getAddressBean().getReceiveName())) {
                etReceiverUserName.setText(getAddressBean().getReceiveName());
                etReceiverUserName.setSelection(etReceiverUserName.getText().length());
            }
            if (!TextUtils.isEmpty(getAddressBean().getReceivePhone())) {
                etReceiverPhone.setText(getAddressBean().getReceivePhone());
                etReceiverPhone.setSelection(etReceiverPhone.getText().length());
            }
            // The three parts are joined with no separator: province "A", city "B" and area "C"
            // display as "ABC".
            tvChooseArea.setText(getAddressBean().getProvince() + getAddressBean().getCity() + getAddressBean().getArea());
            if (!TextUtils.isEmpty(getAddressBean().getAddress())) {
                etDetailsAddress.setText(getAddressBean().getAddress());
                etDetailsAddress.setSelection(getAddressBean().getAddress().length());
            }
            sbDefault.setChecked(getAddressBean().getDef());
            sbVirtualNum.setChecked(getAddressBean().isVirtualNumFlag());
        }

        // The listener is attached after the pre-fill above, so setting the switch from the bean
        // does not change the hint. A later toggle swaps only the phone hint, between the
        // number-with-extension example and the plain prompt, and leaves the typed text alone.
        sbVirtualNum.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked)
                    etReceiverPhone.setHint("示例:12345678910-1234");
                else etReceiverPhone.setHint("请填写收件电话");
            }
        });
    }

    /**
     * A selection overwrites all three area fields with the picker's full names and refreshes the
     * display; cancelling leaves the earlier values in place.
     */
    private void showChooseAddressDialog() {
        new XPopup.Builder(getContext())
                .asCustom(new CityPickerPopupWindow(getContext(), new OnCityItemClickListener() {
                    @Override
                    public void onSelected(AddressBean province, AddressBean city, AddressBean district) {
                        super.onSelected(province, city, district);
                        provinceStr = province.getFullname();
                        cityStr = city.getFullname();
                        areaStr = district.getFullname();
                        tvChooseArea.setText(provinceStr + cityStr + areaStr);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                }))
                .show();

    }

    @Override
    public AddAddressPresenter initPresenter() {
        return new AddAddressPresenter(this);
    }

    @OnClick({R.id.tv_address_json, R.id.ll_choose_area, R.id.btn_add_address, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address_json:
                // Sends the pasted free text to the presenter for parsing, and the result comes
                // back in bindAddressParseAddressResult.
                presenter.oneKeyAddressParse(etAddressJson.getText().toString());
                break;
            case R.id.ll_choose_area:
                showChooseAddressDialog();
                break;
            case R.id.btn_add_address:
                // Edit happens only when a bean was passed and carries a non-empty address id; the
                // other two paths make the same add call. The edit call also forwards the bean's
                // isZzSendFlag value unchanged, because the form has no control for it.
                if (getAddressBean() != null) {
                    if (!TextUtils.isEmpty(getAddressBean().getAddressId())) {
                        //若添加地址来源为修改
                        presenter.modifyAddress(
                                etReceiverUserName.getText().toString(), getAddressBean().getAddressId(),
                                etReceiverPhone.getText().toString(), provinceStr, cityStr, areaStr,
                                etDetailsAddress.getText().toString(), sbDefault.isChecked(),
                                getAddressBean().isZzSendFlag(), sbVirtualNum.isChecked());
                    } else {
                        //添加新地址
                        presenter.addNewAddress(
                                etReceiverUserName.getText().toString(), etReceiverPhone.getText().toString(),
                                provinceStr, cityStr, areaStr, etDetailsAddress.getText().toString(),
                                sbDefault.isChecked(), sbVirtualNum.isChecked());
                    }
                } else {
                    //添加新地址
                    presenter.addNewAddress(
                            etReceiverUserName.getText().toString(), etReceiverPhone.getText().toString(),
                            provinceStr, cityStr, areaStr, etDetailsAddress.getText().toString(),
                            sbDefault.isChecked(), sbVirtualNum.isChecked());
                }
                break;
            case R.id.tv_clear:
                // Clears only the paste box; fields already filled from an earlier parse keep
                // their values.
                etAddressJson.setText("");
                break;
        }
    }

    @Override
    public void addOrModifySuccess(com.zenrotor.mall.module.order.entity.AddressBean addressBean) {
        // Waits 1000 ms, then notifies subscribers through EventBus with the bean returned by the
        // presenter and closes the screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new AddressChangedEvent(addressBean));
                AddAddressActivity.this.finish();
            }
        }, 1000);
    }

    /**
     * A tap outside the focused input may hide the keyboard. When SoftInputUtils reports it did, the touch
     * is consumed and does not reach the view under it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获得当前得到焦点的View
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Reached only on a down event; moves and ups go straight to super. The focused view
            // can be null when nothing has focus, and it is handed to SoftInputUtils as is.
            View v = getCurrentFocus();
            if (SoftInputUtils.isShouldHideInput(v, ev)) {
                if (SoftInputUtils.hideInputMethod(this, v, this)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Merges a parse result into the form, where each part replaces the current value only if it
     * is non-empty, so a partial result keeps earlier values. For example, a result with only a
     * city keeps the previous province and area and redisplays as province + new city + area.
     */
    @Override
    public void bindAddressParseAddressResult(OneKeyAddressBean data) {
        if (!TextUtils.isEmpty(data.getName())) {
            etReceiverUserName.setText(data.getName());
            etReceiverUserName.setSelection(data.getName().length());
        }
        if (!TextUtils.isEmpty(data.getMobile())) {
            etReceiverPhone.setText(data.getMobile());
            etReceiverPhone.setSelection(data.getMobile().length());
        }

        if (!TextUtils.isEmpty(data.getProvince())) {
            provinceStr = data.getProvince();
        }
        if (!TextUtils.isEmpty(data.getCity())) {
            cityStr = data.getCity();
        }
        if (!TextUtils.isEmpty(data.getArea())) {
            areaStr = data.getArea();
        }
        tvChooseArea.setText(provinceStr + cityStr + areaStr);

        if (!TextUtils.isEmpty(data.getAddr())) {
            etDetailsAddress.setText(data.getAddr());
            etDetailsAddress.setSelection(data.getAddr().length());
        }
    }
}
