/*
 * Bottom popup that reports the result of an add-to-cart action and shows a two-column grid of
 * recommended goods. onCreate binds views, builds the grid and the result header from the
 * AddCartBean, then loads recommendation page 1. Reaching the end of the list raises the page
 * counter and appends the next page. Tapping a product opens its Flutter detail page, and the cart
 * button goes back to Flutter home tab 3 when logged in or opens login otherwise.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.adapter.RecommendGoodsAdapter;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.LoginManager;
import com.zenrotor.mall.view.decoration.GridItemDecorationNoHeader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 加购物车 推荐商品弹窗
 */
public class CartRecommendPopupWindow extends BottomPopupView {

    @BindView(R.id.rcv_recommend)
    RecyclerView rcvRecommend;

    @BindView(R.id.img_close)
    ImageView imgClose;

    @BindView(R.id.tv_jump_shop_cart)
    TextView tvJumpShopCart;

    @BindView(R.id.img_status_flag)
    ImageView imgStatusFlag;

    @BindView(R.id.tv_faild_desc)
    TextView tvFaildDesc;

    @BindView(R.id.tv_add_cart_success)
    TextView tvAddCartSuccess;

    /**
     * Last requested page, 1-based. Only the load-more listener advances it, and nothing resets
     * it.
     */
    private int page = 1;
    RecommendGoodsAdapter recommendGoodsAdapter;
    /**
     * Add-to-cart counts used to build the header. When it is null, the header views keep their
     * layout defaults.
     */
    private AddCartBean addCartBean;

    public CartRecommendPopupWindow(Activity context, AddCartBean addCartBean) {
        super(context);
        this.addCartBean = addCartBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
        initData(page);
    }

    /**
     * The parameter shadows the field, so the callback uses the page this call was made with even
     * if the field changes first. Each request asks for 20 rows.
     */
    private void initData(int page) {
        ModuleInsideCenterApi.goodsRecommend(page, 20, new JsonCallback<BQJResponse<BQJListResponse<GoodsRecommendBean>>>(getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<GoodsRecommendBean>>> response) {
                // Only code 0 together with status 200 is handled; any other response leaves the
                // adapter untouched.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    //数据加载成功
                    if (page == 1) {
                        //如果是首页则直接设置数据
                        if (response.body().getData().getRows() != null && response.body().getData().getRows().size() > 0) {
                            //如果小于每页条数
                            if (response.body().getData().getRows().size() < 20) {
                                // A first page with fewer than 20 rows means there are no more
                                // pages, so load-more is ended and disabled. For example, 12 rows
                                // are shown with no further requests, while exactly 20 rows keep
                                // load-more on and the next scroll requests page 2.
                                recommendGoodsAdapter.loadMoreEnd();
                                recommendGoodsAdapter.setNewData(response.body().getData().getRows());
                                recommendGoodsAdapter.setEnableLoadMore(false);
                            } else {
                                recommendGoodsAdapter.setNewData(response.body().getData().getRows());
                                recommendGoodsAdapter.setEnableLoadMore(true);
                            }
                        } else {
                            //数据为空，没有更多了
                            recommendGoodsAdapter.loadMoreEnd();
                        }
                        // A null or empty first page only ends load-more and leaves the adapter's
                        // data as it was.
                        recommendGoodsAdapter.notifyDataSetChanged();
                    } else {
                        // For later pages the loading state is closed first, then rows are
                        // appended. A short page, say 7 rows, is appended and ends loading; an
                        // empty page just ends it.
                        recommendGoodsAdapter.loadMoreComplete();
                        //如果不是首页则在原有数据中添加
                        if (response.body().getData().getRows() != null && response.body().getData().getRows().size() > 0) {
                            //如果小于每页条数
                            if (response.body().getData().getRows().size() < 20) {
                                recommendGoodsAdapter.loadMoreEnd();
                            }
                            recommendGoodsAdapter.addData(response.body().getData().getRows());
                            recommendGoodsAdapter.notifyDataSetChanged();
                        } else {
                            recommendGoodsAdapter.loadMoreEnd();
                        }

                    }

                }
            }
        });
    }

    private void initView() {
        // The adapter is created here before initData runs, because the request callbacks use it.
        recommendGoodsAdapter = new RecommendGoodsAdapter();
        GridItemDecorationNoHeader gridItemDecorationNoHeader = new GridItemDecorationNoHeader(20, true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rcvRecommend.addItemDecoration(gridItemDecorationNoHeader);
        rcvRecommend.setLayoutManager(gridLayoutManager);

        rcvRecommend.setAdapter(recommendGoodsAdapter);

        // Passing rcvRecommend ties load-more to this list. The listener increments the shared
        // page field and then requests that page.
        recommendGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData(page);
            }
        }, rcvRecommend);

        recommendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsRecommendBean item = ((GoodsRecommendBean) adapter.getItem(position));
                if (item == null) {
                    return;
                }
                // The popup is dismissed before the goods detail page opens with goodsId and
                // accessEntrance 4.
                dismiss();
                //跳转商品详情页面
                HashMap<String, Object> params = new HashMap<>();
                params.put("goodsId", item.getGoodsId());
                params.put("accessEntrance", 4);
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .arguments(params)
                        .pageName("flutterroute://mall/index/goods_details_page")
                        .build();
                FlutterBoost.instance().open(options);
            }
        });


        //校验一下展示
        if (addCartBean != null) {
            //部分成功、部分失败
            if (addCartBean.getSuccessCount() != 0 && addCartBean.getFailCount() != 0) {
                // Mixed result: both counts appear in the text, e.g. 3 and 1 give "3种加购成功、1种加购失败",
                // and the cart button stays visible.
                tvFaildDesc.setVisibility(View.VISIBLE);
                tvFaildDesc.setText(addCartBean.getSuccessCount() + "种加购成功、" + addCartBean.getFailCount() + "种加购失败");
                imgStatusFlag.setImageResource(R.mipmap.ic_address_checked);
                tvJumpShopCart.setVisibility(View.VISIBLE);
                tvAddCartSuccess.setText("加购成功");
            } else if (addCartBean.getSuccessCount() != 0 && addCartBean.getFailCount() == 0) {
                //全部成功
                tvFaildDesc.setVisibility(View.GONE);
                // All succeeded: the failure line is hidden and the cart button shown.
                imgStatusFlag.setImageResource(R.mipmap.ic_address_checked);
                tvJumpShopCart.setVisibility(View.VISIBLE);
                tvAddCartSuccess.setText("加购成功");
            } else if (addCartBean.getSuccessCount() == 0 && addCartBean.getFailCount() != 0) {
                //全部失败
                tvFaildDesc.setVisibility(View.GONE);
                imgStatusFlag.setImageResource(R.mipmap.ic_address_checked);
                // No successes: the fail title is shown and the cart button hidden.
                tvAddCartSuccess.setText("加购失败");
                tvJumpShopCart.setVisibility(View.GONE);
            } else {
                //全部失败
                tvFaildDesc.setVisibility(View.GONE);
                // Reached only when both counts are 0, and gives the same display as the
                // all-failed branch.
                imgStatusFlag.setImageResource(R.mipmap.ic_address_checked);
                tvAddCartSuccess.setText("加购失败");
                tvJumpShopCart.setVisibility(View.GONE);
            }
        }

    }


    @OnClick({R.id.img_close, R.id.tv_jump_shop_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_jump_shop_cart:
                // Logged-in users are sent to the cart tab; everyone else goes to the login page.
                if (BQJSPUtils.isLogin(getContext())) {
                    //如果登录 跳转到购物车
                    //清空所有页面，跳转到主页面
                    ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();

                    //跳转到Flutter首页
                    Map<Object, Object> params = new HashMap<>();
                    // Tab index 3 is sent with the backToHome event after all activities except
                    // Flutter pages are finished.
                    params.put("tabPos", 3);
                    HashMap<Object, Object> myParms = new HashMap<>(params);
                    FlutterBoost.instance().sendEventToFlutter("backToHome", myParms);
                } else {
                    //如果没有登录，跳转到登录页面
                    LoginManager.jumpLoginPage(getContext());
                }
                break;
        }
    }

    @Override
    protected int getMaxHeight() {
        // Max height and popup height are both dip2px(500), so the sheet height stays the same
        // however many goods load.
        return DisplayUtils.dip2px(getContext(), 500);
    }

    @Override
    protected int getPopupHeight() {
        return DisplayUtils.dip2px(getContext(), 500);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shopping_cart_recommend;
    }
}
