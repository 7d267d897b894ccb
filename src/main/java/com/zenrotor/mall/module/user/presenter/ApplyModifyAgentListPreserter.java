/*
 * Loads one page of agent change applications for the stored member id and passes its rows to
 * ApplyModifyAgentListView.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ApplyModifyAgentListView;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

public class ApplyModifyAgentListPreserter extends KBasePresenter<ApplyModifyAgentListView> {

    public ApplyModifyAgentListPreserter(ApplyModifyAgentListView v) {
        super(v);
    }

    @Override
    protected void init() {
    }


    public void getApplyModifyAgentList(int currentPageNo) {
        // currentPageNo goes straight to ModuleUserApi.applyModifyAgent with no range check.
        // Paging is left to the caller.
        ModuleUserApi.applyModifyAgent(BQJSPUtils.getMemberId(view.getContext()), currentPageNo,
                new JsonCallback<BQJResponse<ApplyAgentBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<ApplyAgentBean>> response) {
                        if (view == null) {
                            return;
                        }
                        // Code 0 with data sends the rows to the view. Code 0 with null data does
                        // nothing at all, not even an empty bind, and any other code shows the
                        // server's message.
                        if (response.body().getCode() == 0) {
                            if (response.body().getData() != null) {
                                view.bindApplyModifyAgentListDataToUI(response.body().getData().getRows());
                            }
                        } else {
                            ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        }
                    }
                });
    }
}
