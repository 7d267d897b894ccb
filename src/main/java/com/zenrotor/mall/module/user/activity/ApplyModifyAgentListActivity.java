/*
 * Shows a paged list of requests to change the dedicated customer-service agent, with
 * pull-to-refresh, and opens the edit screen for a tapped row. The presenter fetches a page by
 * number and returns the rows through bindApplyModifyAgentListDataToUI. The shared page field
 * tells that callback whether to replace the list (page 1) or append to it. Pull-to-refresh and
 * every resume reset page to 1, while the adapter's load-more callback raises it before each
 * request. A page with fewer than 20 rows is taken as the last one.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.ApplyModifyAgentAdapter;
import com.zenrotor.mall.module.user.contact.ApplyModifyAgentListView;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.zenrotor.mall.module.user.presenter.ApplyModifyAgentListPreserter;
import com.zenrotor.mall.view.CustomRefreshHeader;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.decoration.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 申请修改专属客服列表
 */
public class ApplyModifyAgentListActivity extends KBaseActivity<ApplyModifyAgentListPreserter> implements ApplyModifyAgentListView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.srf_common)
    SmartRefreshLayout srfCommon;

    private ApplyModifyAgentAdapter applyModifyAgentAdapter;
    /**
     * Page number of the latest request; the result handler reads it again to choose between
     * replacing and appending rows.
     */
    private int page = 1;

    /**
     * Starts this screen from any activity; it passes no extras.
     */
    public static void jumpApplyModifyAgentActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ApplyModifyAgentListActivity.class));
    }

    @Override
    protected void initView() {
        initToolBar(true, "申请修改客服");
        srfCommon.setRefreshHeader(new CustomRefreshHeader(this));
        srfCommon.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rcvCommon.setLayoutManager(linearLayoutManager);
        applyModifyAgentAdapter = new ApplyModifyAgentAdapter();
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_data)
                .title("暂无修改专属客服申请")
                .build();
        // The adapter shows this view whenever it holds no rows.
        applyModifyAgentAdapter.setEmptyView(emptyView);
        rcvCommon.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getColor(R.color.colorbc), 1));
        // Registers this activity as the load-more listener, so scrolling to the end of the list
        // calls onLoadMoreRequested.
        applyModifyAgentAdapter.setOnLoadMoreListener(this, rcvCommon);
        rcvCommon.setAdapter(applyModifyAgentAdapter);
        applyModifyAgentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can yield null, and a null row is ignored instead of opening the edit
                // screen.
                ApplyAgentBean.RowsBean rowsBean = (ApplyAgentBean.RowsBean) adapter.getItem(position);
                if (rowsBean == null) {
                    return;
                }
                // Hands the whole row to the edit screen; onResume fetches the list again when the
                // user comes back.
                ModifyAgentActivity.jumpModifyAgentActivity(ApplyModifyAgentListActivity.this, rowsBean);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one, so the list reflects edits made in the
        // detail screen. It starts again from page 1 so the loaded rows are replaced, not appended.
        page = 1;
        presenter.getApplyModifyAgentList(page);
    }

    @Override
    protected void initData() {

    }

    @Override
    public ApplyModifyAgentListPreserter initPresenter() {
        return new ApplyModifyAgentListPreserter(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getApplyModifyAgentList(page);
        // Closes the refresh header after 2000 ms, whether or not the data has arrived by then.
        srfCommon.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, so when the result arrives the handler sees a
        // page above 1 and appends.
        page++;
        presenter.getApplyModifyAgentList(page);
    }

    @Override
    public void bindApplyModifyAgentListDataToUI(List<ApplyAgentBean.RowsBean> rowsBeans) {
        // A null result leaves both the list and the load-more state unchanged.
        if (rowsBeans == null) {
            return;
        }

        if (page == 1) {
            if (rowsBeans != null && rowsBeans.size() > 0) {
                // Fewer than 20 rows means there is no further page. For example, 13 rows are
                // shown and load-more is switched off, while exactly 20 rows keep it on.
                if (rowsBeans.size() < 20) {
                    applyModifyAgentAdapter.loadMoreEnd();
                    applyModifyAgentAdapter.setNewData(rowsBeans);
                    applyModifyAgentAdapter.setEnableLoadMore(false);
                } else {
                    applyModifyAgentAdapter.setNewData(rowsBeans);
                    applyModifyAgentAdapter.setEnableLoadMore(true);
                }
            } else {
                // With no rows on page 1, only the load-more footer is ended.
                applyModifyAgentAdapter.loadMoreEnd();
            }

            applyModifyAgentAdapter.notifyDataSetChanged();
        } else {
            // Clears the loading footer before deciding whether more pages remain.
            applyModifyAgentAdapter.loadMoreComplete();
            if (rowsBeans != null && rowsBeans.size() > 0) {
                // A short page, such as 7 rows, ends further loading, but its rows are still
                // appended.
                if (rowsBeans.size() < 20) {
                    applyModifyAgentAdapter.loadMoreEnd();
                }
                applyModifyAgentAdapter.addData(rowsBeans);
                applyModifyAgentAdapter.notifyDataSetChanged();
            } else {
                applyModifyAgentAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }
}
