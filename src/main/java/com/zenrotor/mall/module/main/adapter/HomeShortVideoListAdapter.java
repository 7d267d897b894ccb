/*
 * Binds full-screen short video pages. Each bind points a looping data source at a proxy URL for
 * the item's video, sets up the JzvdStdTikTok player with it, and loads the poster and the owner's
 * avatar. It also fills in the like state, the like count and the goods label. The player bound
 * most recently is kept in a field that the host can read through getJzvdStdTikTok. Two
 * constructor flags decide whether the jump-home button is visible and whether the mute toggle
 * sits on the right.
 */
package com.zenrotor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;

import com.zenrotor.mall.MyApplication;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.GoodsShortVideoBean;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.view.video.JzvdStdTikTok;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class HomeShortVideoListAdapter extends BaseQuickAdapter<GoodsShortVideoBean, BaseViewHolder> {

    /**
     * Holds the player of whichever item convert bound last, which need not be the page on screen.
     */
    private JzvdStdTikTok jzvdStdTikTok;
    /**
     * The setter only changes this flag; pages already bound keep their state until they are bound
     * again.
     */
    private boolean showJumpHomeBtn;
    private boolean mMuteToggleToRight = false;//是否设置静音按钮靠右

    public HomeShortVideoListAdapter(boolean showJumpHomeBtn, boolean muteToggleToRight) {
        super(R.layout.item_tiktok_home, new ArrayList<GoodsShortVideoBean>());
        this.showJumpHomeBtn = showJumpHomeBtn;
        this.mMuteToggleToRight = muteToggleToRight;
    }

    public boolean isShowJumpHomeBtn() {
        return showJumpHomeBtn;
    }

    public void setShowJumpHomeBtn(boolean showJumpHomeBtn) {
        this.showJumpHomeBtn = showJumpHomeBtn;
    }

    public JzvdStdTikTok getJzvdStdTikTok() {
        return jzvdStdTikTok;
    }

    public void setJzvdStdTikTok(JzvdStdTikTok jzvdStdTikTok) {
        this.jzvdStdTikTok = jzvdStdTikTok;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsShortVideoBean item) {
        // Holders are not recycled, so each page keeps its own player instance.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.ll_short_video_like);
        helper.addOnClickListener(R.id.ll_jump_home);
        helper.addOnClickListener(R.id.ll_jump_goods_details);
        helper.addOnClickListener(R.id.img_video_user_head_pic);
        CircleImageView imgVideoUserHeadPic = helper.getView(R.id.img_video_user_head_pic);
        LinearLayout llJumpGoodsDetails = helper.getView(R.id.ll_jump_goods_details);
        LinearLayout llJumpHome = helper.getView(R.id.ll_jump_home);
        JzvdStdTikTok videoPlayer = helper.getView(R.id.videoplayer);
        setJzvdStdTikTok(videoPlayer);
        // When the flag is false, nothing is called and the player keeps its own volume button
        // placement.
        if (mMuteToggleToRight){
            videoPlayer.setImgVolumeToRight();
        }
        ImageView imgShortVideoLike = helper.getView(R.id.img_short_video_like);
        TextView tvShortVideoLikeCount = helper.getView(R.id.tv_short_video_like_count);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvShortVideoUserName = helper.getView(R.id.tv_short_video_user_name);
        TextView tvShortVideoTitle = helper.getView(R.id.tv_short_video_title);
        // INVISIBLE rather than GONE keeps the button's space, so the rest of the layout does not
        // shift.
        llJumpHome.setVisibility(showJumpHomeBtn ? View.VISIBLE : View.INVISIBLE);
        ShapeUtils.shapeBlackAlpha27Radiu6(llJumpGoodsDetails);
        // The goods link is shown only when the item carries a goods id.
        if (EmptyUtils.isEmpty(item.getGoodsId())) {
            llJumpGoodsDetails.setVisibility(View.GONE);
        } else {
            llJumpGoodsDetails.setVisibility(View.VISIBLE);
        }


        videoPlayer.topContainer.setVisibility(View.GONE);
        videoPlayer.bottomContainer.setVisibility(View.GONE);
        //初始化缓存地址
        String proxyUrl = MyApplication.getProxy(mContext).getProxyUrl(item.getVideoUrlAli());
        // The player receives the proxy URL, not getVideoUrlAli directly.
        JZDataSource jzDataSource = new JZDataSource(proxyUrl, "");
        // Looping makes the video restart when it reaches the end.
        jzDataSource.looping = true;
        // This is a static setter, so it applies to the player class as a whole and is set again
        // on every bind.
        JzvdStdTikTok.setVideoImageDisplayType(2);
        videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only the source and the media engine class are set here; nothing in this method starts
        // playback.
        videoPlayer.setUp(jzDataSource, 0, JZMediaSystem.class);
        //头像
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_short_video_defalut_avatar)
                .error(R.mipmap.ic_short_video_defalut_avatar);
        // The placeholder and the error image are the same default avatar, so a missing avatar and
        // a failed one look alike.
        Glide.with(mContext).load(item.getOwnerAvatar()).apply(requestOptions).into(imgVideoUserHeadPic);
        Glide.with(mContext).load(item.getMainPictureUrlAli()).into(videoPlayer.posterImageView);
        tvShortVideoUserName.setText("@" + item.getOwnerName());
        tvShortVideoTitle.setText(item.getTitle());
        imgShortVideoLike.setImageResource((item.isLikeStatus()) ? R.mipmap.ic_short_video_like : R.mipmap.ic_short_video_unlike);
        // The like count goes through countTranslate, the same formatter the grid cards use for
        // paid counts.
        tvShortVideoLikeCount.setText(CommonUtils.countTranslate(item.getLikeCount()) + "人喜欢");
        tvGoodsName.setText("商品 | " + item.getGoodsName());
    }

}
