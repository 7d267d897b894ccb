/*
 * Searches by keyword for the signed-in member's evaluation data and binds the comment rows and
 * the score to a SearchAgentView. searchAgent passes the keyword and the member id through a
 * DialogCallback. It requires status 200, code 0 and non-null data before calling the view.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.SearchAgentView;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class SearchAgentPresenter extends KBasePresenter<SearchAgentView> {
    public SearchAgentPresenter(SearchAgentView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 根据关键词搜索该用户评价
     * @param keyword 搜索关键词
     */
    public void searchAgent(String keyword){
        ModuleUserApi.searchAgent(keyword,BQJSPUtils.getMemberId(view.getContext()),new DialogCallback<BQJResponse<MineEvaluateBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MineEvaluateBean>> response) {
                if (view == null) {
                    return;
                }
                if(response.body().getStatus() == 200 && response.body().getCode() == 0){
                    // When the data itself is null the view is not called at all, unlike the case
                    // where only the rows are missing.
                    if(response.body().getData() != null){
                        // Missing comment content or a null rows list is replaced by an empty
                        // ArrayList, so in this branch the view always receives a non-null list
                        // together with the score.
                        if(response.body().getData().getCommentContent() != null && response.body().getData().getCommentContent().getRows()!=null){
                            view.bindAgentEvaluateDataToUI(response.body().getData().getCommentContent().getRows(),response.body().getData().getCommentScore());
                        }else{
                            view.bindAgentEvaluateDataToUI(new ArrayList<>(),response.body().getData().getCommentScore());
                        }
                    }
                }
            }
        });
    }
}
