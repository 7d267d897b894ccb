/*
 * Loads the member's evaluations together with a comment score and binds them to the view as two
 * separate updates. Both happen only when status is 200 and code is 0. For such a reply the list
 * is always bound, and an empty list is passed whenever the data, its comment content or its rows
 * are missing or empty. The score is bound only when present.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.MineEvaluateView;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class MineEvaluatePresenter extends KBasePresenter<MineEvaluateView> {

    public MineEvaluatePresenter(MineEvaluateView view) {
        super(view);
    }

    public void getMineEvaluateData(){
        ModuleInsideCenterApi.getMineEvaluate(BQJSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<MineEvaluateBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MineEvaluateBean>> response) {
                if (view == null) return;
                // Both status 200 and code 0 must hold; otherwise neither the list nor the score
                // is touched.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0){
                    if (response.body().getData() != null
                            && response.body().getData().getCommentContent() != null){
                        // Null rows and zero rows both lead to a new empty list, so this path
                        // never hands the view null.
                        if (response.body().getData().getCommentContent().getRows() != null && response.body().getData().getCommentContent().getRows().size() > 0){
                            view.bindMineEvaluateDataToUI(response.body().getData().getCommentContent().getRows());
                        }else {
                            view.bindMineEvaluateDataToUI(new ArrayList<>());
                        }
                    }else {
                        view.bindMineEvaluateDataToUI(new ArrayList<>());
                    }
                    // The score is independent of the list, so a reply with rows but no score
                    // updates only the list.
                    if (response.body().getData() != null && response.body().getData().getCommentScore() != null){
                        view.bindCommentScoreDataToUI(response.body().getData().getCommentScore());
                    }
                }
            }
        });
    }
    @Override
    protected void init() {

    }
}
