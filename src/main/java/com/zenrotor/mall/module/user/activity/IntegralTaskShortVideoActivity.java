/*
 * Shows a full-screen vertical feed of short product videos, one per page, and runs a countdown
 * that rewards points for watching. initView sets up the pager layout manager, the adapter, and
 * its like and goods-detail clicks. initData starts the list, task and statistics requests. Each
 * page selection plays the first attached item and posts a delayed message; after three seconds
 * that message adds a browse entry to record, and releasing the page cancels it. onDestroy sends
 * the collected entries once, then clears record and the timer. Paging is driven by pageIndex,
 * which onRefresh resets and reaching the bottom advances.
 */
package com.zenrotor.mall.module.user.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.adapter.HomeShortVideoListAdapter;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.GoodsShortVideoBean;
import com.zenrotor.mall.module.user.presenter.IntegralTaskShortVideoPresenter;
import com.zenrotor.mall.module.user.presenter.IntegralTaskShortVideoView;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.LoginManager;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.view.CustomRefreshHeader;
import com.zenrotor.mall.view.IntegralBuyGoodsAnimView;
import com.zenrotor.mall.view.video.JzvdStdTikTok;
import com.zenrotor.mall.view.video.OnViewPagerListener;
import com.zenrotor.mall.view.video.ViewPagerLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @des 赚取积分的短视频列表
 */
public class IntegralTaskShortVideoActivity extends KBaseActivity<IntegralTaskShortVideoPresenter> implements IntegralTaskShortVideoView, OnViewPagerListener, OnRefreshListener {

    /**
     * Paged vertically by mViewPagerLayoutManager; its scrolling stays off until a non-empty page
     * of videos is bound.
     */
    @BindView(R.id.rv_tiktok)
    RecyclerView rvTiktok;

    /**
     * Pulling this container calls onRefresh, which reloads the list from page 1.
     */
    @BindView(R.id.swr_tiktok)
    SmartRefreshLayout swrTiktok;

    @BindView(R.id.img_close_video)
    ImageView imgCloseVideo;
    @BindView(R.id.tv_condition_and_reward)
    TextView tvConditionAndReward;
    @BindView(R.id.ll_integral_task_video)
    LinearLayout llIntegralTaskVideo;
    /**
     * Feed container; it is hidden and llIntegralVideoEmpty shown instead when the first page
     * comes back empty.
     */
    @BindView(R.id.rl_short_video)
    RelativeLayout rlShortVideo;
    @BindView(R.id.tv_empty_go_to_task)
    TextView tvEmptyGoToTask;
    @BindView(R.id.ll_integral_video_empty)
    LinearLayout llIntegralVideoEmpty;


    /**
     * Moves the list one item at a time and reports page selection and release to this activity
     * through OnViewPagerListener.
     */
    private ViewPagerLayoutManager mViewPagerLayoutManager;

    private HomeShortVideoListAdapter homeShortVideoListAdapter;

    @BindView(R.id.view_integral_anim)
    IntegralBuyGoodsAnimView viewIntegralAnim;
    /**
     * Holds hasNextPage from the last non-empty bind; onPageSelected only asks for another page
     * when this is true and the last item is reached.
     */
    private boolean isEnableLoadMore;

    /**
     * Fallback countdown used when the animated view is disabled; onFinish and onDestroy both
     * cancel it and set it to null.
     */
    CountDownTimer timer;
    /**
     * Position of the page now playing; it starts at -1 so the first selection, position 0, is
     * never taken as a repeat.
     */
    private int mCurrentPosition = -1;

    /**
     * Page counter; bindShortVideoDataToUI replaces the list when it is 1 and appends otherwise.
     */
    private int pageIndex = 1;


    //页面跳转
    public static void JumpIntegralTaskVideoActivity(Activity mActivity) {
        // Starts this screen from the given activity with no extras.
        Intent intent = new Intent(mActivity, IntegralTaskShortVideoActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_integral_short_video;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected void initView() {
        ShapeUtils.shapeStrokeRadiu10Eb6f82(tvEmptyGoToTask, 15);
        swrTiktok.setRefreshHeader(new CustomRefreshHeader(this));
        swrTiktok.setOnRefreshListener(this);
        mViewPagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        rvTiktok.setLayoutManager(mViewPagerLayoutManager);
        // Scrolling stays off until bindShortVideoDataToUI receives data, so an empty list cannot
        // be paged.
        mViewPagerLayoutManager.setScrollEnabled(false);
        // 设置滚动监听
        mViewPagerLayoutManager.setOnViewPagerListener(this);
        // The close button finishes directly; onDestroy then sends any collected browse entries.
        imgCloseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 初始化列表适配器
        homeShortVideoListAdapter = new HomeShortVideoListAdapter(false, false);
        rvTiktok.setAdapter(homeShortVideoListAdapter);

        homeShortVideoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are read back from the adapter by position; a null item ends the click
                // with no effect.
                GoodsShortVideoBean goodsShortVideoBean = (GoodsShortVideoBean) adapter.getItem(position);

                if (goodsShortVideoBean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_jump_goods_details:
                        // Opens the Flutter goods-detail page with the goods and video ids,
                        // tagging the video type as pointsVideo; accessEntrance is passed as
                        // given.
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("goodsId", goodsShortVideoBean.getGoodsId());
                        hashMap.put("accessEntrance", 9);
                        hashMap.put("videoId", goodsShortVideoBean.getVideoId());
                        hashMap.put("videoType", "pointsVideo");
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .arguments(hashMap)
                                .pageName("flutterroute://mall/index/goods_details_page").build();
                        FlutterBoost.instance().open(options);
                        break;
                    case R.id.ll_short_video_like:
                        // Liking needs a signed-in user; otherwise the login page opens and
                        // neither local state nor the server is touched.
                        if (!BQJSPUtils.isLogin(IntegralTaskShortVideoActivity.this)) {
                            LoginManager.jumpLoginPage(IntegralTaskShortVideoActivity.this);
                            return;
                        }
                        // These three views are looked up inside the clicked child, so that child
                        // layout must contain them.
                        ImageView imgLike = view.findViewById(R.id.img_short_video_like);
                        ImageView imgGifLike = view.findViewById(R.id.img_gif_like);
                        TextView tvCount = view.findViewById(R.id.tv_short_video_like_count);
                        // Local like state and count change before the animation and server call,
                        // so the label shows the new count at once; for example, a liked video
                        // with 10 likes becomes unliked with 9.
                        if (goodsShortVideoBean.isLikeStatus()) {
                            //取消点赞
                            homeShortVideoListAdapter.getData().get(position).setLikeStatus(false);
                            homeShortVideoListAdapter.getData().get(position).setLikeCount(homeShortVideoListAdapter.getData().get(position).getLikeCount() - 1);
                            // Unlike animation: the icon shrinks and fades to nothing and back
                            // over 500 ms, and the unliked image is swapped in when the set ends.
                            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imgLike, "scaleX", 1f, 0f, 1f); // 缩放动画
                            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imgLike, "scaleY", 1f, 0f, 1f); // 缩放动画
                            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imgLike, "alpha", 1f, 0f, 1f); // 透明度动画

                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator); // 将缩放和透明度动画放在一起
                            animatorSet.setDuration(500); // 设置动画持续时间为0.5秒
                            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置插值器
                            animatorSet.start();
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    imgLike.setImageResource(R.mipmap.ic_short_video_unlike);
                                }
                            });
                            // The label is rebuilt from the updated count, so 9 gives 9人喜欢.
                            tvCount.setText(homeShortVideoListAdapter.getData().get(position).getLikeCount() + "人喜欢");
                            presenter.shortVideoLike(goodsShortVideoBean.getVideoId(), false);

                        } else {
                            //点赞
                            homeShortVideoListAdapter.getData().get(position).setLikeStatus(true);
                            homeShortVideoListAdapter.getData().get(position).setLikeCount(homeShortVideoListAdapter.getData().get(position).getLikeCount() + 1);
                            // Like path: the liked icon is set first and then grown and faded in
                            // from zero over 1500 ms. The listener hides the icon at start and
                            // shows it again at end, while the one-shot GIF plays in its own view.
                            imgLike.setImageResource(R.mipmap.ic_short_video_like);
                            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imgLike, "scaleX", 0f, 1f); // 缩放动画
                            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imgLike, "scaleY", 0f, 1f); // 缩放动画
                            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imgLike, "alpha", 0f, 1f); // 透明度动画

                            AnimatorSet animatorSet = new AnimatorSet();

                            animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator); // 将缩放和透明度动画放在一起
                            animatorSet.setDuration(1500); // 设置动画持续时间为1.5秒
                            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置插值器
                            animatorSet.start();
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    imgLike.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    imgLike.setVisibility(View.VISIBLE);
                                }
                            });

                            // The GIF view is shown before loading and hidden by the GIF's own end
                            // callback; this resource skips the disk cache.
                            imgGifLike.setVisibility(View.VISIBLE);
                            Glide.with(mContext).
                                    asGif().load(R.mipmap.gif_like).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(new SimpleTarget<GifDrawable>() {
                                        @Override
                                        public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                                            // Any running playback is stopped and the loop count
                                            // set to 1 before start, so the GIF plays once and
                                            // then its end callback hides the view.
                                            if (resource.isRunning()) {
                                                resource.stop();
                                            }
                                            imgGifLike.setImageDrawable(resource);
                                            resource.setLoopCount(1);
                                            resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                                @Override
                                                public void onAnimationEnd(Drawable drawable) {
                                                    super.onAnimationEnd(drawable);
                                                    imgGifLike.setVisibility(View.GONE);
                                                }
                                            });
                                            resource.start();
                                        }
                                    });
                            tvCount.setText(homeShortVideoListAdapter.getData().get(position).getLikeCount() + "人喜欢");
                            presenter.shortVideoLike(goodsShortVideoBean.getVideoId(), true);
                        }
                        break;
                }
            }
        });


    }

    /**
     * Sends the three presenter requests in this order; until list items are attached,
     * autoPlayVideo finds no child and returns.
     */
    @Override
    protected void initData() {
        presenter.getShortVideoList();
        presenter.videoTaskGetIntegral();
        presenter.shortVideoStatistics();
    }

    @Override
    public IntegralTaskShortVideoPresenter initPresenter() {
        return new IntegralTaskShortVideoPresenter(this);
    }


    /**
     * Shows the task bar only while the task is active and its points are not yet received. It
     * then runs one of two countdowns: the animated IntegralBuyGoodsAnimView when countdownEnable
     * is true, else a plain CountDownTimer. Both end by showing the received text and calling
     * integralReceiver.
     */
    @Override
    public void bindIntegralTaskDataToUI(int surplusNumber, int pointsUnit, boolean taskStatus, boolean receivePoints, int countdownSeconds, int rewardPoints, boolean countdownEnable) {
        // The animated view's visibility follows countdownEnable alone, even when no task
        // countdown starts.
        viewIntegralAnim.setVisibility(countdownEnable ? View.VISIBLE : View.GONE);
        llIntegralTaskVideo.setVisibility(receivePoints || !taskStatus ? View.GONE : View.VISIBLE);
        if (taskStatus && !receivePoints) {

            // Inside this branch receivePoints is already false, so the choice rests on
            // countdownEnable alone.
            if (!receivePoints && countdownEnable) {

                viewIntegralAnim.setData(countdownSeconds, rewardPoints, surplusNumber, pointsUnit, receivePoints, new IntegralBuyGoodsAnimView.CallbackListenner() {
                    @Override
                    public void onTick(int curTime) {
                        // Values of 1 or less show as 1, so the label never reads 0s before
                        // onFinished.
                        tvConditionAndReward.setText((curTime <= 1 ? 1 : curTime) + "s后可获得" + rewardPoints + "积分");
                    }

                    @Override
                    public void onFinished() {
                        tvConditionAndReward.setText("已获得" + rewardPoints + "个积分");
                        presenter.integralReceiver();
                    }
                });
            } else {
                // Ticks every second for countdownSeconds; for example, 15 gives a 15000 ms timer,
                // and a tick with 14600 ms left shows 14 because the division truncates.
                timer = new CountDownTimer(countdownSeconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int l = (int) (millisUntilFinished / 1000);
                        int curTime = l <= 1 ? 1 : l;
                        tvConditionAndReward.setText(curTime + "s后可获得" + rewardPoints + "积分");
                    }

                    @Override
                    public void onFinish() {
                        tvConditionAndReward.setText("已获得" + rewardPoints + "个积分");
                        presenter.integralReceiver();
                        // The timer is cancelled and nulled here, so onDestroy has nothing left to
                        // cancel.
                        timer.cancel();
                        timer = null;
                    }
                };
                timer.start();
            }
        }

    }


    /**
     * Bound to the looper of the thread that builds the activity; used only for the delayed
     * browse-record messages.
     */
    private Handler handler = new MHandler();

    private static final int MESSAGA_RECORD = 1;

    /**
     * One map per delivered message, each with browseCount 1; the same video can appear more than
     * once if it is played again. onDestroy sends this list and then nulls it.
     */
    List<HashMap<String, Object>> record = new ArrayList<>();

    /**
     * Handles only MESSAGA_RECORD; other message codes fall through with no effect.
     */
    class MHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGA_RECORD:
                    // A message without a video id adds nothing; record is checked because
                    // onDestroy sets it to null.
                    if (msg.obj != null) {
                        String videoId = (String) msg.obj;
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("videoId", videoId);
                        hashMap.put("browseCount", 1);
                        if (record != null) record.add(hashMap);
                    }
                    break;
            }
        }
    }


    @Override
    public void onInitComplete() {
        autoPlayVideo(0);
    }

    /**
     * Starts the player in the RecyclerView's first attached child; postion only selects the video
     * id placed in the browse message.
     */
    private void autoPlayVideo(int postion) {
        if (rvTiktok == null) return;
        View itemView = rvTiktok.getChildAt(0);
        if (itemView == null) return;

        JzvdStdTikTok jzvdStdTikTok = itemView.findViewById(R.id.videoplayer);
        if (jzvdStdTikTok != null) {
            jzvdStdTikTok.startVideoAfterPreloading();
            jzvdStdTikTok.mediaInterface.jzvd.startProgressTimer();
            //视频播放满三秒后记录为已浏览
            Message msg = new Message();
            msg.what = MESSAGA_RECORD;
            msg.obj = homeShortVideoListAdapter.getData().get(postion).getVideoId();
            // If onPageRelease runs within the 3000 ms delay, removeMessages drops this message
            // and no entry is recorded.
            handler.sendMessageDelayed(msg, 3000);
        }
    }

    /**
     * Only the page now playing stops playback; releasing another position leaves the player and
     * the pending message alone.
     */
    @Override
    public void onPageRelease(boolean isNext, int position) {
        if (mCurrentPosition == position) {
            Jzvd.releaseAllVideos();
            handler.removeMessages(MESSAGA_RECORD);
        }
    }

    /**
     * Repeat selections of the same page are ignored. Reaching the bottom with more pages
     * available advances pageIndex, for example from 1 to 2, so the next bind appends.
     */
    @Override
    public void onPageSelected(int position, boolean isBottom) {
        if (mCurrentPosition == position) return;
        autoPlayVideo(position);
        mCurrentPosition = position;
        if (isBottom && isEnableLoadMore) {
            pageIndex++;
            presenter.getShortVideoList();
        }
    }

    /**
     * Pauses only when the player in this layout holds the globally current video and that video
     * is not fullscreen; onResume resumes under the same test.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Jzvd jzvd = findViewById(R.id.videoplayer);
        if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                Jzvd.goOnPlayOnPause();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd jzvd = findViewById(R.id.videoplayer);
        if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                Jzvd.goOnPlayOnResume();
            }
        }
    }


    /**
     * An empty first page switches to the empty view, and an empty later page is ignored.
     * Otherwise scrolling is turned on, hasNextPage is kept for paging, and the list is replaced
     * on page 1 or extended after it.
     */
    @Override
    public void bindShortVideoDataToUI(List<GoodsShortVideoBean> recordsBeanList, boolean hasNextPage) {
        if (pageIndex == 1 && (recordsBeanList == null || recordsBeanList.size() == 0)) {
            rlShortVideo.setVisibility(View.GONE);
            llIntegralVideoEmpty.setVisibility(View.VISIBLE);
        } else {

            if (recordsBeanList == null || recordsBeanList.size() <= 0) return;
            mViewPagerLayoutManager.setScrollEnabled(true);
            isEnableLoadMore = hasNextPage;
            if (pageIndex == 1) {
                homeShortVideoListAdapter.setNewData(recordsBeanList);
            } else {
                homeShortVideoListAdapter.addData(recordsBeanList);
            }
            homeShortVideoListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets paging so the next bind replaces the list; the header closes after 2000 ms whether or
     * not data has arrived.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        presenter.getShortVideoList();
        swrTiktok.finishRefresh(2000);
    }


    /**
     * Pending browse messages are dropped first so nothing is added after record is sent. The
     * collected entries go out once under the pointsVideo type, and only then is record cleared
     * and nulled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(MESSAGA_RECORD);
        if (record != null && record.size() > 0)
            ModuleMainApiManager.videoBrowse(record, "pointsVideo");
        Jzvd jzvd = findViewById(R.id.videoplayer);
        if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                Jzvd.releaseAllVideos();
            }
        }
        if (record != null) {
            record.clear();
            record = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }


    }

    /**
     * The empty-view button just closes the screen; tapping the countdown view opens the Flutter
     * page integral_buy_goods_page with no arguments and closes this one.
     */
    @OnClick({R.id.tv_empty_go_to_task, R.id.view_integral_anim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_empty_go_to_task:
                finish();
                break;
            case R.id.view_integral_anim:
                HashMap<String, Object> hashMap = new HashMap<>();
                FlutterBoost.instance().open("flutterroute://mall/me/integral_buy_goods_page", hashMap);
                finish();
                break;
        }
    }
}
