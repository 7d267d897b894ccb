/*
 * Shows a full-screen dialog that pages vertically through short videos fetched from the server
 * and played with the Jzvd player. onCreate builds the views, sizes the window and requests the
 * list. The list callback fills the adapter and unlocks scrolling, and the pager callbacks
 * onInitComplete and onPageSelected start playback and post a delayed message. The handler turns
 * each such message, three seconds later, into a browse entry in the shared record list, which
 * dismiss sends to the server and then drops. Like and goods-detail taps on an item are handled in
 * the item-child click listener, which updates the adapter's own data and animates the like icon
 * in place.
 */
package com.zenrotor.mall.view.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import cn.jzvd.Jzvd;

import com.zenrotor.mall.MyApplication;
import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.adapter.HomeShortVideoListAdapter;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.GoodsShortVideoBean;
import com.zenrotor.mall.module.main.entity.ShortVideoResponseBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.LoginManager;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.view.CustomRefreshHeader;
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
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：短视频列表 <br/>
 */
public class ShortVideoPopupWindow extends Dialog implements OnViewPagerListener, OnRefreshListener {

    /**
     * Used for inflation, API calls, login checks and screen measurements throughout the dialog.
     */
    private Context context;

    /**
     * -1 means no page has been selected yet, so the first onPageSelected, even for position 0,
     * passes the equality check and starts playback.
     */
    private int mCurrentPosition = -1;
    /**
     * 1-based page counter. A value of 1 makes bindShortVideoDataToUI replace the adapter data,
     * and any higher value makes it append. onRefresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Must be true, together with the bottom flag from the pager, for onPageSelected to advance
     * pageIndex and request another list.
     */
    private boolean isEnableLoadMore;
    /**
     * Passed to the list API on every fetch; the value from_home also triggers the statistics call
     * in onCreate.
     */
    private String fromType;
    private HomeShortVideoListAdapter homeShortVideoListAdapter;
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    /**
     * The what code of the delayed message that records one browse of a video.
     */
    private static final int MESSAGA_RECORD = 1;
    /**
     * Built with the no-argument Handler constructor, so messages are handled on the looper of the
     * thread that constructs the dialog.
     */
    private Handler handler = new MHandler();
    /**
     * Browse entries, each a map of videoId and browseCount 1, appended by MHandler and flushed by
     * dismiss. dismiss sets it to null once it is non-empty, and MHandler checks for that null.
     */
    List<HashMap<String, Object>> record = new ArrayList<>();
    RecyclerView rvTiktok;
    SmartRefreshLayout swrTiktok;
    ImageView imgCloseVideo;

    /**
     * Lets the caller choose the dialog theme; the other constructor fixes it to FullScreenDialog.
     */
    public ShortVideoPopupWindow(@NonNull Context context,@StyleRes int themeResId, String fromType) {
        super(context, themeResId);
        this.context = context;
        this.fromType = fromType;
    }

    public ShortVideoPopupWindow(@NonNull Context context, String fromType) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        this.fromType = fromType;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Sends the member id with a fixed argument of 1 to the statistics endpoint. The success
     * callback is empty, so the result has no effect on the dialog.
     */
    public void shortVideoStatistics() {
        ModuleMainApiManager.shortVideoStatistics(BQJSPUtils.getMemberId(context), 1, new JsonCallback<BQJResponse<Object>>() {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {

            }
        });
    }

    /**
     * The list request is issued last, after initView has created the adapter and layout manager
     * that bindShortVideoDataToUI uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_goods_short_video, null);
        initView(view);
        setContentView(view);
        // Outside taps and the back key do not close the dialog. Only the close icon and the jump
        // items call dismiss, which also flushes the browse records.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setDialogTheme();
        // The statistics call happens only for the from_home type, while the list is fetched for
        // every type.
        if ("from_home".equals(fromType)) {
            shortVideoStatistics();
        }
        getShortVideoList();
    }

    /**
     * Below API 19 the status bar is hidden; otherwise the status and navigation bars become
     * translucent. The window is then pinned to the top and sized to the screen width, with a
     * height of the screen height plus the status bar height. For example, a screen height of 2000
     * px and a status bar of 80 px give 2080.
     */
    private void setDialogTheme() {

        if (Build.VERSION.SDK_INT < 19) { // lower api
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            //for new api versions.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        Window window = this.getWindow();
        //判断window是否存在
        if (window != null) {
            window.setGravity(Gravity.TOP);//设置位置
            // FLAG_FULLSCREEN is added on every API level, on top of the translucent flags set
            // above.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // A ColorDrawable with no color set is transparent, so it replaces the theme's window
            // background.
            window.setBackgroundDrawable(new ColorDrawable());
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ScreenUtils.getScreenWidth(context);
            wlp.height = ScreenUtils.getScreenHeight(context) + CommonUtils.getStatusBarHeight(context);//设置高度
            window.setAttributes(wlp);
        }
    }

    /**
     * Looks up the pager, refresh layout and close icon, wires the refresh and pager listeners,
     * and installs the adapter with its child-click handler.
     */
    private void initView(View view) {
        rvTiktok = view.findViewById(R.id.rv_tiktok);
        swrTiktok = view.findViewById(R.id.swr_tiktok);
        imgCloseVideo = view.findViewById(R.id.img_close_video);

        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(context);
        swrTiktok.setRefreshHeader(refreshHeader);
        swrTiktok.setOnRefreshListener(this);

        mViewPagerLayoutManager = new ViewPagerLayoutManager(context, OrientationHelper.VERTICAL);

        rvTiktok.setLayoutManager(mViewPagerLayoutManager);

        // Scrolling stays off until bindShortVideoDataToUI receives a non-empty list, so an empty
        // pager cannot be swiped.
        mViewPagerLayoutManager.setScrollEnabled(false);

        // The dialog receives onInitComplete, onPageSelected and onPageRelease from this layout
        // manager.
        mViewPagerLayoutManager.setOnViewPagerListener(this);

        //设置播放视频的逻辑[监听子View]
        rvTiktok.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            // When a page leaves the RecyclerView, all videos are released only if that page's
            // player holds the URL of the current global player and that player is not full
            // screen. A page that leaves while another page plays keeps playback running, and so
            // does a full-screen player.
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && JzvdStdTikTok.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(JzvdStdTikTok.CURRENT_JZVD.jzDataSource.getCurrentUrl()) &&
                        JzvdStdTikTok.CURRENT_JZVD != null && JzvdStdTikTok.CURRENT_JZVD.screen != JzvdStdTikTok.SCREEN_FULLSCREEN) {
                    JzvdStdTikTok.releaseAllVideos();
                }
            }
        });
        imgCloseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShortVideoPopupWindow.this.dismiss();
            }
        });

        /***********************************************RecyclerView*****************************************************/
        homeShortVideoListAdapter = new HomeShortVideoListAdapter(true,false);
        rvTiktok.setAdapter(homeShortVideoListAdapter);

        // The item at the tapped position is read first, and a null item ends handling. Goods
        // detail opens a Flutter page, the like area toggles the like state, and the head picture
        // or home link closes the dialog.
        homeShortVideoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsShortVideoBean goodsShortVideoBean = (GoodsShortVideoBean) adapter.getItem(position);
                if (goodsShortVideoBean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_jump_goods_details:
                        // The Flutter goods-details page receives the goods id, a fixed entrance
                        // value of 1, the video id and the homeVideo type, the same type label
                        // dismiss uses when reporting browses.
                        HashMap<String, Object> goodsDetailParams = new HashMap<>();
                        goodsDetailParams.put("goodsId", goodsShortVideoBean.getGoodsId());
                        goodsDetailParams.put("accessEntrance", 1);
                        goodsDetailParams.put("videoId", goodsShortVideoBean.getVideoId());
                        goodsDetailParams.put("videoType", "homeVideo");
                        FlutterBoostRouteOptions commentOptions = new FlutterBoostRouteOptions.Builder()
                                .arguments(goodsDetailParams)
                                .pageName("flutterroute://mall/index/goods_details_page")
                                .build();
                        FlutterBoost.instance().open(commentOptions);
                        break;
                    case R.id.ll_short_video_like:
                        // Liking requires login; otherwise the login page opens and no state
                        // changes.
                        if (!BQJSPUtils.isLogin(context)) {
                            LoginManager.jumpLoginPage(context);
                            return;
                        }
                        // These views are looked up under the clicked child view, so the like
                        // icon, GIF overlay and count text must be descendants of
                        // ll_short_video_like.
                        ImageView imgLike = view.findViewById(R.id.img_short_video_like);
                        ImageView imgGifLike = view.findViewById(R.id.img_gif_like);
                        TextView tvLikeCount = view.findViewById(R.id.tv_short_video_like_count);
                        // Unlike branch: the state and count on the adapter's item change first,
                        // then the text and the server call follow. The return keeps the like
                        // branch below from running.
                        if (goodsShortVideoBean.isLikeStatus()) {
                            homeShortVideoListAdapter.getData().get(position).setLikeStatus(false);
                            homeShortVideoListAdapter.getData().get(position).setLikeCount(homeShortVideoListAdapter.getData().get(position).getLikeCount() - 1);
                            float cancelScaleX = 1.0f;
                            float cancelScaleY = 1.0f;
                            float cancelAlpha = 1.0f;
                            // 先缩小到0再恢复
                            ObjectAnimator cancelAnimatorScaleX = ObjectAnimator.ofFloat(imgLike, "scaleX", cancelScaleX, 0, cancelScaleX);
                            ObjectAnimator cancelAnimatorScaleY = ObjectAnimator.ofFloat(imgLike, "scaleY", cancelScaleY, 0, cancelScaleY);
                            ObjectAnimator cancelAnimatorAlpha = ObjectAnimator.ofFloat(imgLike, "alpha", cancelAlpha, 0, cancelAlpha);
                            //AnimatorSet,属性组执行:同时执行三个属性即透明度，X轴，Y轴形变
                            AnimatorSet cancelAnimatorSet = new AnimatorSet();
                            cancelAnimatorSet.playTogether(cancelAnimatorScaleX, cancelAnimatorScaleY,
                                    cancelAnimatorAlpha);
                            cancelAnimatorSet.setDuration(500);
                            cancelAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                            cancelAnimatorSet.start();
                            cancelAnimatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    imgLike.setImageResource(R.mipmap.ic_short_video_unlike);
                                }
                            });
                            // Shows the decremented count followed by the fixed label; for
                            // example, 10 before the tap becomes 9.
                            tvLikeCount.setText(homeShortVideoListAdapter.getData().get(position).getLikeCount() + "人喜欢");
                            // The server is told after the local change, and its reply never rolls
                            // back the adapter data.
                            shortVideoLike(goodsShortVideoBean.getVideoId(), false);
                            return;
                        }
                        // Like branch: the state becomes true, the count rises by one, and the
                        // liked image is set before the grow-in animation.
                        homeShortVideoListAdapter.getData().get(position).setLikeStatus(true);
                        homeShortVideoListAdapter.getData().get(position).setLikeCount(homeShortVideoListAdapter.getData().get(position).getLikeCount() + 1);
                        imgLike.setImageResource(R.mipmap.ic_short_video_like);
                        //執行動畫
                        float value = 1.0f;
                        // 从0放大到原始大小
                        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(imgLike, "scaleX", 0f, value);
                        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(imgLike, "scaleY", 0f, value);
                        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(imgLike, "alpha", 0f, value);
                        //AnimatorSet,属性组执行:同时执行三个属性即透明度，X轴，Y轴形变
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(animatorScaleX, animatorScaleY,
                                animatorAlpha);
                        animatorSet.setDuration(1500);
                        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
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
                        // The GIF overlay is shown before loading starts, and the callback
                        // registered below hides it when its single loop ends.
                        imgGifLike.setVisibility(View.VISIBLE);
                        // Glide loads the like GIF with disk caching off into a custom target that
                        // plays it once.
                        Glide
                                .with(getContext())
                                .asGif()
                                .load(R.mipmap.gif_like)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(new SimpleTarget<GifDrawable>() {
                                    @Override
                                    public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                                        // A running GIF is stopped before its loop count is set to
                                        // 1 and the end callback is registered, and then it is
                                        // started again.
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
                        // Shows the incremented count; for example, 9 before the tap becomes 10.
                        tvLikeCount.setText(homeShortVideoListAdapter.getData().get(position).getLikeCount() + "人喜欢");
                        shortVideoLike(goodsShortVideoBean.getVideoId(), true);
                        break;
                    // Tapping the author head picture or the home link only closes the dialog.
                    case R.id.img_video_user_head_pic:
                    case R.id.ll_jump_home:
                        dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Called by the layout manager once its first page is laid out.
     */
    @Override
    public void onInitComplete() {
        //初始化后自动播放第0个
        autoPlayVideo(0);
    }

    /***********************************************自动播放视频*****************************************************/
    private void autoPlayVideo(int postion) {
        // postion only chooses the video id for the browse record; the player started is always
        // the one in the RecyclerView's child 0. With no child attached, nothing plays and nothing
        // is recorded.
        if (rvTiktok == null) {
            return;
        }
        if (rvTiktok.getChildAt(0) == null) {
            return;
        }
        View itemView = rvTiktok.getChildAt(0);
        JzvdStdTikTok jzvdStdTikTok = itemView.findViewById(R.id.videoplayer);
        if (jzvdStdTikTok != null) {
            jzvdStdTikTok.startVideoAfterPreloading();
            // The message carries the video id, and MHandler adds it to record 3000 ms later.
            // Earlier messages are not cancelled, so every page that starts playing adds one
            // entry, however short the view.
            Message message = new Message();
            message.what = MESSAGA_RECORD;
            message.obj = homeShortVideoListAdapter.getData().get(postion).getVideoId();
            handler.sendMessageDelayed(message, 3000);
        }
    }

    /**
     * Releases all players only when the page being released is the currently selected one.
     */
    @Override
    public void onPageRelease(boolean isNext, int position) {
        if (mCurrentPosition == position) {
            JzvdStdTikTok.releaseAllVideos();
        }
    }

    /**
     * After closing, playback stops and all collected browse entries are sent in one call with the
     * homeVideo type. The list is then cleared and set to null, so pending MHandler messages are
     * ignored. With an empty list nothing is sent and record stays non-null.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        JzvdStdTikTok.releaseAllVideos();
        if (record != null && record.size() > 0) {
            ModuleMainApiManager.videoBrowse(record,"homeVideo");
        }
        if (record != null && record.size() > 0) {
            record.clear();
            record = null;
        }
    }

    /**
     * Reselecting the same page is ignored. Otherwise the new page's playback and browse timer
     * start before mCurrentPosition is updated. At the bottom, with load-more on, pageIndex goes
     * from 1 to 2, for example, and bindShortVideoDataToUI then appends the reply.
     */
    @Override
    public void onPageSelected(int position, boolean isBottom) {
        if (mCurrentPosition == position) {
            return;
        }
        autoPlayVideo(position);
        mCurrentPosition = position;
        if (isBottom && isEnableLoadMore) {
            pageIndex += 1;
            getShortVideoList();
        }
    }

    /**
     * As an inner class it reads the dialog's current record field at delivery time, so it sees
     * the null that dismiss sets.
     */
    class MHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGA_RECORD:
                    // record is released on dismiss while a delayed message may still arrive
                    if (msg.obj == null || record == null) {
                        return;
                    }
                    // Each delivered message adds a separate entry with browseCount 1, so a video
                    // played twice appears twice in record.
                    String videoId = (String) msg.obj;
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("videoId", videoId);
                    params.put("browseCount", 1);
                    record.add(params);
                    break;
            }
        }
    }

    /**
     * Sends the like or unlike for videoId. The response code is read but leaves the adapter data,
     * already updated by the click handler, unchanged.
     */
    private void shortVideoLike(String videoId, boolean isLike) {
        ModuleMainApiManager.goodsShortVideoLike(videoId, isLike,
                new JsonCallback<BQJResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        int code = response.body().getCode();

                    }
                });
    }

    /**
     * The request passes only fromType; pageIndex is not sent and only decides whether the reply
     * replaces or extends the adapter data.
     */
    public void getShortVideoList() {
        ModuleMainApiManager.getGoodsShortVideList(fromType,
                new JsonCallback<BQJResponse<ShortVideoResponseBean<GoodsShortVideoBean>>>(context) {
                    @Override
                    public void onSuccess(Response<BQJResponse<ShortVideoResponseBean<GoodsShortVideoBean>>> response) {
                        int code = response.body().getCode();
                        // Only code 0 binds the rows and copies the server's sound flag into the
                        // application-wide shortVideoVolumeFlag; any other code leaves the UI as
                        // it is.
                        if (code == 0) {
                            bindShortVideoDataToUI(response.body().getData().getRows());
                            MyApplication.shortVideoVolumeFlag = response.body().getData().isSound();
                        }
                    }
                });
    }

    /**
     * A null or empty list returns early, so scrolling stays as it was. Otherwise scrolling is
     * unlocked, and pageIndex 1 replaces the data while any later page appends; for example, 10
     * rows plus a second page of 10 give 20 pages.
     */
    private void bindShortVideoDataToUI(List<GoodsShortVideoBean> recordsBeanList) {
        if (recordsBeanList == null || recordsBeanList.size() <= 0) {
            return;
        }
        mViewPagerLayoutManager.setScrollEnabled(true);
        if (pageIndex == 1) {
            homeShortVideoListAdapter.setNewData(recordsBeanList);
        } else {
            homeShortVideoListAdapter.addData(recordsBeanList);
        }
        homeShortVideoListAdapter.notifyDataSetChanged();
    }

    /**
     * Pull-to-refresh resets paging to 1 so the reply replaces the list. The header closes after a
     * fixed 2000 ms, not when the request completes.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageIndex = 1;
        getShortVideoList();
        swrTiktok.finishRefresh(2000);
    }
}
