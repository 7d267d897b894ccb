/*
 * A SmartRefreshLayout header built entirely in code: a centred row with a small spinner and a
 * status label. The layout calls onStateChanged as the user pulls, releases and refreshes, and
 * calls onFinish when loading ends. The spinner is visible only from release until finish, while
 * the text follows each state.
 */
package com.zenrotor.mall.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 下拉刷新头：一个小圆形进度条加一行状态文字
 */
public class CustomRefreshHeader extends SimpleComponent implements RefreshHeader {

    private final TextView tvState;
    private final ProgressBar progressBar;

    public CustomRefreshHeader(Context context) {
        // The only constructor takes just a Context, so this header can't be inflated from XML,
        // which needs a (Context, AttributeSet) constructor.
        super(context, null, 0);
        // 15dp in pixels is used as the vertical padding, and half of it separates the spinner
        // from the text.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, padding, 0, padding);
        // progressBarStyleSmall gives the small indeterminate spinner, which stays hidden until a
        // refresh starts.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        tvState = new TextView(context);
        tvState.setTextColor(Color.parseColor("#666666"));
        tvState.setTextSize(13);
        tvState.setPadding(padding / 2, 0, 0, 0);
        tvState.setText("下拉可以刷新");
        content.addView(progressBar);
        content.addView(tvState);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(content, params);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // Both states reset the header, covering a pull that drops back under the threshold as
            // well as a finished cycle.
            case None:
            case PullDownToRefresh:
                progressBar.setVisibility(View.GONE);
                tvState.setText("下拉可以刷新");
                break;
            // Only the text changes here. The spinner keeps its visibility, which is GONE when
            // arriving from a pull.
            case ReleaseToRefresh:
                tvState.setText("释放立即刷新");
                break;
            // RefreshReleased comes right after release and before Refreshing, so the spinner
            // appears immediately.
            case RefreshReleased:
            case Refreshing:
                progressBar.setVisibility(View.VISIBLE);
                tvState.setText("正在刷新...");
                break;
            // Any other state leaves the views unchanged, so the result text set in onFinish stays
            // on screen.
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progressBar.setVisibility(View.GONE);
        // success false shows the failure text, and the spinner is hidden in both cases.
        tvState.setText(success ? "刷新完成" : "刷新失败");
        // 结果文字停留的毫秒数
        return 500;
    }
}
