/*
 * Shows the orders of one withdrawal record as a paged list. The record id arrives as the
 * cashHistoryId intent extra, and the presenter fetches page after page for it.
 * bindWithDrawDetailsListDataToUI is the single callback for every reply: it replaces the list on
 * page 1 and appends later pages. The page field is shared by pull-to-refresh, load-more and that
 * callback, which reads it to decide between replacing and appending.
 */
package com.zenrotor.mall.module.inside.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.adapter.WithdrawDetailsAdapter;
import com.zenrotor.mall.module.inside.contact.WithDrawDetailsView;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.zenrotor.mall.module.inside.presenter.WithDrawDetailsPresenter;
import com.zenrotor.mall.view.CustomRefreshHeader;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 提现详情：一次提现包含的订单，分页加载（每页20条）
 */
public class WithDrawDetailsActivity extends KBaseActivity<WithDrawDetailsPresenter> implements WithDrawDetailsView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final int PAGE_SIZE = 20;
    RecyclerView rcvCommon;
    SmartRefreshLayout srfCommon;
    WithdrawDetailsAdapter withdrawDetailsAdapter;
    /**
     * Pages count from 1; the value is the page last requested, not the last one received.
     */
    private int page = 1;

    /**
     * Entry point for other pages; the id stored here is read back by getCashHistoryId on every
     * request.
     */
    public static void jumpWithDrawDetailsListActivity(Context context, String cashHistoryId) {
        Intent intent = new Intent(context, WithDrawDetailsActivity.class);
        intent.putExtra("cashHistoryId", cashHistoryId);
        context.startActivity(intent);
    }

    private String getCashHistoryId() {
        return getIntent().getStringExtra("cashHistoryId");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "提现详情");
        rcvCommon = findViewById(R.id.rcv_common);
        srfCommon = findViewById(R.id.srf_common);
        srfCommon.setRefreshHeader(new CustomRefreshHeader(this));
        srfCommon.setOnRefreshListener(this);
        rcvCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        withdrawDetailsAdapter = new WithdrawDetailsAdapter();
        withdrawDetailsAdapter.setEmptyView(new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_order)
                .title("暂无提现明细")
                .build());
        // Passing the RecyclerView lets the adapter trigger load-more when the end of the list
        // scrolls into view.
        withdrawDetailsAdapter.setOnLoadMoreListener(this, rcvCommon);
        rcvCommon.setAdapter(withdrawDetailsAdapter);
    }

    @Override
    protected void initData() {
        presenter.getWithDrawDetailsList(page, getCashHistoryId());
    }

    @Override
    public WithDrawDetailsPresenter initPresenter() {
        return new WithDrawDetailsPresenter(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh starts again from page 1, so the reply replaces the whole list instead of
        // appending to it.
        page = 1;
        presenter.getWithDrawDetailsList(page, getCashHistoryId());
        // The refresh spinner closes after a fixed 2000 ms delay, regardless of when the reply
        // arrives.
        srfCommon.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter moves forward before the request is sent, so the callback sees the page it
        // is answering.
        page++;
        presenter.getWithDrawDetailsList(page, getCashHistoryId());
    }

    @Override
    public void bindWithDrawDetailsListDataToUI(List<WithDrawDetailsBean> list) {
        // Page 1 replaces everything, including after a refresh. Later pages stop the load-more
        // spinner and append, skipping a null list.
        if (page == 1) {
            withdrawDetailsAdapter.setNewData(list);
        } else {
            withdrawDetailsAdapter.loadMoreComplete();
            if (list != null) {
                withdrawDetailsAdapter.addData(list);
            }
        }
        // The reply carries no next-page flag, so a short page ends the list.
        if (list == null || list.size() < PAGE_SIZE) {
            // Example: page 2 with 20 rows keeps load-more active; page 3 with 7 rows, or a null
            // list, marks the end, and no further request fires.
            withdrawDetailsAdapter.loadMoreEnd();
        }
    }
}
