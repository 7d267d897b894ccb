/*
 * Builds a tab strip of withdrawal lists. An "all" tab comes first, then one tab per
 * WithDrawStatusEmun constant in declaration order, titled with its text and filtered by its code.
 * The withDrawType extra chooses which fragment class fills every tab, and the page needs no
 * presenter.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.WithDrawStatusEmun;
import com.zenrotor.mall.module.inside.fragment.ShopWithDrawListFragment;
import com.zenrotor.mall.module.inside.fragment.WithDrawListFragment;
import com.zenrotor.mall.module.user.adapter.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录：按状态分页签显示提现列表；withDrawType为"shop"时显示店铺钱包的提现记录
 */
public class WithDrawListActivity extends KBaseActivity<BasePresenter> {

    public static void jumpWithDrawListActivity(Activity activity, String withDrawType) {
        Intent intent = new Intent(activity, WithDrawListActivity.class);
        intent.putExtra("withDrawType", withDrawType);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_with_draw_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "提现记录");
    }

    @Override
    protected void initData() {
        // Any value other than WithDrawActivity.WITH_DRAW_TYPE_SHOP, including a missing extra,
        // selects the ordinary WithDrawListFragment.
        boolean shop = WithDrawActivity.WITH_DRAW_TYPE_SHOP.equals(getIntent().getStringExtra("withDrawType"));
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("全部");
        fragments.add(shop ? ShopWithDrawListFragment.getInstance("all") : WithDrawListFragment.getInstance("all"));
        // With five constants this makes six tabs; for example, index 1 is titled with APPLYING's
        // text and filters on "applying".
        for (WithDrawStatusEmun status : WithDrawStatusEmun.values()) {
            titles.add(status.getDesc());
            fragments.add(shop ? ShopWithDrawListFragment.getInstance(status.getStatus())
                    : WithDrawListFragment.getInstance(status.getStatus()));
        }
        ViewPager vp = findViewById(R.id.with_draw_vp);
        // titles and fragments are built in lockstep, so index i of each list belongs to the same
        // tab.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        ((XTabLayout) findViewById(R.id.with_draw_tab)).setupWithViewPager(vp);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
