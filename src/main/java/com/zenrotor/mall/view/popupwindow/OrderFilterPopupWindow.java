/*
 * Bottom sheet that loads order filter conditions from the server into a three-column grid and
 * reports the chosen condition to a listener. onCreate binds the views, styles them and builds the
 * adapter before it starts the request, so the response always finds an adapter to fill. Two
 * fields hold the choice: defaultChoose is the preselected condition passed in, and
 * choosedConditionBean is set by a tap, which also clears defaultChoose. Confirm reports the
 * tapped item if there is one, otherwise the default; reset reports null.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.OrderFilterConditionBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.Response;

import java.util.List;

public class OrderFilterPopupWindow extends BottomPopupView {
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.tv_filter)
    TextView tvFilter;

    /**
     * Created in initView and filled later by the network callback; it is null until onCreate has
     * run.
     */
    OrderFilterDateAdapter orderFilterDateAdapter;
    /**
     * Set only by a tap on a grid item and stays null until then.
     */
    OrderFilterConditionBean choosedConditionBean;
    OnFilterConfirmListenner onFilterConfirmListenner ;
    /**
     * Preselected condition from the caller, matched against the loaded items by type; a tap sets
     * it to null so that confirm reports the tapped item instead.
     */
    private OrderFilterConditionBean defaultChoose;

    public OrderFilterPopupWindow(Context context,OrderFilterConditionBean defaultChoose, OnFilterConfirmListenner onFilterConfirmListenner) {
        super(context);
        this.defaultChoose = defaultChoose ;
        this.onFilterConfirmListenner = onFilterConfirmListenner ;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, which styles and fills the bound views.
        ButterKnife.bind(this) ;
        // initView must run first so the adapter exists when initData's response arrives.
        initView() ;
        initData() ;
    }

    private void initData() {
        ModuleOrderApi.getOrderFilterCondition(new JsonCallback<BQJResponse<List<OrderFilterConditionBean>>>(getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<OrderFilterConditionBean>>> response) {
                // Only code 0 counts as success; any other code leaves the grid empty and shows no
                // message.
                if (response.body().getCode() == 0)
                {
                    List<OrderFilterConditionBean> configList = response.body().getData() ;
                    // A null or empty list leaves the adapter untouched.
                    if (configList != null && configList.size() > 0)
                    {
                        if (defaultChoose != null)
                        {
                            // Every item whose type equals the default's type is checked: with a
                            // default of type A and items of types A, B and C, only the A item
                            // shows as checked, and two items of type A would both be checked.
                            for (OrderFilterConditionBean orderFilterConditionBean : configList)
                            {
                                if (orderFilterConditionBean.getType().equals(defaultChoose.getType())) {
                                    orderFilterConditionBean.setChecked(true);
                                }
                            }
                            orderFilterDateAdapter.setNewData(configList);
                            orderFilterDateAdapter.notifyDataSetChanged();
                        }else {
                            orderFilterDateAdapter.setNewData(configList);
                            orderFilterDateAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    private void initView() {
        ShapeUtils.shapeFilletStroke(tvReset,20, R.color.white,1,R.color.color333333) ;
        ShapeUtils.shapeFillet(tvConfirm, 20, R.color.coloreb6f82) ;
        // Three condition cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3) ;
        rcvData.setLayoutManager(gridLayoutManager); ;
        orderFilterDateAdapter =  new OrderFilterDateAdapter();
        rcvData.setAdapter(orderFilterDateAdapter) ;
        orderFilterDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter updates its checked state for this position before the tapped bean
                // is read from its data.
                orderFilterDateAdapter.onCheckedChangeListenner(position) ;
                choosedConditionBean = (OrderFilterConditionBean) adapter.getData()
                        .get(position) ;
                // Clearing the default makes confirm report the tapped item from now on.
                defaultChoose = null ;
                tvFilter.setText(choosedConditionBean.getName());
            }
        });
    }
    @Override
    protected int getMaxHeight() {
        // Caps the sheet height at 350 dp, converted to pixels for the current display density.
        return DisplayUtils.dip2px(getContext(),350) ;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_order_filter;
    }

    @OnClick({R.id.tv_reset,R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // Passes -1 instead of an item position, then reports null, blanks the label and
                // closes; choosedConditionBean and defaultChoose keep their values.
                orderFilterDateAdapter.onCheckedChangeListenner(-1) ;
                onFilterConfirmListenner.onConfirm(null);
                tvFilter.setText("");
                dismiss() ;
                break ;
            case R.id.tv_confirm:
                // With neither a tapped nor a default condition, a toast asks the user to pick a
                // time and the sheet stays open.
                if (choosedConditionBean == null && defaultChoose == null)
                {
                    ToastUtils.showShortToast(getContext(),"请选择要查询的时间");
                    return  ;
                }
                // A tapped condition wins over the default.
                if (choosedConditionBean != null)
                {
                    onFilterConfirmListenner.onConfirm(choosedConditionBean);
                    dismiss() ;
                }else {
                    onFilterConfirmListenner.onConfirm(defaultChoose);
                    dismiss() ;
                }
                break ;
        }
    }
}
