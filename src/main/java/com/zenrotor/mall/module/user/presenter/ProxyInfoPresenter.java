/*
 * Saves a remark on a team member for the signed-in member and reports success to a ProxyInfoView.
 * teamRemarkAddOrModify sends the given RowsBean and the member id through a DialogCallback. On
 * code 0 it shows a confirmation toast and returns the same RowsBean to the view.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ProxyInfoView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * com.zenrotor.mall.module.user.presenter
 * ProxyInfoPresenter
 */
public class ProxyInfoPresenter extends KBasePresenter<ProxyInfoView> {
    public ProxyInfoPresenter(ProxyInfoView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 添加或修改团队备注
     *
     * @param rowsBean 团队成员
     */
    public void teamRemarkAddOrModify(MineTeamBean.RowsBean rowsBean) {
        ModuleUserApi.addTeamRemark(rowsBean, BQJSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "\u5907\u6ce8\u8bbe\u7f6e\u6210\u529f");
                    // The same bean instance that was passed in is handed back, so the view can
                    // update that row locally; a non-zero code produces no toast and no callback.
                    view.remarkSettingSuccess(rowsBean);
                }
            }
        });
    }
}
