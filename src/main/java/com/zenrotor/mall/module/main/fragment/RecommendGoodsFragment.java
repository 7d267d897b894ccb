/*
 * Shows three product lists for a goods detail page: a three-column grid of recommended goods, a
 * vertical list of description images and videos, and a two-column smart-recommend grid. A host
 * fills them through onDataChanged, onGoodsDescDataChanged and onRecommendGoodsDataChanged, which
 * make the matching section visible and replace the adapter contents. These callbacks rely on
 * initView having built the adapters first, and onDetach clears two of them again. Tapping a grid
 * item opens a Flutter goods page by route, passing the goods id, and then finishes the hosting
 * activity. Download taps in the description list store their target in url and isVideo, and the
 * download runs only after a storage-permission check.
 */
package com.zenrotor.mall.module.main.fragment;

import android.Manifest;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.module.inside.adapter.RecommendGoodsAdapter;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.interfaces.RecommendFragmentDataChangedListenner;
import com.zenrotor.mall.module.main.activity.VideoPlayerActivity;
import com.zenrotor.mall.module.main.adapter.GoodsDescAdapter;
import com.zenrotor.mall.module.main.adapter.GridGoodsAdapter;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.DownLoadFileUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.view.decoration.GridItemDecorationNoHeader;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The fragment receives its own permission results and is also the listener that the host calls
 * with fresh data, so it has no presenter of its own.
 */
public class RecommendGoodsFragment extends KBaseFragment implements EasyPermissions.PermissionCallbacks, RecommendFragmentDataChangedListenner {
    private RecommendGoodsAdapter recommendGoodsAdapter;
    private GridGoodsAdapter gridGoodsAdapter;
    private static final int PRC_SAVE_PHOTO = 1;
    GoodsDescAdapter goodsDescAdapter;
    /**
     * isVideo and url together hold the pending download chosen in the description list.
     * downLoadPhotoWrapper reads them, possibly only after a permission grant, so they must be set
     * before it is called.
     */
    private boolean isVideo;
    private String url;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_recommend_more)
    LinearLayout llRecommendMore;
    @BindView(R.id.rcy_recommend)
    RecyclerView rcyRecommend;
    @BindView(R.id.rcv_details_desc)
    RecyclerView rcvDetailsDesc;
    @BindView(R.id.rcv_smart_recommend)
    RecyclerView rcvSmartRecommend;
    @BindView(R.id.ll_goods_desc)
    LinearLayout llGoodsDesc;
    @BindView(R.id.ll_goods_desc_title)
    LinearLayout llGoodsDescTitle;
    @BindView(R.id.img_details_smart_recommend)
    ImageView imgDetailsSmartRecommend;
    @BindView(R.id.tv_see_more_smart_recommend)
    TextView tvSeeMoreSmartRecommend;
    /**
     * Goods id from the last onDataChanged call, sent as goodsIdStr when the recommend-more row is
     * clicked. It stays empty until data arrives.
     */
    private String mGoodsId = "";


    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the lists and drops the adapters. Later data callbacks then see null and skip
        // their view updates.
        if (null != recommendGoodsAdapter) {
            recommendGoodsAdapter.getData().clear();
            recommendGoodsAdapter = null;
        }
        if (null != goodsDescAdapter) {
            goodsDescAdapter.getData().clear();
            goodsDescAdapter = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied here. Once all permissions are granted, it also reruns the method
        // annotated with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing to do here, because the annotated downLoadPhotoWrapper is rerun on a full grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only for a permanent denial of the download request. An
        // ordinary denial leaves the download undone until the user taps again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (requestCode == PRC_SAVE_PHOTO) {
                new AppSettingsDialog.Builder(this)
                        .setRationale("优品商城需要您的文件读取、写入权限")
                        .setTitle("打开权限")
                        .setRequestCode(PRC_SAVE_PHOTO)
                        .setPositiveButton("去打开")
                        .setNegativeButton("取消")
                        .build().show();
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recommend_goods;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; data arrives only through the listener callbacks below.
        return null;
    }

    // Downloads the current url once storage permissions are held, otherwise asks for them first
    @AfterPermissionGranted(PRC_SAVE_PHOTO)
    private void downLoadPhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // With permission, isVideo chooses between the file download and the image download.
        // Without permission, an in-app dialog is shown first, and only its yes button starts the
        // system request.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            if (isVideo) {
                DownLoadFileUtils.downLoadFile(getActivity(), url);
            } else {
                DownLoadFileUtils.downLoadImg(getActivity(), url);
            }
        } else {
            new BQJDialog(mContext).setYes("允许").setNo("拒绝").setTitle("温馨提示")
                    .setMessage("您在使用图片、视频的下载的功能之前，请先允许访问您的文件读写权限")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                                                  @Override
                                                  public void onYesClick() {
                                                      // Requesting with PRC_SAVE_PHOTO means a full grant
                                                      // reruns this method through the annotation. On that
                                                      // second pass the permission check passes and the
                                                      // stored url is downloaded.
                                                      EasyPermissions.requestPermissions(RecommendGoodsFragment.this, "下载图片或视频需要以下权限:\n" + "1.文件读取、写入权限",
                                                              PRC_SAVE_PHOTO, perms);
                                                  }

                                                  @Override
                                                  public void onNoClick() {
                                                  }
                                              }
                    ).show();
        }
    }

    @Override
    protected void initView() {
        ShapeUtils.shapeFilletStroke(tvSeeMoreSmartRecommend, 15f, R.color.white, 1, R.color.coloreb6f82);
        // The spacing of 20 is passed as it is here, while the smart grid below converts 10dp to
        // pixels first.
        GridItemDecorationNoHeader decorationNoHeader = new GridItemDecorationNoHeader(20);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rcyRecommend.addItemDecoration(decorationNoHeader);
        rcyRecommend.setLayoutManager(layoutManager);
        rcyRecommend.setHasFixedSize(true);
        // With nested scrolling off, drags scroll the enclosing container instead of this grid.
        rcyRecommend.setNestedScrollingEnabled(false);
        recommendGoodsAdapter = new RecommendGoodsAdapter();
        rcyRecommend.setAdapter(recommendGoodsAdapter);
        recommendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsRecommendBean bean = (GoodsRecommendBean) adapter.getItem(position);
                // A click whose item cannot be fetched is ignored.
                if (null == bean) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("goodsId", bean.getGoodsId());
                // The two grids send different accessEntrance values, 11 here and 16 for the smart
                // grid, so the opened page receives a different value for each list.
                map.put("accessEntrance", 11);
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .arguments(map)
                        .pageName("flutterroute://mall/index/goods_details_page")
                        .build();
                FlutterBoost.instance().open(options);
                // The hosting activity is finished right after the Flutter page opens, so going
                // back does not return to it.
                getActivity().finish();
            }
        });
        goodsDescAdapter = new GoodsDescAdapter();
        LinearLayoutManager descLayoutManager = new LinearLayoutManager(getActivity());
        descLayoutManager.setSmoothScrollbarEnabled(true);
        descLayoutManager.setAutoMeasureEnabled(true);
        rcvDetailsDesc.setLayoutManager(descLayoutManager);
        rcvDetailsDesc.setNestedScrollingEnabled(false);
        rcvDetailsDesc.setHasFixedSize(true);
        rcvDetailsDesc.setAdapter(goodsDescAdapter);
        // Clicks on child views of a description item are told apart by view id. Ids that match
        // none of the cases fall through and do nothing.
        goodsDescAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean bean = (GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean) adapter.getItem(position);
                if (null == bean) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.img_img_download:
                        // An empty image url is ignored. Otherwise the target is stored in the
                        // fields first, because downLoadPhotoWrapper may run only later, after a
                        // permission grant.
                        if (!EmptyUtils.isEmpty(bean.getImgUrl())) {
                            isVideo = false;
                            url = bean.getImgUrl();
                            downLoadPhotoWrapper();
                        }
                        break;
                    case R.id.img_single_photo:
                        // Tapping the single photo opens the full-screen viewer instead of
                        // downloading it.
                        seeBigImage(bean);
                        break;
                    case R.id.img_video_download:
                        if (!EmptyUtils.isEmpty(bean.getUrl())) {
                            isVideo = true;
                            url = bean.getUrl();
                            downLoadPhotoWrapper();
                        }
                        break;
                    case R.id.img_video_face_img:
                        // Tapping the video cover plays the url directly, with no permission check
                        // and no empty check.
                        VideoPlayerActivity.jumpVideoPlayerActivity(mContext, bean.getUrl());
                        break;
                }
            }
        });

        // Spacing for the two-column grid is 10dp converted to pixels for the current display.
        GridItemDecorationNoHeader smartRecommendDecoration = new GridItemDecorationNoHeader(DisplayUtils.dip2px(mContext, 10));
        GridLayoutManager smartRecommendLayoutManager = new GridLayoutManager(getContext(), 2);
        // These two calls configure layoutManager from the first grid, not smartRecommendLayoutManager.
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rcvSmartRecommend.addItemDecoration(smartRecommendDecoration);
        rcvSmartRecommend.setLayoutManager(smartRecommendLayoutManager);
        rcvSmartRecommend.setHasFixedSize(true);
        rcvSmartRecommend.setNestedScrollingEnabled(false);
        // The false flag is passed straight to GridGoodsAdapter.
        gridGoodsAdapter = new GridGoodsAdapter(false);
        rcvSmartRecommend.setAdapter(gridGoodsAdapter);
        gridGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean bean = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                if (null == bean) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("goodsId", bean.getGoodsId());
                map.put("accessEntrance", 16);
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .arguments(map)
                        .pageName("flutterroute://mall/index/goods_details_page")
                        .build();
                FlutterBoost.instance().open(options);
                // As in the first grid, the hosting activity closes after the route opens.
                getActivity().finish();
            }
        });
    }

    /**
     * Opens a full-screen viewer that holds only this item's image, starting at index 0. The
     * viewer is given no source ImageView.
     */
    private void seeBigImage(GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean bean) {
        List<Object> uris = new ArrayList<>();
        uris.add(Uri.parse(bean.getImgUrl()));
        new XPopup.Builder(getContext())
                .asImageViewer(null, 0, uris, null, new SmartGlideImageLoader())
                .show();
    }

    /**
     * Nothing is loaded here; the host supplies all data through the listener methods.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onDataChanged(List<GoodsRecommendBean> recommendBeanList, String goodsId) {
        // The id is stored before the adapter check, so the recommend-more route still gets it
        // after onDetach.
        mGoodsId = goodsId;
        if (null != recommendGoodsAdapter) {
            // The section is made visible and the list replaced even when recommendBeanList is
            // empty.
            llRecommend.setVisibility(View.VISIBLE);
            recommendGoodsAdapter.setNewData(recommendBeanList);
            recommendGoodsAdapter.notifyDataSetChanged();
        }
    }

    public void onRecommendGoodsDataChanged(List<HomeGoodsBean.GoodsBean> recommendBeanList) {
        // Unlike the other two callbacks, a null or empty list changes nothing here. The header
        // image, grid and see-more text keep whatever visibility they already had.
        if (null != recommendBeanList && recommendBeanList.size() > 0 && null != gridGoodsAdapter) {
            imgDetailsSmartRecommend.setVisibility(View.VISIBLE);
            rcvSmartRecommend.setVisibility(View.VISIBLE);
            tvSeeMoreSmartRecommend.setVisibility(View.VISIBLE);
            gridGoodsAdapter.setNewData(recommendBeanList);
            gridGoodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGoodsDescDataChanged(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> goodsDescListBeans) {
        // Like the other callbacks, the update is skipped once onDetach has dropped the adapter.
        if (null == goodsDescAdapter) {
            return;
        }
        // An empty list hides both the description section and its title. A non-empty list shows
        // both and replaces the adapter data.
        if (!EmptyUtils.isEmpty(goodsDescListBeans)) {
            llGoodsDesc.setVisibility(View.VISIBLE);
            llGoodsDescTitle.setVisibility(View.VISIBLE);
            goodsDescAdapter.setNewData(goodsDescListBeans);
            goodsDescAdapter.notifyDataSetChanged();
        } else {
            llGoodsDesc.setVisibility(View.GONE);
            llGoodsDescTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Both targets share one map, and each branch fills only its own key.
     */
    @OnClick({R.id.ll_recommend_more,R.id.tv_see_more_smart_recommend})
    public void onClick(View view) {
        Map<String, Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.ll_recommend_more:
                // The recommend-more page gets the id from the last onDataChanged call, or an
                // empty string if no call has happened yet.
                map.put("goodsIdStr", mGoodsId);
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .arguments(map)
                        .pageName("flutterroute://mall/order/recommend_more_page")
                        .build();
                FlutterBoost.instance().open(options);
                break;
            case R.id.tv_see_more_smart_recommend:
                // The smart-recommend page is opened with goodsId set to an empty string rather
                // than mGoodsId.
                map.put("goodsId", "");
                FlutterBoostRouteOptions recommendOptions = new FlutterBoostRouteOptions.Builder()
                        .arguments(map)
                        .pageName("flutterroute://mall/goods/smart_recommed_page")
                        .build();
                FlutterBoost.instance().open(recommendOptions);
                break;
            default:
                break;
        }
    }

}
