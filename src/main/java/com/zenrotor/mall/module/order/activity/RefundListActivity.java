/*
 * Shows the after-sale list as three tabs. Each tab is a RefundListFragment built for one status
 * code, paged by a ViewPager and linked to an XTabLayout. initData builds matching title and
 * fragment lists, installs the adapter and then calls getData. getData asks the order API for
 * status 2, page 1, only to read the in-progress count and rewrite the tab titles. The search icon
 * opens the order search screen. No presenter is used, so initPresenter returns null.
 */
package com.zenrotor.mall.module.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.user.adapter.FragmentPagerAdapter;
import com.zenrotor.mall.net.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后列表界面
 */
public class RefundListActivity extends KBaseActivity {

    @BindView(R.id.order_tab)
    XTabLayout orderTab;
    @BindView(R.id.order_vp)
    ViewPager orderVp;
    @BindView(R.id.order_search)
    ImageView orderSearch;
    /**
     * Kept as a field so the asynchronous count callback in getData can replace the tab titles
     * after setup.
     */
    FragmentPagerAdapter adatper;

    public static void jumpRefundListActivity(Context context) {
        Intent intent = new Intent(context, RefundListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_refund_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "退换货");
    }

    @Override
    protected void initData() {
        //添加列表标题
        List<String> strings = new ArrayList<>();
        // Titles and fragments are matched by index: tab 0 is status 2, tab 1 is status 4 and tab
        // 2 is status 3. Reordering one list means reordering the other the same way.
        List<Fragment> sFragment = new ArrayList<>();
        strings.add("处理中");
        strings.add("主动退款");
        strings.add("售后成功");

        sFragment.add(RefundListFragment.getInstance(2));
        sFragment.add(RefundListFragment.getInstance(4));
        sFragment.add(RefundListFragment.getInstance(3));

        // The adapter must exist before getData runs, because its callback calls setNewTitles on
        // it.
        adatper = new FragmentPagerAdapter(getSupportFragmentManager(), strings, sFragment);
        orderVp.setAdapter(adatper);
        orderVp.setCurrentItem(0);
        orderVp.setOffscreenPageLimit(0);
        // Runs after setAdapter so the tab layout can take its tabs from the adapter's titles.
        orderTab.setupWithViewPager(orderVp);
        orderSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderSearchActivity.jumpOrderSearchActivity(RefundListActivity.this);
            }
        });
        getData();
    }

    private void getData() {
        // Called with an empty first argument, status 2 and page 1. Only the refund-in-progress
        // count in the response is used, not its rows.
        ModuleOrderApi.getRefundOrderByStatus("", 2, 1, new JsonCallback<BQJResponse<OrderBean>>(this) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                if (response.body().getCode() == 0) {
                    if (response != null) {
                        // Rebuilds all three titles in the same order as initData. A count of 5
                        // turns the first title into "处理中(5)", while a count of 0 leaves it plain.
                        List<String> strings = new ArrayList<>();
                        if (response.body().getData().getRefundProgressingCount() > 0) {
                            strings.add("处理中" + "(" + response.body().getData().getRefundProgressingCount() + ")");
                        } else {
                            strings.add("处理中");
                        }
                        strings.add("主动退款");
                        strings.add("售后成功");
                        adatper.setNewTitles(strings);
                    }
                }
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
