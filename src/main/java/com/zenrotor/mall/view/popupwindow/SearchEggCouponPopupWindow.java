/*
 * Shows a centered popup listing coupons, with a list area 300 dp high for more than one coupon
 * and 160 dp otherwise. A coupon's use button sends coupons valid on all goods back to the home
 * tab. Other coupons open the Flutter search page with the coupon's template id and goods range.
 * The back-home button finishes every activity except the Flutter page, sends a `backToHome` event
 * with `tabPos` 0 to Flutter, and dismisses the popup. The close button only dismisses it.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.luliang.shapeutils.DevShapeUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.HashMap;
import java.util.List;

public class SearchEggCouponPopupWindow extends CenterPopupView {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    @BindView(R.id.rcv_search_egg_coupon)
    RecyclerView rcvSearchEggCoupon;

    /**
     * `initView` reads the list's size without a null check, so this list must not be null.
     */
    List<MineCouponBean> mineCouponList;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    CouponPackListAdapter couponPackListAdapter;

    public SearchEggCouponPopupWindow(@NonNull Context context, List<MineCouponBean> mineCouponList) {
        super(context);
        this.mineCouponList = mineCouponList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Gives the back-home button a rectangle background with radius 17 and a top-to-bottom
        // linear gradient between two color resources.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(17)
                .gradientLinear(new int[]{R.color.colord43b46, R.color.colorf26672})
                .orientation("TOP_BOTTOM")
                .into(tvBackHome);

        // Only the bottom-left and bottom-right corners of the bottom bar are rounded, with radius
        // 15.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .blRadius(15)
                .brRadius(15)
                .gradientLinear(new int[]{R.color.colorf96e7c, R.color.colorcf343f})
                .orientation("TOP_BOTTOM")
                .into(llBottom);

        // For example, three coupons give a 300 dp list area, while one coupon gives 160 dp. In
        // the 160 dp case the list also gets a 35 px top padding, because `setPadding` takes
        // pixels.
        if (mineCouponList.size() > 1) {
            // The cast requires `rlContainer`'s parent to be a `LinearLayout`.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlContainer.getLayoutParams();
            layoutParams.height = DisplayUtils.dip2px(getContext(), 300);
            rlContainer.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlContainer.getLayoutParams();
            layoutParams.height = DisplayUtils.dip2px(getContext(), 160);
            rlContainer.setLayoutParams(layoutParams);
            rcvSearchEggCoupon.setPadding(0, 35, 0, 0);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvSearchEggCoupon.setLayoutManager(linearLayoutManager);

        couponPackListAdapter = new CouponPackListAdapter();
        rcvSearchEggCoupon.setAdapter(couponPackListAdapter);
        couponPackListAdapter.setNewData(mineCouponList);
        // Listens for clicks on child views inside a list row, not on whole rows; only
        // `tv_use_at_onece` is handled, and other child ids are ignored.
        couponPackListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineCouponBean mineCouponBean = (MineCouponBean) adapter.getItem(position);
                // A click that resolves to no item does nothing.
                if (mineCouponBean == null) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.tv_use_at_onece) {
                    // Only the exact string "all" takes this branch; a null or any other
                    // `goodsRange` opens the search page instead.
                    if ("all".equals(mineCouponBean.getGoodsRange())) {
                        // Repeats the back-home button's sequence: finish the activities first,
                        // then send the event to Flutter, then dismiss.
                        ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                        HashMap<Object, Object> params = new HashMap<>();
                        params.put("tabPos", 0);
                        FlutterBoost.instance().sendEventToFlutter("backToHome", params);
                        dismiss();
                    } else {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("couponTemplateId", mineCouponBean.getCouponTemplateId());
                        map.put("goodsRange", mineCouponBean.getGoodsRange());
                        // Passes the coupon's template id and goods range as arguments to the
                        // named Flutter route, which `open` then pushes.
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .arguments(map)
                                .pageName("flutterroute://mall/index/search_page")
                                .build();
                        FlutterBoost.instance().open(options);
                        dismiss();
                    }
                }
            }
        });
    }


    /**
     * ButterKnife attaches this handler to the close and back-home views during `bind` in
     * `onCreate`.
     */
    @OnClick({R.id.img_close, R.id.tv_back_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_back_home:
                ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                HashMap<Object, Object> params = new HashMap<>();
                params.put("tabPos", 0);
                FlutterBoost.instance().sendEventToFlutter("backToHome", params);
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_search_egg_coupon;
    }
}
