/*
 * Centered popup that shows recommended outfit groups as a swipeable banner, with a page indicator
 * row below it. initView styles the views, sizes the banner from the app width, and gives the same
 * goodsInfo list to both the banner adapter and the indicator adapter. The banner's page-change
 * listener stores the selected page in the indicator adapter, and the buy button reads that stored
 * index to pick a group. Clicking a banner page or the buy button opens the Flutter match-suit
 * route with that group's id. The not-notice link turns off a stored preference before the popup
 * closes.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.DiscountsAndActivityBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.view.adapter.MatchSuitAdapter;
import com.zenrotor.mall.view.adapter.PageIndicatorAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：推荐搭配弹窗
 */
public class SuggestedMatchPopupWindow extends CenterPopupView {
    @BindView(R.id.ll_dialog_container)
    LinearLayout rlDialogContainer;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.vp_match_suit)
    Banner vpMatchSuit;
    @BindView(R.id.tv_not_notice)
    TextView tvNotNotice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_scroll)
    TextView tvScroll;
    @BindView(R.id.rcv_page_indicator)
    RecyclerView rcvPageIndicator;
    /**
     * Shared by both adapters and by the two click paths, which index into it by banner position
     * or stored page index.
     */
    private List<DiscountsAndActivityBean.GoodsGroupOptBean> goodsInfo;
    //banner指示器，页面切换时同步选中位置
    PageIndicatorAdapter pageIndicatorAdapter;

    public SuggestedMatchPopupWindow(Context context,
                                     List<DiscountsAndActivityBean.GoodsGroupOptBean> goodsBean) {
        super(context);
        this.goodsInfo = goodsBean;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 90% of the app width; initView applies the same 0.9 factor so the
        // banner height is derived from this width.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.9f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_suggested_match;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Paint.setFlags replaces the paint's existing flags with the underline flag rather than
        // adding it to them.
        tvNotNotice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ShapeUtils.shapeFillet(rlDialogContainer, 10f, R.color.colorffebee);
        ShapeUtils.shapeFillet(tvBuy, 16f, R.color.coloreb6f82);
        // The swipe hint appears only when there are at least two groups; a null list or a
        // single-item list hides it.
        if (goodsInfo != null && goodsInfo.size() > 1) {
            tvScroll.setVisibility(View.VISIBLE);
            tvScroll.setText("<<< 左右滑动查看更多 >>>");
        } else {
            tvScroll.setVisibility(View.GONE);
        }
        pageIndicatorAdapter = new PageIndicatorAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rcvPageIndicator.setLayoutManager(layoutManager);
        rcvPageIndicator.setAdapter(pageIndicatorAdapter);
        // The indicator gets the same list, so it has one entry per group.
        pageIndicatorAdapter.setNewData(goodsInfo);
        //设置宽高
        float appWidth = XPopupUtils.getAppWidth(getContext()) * 0.9f;
        // The height is 4/3 of 60% of the popup width, minus 20dp. With a 1000px app width the
        // popup is 900 wide, and 900 × 0.6 / 3 × 4 = 720. If DisplayUtils turns 20dp into 60px,
        // the banner is 660px tall.
        int height = (int) (appWidth * 0.6 / 3d * 4) - DisplayUtils.dip2px(getContext(), 20);
        // The cast assumes the banner's layout params are LinearLayout params; the width is then
        // set to fill the container.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vpMatchSuit.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        vpMatchSuit.setLayoutParams(layoutParams);
        // With auto-looping off, pages change only when the user swipes, and the banner opens at
        // position 1.
        vpMatchSuit.isAutoLoop(false)
                .setStartPosition(1)
                .setAdapter(new MatchSuitAdapter(goodsInfo, getContext()), true)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Saves the selected page so the buy button can read it back through
                        // getPageIndex.
                        pageIndicatorAdapter.setPageIndex(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                })
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        //跳转详情
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("accessEntrance", 63);
                        // The click position indexes goodsInfo directly, so banner positions must
                        // line up with list positions; both click paths send the same
                        // accessEntrance value with the route.
                        params.put("goodsGroupId", goodsInfo.get(position).getGoodsGroupId());
                        FlutterBoost.instance().open("flutterroute://mall/goods/match_suit_page", params);
                        // Closes the popup once navigation has been handed to FlutterBoost.
                        dismiss();
                    }
                })
                .start();
    }

    @OnClick({R.id.img_close, R.id.tv_not_notice, R.id.tv_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_not_notice:
                // Saves false through BQJSPUtils.setShowSuggestedMatchDialog before closing; the
                // popup itself never reads this value back.
                BQJSPUtils.setShowSuggestedMatchDialog(getContext(), false);
                dismiss();
                break;
            case R.id.tv_buy:
                HashMap<String, Object> params = new HashMap<>();
                params.put("accessEntrance", 63);
                // Uses the index last stored by onPageSelected, so the group bought is the one on
                // the last page the listener reported.
                params.put("goodsGroupId", goodsInfo.get(pageIndicatorAdapter.getPageIndex()).getGoodsGroupId());
                FlutterBoost.instance().open("flutterroute://mall/goods/match_suit_page", params);
                dismiss();
                break;
            default:
                break;
        }
    }
}
