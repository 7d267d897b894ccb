/*
 * Fetches one page of the entries belonging to a single withdrawal and passes only that page's
 * rows to the view. The request carries the withdrawal id, then the stored member id, then the
 * page number.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.WithDrawDetailsView;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class WithDrawDetailsPresenter extends KBasePresenter<WithDrawDetailsView> {
    public WithDrawDetailsPresenter(WithDrawDetailsView view) {
        super(view);
    }

    /**
     * 获取提现详情列表
     *
     * @param withDrawId 提现单id
     */
    public void getWithDrawDetailsList(int page, String withDrawId) {
        // The withdrawal id goes first here, the reverse of this method's own parameter order of
        // page then withDrawId.
        ModuleInsideCenterApi.getWithDrawDetails(withDrawId, BQJSPUtils.getMemberId(view.getContext()),
                page, new JsonCallback<BQJResponse<BQJListResponse<WithDrawDetailsBean>>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<BQJListResponse<WithDrawDetailsBean>>> response) {
                        // The code and status are checked before the view; once both pass, the
                        // rows are read only when the data is present.
                        if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                            if (view == null || response.body().getData() == null) return;
                            // The view gets the row list, not the wrapping BQJListResponse.
                            view.bindWithDrawDetailsListDataToUI(response.body().getData().getRows());
                        }
                    }
                });
    }

    /**
     * init loads nothing; the screen must call getWithDrawDetailsList.
     */
    @Override
    protected void init() {

    }
}
