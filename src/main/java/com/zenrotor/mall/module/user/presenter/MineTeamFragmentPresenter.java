/*
 * Loads one page of team members for a fragment and binds its rows to the view. getMineTeamData
 * forwards the caller's query type, flag, page and sort settings to
 * ModuleUserApi.getMineTeamCount, together with the member id from BQJSPUtils and an empty
 * name-or-phone filter. The request uses a JsonCallback built with the view's context.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.MineTeamFragmentView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

/**
 * com.zenrotor.mall.module.user.presenter
 * MineTeamFragmentPresenter
 */
public class MineTeamFragmentPresenter extends KBasePresenter<MineTeamFragmentView> {
    public MineTeamFragmentPresenter(MineTeamFragmentView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getMineTeamData(int queryType, boolean queryFlag, int page, String orderByFiled, String desc) {
        ModuleUserApi.getMineTeamCount(BQJSPUtils.getMemberId(view.getContext()), queryType, queryFlag, "", page, orderByFiled, desc, new JsonCallback<BQJResponse<MineTeamBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MineTeamBean>> response) {
                if (view == null) {
                    return;
                }
                // Rows are bound only when code is 0, status is 200 and data is present, so a
                // failed page leaves the current list untouched.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200 && response.body().getData() != null) {
                    view.bindTeamDataToUI(response.body().getData().getRows());
                }
            }
        });
    }
}
