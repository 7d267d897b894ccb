/*
 * Validates an address form and sends it to the server in one of three ways: as a new address, as
 * an edit of an existing one, or as free text for the server to split into parts. Each request
 * reports through a toast. On a zero response code it also hands the result to the bound
 * AddAddressView. The add and edit paths run the same four checks in the same order and stop at
 * the first failure, so one tap shows at most one prompt.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.AddAddressView;
import com.zenrotor.mall.module.user.entity.AddAddressResultBean;
import com.zenrotor.mall.module.user.entity.OneKeyAddressBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.old.MyUtils.PutAddressBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class AddAddressPresenter extends KBasePresenter<AddAddressView> {

    public AddAddressPresenter(AddAddressView v) {
        super(v);
    }

    @Override
    protected void init() {
    }

    //地址解析
    public void oneKeyAddressParse(String address) {
        // Null or empty input shows a prompt, and no request is made.
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShortToast(view.getContext(), "请输入地址信息");
            return;
        }
        ModuleUserApi.oneKeyParseAddress(address, new DialogCallback<BQJResponse<OneKeyAddressBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OneKeyAddressBean>> response) {
                // The callback runs once the request returns, and by then the view field may be
                // null. Every callback here checks it before touching the view.
                if (view == null) {
                    return;
                }
                // Only code 0 counts as success. The parsed OneKeyAddressBean then goes to the
                // view so it can fill the form; any other code shows the server's message instead.
                if (response.body().getCode() == 0) {
                    view.bindAddressParseAddressResult(response.body().getData());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }


    /**
     * @param receivePerson 收货人
     * @param addressId     地址ID
     * @param receivePhone  收货手机号
     * @param province      省
     * @param city          市
     * @param area          区
     * @param address       地址
     * @param def           是否为默认
     * @param zzSendFlag    是否是直邮的（不提交到服务端，只用于回传的地址数据）
     */
    public void modifyAddress(String receivePerson//收货人
            , String addressId//地址ID
            , String receivePhone//收货手机号
            , String province//省
            , String city//市
            , String area//区
            , String address//地址
            , boolean def//默认
            , boolean zzSendFlag//是否是直邮的
            , boolean virtualNumFlag//是否是虚拟号码
    ) {
        if (TextUtils.isEmpty(receivePerson)) {//收件人姓名
            ToastUtils.showShortToast(view.getContext(), "请输入收件人姓名");
            return;
        }
        // The required length depends on virtualNumFlag. With it set, a 16-character number passes
        // and an 11-character one fails; without it, only exactly 11 characters pass. Only the
        // length is checked, not the characters.
        if (receivePhone.length() != (virtualNumFlag ? 16 : 11)) {//手机号
            ToastUtils.showShortToast(view.getContext(), virtualNumFlag ? "请输入16位虚拟手机号码" : "请输入11位手机号码");
            return;
        }
        // The three region parts are joined before the check, so the region counts as chosen if
        // any one of them is non-empty. For example, province "A" with empty city and area passes.
        if (TextUtils.isEmpty(province + city + area)) {//所在省市
            ToastUtils.showShortToast(view.getContext(), "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {//详细地址
            ToastUtils.showShortToast(view.getContext(), "请填写详细地址");
            return;
        }

        // The request bean carries addressId so the server updates that record rather than adding
        // a new one.
        PutAddressBean putAddressBean = new PutAddressBean();
        putAddressBean.setAddress(address);
        putAddressBean.setAddressId(addressId);
        putAddressBean.setArea(area);
        putAddressBean.setCity(city);
        putAddressBean.setProvince(province);
        putAddressBean.setReceiveName(receivePerson);
        putAddressBean.setReceivePhone(receivePhone);
        putAddressBean.setDef(def);
        putAddressBean.setVirtualNumFlag(virtualNumFlag);
        ModuleUserApi.modifyAddress(BQJSPUtils.getMemberId(view.getContext()), putAddressBean, new DialogCallback<BQJResponse<AddAddressResultBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AddAddressResultBean>> response) {
                if (view == null) {
                    return;
                }
                // The server's message is shown for every response, so a success also shows the
                // server's own text.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    // The view gets an AddressBean rebuilt from the values the user entered, not
                    // from the response data, together with the caller's zzSendFlag. This is the
                    // order-module AddressBean, not the user-module one used for the address list.
                    AddressBean addressBean = new AddressBean(addressId, receivePerson, receivePhone, province, city, area, address, def, zzSendFlag);
                    view.addOrModifySuccess(addressBean);
                }
            }
        });
    }


    /**
     * @param receivePerson 收货人
     * @param receivePhone  收货手机号
     * @param province      省
     * @param city          市
     * @param area          区
     * @param address       地址
     * @param def           是否为默认
     */
    public void addNewAddress(String receivePerson
            , String receivePhone
            , String province
            , String city
            , String area
            , String address
            , boolean def//默认
            , boolean virtualNumFlag//是否是虚拟号码
    ) {
        if (TextUtils.isEmpty(receivePerson)) {//收件人姓名
            ToastUtils.showShortToast(view.getContext(), "请输入收件人姓名");
            return;
        }
        if (receivePhone.length() != (virtualNumFlag ? 16 : 11)) {//手机号
            ToastUtils.showShortToast(view.getContext(), virtualNumFlag ? "请输入16位虚拟手机号码" : "请输入11位手机号码");
            return;
        }
        if (TextUtils.isEmpty(province + city + area)) {//所在省市
            ToastUtils.showShortToast(view.getContext(), "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {//详细地址
            ToastUtils.showShortToast(view.getContext(), "请填写详细地址");
            return;
        }
        // New addresses go as a flat string map rather than a bean. The booleans become "true" or
        // "false" through String.valueOf, and no addressId is sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("receiveName", receivePerson);
        map.put("receivePhone", receivePhone);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", address);
        map.put("def", String.valueOf(def));
        map.put("virtualNumFlag", String.valueOf(virtualNumFlag));
        ModuleUserApi.addNewAddress(BQJSPUtils.getMemberId(view.getContext()), map,
                new DialogCallback<BQJResponse<AddAddressResultBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<AddAddressResultBean>> response) {
                        if (view == null) {
                            return;
                        }
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        // Success needs code 0 and a non-empty addressId in the response data. The
                        // bean passed to the view takes the returned id and the server's
                        // zzSendFlag rather than any caller value.
                        if (response.body().getCode() == 0 && !TextUtils.isEmpty(response.body().getData().getAddressId())) {
                            AddressBean addressBean = new AddressBean(response.body().getData().getAddressId(), receivePerson,
                                    receivePhone, province, city, area, address, def, response.body().getData().isZzSendFlag());
                            view.addOrModifySuccess(addressBean);
                        }
                    }
                });
    }
}
