/*
 * Shows a centered popup listing the coupons passed to the constructor and lets the user act on
 * one. onCreate binds the views, sizes the container and the list by coupon count, and attaches a
 * vertical adapter. A tap on a coupon's use button opens either the Flutter home tab or the
 * Flutter search page, and both paths close the popup. The close icon only dismisses.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class CampusCouponPackListPopupWindow extends CenterPopupView {

    @BindView(R.id.rl_container)
    LinearLayout rlContainer;

    @BindView(R.id.img_close)
    ImageView imgClose;

    @BindView(R.id.rcv_big_pack)
    RecyclerView rcvBigPack;

    /**
     * Coupons to show, kept from the constructor and read in initView. It must not be null,
     * because initView calls size() on it before anything else.
     */
    List<MineCouponBean> mineCouponBeans;

    public CampusCouponPackListPopupWindow(Context context, List<MineCouponBean> couponBeanList) {
        super(context);
        this.mineCouponBeans = couponBeanList;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Runs after ButterKnife.bind in onCreate, so the bound view fields are already set when it
     * starts.
     */
    private void initView() {


        // The casts require rlContainer to sit inside a FrameLayout and rcvBigPack inside a
        // LinearLayout; any other parent type throws ClassCastException here.
        FrameLayout.LayoutParams containerLayoutParams = ((FrameLayout.LayoutParams) rlContainer.getLayoutParams());
        LinearLayout.LayoutParams recyclerViewLayoutParams = (LinearLayout.LayoutParams) rcvBigPack.getLayoutParams();
        // Only two sizes exist. With more than one coupon the container gets dip2px(500) and the
        // list dip2px(300). With one coupon or an empty list they get 380 and 180.
        if (mineCouponBeans.size() > 1) {
            containerLayoutParams.height = DisplayUtils.dip2px(getContext(), 500);

            recyclerViewLayoutParams.height = DisplayUtils.dip2px(getContext(), 300);
        } else {

            containerLayoutParams.height = DisplayUtils.dip2px(getContext(), 380);

            recyclerViewLayoutParams.height = DisplayUtils.dip2px(getContext(), 180);
        }

        // The edited params are set back on each view so the new heights take effect.
        rlContainer.setLayoutParams(containerLayoutParams);

        rcvBigPack.setLayoutParams(recyclerViewLayoutParams);


        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rcvBigPack.setLayoutManager(manager);
        CouponPackListAdapter couponListAdapter = new CouponPackListAdapter();
        rcvBigPack.setAdapter(couponListAdapter);

        // Uses the same threshold as the sizing above. For two or more coupons a blank footer is
        // added, and its height of 120 is raw pixels, unlike the dip2px values.
        if (mineCouponBeans.size() >= 2) {
            View emptyView = new View(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120);
            emptyView.setLayoutParams(layoutParams);
            couponListAdapter.addFooterView(emptyView);
        }


        couponListAdapter.setNewData(mineCouponBeans);
        couponListAdapter.notifyDataSetChanged();

        couponListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A position with no item in the adapter's data gives null, and such taps do
                // nothing.
                MineCouponBean item = ((MineCouponBean) adapter.getItem(position));
                if (item == null) {
                    return;
                }

                // Only the use-now button acts; child clicks from any other view of an item are
                // ignored.
                if (view.getId() == R.id.tv_use_at_onece) {
                    String goodsRange = item.getGoodsRange();
                    // "all".equals is null-safe, so a null or any other range goes to the search
                    // branch. For example, "all" leads to home tab 0, while any other value opens
                    // search with this coupon's template id and range.
                    if ("all".equals(goodsRange)) {
                        // The activity stack is cleared, except for Flutter pages, before Flutter
                        // is asked to go back to home tab 0.
                        ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();

                        //跳转到f首页
                        Map<Object, Object> parms = new HashMap<>();
                        parms.put("tabPos", 0);
                        HashMap<Object, Object> myParms = new HashMap<>(parms);
                        FlutterBoost.instance().sendEventToFlutter("backToHome", myParms);
                        dismiss();
                    } else {
                        // 跳转商品搜索
                        HashMap<String, Object> params = new HashMap<>();
                        //优惠券ID
                        params.put("couponTemplateId", item.getCouponTemplateId());

                        // 当前该页面使用商品范围
                        params.put("goodsRange", item.getGoodsRange());
                        // The search page gets both the coupon template id and the goods range as
                        // route arguments.
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .arguments(params)
                                .pageName("flutterroute://mall/index/search_page")
                                .build();
                        FlutterBoost.instance().open(options);
                        dismiss();
                    }

                }
            }
        });

    }


    @OnClick(R.id.img_close)
    public void onClick() {
        dismiss();
    }

    @Override
    protected int getMaxWidth() {
        return DisplayUtils.dip2px(getContext(), 316);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_campus_coupon_pack_list;
    }
}
