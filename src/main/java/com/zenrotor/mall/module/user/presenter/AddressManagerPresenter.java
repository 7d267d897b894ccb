/*
 * Handles the saved-address list: loading a page, deleting one address, and setting or clearing
 * the default. Each is a single request tagged with the stored member id. Results reach
 * AddressManagerView only on response code 0. For other codes, delete and default changes show the
 * server's message, while the list load stays silent. These calls use JsonCallback rather than the
 * DialogCallback used by the address form.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.AddressManagerView;
import com.zenrotor.mall.module.user.entity.AddressBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

public class AddressManagerPresenter extends KBasePresenter<AddressManagerView> {

    public AddressManagerPresenter(AddressManagerView v) {
        super(v);
    }

    @Override
    protected void init() {
    }


    /**
     * On success the view gets back the same addressId it passed in, so it can drop that row
     * without reloading the list.
     */
    public void deleteAddress(String addressId) {
        ModuleUserApi.deleteAddress(BQJSPUtils.getMemberId(view.getContext()), addressId,
                new JsonCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            ToastUtils.showShortToast(view.getContext(), "地址删除成功");
                            view.deleteAddressSuccess(addressId);
                        } else {
                            ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        }
                    }
                });
    }


    /**
     * def picks both the request value and the toast text: true sets this address as the default,
     * false clears it. setDefaultAddressSuccess takes no arguments, so the view is not told which
     * address changed.
     */
    public void setDefaultAddress(String addressId, boolean def) {
        ModuleUserApi.setDefaultAddress(BQJSPUtils.getMemberId(view.getContext()), addressId, def,
                new JsonCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            ToastUtils.showShortToast(view.getContext(), def ? "默认地址设置成功" : "取消默认地址成功");
                            view.setDefaultAddressSuccess();
                        } else {
                            ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * 地址列表
     *
     * @param keyWord  关键词
     * @param nextPage 页码
     */
    public void getAddressList(String keyWord, int nextPage) {
        // keyWord and nextPage are passed through unchanged. Only the rows of the returned page
        // reach the view, and a nonzero code or null data leaves the view untouched with no
        // message.
        ModuleUserApi.getAddressList(BQJSPUtils.getMemberId(view.getContext()), keyWord, nextPage,
                new JsonCallback<BQJResponse<AddressBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<AddressBean>> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.body().getCode() == 0 && response.body().getData() != null) {
                            view.bindAddressListDataTOUI(response.body().getData().getRows());
                        }
                    }
                });
    }
}
