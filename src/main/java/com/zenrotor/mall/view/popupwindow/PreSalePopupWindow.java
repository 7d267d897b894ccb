/*
 * Plain Android popup that shows pre-sale rows in a horizontal carousel over a dimmed activity
 * window. The constructor stores the activity and the list and builds everything at once, so the
 * data must be ready before construction. The window is dimmed to half alpha during construction,
 * and dismiss restores full alpha. Tapping the close view or touching outside the popup dismisses
 * it.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.old.adapter.CarousellayoutAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PreSalePopupWindow extends PopupWindow {
    private Activity mContext;

    private List<PreSaleBean.RowsBean> preSaleDataList;

    public PreSalePopupWindow(Activity context, List<PreSaleBean.RowsBean> preSaleDataList) {
        super(context);
        this.mContext = context;
        this.preSaleDataList = preSaleDataList;
        init();
    }

    /**
     * Changes the alpha of the whole host activity window, not only the popup: 0.5 dims it and 1
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Alpha is restored after the popup itself is gone.
        backgroundAlpha(1f);
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xpyg_pp, null);
        setContentView(view);
        // Dimming happens here during construction, not when the popup is shown.
        backgroundAlpha(0.5f);
        setOutsideTouchable(true);
        setTouchable(true);
        // A non-null background together with setOutsideTouchable lets outside touches close the
        // popup on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        RecyclerView rcvPreSale = view.findViewById(R.id.rcv_presale);
        CarousellayoutAdapter carousellayoutAdapter = new CarousellayoutAdapter();
        // Items scroll horizontally and are arranged around a center item.
        CarouselLayoutManager carouselLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
        rcvPreSale.setLayoutManager(carouselLayoutManager);
        rcvPreSale.setHasFixedSize(true);
        rcvPreSale.setAdapter(carousellayoutAdapter);
        // The zoom listener scales items by their distance from the center position.
        carouselLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        // Limits how many items the carousel draws.
        carouselLayoutManager.setMaxVisibleItems(2);
        carousellayoutAdapter.setNewData(preSaleDataList);
        carousellayoutAdapter.notifyDataSetChanged();
        // Snaps the nearest item to the center when scrolling stops.
        rcvPreSale.addOnScrollListener(new CenterScrollListener());
        ImageView imgClose = view.findViewById(R.id.img_close);
        carousellayoutAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PreSaleBean.RowsBean item = (PreSaleBean.RowsBean) adapter.getItem(position);
                switch (view.getId()) {

                }
            }
        });
        // Goes through the overridden dismiss, so the window alpha is restored as well.
        imgClose.setOnClickListener((v) -> {
            dismiss();
        });
        this.setOnDismissListener(() -> dismiss());
    }
}
