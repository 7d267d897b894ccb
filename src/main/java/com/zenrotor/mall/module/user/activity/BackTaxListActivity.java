/*
 * Shows the user's paged list of payment details, with pull-to-refresh, load-more and a button on
 * each row that copies its order code to the clipboard. The first page is fetched once in
 * initData. Refresh resets the shared page counter to 1, and load-more raises it before asking the
 * presenter. When results arrive, bindBackTaxListDataToUI replaces the rows for page 1 and appends
 * them for later pages. It uses the response's hasNextPage flag, not a row count, to decide
 * whether loading more stays enabled.
 */
package com.zenrotor.mall.module.user.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.user.adapter.BackTaxListAdapter;
import com.zenrotor.mall.module.user.contact.BackTaxView;
import com.zenrotor.mall.module.user.entity.BackTaxBean;
import com.zenrotor.mall.module.user.presenter.BackTaxPresenter;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.CustomRefreshHeader;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 我的缴纳明细
 */
public class BackTaxListActivity extends KBaseActivity<BackTaxPresenter> implements BackTaxView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.srf_common)
    SmartRefreshLayout srfCommon;
    /**
     * Page of the latest request; bindBackTaxListDataToUI reads it to choose between replacing and
     * appending.
     */
    private int page = 1;

    BackTaxListAdapter backTaxListAdapter;

    public static void jumpBackTaxListActivity(Context context) {
        context.startActivity(new Intent(context, BackTaxListActivity.class));
    }

    @Override
    protected void initView() {
        initToolBar(true, "缴纳明细");
        srfCommon.setRefreshHeader(new CustomRefreshHeader(this));
        srfCommon.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rcvCommon.setLayoutManager(linearLayoutManager);
        backTaxListAdapter = new BackTaxListAdapter();
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_order)
                .title("sorry~你已经没有订单了~")
                .build();
        backTaxListAdapter.setEmptyView(emptyView);

        // Lets the adapter call onLoadMoreRequested when the list is scrolled to its end.
        backTaxListAdapter.setOnLoadMoreListener(this, rcvCommon);
        rcvCommon.setAdapter(backTaxListAdapter);
        // Child clicks come from views inside a row, and only the copy button is handled.
        backTaxListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BackTaxBean backTaxBean = (BackTaxBean) adapter.getItem(position);
                if (backTaxBean == null) {
                    return;
                }

                // Copies the row's order code as plain text, then a short toast confirms it.
                if (view.getId() == R.id.tv_order_num_copy) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", backTaxBean.getOrderCode());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShortToast(BackTaxListActivity.this, "复制成功");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the first page once at start-up; nothing reloads the list on resume.
        presenter.getBackTaxList(page);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public BackTaxPresenter initPresenter() {
        return new BackTaxPresenter(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getBackTaxList(page);
        // Hides the refresh header 2000 ms later, whether or not the request has returned.
        srfCommon.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the call so the result is appended; for example, after page 1 the next
        // request asks for page 2.
        page++;
        presenter.getBackTaxList(page);
    }

    @Override
    public void bindBackTaxListDataToUI(BQJListResponse<BackTaxBean> data) {
        // Page 1 replaces any rows already shown, so a refresh drops pages that were appended
        // earlier.
        if (page == 1) {
            backTaxListAdapter.setNewData(data.getRows());
            // Turns further loading on or off from the server's flag, and marks the end of the
            // list when there is no next page.
            backTaxListAdapter.setEnableLoadMore(data.isHasNextPage());
            if (!data.isHasNextPage()) {
                backTaxListAdapter.loadMoreEnd();
            }
            backTaxListAdapter.notifyDataSetChanged();
        } else {
            // Stops the loading footer before the new rows are appended.
            backTaxListAdapter.loadMoreComplete();
            backTaxListAdapter.addData(data.getRows());
            backTaxListAdapter.setEnableLoadMore(data.isHasNextPage());
            if (!data.isHasNextPage()) {
                backTaxListAdapter.loadMoreEnd();
            }
            backTaxListAdapter.notifyDataSetChanged();
        }
    }
}
