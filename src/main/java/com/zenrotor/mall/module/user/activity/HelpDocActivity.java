/*
 * Shows the help documents as a vertical pull-to-refresh list. The presenter fetches the documents
 * on startup and on every pull, then passes them to bindHelpDocDataToUI, which replaces the
 * adapter's contents.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.HelpDocAdapter;
import com.zenrotor.mall.module.user.contact.HelpDocView;
import com.zenrotor.mall.module.user.entity.HelpDocBean;
import com.zenrotor.mall.module.user.presenter.HelpDocPresenter;
import com.zenrotor.mall.view.CustomRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * <p>
 * - @Description: 帮助文档界面
 */
public class HelpDocActivity extends KBaseActivity<HelpDocPresenter> implements HelpDocView, OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.srf_common)
    SmartRefreshLayout srfCommon;
    private HelpDocAdapter helpDocAdapter;

    public static void jumpHelpDocActivity(Activity activity) {
        Intent mIntent = new Intent(activity, HelpDocActivity.class);
        activity.startActivity(mIntent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "帮助文档");
        // The activity itself is the refresh listener, so a pull calls onRefresh below.
        srfCommon.setRefreshHeader(new CustomRefreshHeader(this));
        srfCommon.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcvCommon.setLayoutManager(layoutManager);
        helpDocAdapter = new HelpDocAdapter();
        rcvCommon.setAdapter(helpDocAdapter);
    }

    @Override
    protected void initData() {
        presenter.getHelpDoc();
    }

    @Override
    public HelpDocPresenter initPresenter() {
        return new HelpDocPresenter(this);
    }

    /**
     * The refresh indicator closes after a fixed 2000 ms delay, not when the request returns, so
     * it can disappear before new data arrives or stay visible after it has arrived.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getHelpDoc();
        srfCommon.finishRefresh(2000);

    }

    @Override
    public void bindHelpDocDataToUI(List<HelpDocBean> records) {
        helpDocAdapter.setNewData(records);
        helpDocAdapter.notifyDataSetChanged();
    }
}
