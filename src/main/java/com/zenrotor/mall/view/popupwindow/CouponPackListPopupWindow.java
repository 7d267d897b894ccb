/*
 * Shows a centered popup that lists the coupon packs passed in at construction. onCreate binds the
 * views and then runs initView. initView sizes the container and the list by the coupon count and
 * fills a vertical RecyclerView through CouponPackListAdapter. It also handles each item's use
 * button, which either returns to the home tab or opens a coupon-filtered search page, and the
 * popup is dismissed in both cases. The close image only dismisses.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.view.adapter.CouponPackListAdapter;
import com.zenrotor.mall.view.entity.MineCouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：大红包列表
 */
public class CouponPackListPopupWindow extends CenterPopupView {
    /**
     * Set once by the constructor and read in initView; it must not be null, because its size is
     * read there.
     */
    List<MineCouponBean> mineCouponBeans;

    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.rcv_big_pack)
    RecyclerView rcvBigPack;
    @BindView(R.id.img_close)
    ImageView imgClose;

    public CouponPackListPopupWindow(Context context,List<MineCouponBean> couponBeanList) {
        super(context);
        mineCouponBeans = couponBeanList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The casts require rlContainer to sit inside a FrameLayout and rcvBigPack inside a
        // LinearLayout in dialog_coupon_pack_list; any other parent type throws ClassCastException
        // here.
        FrameLayout.LayoutParams rlContainerLayoutParams = (FrameLayout.LayoutParams) rlContainer.getLayoutParams();
        LinearLayout.LayoutParams rcvBigPackLayoutParams = (LinearLayout.LayoutParams) rcvBigPack.getLayoutParams();
        // Example: with 3 coupons the container is 500dp tall and the list 300dp; with 1 or 0
        // coupons they are 380dp and 180dp, so both shrink by the same 120dp.
        if (mineCouponBeans.size() > 1) {
            rlContainerLayoutParams.height = DisplayUtils.dip2px(getContext(),500f);
            rcvBigPackLayoutParams.height = DisplayUtils.dip2px(getContext(),300f);
        } else {
            rlContainerLayoutParams.height = DisplayUtils.dip2px(getContext(),380f);
            rcvBigPackLayoutParams.height = DisplayUtils.dip2px(getContext(),180f);
        }
        rlContainer.setLayoutParams(rlContainerLayoutParams);
        rcvBigPack.setLayoutParams(rcvBigPackLayoutParams);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvBigPack.setLayoutManager(linearLayoutManager);
        CouponPackListAdapter couponPackListAdapter = new CouponPackListAdapter();
        rcvBigPack.setAdapter(couponPackListAdapter);
        // This is the same threshold as the height check, since size() >= 2 equals size() > 1 for
        // ints; the blank footer is 120 pixels tall, not 120dp, because LayoutParams takes pixels.
        if (mineCouponBeans.size() >= 2) {
            View footerView = new View(getContext());
            footerView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 120));
            couponPackListAdapter.addFooterView(footerView);
        }
        couponPackListAdapter.setNewData(mineCouponBeans);
        couponPackListAdapter.notifyDataSetChanged();
        // Only child clicks reach this listener, so tapping an item outside its child views does
        // nothing.
        couponPackListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineCouponBean mineCouponBean = (MineCouponBean) adapter.getItem(position);
                // A null item is ignored, so the popup stays open.
                if (mineCouponBean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_use_at_onece:
                        // A goodsRange of exactly "all" finishes every activity except the Flutter
                        // page and sends Flutter the backToHome event with tabPos 0. Any other
                        // value, including null, opens the Flutter search page and passes the
                        // coupon template id and the range as route arguments.
                        if ("all".equals(mineCouponBean.getGoodsRange())) {
                            ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                            Map result = new HashMap();
                            result.put("tabPos", 0);
                            FlutterBoost.instance().sendEventToFlutter("backToHome", result);
                            // Each branch dismisses the popup after its navigation call.
                            dismiss();
                        } else {
                            //打开搜索页面
                            Map<String, Object> params = new HashMap<>();
                            params.put("couponTemplateId", mineCouponBean.getCouponTemplateId());
                            params.put("goodsRange", mineCouponBean.getGoodsRange());
                            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                    .arguments(params)
                                    .pageName("flutterroute://mall/index/search_page")
                                    .build();
                            FlutterBoost.instance().open(options);
                            dismiss();
                        }
                        break;
                }
            }
        });
    }


    @Override
    protected int getMaxWidth() {
        // Caps the popup width at 316dp whatever the screen size.
        return DisplayUtils.dip2px(getContext(),316f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_coupon_pack_list;
    }

    @OnClick(R.id.img_close)
    public void onClick() {
        dismiss();
    }
}
