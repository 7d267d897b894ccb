/*
 * Shows the banner at the top of a goods detail page. onDataChanged turns the received video URL
 * and images into one list, with the video first when present, and feeds it to a Banner through
 * MultipleTypesAdapter, which binds image pages and muted video pages. Page callbacks keep the
 * "n/total" indicator, the free-shipping badge and video pausing in step with the visible page. A
 * video page's download button calls back onDownload, which stores the URL in downloadVideoUrl and
 * starts the storage-permission flow; once permissions are granted, EasyPermissions reruns
 * downLoadPhotoWrapper, which reads that field to start the download.
 */
package com.zenrotor.mall.module.main.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.module.interfaces.BannerFragmentDataChangedListenner;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.fragment.holder.ImageHolder;
import com.zenrotor.mall.module.main.fragment.holder.VideoHolder;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.DownLoadFileUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.view.MediumTextView;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.zenrotor.mall.view.video.MuteJzvdStd;
import com.bumptech.glide.Glide;
import com.luliang.shapeutils.DevShapeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description:商品详情顶部的banner显示
 */
public class GoodsDetailsBannerFragment extends KBaseFragment implements BannerFragmentDataChangedListenner, MuteJzvdStd.DownloadListenner, EasyPermissions.PermissionCallbacks {
    private static final int PRC_SAVE_PHOTO = 1;
    @BindView(R.id.tv_pager_indicator)
    TextView tvPagerIndicator;
    @BindView(R.id.vp_banner)
    Banner vpBanner;//第三方轮播控件 Banner
    @BindView(R.id.img_top_speed_post_out)
    ImageView imgTopSpeedPostOut;//包邮标识

    @BindView(R.id.rl_discount_and_deduction)
    RelativeLayout rlDiscountAndDeduction;//积分抵扣/折扣商品的红色层
    @BindView(R.id.tv_left_price_title)
    TextView tvLeftPriceTitle;
    @BindView(R.id.tv_discount_and_deduction)
    MediumTextView tvDiscountAndDeduction;//抵后价/折后价
    @BindView(R.id.tv_discount)
    MediumTextView tvDiscount;//积分可抵金额/折扣

    public static GoodsDetailsBannerFragment getInstance() {
        return new GoodsDetailsBannerFragment();
    }

    @Override
    protected void initView() {
        //渐变色
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .gradientLinear(new String[]{"#F3496C", "#F46B67"})
                .orientation("TOP_BOTTOM")
                .into(rlDiscountAndDeduction);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods_details_banner;
    }

    @Override
    protected void initData() {
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Holds the URL between onDownload and the permission flow, because downLoadPhotoWrapper takes
     * no arguments and may be rerun by EasyPermissions after the user grants access; it always
     * keeps the last URL requested.
     */
    private String downloadVideoUrl = "";

    //视频下载
    @Override
    public void onDownload(String videoUrl) {
        // An empty URL is ignored: no permission prompt appears and downloadVideoUrl keeps its
        // previous value.
        if (videoUrl.isEmpty()) {
            return;
        }
        this.downloadVideoUrl = videoUrl;
        //下载图片或者视频，判断有没有图片读取、写入权限；具体的实现是这个downLoadFileUtils
        downLoadPhotoWrapper();
    }

    /**
     * 重写此方法，传递参数为当前类
     * 因为 EasyPermissions.onRequestPermissionsResult 执行后会寻找 该方法第一个参数的 onRequestPermissionsResult 方法并执行
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this routes the results to onPermissionsGranted and onPermissionsDenied below,
        // and to the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //如果权限被永久拒绝，则弹框引导去设置页打开权限
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Only this fragment's request code opens the settings dialog; a denial that can still
            // be asked again shows nothing.
            if (requestCode == PRC_SAVE_PHOTO) {
                new AppSettingsDialog.Builder(this).setRationale("示例商城需要您的文件读取、写入权限").setTitle("打开权限").setRequestCode(PRC_SAVE_PHOTO)
                        .setPositiveButton("去打开").setNegativeButton("取消")
                        .build().show();
            }
        }
    }

    @AfterPermissionGranted(PRC_SAVE_PHOTO)
    private void downLoadPhotoWrapper() {
        //判断有没有图片读取、写入权限
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        //有权限就直接下载，没有就需要申请权限，用到了第三方的库
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            DownLoadFileUtils.downLoadFile(getActivity(), downloadVideoUrl);
        } else {
            BQJDialog bqjDialog = new BQJDialog(mContext);
            bqjDialog.setYes("允许").setNo("拒绝").setTitle("温馨提示")
                    .setMessage("您在使用图片、视频的下载的功能之前，请先允许访问您的文件读写权限")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {
                            // Because the request code is the same, EasyPermissions calls this
                            // method again once both permissions are granted, and the call then
                            // takes the download branch.
                            EasyPermissions.requestPermissions(GoodsDetailsBannerFragment.this, "下载图片或视频需要以下权限:\n1.文件读取、写入权限", PRC_SAVE_PHOTO, perms);
                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).show();
        }
    }

    @Override
    public void onDataChanged(boolean stockFlag, String videoUrl, List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> banner, double payedPrice, double discountPrice, int source) {
        List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> mDatas = new ArrayList<>();
        List<String> urlimgs = new ArrayList<>();//大图集合，用于查看大图
        //是否有视频url
        if (!EmptyUtils.isEmpty(videoUrl)) {
            // The small and middle paths are left blank because the video holder reads only
            // getImagePath.
            mDatas.add(new GoodsDetailsBean.GoodsDetailResultBean.BannerBean(videoUrl, "", "", 2));
        }
        for (GoodsDetailsBean.GoodsDetailResultBean.BannerBean bean : banner) {
            urlimgs.add(bean.getImagePath());
            mDatas.add(new GoodsDetailsBean.GoodsDetailResultBean.BannerBean(bean.getImagePath(), bean.getImagePathSmall(), bean.getImagePathMiddle(), 1));

        }
        if (source == 25) { //积分商品
            rlDiscountAndDeduction.setVisibility(View.VISIBLE);
            tvLeftPriceTitle.setText("抵后价: ");//积分抵扣
            tvDiscountAndDeduction.setText("¥ " + DoubleArith.DF(payedPrice));
            // discountPrice is appended as a raw double, unlike payedPrice, so 10 shows as "积分可抵
            // ¥10.0".
            tvDiscount.setText("积分可抵 ¥" + discountPrice);
        } else if (source == 26) {  //折扣商品
            tvLeftPriceTitle.setText("折后价: ");
            tvDiscountAndDeduction.setText("¥ " + DoubleArith.DF(payedPrice));
            // Example: discountPrice 8.5 shows as "8.5折", with no formatting applied.
            tvDiscount.setText(discountPrice + "折");
            rlDiscountAndDeduction.setVisibility(View.VISIBLE);//折扣
        } else {
            rlDiscountAndDeduction.setVisibility(View.GONE);
        }


        // Starts at 1 to match the first page; with a video and two images it reads "1/3".
        tvPagerIndicator.setText(1 + "/" + mDatas.size());//数字指示 比如:1/3
        //数据填充
        vpBanner
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                //因为视频在切换视图时需要暂停，所以关闭了自动轮播
                .isAutoLoop(false)
                //设置起始位置
                .setStartPosition(1)
                //设置数据 adapter
                .setAdapter(new MultipleTypesAdapter(getActivity(), mDatas, GoodsDetailsBannerFragment.this), true)
                //设置viewpager2监听
                .addOnPageChangeListener(new OnPageChangeListener() { //viewpager2监听
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        if (position != 0) {//第一个视图是视频，切换到其他视图视频暂停
                            // With no video URL no page holds a player, so there is nothing to
                            // pause.
                            if (!EmptyUtils.isEmpty(videoUrl)) {
                                JzvdStd.goOnPlayOnPause();
                            }
                        }
                    }

                    // The badge belongs on the first image page: position 0 without a video,
                    // position 1 with one. On that page stockFlag decides, and every other page
                    // hides the badge. The indicator is position plus one over the list size, so
                    // position 2 of three items reads "3/3".
                    @Override
                    public void onPageSelected(int position) {
                        //如果有视频,显示第二张的时候显示包邮角标
                        if (EmptyUtils.isEmpty(videoUrl) ? position == 0 : position == 1) {
                            if (stockFlag) {
                                imgTopSpeedPostOut.setVisibility(View.VISIBLE);
                            } else {
                                imgTopSpeedPostOut.setVisibility(View.GONE);
                            }
                        } else {
                            //其他页不显示包邮标识图标
                            imgTopSpeedPostOut.setVisibility(View.GONE);
                        }

                        tvPagerIndicator.setText((position + 1) + "/" + mDatas.size());//数字指示
                        //除开首页全部停止视频播放
                        if (position != 0) {//第一个视图是视频，切换到其他视图视频暂停
                            if (!EmptyUtils.isEmpty(videoUrl)) {
                                JzvdStd.goOnPlayOnPause();
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                //Banner的点击事件
                .setOnBannerListener(new OnBannerListener() {
                    // Only image items open the viewer, and a tap on the video page does nothing
                    // here. The start index skips the video's slot: with a video, banner position
                    // 2 opens urlimgs index 1, the second image.
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        //大图点击事件
                        if (((GoodsDetailsBean.GoodsDetailResultBean.BannerBean) data).getViewType() == 1) {
                            new XPopup.Builder(getContext())
                                    .asImageViewer(null, EmptyUtils.isEmpty(videoUrl) ? position : position - 1,//根据是否有视频url拿到对应的大图
                                            //大图集合
                                            urlimgs, null, new SmartGlideImageLoader())
                                    .show();
                        }
                    }
                });
        //有视频先显示视频，此时不显示包邮标识
        imgTopSpeedPostOut.setVisibility((stockFlag && EmptyUtils.isEmpty(videoUrl)) ? View.VISIBLE : View.GONE);
    }

    /**
     * 数据适配器{@link com.youth.banner.adapter.BannerAdapter}，支持图片和视频两种类型。也用到了自定义接口{@link MuteJzvdStd.DownloadListenner}，视频下载。
     */

    public static class MultipleTypesAdapter extends BannerAdapter<GoodsDetailsBean.GoodsDetailResultBean.BannerBean, RecyclerView.ViewHolder> {
        /**
         * Used only to load image pages with Glide.
         */
        private Context context;
        /**
         * 自定义视频下载事件。
         */
        private MuteJzvdStd.DownloadListenner mDownloadListenner;
        // 缓存已绑定的holder对象
        private SparseArray<RecyclerView.ViewHolder> mVHMap = new SparseArray<>();

        /**
         *
         * @param context 上下文
         * @param mDatas 视频和图片的集合，视频在第一位
         * @param downloadListenner 下载
         */
        public MultipleTypesAdapter(Context context, List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> mDatas, MuteJzvdStd.DownloadListenner downloadListenner) {
            super(mDatas);
            this.context = context;
            this.mDownloadListenner = downloadListenner;
        }

        /**
         * The view type is read from the bean itself, so image and video pages get different
         * holders; getRealData resolves the adapter position to its data item.
         */
        @Override
        public int getItemViewType(int position) {
            //这个方法可以在 BannerAdapter 的 onCreateViewHolder(ViewGroup parent, int viewType) viewType 获取
            return getRealData(position).getViewType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {

            // Only types 1 and 2 get a holder. onDataChanged creates items of just these two
            // types, so it never reaches the null return.
            switch (viewType) {
                case 1: //图片
                    return new ImageHolder(BannerUtils.getView(parent, R.layout.view_banner_image));

                case 2: //视频
                    return new VideoHolder(BannerUtils.getView(parent, R.layout.view_banner_mute_jzvd));//自定义静音视频播放器 jzvd
                default:
                    break;
            }
            return null;
        }

        @Override
        public void onBindView(RecyclerView.ViewHolder holder, GoodsDetailsBean.GoodsDetailResultBean.BannerBean data, int position, int size) {
            // The holder's type comes from the bean's viewType through getItemViewType, so each
            // cast matches the holder made in onCreateHolder.
            switch (holder.getItemViewType()) {
                case 1:
                    ImageHolder imageHolder = (ImageHolder) holder;
                    mVHMap.append(position, imageHolder);
                    // Pages load the middle-size image, while the viewer opened on click uses the
                    // full-size path collected in urlimgs.
                    Glide.with(context)
                            .load(data.getImagePathMiddle())
                            .into(imageHolder.imageView);
                    break;
                case 2:
                    VideoHolder videoHolder = (VideoHolder) holder;
                    mVHMap.append(position, videoHolder);
                    videoHolder.player.setVolume(false);//先静音
                    videoHolder.player.setmShowDownload(true);//显示下载按钮
                    // The listener is the fragment passed to the constructor, so the download
                    // button's URL reaches onDownload.
                    videoHolder.player.setDownloadListenner(mDownloadListenner);
                    //jzvd，视频源、视频标题
                    videoHolder.player.setUp(data.getImagePath(), "");
                    videoHolder.player.setVideoUrl(data.getImagePath());
                    // Playback starts, muted, as soon as the video page is bound; leaving the page
                    // is handled by the pauses in the page listener.
                    videoHolder.player.startVideo();
                    break;
                default:
                    break;

            }

        }
    }
}
