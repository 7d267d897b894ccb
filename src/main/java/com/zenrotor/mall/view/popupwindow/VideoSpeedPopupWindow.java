/*
 * Bottom sheet that lets the user pick a video playback speed from a fixed list of 1.0, 1.5 and
 * 2.0. After the framework inflates the layout, onCreate binds the views and fills a vertical list
 * through SpeedAdapter, marking the speed handed in at construction as checked. Tapping a row
 * marks it, reports the value through the OnSpeedResult callback and closes the sheet; the cancel
 * text closes it without reporting anything.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.view.adapter.SpeedAdapter;
import com.zenrotor.mall.view.decoration.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class VideoSpeedPopupWindow extends BottomPopupView {
    /**
     * ButterKnife wires only tv_cancel to this method, so the id check always passes and
     * cancelling dismisses without calling the callback.
     */
    @OnClick(R.id.tv_cancel)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    @BindView(R.id.rcv_speed)
    RecyclerView rcvSpeed;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * The 1.0 initializer is replaced by the constructor argument before any view is built.
     */
    private float mDefaultSpeed = 1.0f;
    private OnSpeedResult mOnSpeedResult;

    /**
     * Receives the chosen speed once per row tap, just before the sheet dismisses.
     */
    public interface OnSpeedResult {
        void onSubmit(float speed);
    }

    SpeedAdapter speedAdapter;

    public VideoSpeedPopupWindow(Context context, float defaultSpeed, OnSpeedResult onSubmitResult) {
        super(context);
        this.mDefaultSpeed = defaultSpeed;
        this.mOnSpeedResult = onSubmitResult;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_video_speed;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        speedAdapter = new SpeedAdapter();
        rcvSpeed.setLayoutManager(manager);
        rcvSpeed.setAdapter(speedAdapter);
        rcvSpeed.addItemDecoration(new DividerItemDecoration(getContext(), 1, getContext().getResources().getColor(R.color.colorbc), 1));
        // The order of the adds is the display order, top to bottom.
        List<Float> list = new ArrayList<>();
        list.add(1.0f);
        list.add(1.5f);
        list.add(2.0f);
        speedAdapter.setNewData(list);
        // Marks the incoming speed, for example 1.5f, as the current choice before the user sees
        // the list.
        speedAdapter.setChecked(mDefaultSpeed);
        speedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item read by position is a boxed Float; it is checked first, then reported,
                // then the sheet closes, so the callback runs while the popup is still showing.
                speedAdapter.setChecked((Float) adapter.getItem(position));
                mOnSpeedResult.onSubmit((Float) adapter.getItem(position));
                dismiss();
            }
        });


    }


}
