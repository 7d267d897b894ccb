/*
 * Shows the withdrawal records for one status as a vertical list that reloads on pull-down and
 * loads more rows on scroll. The status given to getInstance is kept in the fragment arguments and
 * sent with every request, along with the page field; refresh resets page to 1 and load-more
 * increments it. The presenter answers through bindShopWithDrawListDataToUI, which reads the same
 * page field to choose between replacing and appending rows. page must therefore still hold the
 * requested number when the response arrives.
 */
package com.zenrotor.mall.module.inside.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.inside.adapter.ShopWithDrawListAdapter;
import com.zenrotor.mall.module.inside.contact.ShopWithDrawListView;
import com.zenrotor.mall.module.inside.entity.ShopWithDrawBean;
import com.zenrotor.mall.module.inside.presenter.ShopWithDrawListPresenter;
import com.zenrotor.mall.view.CustomRefreshHeader;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 提现列表
 */

public class ShopWithDrawListFragment extends KBaseFragment<ShopWithDrawListPresenter> implements ShopWithDrawListView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_with_draw_list)
    RecyclerView rcvWithDrawList;
    @BindView(R.id.swr_with_draw_list)
    SmartRefreshLayout swrWithDrawList;
    /**
     * Page number of the latest request: 1 means a fresh list, and any higher value makes the next
     * response append.
     */
    private int page = 1;

    private ShopWithDrawListAdapter shopWithDrawListAdapter;

    /**
     * Puts the status in the arguments bundle, so it comes back with the fragment and getStatus
     * can read it before each request.
     */
    public static Fragment getInstance(String status) {
        Fragment togBuyFrament = new ShopWithDrawListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        togBuyFrament.setArguments(bundle);
        return togBuyFrament;
    }

    private String getStatus() {
        return getArguments().getString("status");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_with_draw_list;
    }

    @Override
    protected void initView() {
        // Pulling down on this layout calls onRefresh on this fragment.
        swrWithDrawList.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        swrWithDrawList.setOnRefreshListener(this);
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvWithDrawList.setLayoutManager(mManager);
        // The adapter shows this view in place of rows whenever its data list is empty, for
        // example after a first page with no rows.
        EmptyView emptyView = new EmptyView.Builder(getActivity())
                .logo(R.mipmap.ic_empty_data)
                .title("你还没有进行过提现申请")
                .build();
        shopWithDrawListAdapter = new ShopWithDrawListAdapter();
        shopWithDrawListAdapter.setEmptyView(emptyView);
        rcvWithDrawList.setAdapter(shopWithDrawListAdapter);
        // Scrolling to the end of this RecyclerView calls onLoadMoreRequested.
        shopWithDrawListAdapter.setOnLoadMoreListener(this, rcvWithDrawList);
    }

    @Override
    protected void initData() {
        // The first request uses page's starting value of 1, so its response replaces the list.
        presenter.getWithDrawList(getStatus(), page);
    }

    @Override
    public ShopWithDrawListPresenter initPresenter() {
        return new ShopWithDrawListPresenter(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page before the request makes the response replace the list instead of
        // appending to it. For example, after pages 1 to 3 have loaded, the list starts again from
        // page 1.
        page = 1;
        presenter.getWithDrawList(getStatus(), page);
        // Closes the header after a fixed 2000 ms delay, whenever the response actually comes.
        swrWithDrawList.finishRefresh(2000);
    }


    @Override
    public void onLoadMoreRequested() {
        // page is incremented before the request, so from page 1 the next call asks for page 2 and
        // its response takes the append branch.
        page++;
        presenter.getWithDrawList(getStatus(), page);
    }


    @Override
    public void bindShopWithDrawListDataToUI(BQJListResponse<ShopWithDrawBean> rowsBeanList) {
        // Page 1 replaces the adapter data, and the response's hasNextPage flag decides whether
        // scrolling can load further pages.
        if (page == 1) {
            shopWithDrawListAdapter.setNewData(rowsBeanList.getRows());
            shopWithDrawListAdapter.setEnableLoadMore(rowsBeanList.isHasNextPage());
            if (!rowsBeanList.isHasNextPage()) {
                shopWithDrawListAdapter.loadMoreEnd();
            }
            shopWithDrawListAdapter.notifyDataSetChanged();
        } else {
            // Clears the adapter's loading state from the request that produced this page before
            // the new rows are added.
            shopWithDrawListAdapter.loadMoreComplete();
            shopWithDrawListAdapter.addData(rowsBeanList.getRows());
            shopWithDrawListAdapter.setEnableLoadMore(rowsBeanList.isHasNextPage());
            if (!rowsBeanList.isHasNextPage()) {
                shopWithDrawListAdapter.loadMoreEnd();
            }
            shopWithDrawListAdapter.notifyDataSetChanged();
        }

    }
}
