/*
 * Drives a points-task short-video screen: it loads the video list and the current video-task
 * status, and it reports view statistics, likes and point claims to the server.
 * videoTaskGetIntegral copies the reward points, the point-pay flag and the user's points into
 * fields before passing the full task data to the view, so the getters return 0 and false until
 * that call succeeds. getShortVideoList binds the rows with the has-next-page flag. For a
 * logged-in user it also copies the sound setting into MyApplication.shortVideoVolumeFlag. The
 * statistics, like and receiver calls do not update the view or the fields.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.MyApplication;
import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.GoodsShortVideoBean;
import com.zenrotor.mall.module.main.entity.PointsTaskVideoBean;
import com.zenrotor.mall.module.main.entity.ShortVideoResponseBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

/**
 * com.zenrotor.mall.module.user.presenter
 * IntegralTaskShortVideoPresenter
 * 积分任务
 */
public class IntegralTaskShortVideoPresenter extends KBasePresenter<IntegralTaskShortVideoView> {
    /**
     * Point balance taken from getMyPoints of the task response; it stays 0 until that response
     * succeeds, unless it is set from outside.
     */
    private int totalScore;
    /**
     * Reward point value from the task response; it stays 0 until it is loaded.
     */
    private int rewardPoint;
    private boolean pointPayStartFlag;//免积分福利购买开启标识

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(int rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public boolean isPointPayStartFlag() {
        return pointPayStartFlag;
    }

    public void setPointPayStartFlag(boolean pointPayStartFlag) {
        this.pointPayStartFlag = pointPayStartFlag;
    }

    public IntegralTaskShortVideoPresenter(IntegralTaskShortVideoView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Sends a statistics record for the member id held in BQJSPUtils with the fixed type value 2;
     * the callback body is empty, so the reply has no effect.
     */
    public void shortVideoStatistics() {
        ModuleMainApiManager.shortVideoStatistics(BQJSPUtils.getMemberId(view.getContext()), 2,
                new JsonCallback<BQJResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                    }
                });
    }

    /**
     * Passes recordId and isLike straight through to the like request; the reply's code is read
     * but changes no field and no view.
     */
    public void shortVideoLike(String recordId, boolean isLike) {
        ModuleMainApiManager.goodsShortVideoLike(recordId, isLike, new JsonCallback<BQJResponse<Object>>() {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                response.body().getCode();
            }
        });
    }

    /**
     * 获取视频任务
     */
    public void videoTaskGetIntegral() {
        ModuleMainApiManager.videoTaskGetIntegral(new JsonCallback<BQJResponse<PointsTaskVideoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<PointsTaskVideoBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    // The fields are set before the view is called, so code reacting to
                    // bindIntegralTaskDataToUI can already read the new values through the
                    // getters.
                    setRewardPoint(response.body().getData().getRewardPoint());
                    setPointPayStartFlag(response.body().getData().isPointPayStartFlag());
                    setTotalScore(response.body().getData().getMyPoints());
                    // Argument order is balance, points unit (received as pointName), video-task
                    // flag (received as pointSwitch), complete flag, seconds, reward points and
                    // point-pay flag.
                    view.bindIntegralTaskDataToUI(response.body().getData().getMyPoints(), response.body().getData().getPointsUnit(),
                            response.body().getData().isPointVideoTaskFlag(), response.body().getData().isCompleteFlag(), response.body().getData().getSeconds(),
                            response.body().getData().getRewardPoint(), response.body().getData().isPointPayStartFlag());
                }
            }
        });
    }

    /**
     * 获取视频列表
     */
    public void getShortVideoList() {
        // The list request carries the fixed source tag from_shop, and its callback is built with
        // the view's context.
        ModuleMainApiManager.getGoodsShortVideList("from_shop", new JsonCallback<BQJResponse<ShortVideoResponseBean<GoodsShortVideoBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ShortVideoResponseBean<GoodsShortVideoBean>>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindShortVideoDataToUI(response.body().getData().getRows(), response.body().getData().isHasNextPage());
                    // The sound setting is stored globally only for logged-in users, so a guest's
                    // list load leaves MyApplication.shortVideoVolumeFlag as it was.
                    if (BQJSPUtils.isLogin(view.getContext())) {
                        MyApplication.shortVideoVolumeFlag = response.body().getData().isSound();
                    }
                }
            }
        });
    }

    /**
     * Calls the points receiver endpoint with no arguments; as with the like call, the returned
     * code is not used.
     */
    public void integralReceiver() {
        ModuleUserApi.integralReceiver(new JsonCallback<BQJResponse<Object>>() {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                response.body().getCode();
            }
        });
    }
}
