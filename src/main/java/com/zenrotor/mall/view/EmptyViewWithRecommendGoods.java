/*
 * Empty-state screen that shows a logo and a title as the header of a two-column grid of
 * recommended goods, loaded once on construction. The grid's RecyclerView sits inside this
 * NestedScrollView with its own scrolling turned off, so the outer view scrolls the header and
 * items together. dispatchTouchEvent decides on each move whether the parent may intercept.
 * Tapping an item opens the Flutter goods details page through FlutterBoost, and Builder sets the
 * logo and title on the one instance it creates.
 */
package com.zenrotor.mall.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.adapter.RecommendGoodsAdapter;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.view.decoration.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class EmptyViewWithRecommendGoods extends NestedScrollView {
    private Context mContext;
    private ImageView imgEmptyLogo;
    private TextView tvEmptyDesc;
    /**
     * Created in initView and filled later by the asynchronous initData callback.
     */
    RecommendGoodsAdapter recommendGoodsAdapter;
    private float mStartX;
    private float mStartY;

    public EmptyViewWithRecommendGoods(@NonNull Context context) {
        super(context);
        mContext = context;
        if (getChildCount() > 0) {
            removeAllViews();
        }
        initView();
        // Order matters: initData's callback writes to recommendGoodsAdapter, which initView
        // creates.
        initData();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the deltas correct even if the view itself moves
                // during the drag.
                mStartX = ev.getRawX();
                mStartY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float endX = ev.getRawX();
                float endY = ev.getRawY();

                float distanceX = endX - mStartX;
                float distanceY = endY - mStartY;

                // Vertical drags lock the parent only while this view can still scroll in that
                // direction. For example, dragging down (distanceY > 0) at the top releases the
                // parent. Mostly horizontal drags always release it.
                if (Math.abs(distanceY) > Math.abs(distanceX)) {
                    if (distanceY > 0 && !canScrollVertically(-1)) {
                        getParent().requestDisallowInterceptTouchEvent(false); // 允许父布局滚动
                    } else if (distanceY < 0 && !canScrollVertically(1)) {
                        getParent().requestDisallowInterceptTouchEvent(false); // 允许父布局滚动
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true); // 锁定父布局滚动
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false); // 允许父布局滚动
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initData() {
        // Requests page 1 with 20 items. Only a body with code 0 and status 200 fills the adapter;
        // any other response leaves the grid empty.
        ModuleInsideCenterApi.goodsRecommend(1, 20, new JsonCallback<BQJResponse<BQJListResponse<GoodsRecommendBean>>>(getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<GoodsRecommendBean>>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {

                    // setNewData replaces the data rows. The header view is held apart from the
                    // data, so it stays.
                    recommendGoodsAdapter.setNewData(response.body().getData().getRows());
                    recommendGoodsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_empty_with_recommend_header, null);
        imgEmptyLogo = view.findViewById(R.id.img_empty);
        tvEmptyDesc = view.findViewById(R.id.tv_title);
        RecyclerView recommendGoodDataRecycle = new RecyclerView(getContext());
        // With both scroll directions turned off, the enclosing NestedScrollView does all the
        // scrolling, so the header and grid move as one.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Adds 10dp of spacing between grid items, converted to pixels.
        recommendGoodDataRecycle.addItemDecoration(new GridItemDecoration(DisplayUtils.dip2px(mContext, 10)));
        recommendGoodDataRecycle.setLayoutManager(layoutManager);
        recommendGoodsAdapter = new RecommendGoodsAdapter();
        // The logo and title layout becomes the adapter header, so it scrolls with the goods.
        // imgEmptyLogo and tvEmptyDesc still point into it.
        recommendGoodsAdapter.addHeaderView(view);
        recommendGoodDataRecycle.setAdapter(recommendGoodsAdapter);
        recommendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                GoodsRecommendBean item = (GoodsRecommendBean) adapter.getItem(position);
                // getItem returns null for an out-of-range position, and the click then ends
                // without navigating.
                if (item == null) return;
                HashMap<String, Object> map = new HashMap<>();
                map.put("goodsId", item.getGoodsId());
                // Passes the goodsId with an accessEntrance of 4; the web bridge passes 999 for
                // the same page.
                map.put("accessEntrance", 4);
                final FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .arguments(map)
                        .pageName("flutterroute://mall/index/goods_details_page").build();
                FlutterBoost.instance().open(options);
            }
        });
        addView(recommendGoodDataRecycle);
    }

    public void setEmptyLogo(int logo) {
        imgEmptyLogo.setImageResource(logo);
    }

    public void setTitle(String title) {
        // Writes to the view with id tv_title. Empty text leaves it unchanged.
        if (!TextUtils.isEmpty(title)) {
            tvEmptyDesc.setText(title);
            tvEmptyDesc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps one EmptyViewWithRecommendGoods created in the constructor. That already starts the
     * recommendation request before build() is called.
     */
    public static class Builder {
        private EmptyViewWithRecommendGoods emptyView;

        public Builder(Context context) {
            emptyView = new EmptyViewWithRecommendGoods(context);
        }

        public Builder logo(int logo) {
            emptyView.setEmptyLogo(logo);
            return this;
        }

        public Builder title(String title) {
            emptyView.setTitle(title);
            return this;
        }


        public EmptyViewWithRecommendGoods build() {
            return emptyView;
        }
    }
}
