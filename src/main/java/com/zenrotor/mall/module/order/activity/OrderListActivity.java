/*
 * Shows the user's orders as six tabbed pages, each an OrderFragment given a status filter string,
 * with search, back and a date filter in the toolbar. launcheActivity puts the tab index in the
 * intent, and initData reads it to pick the opening page. The filter popup writes its choice into
 * the static orderFilterTime and posts an event tagged "order_date_filter". onDestroy empties that
 * static so a later visit starts unfiltered. INSTANCE points at the most recently created instance
 * and is not cleared here.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.event.OrderFilterEvent;
import com.zenrotor.mall.module.order.contact.OrderListView;
import com.zenrotor.mall.module.order.entity.OrderFilterConditionBean;
import com.zenrotor.mall.module.order.fragment.OrderFragment;
import com.zenrotor.mall.module.order.presenter.OrderListPresenter;
import com.zenrotor.mall.view.popupwindow.OnFilterConfirmListenner;
import com.zenrotor.mall.view.popupwindow.OrderFilterPopupWindow;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 我的订单
 */
public class OrderListActivity extends KBaseActivity<OrderListPresenter> implements OrderListView{

	/**
	 * Set in each onCreate; with two instances alive it refers to the newer one.
	 */
	public static OrderListActivity INSTANCE;
	/**
	 * An empty string means no date filter; the value is shared process-wide rather than held per
	 * instance.
	 */
	public static String orderFilterTime = "";

	/**
	 * tabItem indexes the titles built in initData, e.g. 1 opens the pending-payment page and 5
	 * the completed one.
	 */
	public static void launcheActivity(Activity context, int tabItem) {
		Intent intent = new Intent(context, OrderListActivity.class);
		intent.putExtra("tabItem", tabItem);
		context.startActivity(intent);
	}

	@BindView(R.id.order_tab)
	XTabLayout orderTab;
	@BindView(R.id.tb_order)
	Toolbar tbOrder;
	@BindView(R.id.order_vp)
	ViewPager orderVp;
	@BindView(R.id.img_serach_back)
	ImageView imgSerachBack;
	@BindView(R.id.ll_search)
	LinearLayout llSearch;
	@BindView(R.id.tv_filter)
	TextView tvFilter;

	/**
	 * The last confirmed filter, handed back to the popup so it reopens with that choice
	 * preselected; null until the first confirm.
	 */
	private OrderFilterConditionBean defaultChoose = null;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		INSTANCE = this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		orderFilterTime = "";
	}

	private int getTabItem() {
		return getIntent().getIntExtra("tabItem", 0);
	}

	@Override
	protected void initView() {
		llSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				OrderSearchActivity.jumpOrderSearchActivity(OrderListActivity.this);
			}
		});

		imgSerachBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvFilter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new XPopup.Builder(OrderListActivity.this).asCustom(new OrderFilterPopupWindow(OrderListActivity.this, defaultChoose, new OnFilterConfirmListenner() {
					@Override
					public void onConfirm(OrderFilterConditionBean orderFilterConditionBean) {
						// Both branches post the same argument-less event, so the new filter
						// reaches listeners only through orderFilterTime, which is updated before
						// the post.
						if (orderFilterConditionBean != null) {
							defaultChoose = orderFilterConditionBean;
							orderFilterTime = orderFilterConditionBean.getType();
							tvFilter.setText("已筛选");
							EventBus.getDefault().post(new OrderFilterEvent(), "order_date_filter");
						}else {
							tvFilter.setText("筛选");
							orderFilterTime = "";
							EventBus.getDefault().post(new OrderFilterEvent(), "order_date_filter");
						}
					}
				})).show();
			}
		});
	}


	@Override
	protected void initData() {
		// Titles and fragments are matched by index, and getCount uses the title list's size, so
		// both lists must keep the same length and order.
		List<String> mTitles = new ArrayList<>();
		mTitles.add("全部");
		mTitles.add("待付款");
		mTitles.add("待发货");
		mTitles.add("待收货");
		mTitles.add("待评价");
		mTitles.add("已完成");
		List<Fragment> fragmentList = new ArrayList<>();
		// The all-orders tab passes every status as one comma-separated list, while each other tab
		// passes a single status.
		fragmentList.add(OrderFragment.newInstance("canceled,pending,payed,posted_out,received,closed"));
		fragmentList.add(OrderFragment.newInstance("pending"));
		fragmentList.add(OrderFragment.newInstance("payed"));
		fragmentList.add(OrderFragment.newInstance("posted_out"));
		fragmentList.add(OrderFragment.newInstance("received"));
		fragmentList.add(OrderFragment.newInstance("closed"));

		FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mTitles, fragmentList);
		orderVp.setAdapter(adapter);
		// The default of 0 opens the all-orders page; ViewPager clamps indexes beyond the last
		// page.
		orderVp.setCurrentItem(getTabItem());
		// ViewPager raises any limit below 1 to 1, so the neighbouring pages are still created
		// ahead of time.
		orderVp.setOffscreenPageLimit(0);
		// Called after the adapter and current item are set, so the tabs take the adapter's page
		// titles and start on the chosen page.
		orderTab.setupWithViewPager(orderVp);
	}

	@Override
	public OrderListPresenter initPresenter() {
		return new OrderListPresenter(this);
	}

	@Override
	public int setLayoutId() {
		return R.layout.activity_order_list;
	}
	/**
	 * Serves the pre-built fragments from the list rather than creating new ones in getItem.
	 */
	public class FragmentAdapter extends FragmentStatePagerAdapter {
		private final List<String> mTitles;
		private final List<Fragment> fragmentList;

		public FragmentAdapter(FragmentManager fm, List<String> mTitles, List<Fragment> fragmentList) {
			super(fm);
			this.mTitles = mTitles;
			this.fragmentList = fragmentList;
		}

		@Override
		public int getCount() {
			return mTitles.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTitles.get(position);
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}
	}

}
