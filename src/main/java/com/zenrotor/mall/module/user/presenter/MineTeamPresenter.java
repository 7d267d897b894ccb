/*
 * Shows the member's first and second agent and member counts. init requests them at once.
 * getMineTeamData calls the same team endpoint as the fragment and search presenters, with the
 * query flag set to true and an empty name filter. It then binds the four counts from the
 * response.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.MineTeamView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

/**
 * com.zenrotor.mall.module.user.presenter
 * MineTeamPresenter
 */
public class MineTeamPresenter extends KBasePresenter<MineTeamView> {
    public MineTeamPresenter(MineTeamView view) {
        super(view);
    }

    @Override
    protected void init() {
        // The first load asks for query type 1 and page 1, ordered by ordertotal with desc.
        getMineTeamData(1,1,"ordertotal","desc");
    }

    public void getMineTeamData(int queryType, int page, String orderByFiled, String desc) {
        ModuleUserApi.getMineTeamCount(BQJSPUtils.getMemberId(view.getContext()), queryType, true, "", page, orderByFiled, desc, new DialogCallback<BQJResponse<MineTeamBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MineTeamBean>> response) {
                if (view == null) {
                    return;
                }
                // Only the four counts are read from the data; the rows that come back from the
                // same endpoint are not used here.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    view.bindMineTeamDataToUI(response.body().getData().getFirstAgentCount(),
                            response.body().getData().getFirstMemberCount(),
                            response.body().getData().getSecondAgentCount(),
                            response.body().getData().getSecondMemberCount());
                }
            }
        });
    }
}
