/*
 * Shows the withdrawal records for one status as a paged list with pull-to-refresh. Tapping a row
 * opens its details, and tapping its reject-reason view opens a popup. Each request goes through
 * the presenter with the status from the fragment arguments and the page field; refresh sets page
 * to 1 and load-more increments it. The presenter returns rows through bindWithDrawListDataToUI.
 * It replaces the list when page is 1 and appends otherwise, and it treats any batch of fewer than
 * 20 rows as the last page.
 */
package com.zenrotor.mall.module.inside.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.module.inside.activity.WithDrawDetailsActivity;
import com.zenrotor.mall.module.inside.adapter.WithDrawListAdapter;
import com.zenrotor.mall.module.inside.contact.WithDrawListView;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;
import com.zenrotor.mall.module.inside.presenter.WithDrawListPresenter;
import com.zenrotor.mall.view.CustomRefreshHeader;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.popupwindow.DeclarePopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 提现列表
 */

public class WithDrawListFragment extends KBaseFragment<WithDrawListPresenter> implements WithDrawListView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_with_draw_list)
    RecyclerView rcvWithDrawList;
    @BindView(R.id.swr_with_draw_list)
    SmartRefreshLayout swrWithDrawList;
    /**
     * Page of the latest request, starting at 1. bindWithDrawListDataToUI compares it with 1 to
     * choose between replacing and appending.
     */
    private int page = 1;

    private WithDrawListAdapter withDrawListAdapter;

    /**
     * Stores the status under "status" so getStatus can read it for each request, including after
     * the fragment is recreated.
     */
    public static Fragment getInstance(String status) {
        Fragment togBuyFrament = new WithDrawListFragment();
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
        swrWithDrawList.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        swrWithDrawList.setOnRefreshListener(this);
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvWithDrawList.setLayoutManager(mManager);
        // Shown by the adapter whenever its data list is empty, for example after a first page
        // that cleared the list and added nothing.
        EmptyView emptyView = new EmptyView.Builder(getActivity())
                .logo(R.mipmap.ic_empty_data)
                .title("你还没有进行过提现申请")
                .build();
        withDrawListAdapter = new WithDrawListAdapter();
        withDrawListAdapter.setEmptyView(emptyView);
        rcvWithDrawList.setAdapter(withDrawListAdapter);
        // Reaching the end of this RecyclerView calls onLoadMoreRequested while load-more is
        // enabled.
        withDrawListAdapter.setOnLoadMoreListener(this, rcvWithDrawList);
        withDrawListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WithDrawListBean.RowsBean item = (WithDrawListBean.RowsBean) adapter.getItem(position);
                // Skips the jump when the adapter has no item at this position.
                if (item == null) return;
                // Opens the details screen for the tapped record, identified by its cash history
                // id.
                WithDrawDetailsActivity.jumpWithDrawDetailsListActivity(getActivity(), item.getCashHistoryId());
            }
        });
        withDrawListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WithDrawListBean.RowsBean rowsBean = (WithDrawListBean.RowsBean) adapter.getItem(position);
                // Only the reject-reason view in a row reacts; other child clicks do nothing here.
                if (view.getId() == R.id.tv_reject_reason) {
                    // The popup shows a fixed title and this row's rejection reason text.
                    DeclarePopupWindow declarePopupWindow = new DeclarePopupWindow(getActivity(), "驳回原因", rowsBean.getRejectReason());
                    new XPopup.Builder(getActivity())
                            .asCustom(declarePopupWindow)
                            .show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getWithDrawList(getStatus(), page);
    }

    @Override
    public WithDrawListPresenter initPresenter() {
        return new WithDrawListPresenter(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getWithDrawList(getStatus(), page);
        // The header closes after a fixed 2000 ms, whether or not the response has arrived.
        swrWithDrawList.finishRefresh(2000);
    }


    @Override
    public void onLoadMoreRequested() {
        // page is incremented before the request, so the first load-more after a refresh asks for
        // page 2.
        page++;
        presenter.getWithDrawList(getStatus(), page);
    }


    @Override
    public void bindWithDrawListDataToUI(List<WithDrawListBean.RowsBean> rowsBeanList) {
        if (page == 1) {
            // Old rows are dropped first, so a null or empty first page leaves the list empty and
            // the empty view appears.
            withDrawListAdapter.getData().clear();
            // For a non-empty first page, 7 rows mark the end and turn load-more off, while 20
            // rows keep it on. If page 2 then comes back empty, loadMoreEnd in the append branch
            // closes the list.
            if (rowsBeanList != null && rowsBeanList.size() > 0) {
                // fewer than a full page of 20 means there is nothing more to load
                if (rowsBeanList.size() < 20) {
                    withDrawListAdapter.loadMoreEnd();
                    withDrawListAdapter.setNewData(rowsBeanList);
                    withDrawListAdapter.setEnableLoadMore(false);
                } else {
                    withDrawListAdapter.setNewData(rowsBeanList);
                    withDrawListAdapter.setEnableLoadMore(true);
                }
            } else {
                withDrawListAdapter.loadMoreEnd();
            }
            withDrawListAdapter.notifyDataSetChanged();
        } else {
            // Ends the loading state of the request that produced this batch, before any rows are
            // added or the end is marked.
            withDrawListAdapter.loadMoreComplete();
            if (rowsBeanList != null && rowsBeanList.size() > 0) {
                // For example, page 3 returning 5 rows marks the end and still appends those 5
                // rows.
                if (rowsBeanList.size() < 20)
                    withDrawListAdapter.loadMoreEnd(false);
                withDrawListAdapter.addData(rowsBeanList);
                withDrawListAdapter.notifyDataSetChanged();
            } else {
                // A null or empty later page adds nothing and only marks the end of the list.
                withDrawListAdapter.loadMoreEnd();
            }
        }

    }
}
