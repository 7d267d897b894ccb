/*
 * Loads team performance figures for the signed-in member: a single total and a per-year list.
 * Both methods read the member id from BQJSPUtils and send it, with the view's context, through
 * ModuleUserApi. Data is bound only when the body reports code 0 and status 200 and the view is
 * still present. The two calls share no state and can be made in any order.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.MinePerformanceView;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * com.zenrotor.mall.module.user.presenter
 * MinePerformancePresenter 团队业绩
 */
public class MinePerformancePresenter extends KBasePresenter<MinePerformanceView> {
    public MinePerformancePresenter(MinePerformanceView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 获取总业绩
     */
    public void getPerformanceTotal() {
        ModuleUserApi.getPerformanceTotal(view.getContext(), BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<PerformanceTotalBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<PerformanceTotalBean>> response) {
                // Both code and status must match. A body with code 0 but another status is
                // dropped without notice, and a null view skips binding even on success.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (view != null) {
                        view.bindPerformanceTotalDataToUI(response.body().getData());
                    }
                }
            }
        });
    }

    /**
     * 获取业绩列表
     *
     * @param time 年份
     */
    public void getPerformanceList(String time) {
        // time is passed through unchanged as the year filter, and the result list is bound as it
        // is returned.
        ModuleUserApi.getPerformanceList(view.getContext(), BQJSPUtils.getMemberId(view.getContext()), time, new JsonCallback<BQJResponse<List<PerformanceTotalBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<PerformanceTotalBean>>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (view != null) {
                        view.bindPerformanceListDataToUI(response.body().getData());
                    }
                }
            }
        });
    }
}
