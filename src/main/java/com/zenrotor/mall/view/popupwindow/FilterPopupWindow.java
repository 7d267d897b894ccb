/*
 * Builds a full-width PopupWindow that shows goods filter options in a three-column grid. The
 * constructor inflates the layout, configures the window and starts a request for filter options,
 * which fills FilterAdapter when it succeeds. Tapping an option toggles its checked flag. OK
 * collects the type of every checked option, passes the joined string to the onFilterChanged
 * callback and dismisses; Cancel only dismisses.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.GoodsFilterBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.view.adapter.FilterAdapter;
import com.zenrotor.mall.view.decoration.GridItemDecorationNoHeader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * description：筛选弹框
 */
public class FilterPopupWindow extends PopupWindow {

    private Activity context;
    private FilterAdapter filterAdapter;

    RecyclerView rcvFilter;
    Button btnCancel;
    Button btnOk;

    /**
     * Supplied by the caller and invoked only from the OK button, and only once options have
     * loaded.
     */
    private onFilterChanged onFilterChanged;

    public interface onFilterChanged {
        void onChange(String arg);
    }

    public FilterPopupWindow(Activity context,onFilterChanged onFilterChanged) {
        this.context = context;
        this.onFilterChanged = onFilterChanged;
        init();
    }

    private void init() {
        // Inflating with a null root drops the layout root's own layout params, so the window's
        // width and height are set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_popupwindow_filter, null);
        rcvFilter = view.findViewById(R.id.rcv_filter);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnOk = view.findViewById(R.id.btn_ok);
        setContentView(view);
        // Being focusable and outside-touchable lets a tap outside the window, or the back key,
        // close it.
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        setAnimationStyle(R.style.PopupwindowStyle);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 3);
        rcvFilter.setLayoutManager(mGridLayoutManager);
        GridItemDecorationNoHeader decorationNoHeader = new GridItemDecorationNoHeader(15, false);
        rcvFilter.addItemDecoration(decorationNoHeader);
        filterAdapter = new FilterAdapter();
        rcvFilter.setAdapter(filterAdapter);

        // The request starts at construction, so the grid opens empty and fills later. A response
        // is used only when code is 0 and status is 200; otherwise the grid stays empty.
        ModuleMainApiManager.getGoodsFilter(new JsonCallback<BQJResponse<List<GoodsFilterBean>>>(context) {

            @Override
            public void onSuccess(Response<BQJResponse<List<GoodsFilterBean>>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    filterAdapter.setNewData(response.body().getData());
                    filterAdapter.notifyDataSetChanged();
                }
            }
        });


        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //当前项
                GoodsFilterBean goodsFilterBean = (GoodsFilterBean)adapter.getItem(position);
                ((GoodsFilterBean) adapter.getData().get(position)).setChecked(!goodsFilterBean.isChecked());
                //刷新
                adapter.notifyDataSetChanged();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String > types = new ArrayList<>();
                List<GoodsFilterBean> data = filterAdapter.getData();
                // With no options loaded, OK does nothing: the callback is not called and the
                // window stays open.
                if (data!= null && data.size() > 0) {
                    for (GoodsFilterBean goodsFilterBean:data) {
                        if (goodsFilterBean.isChecked()){
                            types.add(goodsFilterBean.getType());
                        }
                    }
                    // Example: if options with types A and C are checked, the callback gets
                    // listToString([A, C]); if none is checked, it gets an empty string. The
                    // window is dismissed in both cases.
                    if (types.size() > 0) {
                        onFilterChanged.onChange(CommonUtils.listToString(types));
                        dismiss();
                    } else {
                        onFilterChanged.onChange("");
                        dismiss();
                    }
                }
            }
        });
    }
}
