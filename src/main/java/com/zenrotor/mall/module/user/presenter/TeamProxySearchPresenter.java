/*
 * Searches the signed-in member's team by name or phone text and binds the matching rows to a
 * TeamProxySearchView. getMineTeamData uses the same endpoint as the team screens. It sends the
 * query flag as false and fills the name-or-phone argument from the caller.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.TeamProxySearchView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

/**
 * com.zenrotor.mall.module.user.presenter
 * TeamProxySearchPresenter
 */
public class TeamProxySearchPresenter extends KBasePresenter<TeamProxySearchView>{
    public TeamProxySearchPresenter(TeamProxySearchView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
    public void getMineTeamData(int queryType, int page, String nameOrTel,String orderByFiled, String desc) {
        ModuleUserApi.getMineTeamCount(BQJSPUtils.getMemberId(view.getContext()), queryType, false,nameOrTel, page, orderByFiled, desc, new DialogCallback<BQJResponse<MineTeamBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MineTeamBean>> response) {
                if (view == null) {
                    return;
                }
                // A reply with a non-zero code, another status or null data leaves the current
                // results in place.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200 && response.body().getData() != null) {
                   view.bindTeamDataToUI(response.body().getData().getRows());
                }
            }
        });
    }
}
