/*
 * Searches sell orders by keyword and shows the results a page at a time in a refreshable list
 * that also loads more pages, plus an eye toggle and a button on each item that opens a Flutter
 * page. A search starts from the search text or from the keyboard's search action. Both reject an
 * empty keyword and reset page to 1; pull-to-refresh also resets page to 1, and load-more raises
 * it by one. The presenter answers through bindSearchOrderDataToUI, which reads the same page
 * field to decide whether to replace the rows or append to them. So page must already hold the
 * requested page when the response arrives.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.inside.adapter.SellOrderListAdapter;
import com.zenrotor.mall.module.inside.contact.SellOrderSearchView;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.zenrotor.mall.module.inside.presenter.SellOrderSearchPresenter;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.CustomRefreshHeader;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public class SellOrderSearchActivity extends KBaseActivity<SellOrderSearchPresenter> implements SellOrderSearchView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.et_serach_keyword)
    EditText etSerachKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rcy_seach)
    RecyclerView rcySeach;
    @BindView(R.id.swr_search)
    SmartRefreshLayout swrSearch;
    @BindView(R.id.ll_order_search_container)
    LinearLayout llOrderSearchContainer;
    @BindView(R.id.img_serach_back)
    ImageView imgSerachBack;

    @BindView(R.id.img_sell_order_search_eye)
    ImageView imgSellOrderSearchEye;
    /**
     * Created in initView. Every callback below uses it, so none of them may run before initView.
     */
    SellOrderListAdapter sellOrderListAdapter;

    /**
     * 1-based index of the most recent request. For example, a search sets it to 1 and replaces
     * the rows; two load-mores then request pages 2 and 3, and each response is appended.
     */
    private int page = 1;

    /**
     * Starts true to match the open-eye icon. Each click on the eye icon flips it.
     */
    private boolean sellOrderEyeOpen = true;

    /**
     * The intent carries no extras, so the screen always opens with an empty keyword and an empty
     * list.
     */
    public static void jumpSellOrderSearch(Activity context) {
        Intent intent = new Intent(context, SellOrderSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    /**
     * Sends whatever text is in the field, with no empty check. finishRefresh(2000) closes the
     * header after a 2000 ms delay whether or not the response has arrived.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.searchSellOrder(etSerachKeyword.getText().toString(), page);
        swrSearch.finishRefresh(2000);
    }

    /**
     * Raises page before the request, so the response is handled by the append branch of
     * bindSearchOrderDataToUI.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.searchSellOrder(etSerachKeyword.getText().toString(), page);
    }

    @Override
    protected void initView() {
        swrSearch.setRefreshHeader(new CustomRefreshHeader(this));
        // The same hint text is shown as a toast when a search is tried with an empty keyword.
        etSerachKeyword.setHintTextColor(getContext().getResources().getColor(R.color.baise));
        etSerachKeyword.setHint("请输入搜索订单号或商品名称");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcySeach.setLayoutManager(manager);
        sellOrderListAdapter = new SellOrderListAdapter();
        rcySeach.setAdapter(sellOrderListAdapter);

        swrSearch.setOnRefreshListener(this);
        // Load-more is tied to rcySeach's scrolling. Whether it can trigger is then set by each
        // response through setEnableLoadMore.
        sellOrderListAdapter.setOnLoadMoreListener(this, rcySeach);

        etSerachKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search action is always consumed by returning true, even when the empty
                // keyword is only answered with a toast. Other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(etSerachKeyword.getText().toString())) {
                        ToastUtils.showShortToast(SellOrderSearchActivity.this, "请输入搜索订单号或商品名称");
                    } else {
                        KeyboardUtil.hideSoftInput(SellOrderSearchActivity.this);
                        page = 1;
                        presenter.searchSellOrder(etSerachKeyword.getText().toString(), page);
                    }
                    return true;
                }
                return false;
            }
        });

        sellOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast without a type check, so the adapter must hold only
                // SellOrderBean rows.
                SellOrderBean bean=(SellOrderBean)adapter.getItem(position);
                // Only the ll_create_banner child is handled. It passes the order id and the
                // order's member id, under the key directMemberId, to the Flutter route.
                if(view.getId()==R.id.ll_create_banner){
                    HashMap<String, Object> map=new HashMap<String,Object>();
                    map.put("orderId",bean.getOrderId());
                    map.put("directMemberId",bean.getMemberId());
                    FlutterBoost.instance().open("flutterroute://mall/order/direct_order_receipt_page",map);
                }
            }
        });

    }

    @Override
    public SellOrderSearchPresenter initPresenter() {
        return new SellOrderSearchPresenter(this);
    }

    @Override
    public void bindSearchOrderDataToUI(BQJListResponse<SellOrderBean> sellOrderBeanBQJListResponse) {
        // The empty view is set before the null check, so even a null response leaves it in place
        // for an empty list.
        EmptyView emptyView = new EmptyView.Builder(this).logo(R.mipmap.ic_empty_search).title("why？搜索不到啊~").build();
        sellOrderListAdapter.setEmptyView(emptyView);
        if (sellOrderBeanBQJListResponse == null)
            return;
        // Page 1 replaces the rows; any later page appends. In both cases hasNextPage turns
        // load-more on or off, and loadMoreEnd marks the end of the data when there is no next
        // page.
        if (page == 1) {
            sellOrderListAdapter.setNewData(sellOrderBeanBQJListResponse.getRows());
            sellOrderListAdapter.setEnableLoadMore(sellOrderBeanBQJListResponse.isHasNextPage());
            if (!sellOrderBeanBQJListResponse.isHasNextPage()) {
                sellOrderListAdapter.loadMoreEnd();
            }
            sellOrderListAdapter.notifyDataSetChanged();
        } else {
            // Completes the running load-more before the rows are added, so the adapter can accept
            // the next load-more request.
            sellOrderListAdapter.loadMoreComplete();
            sellOrderListAdapter.addData(sellOrderBeanBQJListResponse.getRows());
            sellOrderListAdapter.setEnableLoadMore(sellOrderBeanBQJListResponse.isHasNextPage());
            if (!sellOrderBeanBQJListResponse.isHasNextPage()) {
                sellOrderListAdapter.loadMoreEnd();
            }
            sellOrderListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes the current eye state to the adapter and redraws every row. Both branches differ only
     * in the flag they pass.
     */
    private void infoShowHide() {
        if (sellOrderEyeOpen) {
            sellOrderListAdapter.setInfoShowHideFlag(true);
            sellOrderListAdapter.notifyDataSetChanged();
        } else {
            sellOrderListAdapter.setInfoShowHideFlag(false);
            sellOrderListAdapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.img_serach_back,R.id.tv_search,R.id.img_sell_order_search_eye})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_sell_order_search_eye:
                sellOrderEyeOpen = !sellOrderEyeOpen;
                // The icon shows the closed eye when the flag is false and the open eye when it is
                // true.
                imgSellOrderSearchEye.setImageResource(!sellOrderEyeOpen ? R.mipmap.ic_sell_order_eye_close : R.mipmap.ic_sell_order_eye_open);
                infoShowHide();
                break;
            case R.id.tv_search:
                if (TextUtils.isEmpty(etSerachKeyword.getText().toString())) {
                    ToastUtils.showShortToast(this, "请输入搜索订单号或商品名称");
                    return;
                }
                page = 1;
                presenter.searchSellOrder(etSerachKeyword.getText().toString(), page);
                break;
            case R.id.img_serach_back:
                finish();
                break;
        }

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sell_order_search;
    }
}
