/*
 * Shows the user's performance for one selected year as two totals and a per-month table,
 * switchable between a money view (type 0) and an order-count view (type 1). initView sets up the
 * toolbar, labels and tab highlight, and initData asks the presenter for the totals and the year's
 * list. Each tab tap or year pick requests again. Results come back through the two bind
 * callbacks, which read the current type to decide what to display, so type must be set before any
 * request is made.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.PerformanceAdapter;
import com.zenrotor.mall.module.user.contact.MinePerformanceView;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;
import com.zenrotor.mall.module.user.presenter.MinePerformancePresenter;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.view.EmptyView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的业绩
 */

public class MinePerformanceActivity extends KBaseActivity<MinePerformancePresenter>
        implements MinePerformanceView {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_choose_year)
    LinearLayout llChooseYear;
    @BindView(R.id.tv_year)
    TextView tvYear;
    /**
     * Acts as the tab for the order-count view (type 1); its background colour marks which tab is
     * active.
     */
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    /**
     * Acts as the tab for the money view (type 0).
     */
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_left_content)
    TextView tvLeftContent;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.tv_right_content)
    TextView tvRightContent;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rcv_performance)
    RecyclerView rcvPerformance;

    /**
     * Static, so every instance shares it and a picked year survives leaving and reopening the
     * screen while the process lives; it starts at the current date when the class loads.
     */
    static Calendar selectedDate = Calendar.getInstance();
    /**
     * Decides what totals and table mean: 0 for income and withdrawal, 1 for refunded and closed
     * order counts; changeTitle, both bind callbacks and the adapter read it.
     */
    private int type = 0;

    /**
     * Starts the screen with no extras; a new instance begins in the money view because type
     * starts at 0.
     */
    public static void jumpMinePerformanceActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MinePerformanceActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_performance;
    }

    @Override
    protected void initView() {
        // Clears the toolbar's own title before it becomes the action bar, since the page title is
        // shown in tvTitle instead.
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        // Reads the year from the shared selectedDate, so a year picked on an earlier visit is
        // shown again.
        tvYear.setText(DateUtils.dateToString(selectedDate.getTime(), "yyyy"));
        tvTitle.setText("我的业绩");
        // The up arrow enabled here is handled just below by finishing the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The initial highlight matches type 0: the money tab gets the main colour and the count
        // tab the other one.
        tvTotalCount.setBackgroundColor(getResources().getColor(R.color.colorfc94b5));
        tvTotalMoney.setBackgroundColor(getResources().getColor(R.color.colormain));
        changeTitle();
    }

    /**
     * Rewrites the summary and column labels for the current type; any other type value leaves the
     * previous labels in place.
     */
    private void changeTitle() {
        switch (type) {
            case 0:
                tvLeftTitle.setText("总收入");
                tvRightTitle.setText("总提现");
                tvTitleLeft.setText("月份");
                tvTitleCenter.setText("收入");
                tvTitleRight.setText("提现");
                break;
            case 1:
                tvLeftTitle.setText("总退单量");
                tvRightTitle.setText("总关闭订单量");
                tvTitleLeft.setText("月份");
                tvTitleCenter.setText("退单");
                tvTitleRight.setText("关闭");
                break;
        }

    }

    @Override
    public MinePerformancePresenter initPresenter() {
        return new MinePerformancePresenter(this);
    }

    @Override
    protected void initData() {
        // Totals are requested without a year, while the list is requested for the four-digit year
        // string taken from selectedDate.
        presenter.getPerformanceTotal();
        presenter.getPerformanceList(DateUtils.dateToString(selectedDate.getTime(), "yyyy"));
    }

    @OnClick({R.id.ll_choose_year, R.id.tv_total_count, R.id.tv_total_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_year:
                showFilterYear();
                break;
            // Switching to the count view: type is set before changeTitle and the requests,
            // because the callbacks read it when the results arrive; the highlight then moves to
            // this tab.
            case R.id.tv_total_count:
                type = 1;
                changeTitle();
                presenter.getPerformanceTotal();
                presenter.getPerformanceList(DateUtils.dateToString(selectedDate.getTime(), "yyyy"));
                tvTotalMoney.setBackgroundColor(getResources().getColor(R.color.colorfc94b5));
                tvTotalCount.setBackgroundColor(getResources().getColor(R.color.colormain));
                break;
            // Switching back to the money view mirrors the branch above; tapping the tab that is
            // already active simply requests the same data again.
            case R.id.tv_total_money:
                tvTotalCount.setBackgroundColor(getResources().getColor(R.color.colorfc94b5));
                tvTotalMoney.setBackgroundColor(getResources().getColor(R.color.colormain));
                type = 0;
                changeTitle();
                presenter.getPerformanceTotal();
                presenter.getPerformanceList(DateUtils.dateToString(selectedDate.getTime(), "yyyy"));
                break;
        }
    }

    @Override
    public void bindPerformanceTotalDataToUI(PerformanceTotalBean performanceTotalBean) {
        // A null result leaves whatever totals were shown before.
        if (performanceTotalBean != null) {
            if (type == 0) {
                // In the money view both totals get a yuan sign prefix; the count view below shows
                // plain numbers.
                tvLeftContent.setText("¥" + performanceTotalBean.getMonthEarned());
                tvRightContent.setText("¥" + performanceTotalBean.getWithDraw());
            } else if (type == 1) {
                tvLeftContent.setText(String.valueOf(performanceTotalBean.getRefundCount()));
                tvRightContent.setText(String.valueOf(performanceTotalBean.getCancelCount()));
            }
        }
    }

    /**
     * Opens a year-only picker bounded by the two calendars below and starting at selectedDate;
     * confirming a year reloads only the list, not the totals.
     */
    private void showFilterYear() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 12, 31);

        // The boolean array passed to setType turns on only the first of the year, month, day,
        // hour, minute and second columns, so only a year can be chosen.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {//选中事件回调
                // Writing into the shared calendar makes later tab taps and reloads request this
                // same year.
                selectedDate.setTime(date);
                tvYear.setText(DateUtils.dateToString(date, "yyyy"));

                presenter.getPerformanceList(DateUtils.dateToString(selectedDate.getTime(), "yyyy"));
            }
        })
                .setOutSideCancelable(true)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentTextSize(18)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setType(new boolean[]{true, false, false, false, false, false})
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.color999999))
                .setSubmitColor(getResources().getColor(R.color.colormain))
                .setCancelColor(getResources().getColor(R.color.color999999));
        TimePickerView pvTime = timePickerBuilder.build();
        pvTime.show();
    }

    /**
     * Sets the whole window's alpha, from 0.0 transparent to 1.0 opaque, and turns on dimming
     * behind it; the changed attributes only take effect once passed back through setAttributes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    @Override
    public void bindPerformanceListDataToUI(List<PerformanceTotalBean> performanceTotalBeanList) {
        // A new adapter is built for every result and given the current type, so its rows match
        // the view that was active when the data arrived; the layout manager is also set again
        // each time.
        PerformanceAdapter performanceAdapter = new PerformanceAdapter(performanceTotalBeanList, type);
        // Registers a placeholder with a logo and a no-records message for the adapter to show
        // when the list has no rows.
        performanceAdapter.setEmptyView(new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_data)
                .title("对不起，没有找到相关记录~")
                .build());
        rcvPerformance.setLayoutManager(new LinearLayoutManager(this));
        rcvPerformance.setAdapter(performanceAdapter);
    }
}
