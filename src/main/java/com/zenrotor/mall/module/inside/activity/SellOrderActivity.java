/*
 * Shows a paged list of the user's sales orders with commission totals. SellOrderPresenter loads
 * the totals and the order pages, and the results come back through bindSellOrderAmountToUI and
 * bindSellOrderListDataToUI. The fields page, type and saleDate are shared by every request. The
 * four category tabs, the day and month pickers, pull-to-refresh and adapter load-more each change
 * some of these fields and then ask the presenter again. A date pick reloads both the totals and
 * the list, while a tab change or refresh reloads only the list.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.inside.adapter.SellOrderListAdapter;
import com.zenrotor.mall.module.inside.contact.SellOrderView;
import com.zenrotor.mall.module.inside.entity.SellAmountBean;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.zenrotor.mall.module.inside.presenter.SellOrderPresenter;
import com.zenrotor.mall.old.MyUtils.ColorString;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.view.CustomRefreshHeader;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for SellOrderPresenter and handles both pull-to-refresh and the adapter's
 * load-more requests, so all list reloads run through the same getSellOrders call.
 */
public class SellOrderActivity extends KBaseActivity<SellOrderPresenter> implements SellOrderView,
        OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_filter_date)
    TextView tvFilterDate;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_choosed_date)
    TextView tvChoosedDate;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_money_title)
    TextView tvTotalMoneyTitle;
    @BindView(R.id.tv_directyly)
    TextView tvDirectyly;
    @BindView(R.id.tv_culture)
    TextView tvCulture;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.view_directly)
    View viewDirectly;
    @BindView(R.id.view_culture)
    View viewCulture;
    @BindView(R.id.view_team)
    View viewTeam;
    @BindView(R.id.view_invalid)
    View viewInvalid;
    @BindView(R.id.rcv_sell_order)
    RecyclerView rcvSellOrder;
    @BindView(R.id.img_sell_order_eye)
    ImageView imgSellOrderEye;
    @BindView(R.id.ll_filter_date)
    LinearLayout llFilterDate;
    @BindView(R.id.ll_choosed_date)
    LinearLayout llChoosedDate;
    @BindView(R.id.ll_directly)
    LinearLayout llDirectly;
    @BindView(R.id.ll_culture)
    LinearLayout llCulture;
    @BindView(R.id.ll_team)
    LinearLayout llTeam;
    @BindView(R.id.ll_invalid)
    LinearLayout llInvalid;
    @BindView(R.id.swr_sell_order)
    SmartRefreshLayout swrSellOrder;

    private List<String> titles = new ArrayList<>();
    /**
     * True when saleDate holds a month ("yyyy-MM"), false when it holds a single day
     * ("yyyy-MM-dd"); it decides which picker each date control opens.
     */
    private boolean isFilterByMonth = false;
    /**
     * Holds the last date picked, so the next picker opens on it; it must be declared before
     * saleDate because saleDate's initializer reads it.
     */
    Calendar selectedDate = Calendar.getInstance();
    /**
     * Page number sent to the presenter; every new query resets it to 1, and load-more increments
     * it, so 1 means replace the list and anything higher means append.
     */
    private int page = 1;
    /**
     * Order category sent as a string: 1 for the direct tab, 2 for the culture tab, 100 for the
     * team tab and 4 for the invalid tab, matching the click handlers below.
     */
    private int type = 1;
    /**
     * Starts as today's date in day format, which matches the day mode that isFilterByMonth =
     * false describes.
     */
    private String saleDate = DateUtils.dateToString( selectedDate.getTime(),"yyyy-MM-dd");
    private SellOrderListAdapter sellOrderListAdapter;
    @BindView(R.id.ll_tab_title)
    LinearLayout llTabTitle;
    /**
     * When false, the total and the tab header are hidden and the adapter is told to hide its
     * amounts.
     */
    private boolean sellOrderEyeOpen = true;

    /**
     * Entry point for other screens; the activity needs no extras because all query state starts
     * from its field defaults.
     */
    public static void jumpSellOrderActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SellOrderActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sell_order;
    }

    @Override
    protected void initView() {
        initToolBar(true,"销售订单");
        tvFilterDate.setText("按月选择");
        // The tab labels below are placeholders showing (0) until bindSellOrderAmountToUI replaces
        // them with the loaded amounts.
        tvChoosedDate.setText( DateUtils.dateToString( selectedDate.getTime(),"yyyy-MM-dd"));
        tvDirectyly.setText("直属\n(0)");
        tvCulture.setText("培育金\n(0)");
        tvTeam.setText("团队津贴\n(0)");
        tvInvalid.setText("无效");
        swrSellOrder.setRefreshHeader(new CustomRefreshHeader(this));
        swrSellOrder.setOnRefreshListener(this);
        sellOrderListAdapter = new SellOrderListAdapter();
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_order)
                .title("sorry~你已经没有订单了~")
                .build();
        sellOrderListAdapter.setEmptyView(emptyView);

        // Load-more is tied to this RecyclerView; scrolling near the end calls
        // onLoadMoreRequested, which fetches the next page.
        sellOrderListAdapter.setOnLoadMoreListener(this, rcvSellOrder);
        rcvSellOrder.setLayoutFrozen(true);
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvSellOrder.setLayoutManager(mLayoutManager);
        rcvSellOrder.setAdapter(sellOrderListAdapter);
        // Only taps on a row's ll_create_banner child react; other child views fall through the
        // switch and do nothing.
        sellOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SellOrderBean item = (SellOrderBean)adapter.getItem(position);
                switch (view.getId()){
                    case R.id.ll_create_banner:


                        // Passes the row's order id and member id to the Flutter receipt page
                        // opened through FlutterBoost.
                        HashMap<String,Object> flutterPars = new HashMap<>();
                        flutterPars.put("orderId",item.getOrderId());
                        flutterPars.put("directMemberId",item.getMemberId());
                        FlutterBoost.instance().open("flutterroute://mall/order/direct_order_receipt_page", flutterPars);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both requests use the initial day-format date, so the first screen shows today's totals
        // and page 1 of the direct-category orders.
        presenter.getSellOrderAmount(DateUtils.dateToString( selectedDate.getTime(),"yyyy-MM-dd"));
        presenter.getSellOrders(page,String.valueOf(type),saleDate);

    }

    @Override
    public SellOrderPresenter initPresenter() {
        return new SellOrderPresenter(this);
    }

    /**
     * Applies sellOrderEyeOpen to the header and the list; the list is redrawn in both branches
     * because the adapter's flag changes how rows are bound.
     */
    private void infoShowHide(){
        if(sellOrderEyeOpen){
            tvTotalMoney.setVisibility(View.VISIBLE);
            tvTotalMoneyTitle.setVisibility(View.VISIBLE);

            // Reads the total from the presenter's stored SellAmountBean instead of the view text,
            // because the text was overwritten while the total was hidden.
            tvTotalMoney.setText(DoubleArith.DF(presenter.getSellAmountBean().getTotalCommission()));
            tvTotalMoneyTitle.setText("总提成");
            llTabTitle.setVisibility(View.VISIBLE);
            sellOrderListAdapter.setInfoShowHideFlag(true);
            sellOrderListAdapter.notifyDataSetChanged();
        }else{

            // INVISIBLE keeps the header's space in the layout, whereas the tab header below uses
            // GONE and collapses.
            tvTotalMoney.setVisibility(View.INVISIBLE);
            tvTotalMoneyTitle.setVisibility(View.INVISIBLE);

            llTabTitle.setVisibility(View.GONE);
            sellOrderListAdapter.setInfoShowHideFlag(false);
            sellOrderListAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_search, R.id.ll_choosed_date, R.id.ll_directly, R.id.ll_culture, R.id.ll_team, R.id.ll_invalid, R.id.ll_filter_date,
    R.id.img_sell_order_eye})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                SellOrderSearchActivity.jumpSellOrderSearch(this);
                break;
            case R.id.img_sell_order_eye:
                // Flips the flag and swaps the eye icon to match before infoShowHide applies the
                // new state.
                sellOrderEyeOpen = !sellOrderEyeOpen;
                imgSellOrderEye.setImageResource(sellOrderEyeOpen ? R.mipmap.ic_sell_order_eye_open : R.mipmap.ic_sell_order_eye_close);
                infoShowHide();
                break;
            case R.id.ll_filter_date:


                // This control switches modes, so it opens the picker for the mode that is not
                // active: day mode opens the month picker, and month mode opens the day picker.
                if (isFilterByMonth) {
                    //日期
                    showilterByDay();
                } else {
                    //月份
                    showFilterByMonth();
                }

                break;
            case R.id.ll_choosed_date:
                // This control keeps the current mode and opens the picker for it again, so the
                // user can change the date without changing the granularity.
                if (isFilterByMonth) {
                    //月份
                    showFilterByMonth();
                } else {
                    //日期
                    showilterByDay();
                }


                break;
            // Each tab case follows the same steps: set type, reset page to 1 so the response
            // replaces the list, highlight the tab's text and underline, and reload only the list;
            // the totals keep their current value.
            case R.id.ll_directly:
                type = 1;
                page = 1;
                tvDirectyly.setTextColor(getResources().getColor(R.color.coloreb6f82));
                tvCulture.setTextColor(getResources().getColor(R.color.color66));
                tvTeam.setTextColor(getResources().getColor(R.color.color66));
                tvInvalid.setTextColor(getResources().getColor(R.color.color66));
                viewDirectly.setVisibility(View.VISIBLE);
                viewCulture.setVisibility(View.INVISIBLE);
                viewTeam.setVisibility(View.INVISIBLE);
                viewInvalid.setVisibility(View.INVISIBLE);
                presenter.getSellOrders(page,String.valueOf(type),saleDate);
                break;
            case R.id.ll_culture:
                type = 2;
                page = 1;
                tvDirectyly.setTextColor(getResources().getColor(R.color.color66));
                tvCulture.setTextColor(getResources().getColor(R.color.coloreb6f82));
                tvTeam.setTextColor(getResources().getColor(R.color.color66));
                tvInvalid.setTextColor(getResources().getColor(R.color.color66));
                viewDirectly.setVisibility(View.INVISIBLE);
                viewCulture.setVisibility(View.VISIBLE);
                viewTeam.setVisibility(View.INVISIBLE);
                viewInvalid.setVisibility(View.INVISIBLE);
                presenter.getSellOrders(page,String.valueOf(type),saleDate);
                break;
            case R.id.ll_team:
                // The team tab sends category 100, not 3.
                type = 100;
                page = 1;
                tvDirectyly.setTextColor(getResources().getColor(R.color.color66));
                tvCulture.setTextColor(getResources().getColor(R.color.color66));
                tvTeam.setTextColor(getResources().getColor(R.color.coloreb6f82));
                tvInvalid.setTextColor(getResources().getColor(R.color.color66));
                viewDirectly.setVisibility(View.INVISIBLE);
                viewCulture.setVisibility(View.INVISIBLE);
                viewTeam.setVisibility(View.VISIBLE);
                viewInvalid.setVisibility(View.INVISIBLE);
                presenter.getSellOrders(page,String.valueOf(type),saleDate);
                break;
            case R.id.ll_invalid:
                type = 4;
                page = 1;
                tvDirectyly.setTextColor(getResources().getColor(R.color.color66));
                tvCulture.setTextColor(getResources().getColor(R.color.color66));
                tvTeam.setTextColor(getResources().getColor(R.color.color66));
                tvInvalid.setTextColor(getResources().getColor(R.color.coloreb6f82));
                viewDirectly.setVisibility(View.INVISIBLE);
                viewCulture.setVisibility(View.INVISIBLE);
                viewTeam.setVisibility(View.INVISIBLE);
                viewInvalid.setVisibility(View.VISIBLE);
                presenter.getSellOrders(page,String.valueOf(type),saleDate);
                break;
        }
    }

    /**
     * Builds a year-month-day picker; the boolean array turns on year, month and day and hides
     * hour, minute and second.
     */
    private void showilterByDay(){
        Calendar startCalendar = Calendar.getInstance();
        // Calendar.set changes only the date fields, so both range limits keep the current time of
        // day.
        startCalendar.set(2019, Calendar.JANUARY, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2029, Calendar.DECEMBER, 31);
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Choosing a day puts the screen in day mode, and the filter control's label then
                // offers month mode.
                isFilterByMonth = false;
                tvFilterDate.setText("按月选择");
                // Saving the pick into selectedDate makes the next picker open on this day.
                selectedDate.setTime(date);
                tvChoosedDate.setText(DateUtils.dateToString(date, "yyyy-MM-dd"));
                page = 1;
                // saleDate is formatted with the day pattern, and both totals and list are
                // reloaded from page 1 for the current tab's type.
                saleDate =DateUtils.dateToString( selectedDate.getTime(),"yyyy-MM-dd");
                presenter.getSellOrderAmount(saleDate);
                presenter.getSellOrders(page,String.valueOf(type),saleDate);
            }
        })
                .setOutSideCancelable(true)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startCalendar, endCalendar)

                .setType(new boolean[]{true, true, true, false, false, false})

                .setTitleSize(20)
                .setTitleColor(Color.parseColor(ColorString.color999999))
                .setSubmitColor(Color.parseColor(ColorString.colormain))
                .setCancelColor(Color.parseColor(ColorString.color999999))
                .build();
        timePickerView.show();
    }

    /**
     * Same flow as showilterByDay, but the picker shows only year and month, and the result is
     * stored as "yyyy-MM", so the presenter receives a month-wide date string.
     */
    private void showFilterByMonth() {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(2019, Calendar.JANUARY, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2029, Calendar.DECEMBER, 31);
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                isFilterByMonth = true;
                tvFilterDate.setText("按日选择");
                selectedDate.setTime(date);
                tvChoosedDate.setText(DateUtils.dateToString(date, "yyyy-MM"));
                // Only year and month are kept, so any picked day inside the same month yields the
                // same saleDate.
                saleDate =  DateUtils.dateToString(date,"yyyy-MM");
                presenter.getSellOrderAmount(saleDate);
                // page is reset before getSellOrders runs, which is the only call that reads it,
                // so the reset still lands in time.
                page = 1;
                presenter.getSellOrders(page,String.valueOf(type),saleDate);
            }
        })
                .setOutSideCancelable(true)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentTextSize(18)
                .setRangDate(startCalendar, endCalendar)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})

                .setTitleSize(20)
                .setTitleColor(Color.parseColor(ColorString.color999999))
                .setSubmitColor(Color.parseColor(ColorString.colormain))
                .setCancelColor(Color.parseColor(ColorString.color999999))
                .build();
        timePickerView.show();
    }

    @Override
    public void bindSellOrderAmountToUI(SellAmountBean data) {
        titles.clear();

        // The total is formatted with DoubleArith.DF, while the tab amounts are concatenated
        // exactly as the bean returns them; the invalid tab never shows an amount.
        tvTotalMoney.setText(DoubleArith.DF( data.getTotalCommission()));
        tvDirectyly.setText("直属\n(¥ "+data.getCommission1()+")");
        tvCulture.setText("培育金\n(¥ "+data.getCommission2()+")");
        tvTeam.setText("团队津贴\n(¥ "+data.getCommissionGap()+")");
        tvInvalid.setText("无效");

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads page 1 of the current type and date but leaves the totals as they are.
        page = 1;
        presenter.getSellOrders(page,String.valueOf(type),saleDate);
        // The header is closed after a fixed 2000 ms delay rather than when the response arrives.
        swrSellOrder.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request, so the first load-more asks for page 2, and
        // bindSellOrderListDataToUI then appends instead of replacing.
        page++;
        presenter.getSellOrders(page,String.valueOf(type),saleDate);
    }

    @Override
    public void bindSellOrderListDataToUI(BQJListResponse<SellOrderBean>  orderBean) {
        // A null response changes nothing, so the list and load-more state stay as they were.
        if(orderBean == null){
            return;
        }
        // page decides the mode: 1 replaces the rows (a new query or refresh), and a higher page
        // appends to them.
        if (page == 1) {
            sellOrderListAdapter.setNewData(orderBean.getRows());
            // Load-more stays active only while the server reports another page; loadMoreEnd marks
            // the end of the list when it does not.
            sellOrderListAdapter.setEnableLoadMore(orderBean.isHasNextPage());
            if (!orderBean.isHasNextPage()) {
                sellOrderListAdapter.loadMoreEnd();
            }
            sellOrderListAdapter.notifyDataSetChanged();
        } else {
            // The pending load-more request is marked finished before the new rows are appended,
            // so the adapter can trigger the next page later.
            sellOrderListAdapter.loadMoreComplete();
            sellOrderListAdapter.addData(orderBean.getRows());
            sellOrderListAdapter.setEnableLoadMore(orderBean.isHasNextPage());
            if (!orderBean.isHasNextPage()) {
                sellOrderListAdapter.loadMoreEnd();
            }
            sellOrderListAdapter.notifyDataSetChanged();
        }
    }
}
