/*
 * Bottom sheet that lists the member's saved addresses page by page and reports the chosen one
 * both inside the app and to the Flutter side. onCreate looks up the views and sets up the
 * adapter, then requests page 1; the adapter's load-more hook bumps the shared page counter and
 * requests the next page, and the response handler either replaces or appends rows. Picking a
 * saved address, or building one from the city picker, posts an OtherAddressEvent on EventBus,
 * sends the same bean as a field map with the locationSuccess event through FlutterBoost, and
 * dismisses.
 */
package com.zenrotor.mall.view.popupwindow.picker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.event.OtherAddressEvent;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.view.adapter.AddressPickerAdapter;
import com.zenrotor.mall.view.popupwindow.picker.helper.OnCityItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class AddressPickerPopupWindow extends BottomPopupView implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Address id handed to AddressPickerAdapter when it is created in initView.
     */
    private String mAddressId;

    public AddressPickerPopupWindow(Context context, String id) {
        super(context);
        this.mAddressId = id;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_address_picker;
    }

    ImageView imgClose;
    RecyclerView rcvAddressList;
    TextView tvOtherAddress;
    TextView tvEmptyAddress;
    /**
     * Page to fetch next; it starts at 1, is only increased by onLoadMoreRequested and is never
     * reset while this popup lives.
     */
    int page = 1;
    AddressPickerAdapter addressPickerAdapter;

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView must run first, because the response handler in getData uses the views and
        // adapter it assigns.
        initView();
        getData();
    }

    private void getData() {
        // The list is fetched for the member id stored by BQJSPUtils and the current value of
        // page.
        ModuleUserApi.userAddressList(BQJSPUtils.getMemberId(getContext()), page, new JsonCallback<BQJResponse<BQJListResponse<AddressBean>>>() {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<AddressBean>>> response) {
                // Only replies with a non-null data block are handled; otherwise the list is left
                // as it was.
                if (response != null && response.body().getData() != null) {
                    // Page 1 replaces the adapter's data, while any later page appends to it.
                    if (page == 1) {
                        // An empty or missing first page hides the list and shows the
                        // empty-address text instead, so load-more is never configured in that
                        // case.
                        if (response.body().getData().getRows() == null || response.body().getData().getRows().size() == 0) {
                            tvEmptyAddress.setVisibility(View.VISIBLE);
                            rcvAddressList.setVisibility(View.GONE);
                        } else {
                            addressPickerAdapter.setNewData(response.body().getData().getRows());
                            // Load-more stays enabled only while the server reports a next page;
                            // otherwise loadMoreEnd marks the list as fully loaded so no further
                            // load-more request follows.
                            addressPickerAdapter.setEnableLoadMore(response.body().getData().isHasNextPage());
                            if (!response.body().getData().isHasNextPage()) {
                                addressPickerAdapter.loadMoreEnd();
                            }
                            addressPickerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Clears the loading state the adapter set when it asked for this page,
                        // before the new rows are added.
                        addressPickerAdapter.loadMoreComplete();
                        addressPickerAdapter.addData(response.body().getData().getRows());
                        addressPickerAdapter.setEnableLoadMore(response.body().getData().isHasNextPage());
                        if (!response.body().getData().isHasNextPage()) {
                            addressPickerAdapter.loadMoreEnd();
                        }
                        addressPickerAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Builds a map of the runtime class's own declared fields, keyed by field name, for the
     * Flutter event. Superclass fields are left out, static fields are included, and private
     * fields are opened with setAccessible; an IllegalAccessException from any field aborts the
     * whole map.
     */
    public Map<Object, Object> toMap(Object obj) throws IllegalAccessException {
        Map<Object, Object> map = new HashMap<>();
        // 得到类对象
        Class userCla = obj.getClass();
        // 得到类中的所有属性集合
        Field[] fs = userCla.getDeclaredFields();

        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];

            // 设置些属性是可以访问的
            f.setAccessible(true);
            // 得到此属性的值
            Object val = f.get(obj);
            // 设置键值
            map.put(f.getName(), val);
        }
        return map;
    }

    /**
     * Views are found by id here rather than bound by annotation, and they must be assigned before
     * getData's callback touches them.
     */
    void initView() {
        imgClose = findViewById(R.id.img_close);
        rcvAddressList = findViewById(R.id.rcv_address_list);
        tvOtherAddress = findViewById(R.id.tv_other_address);
        tvEmptyAddress = findViewById(R.id.tv_empty_address);
        ShapeUtils.shapeFillet(tvOtherAddress, 22, R.color.coloreb6f82);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcvAddressList.setLayoutManager(manager);
        addressPickerAdapter = new AddressPickerAdapter(mAddressId);
        rcvAddressList.setAdapter(addressPickerAdapter);
        // Registers this popup as the load-more listener, which leads to onLoadMoreRequested when
        // the list reaches its end.
        addressPickerAdapter.setOnLoadMoreListener(this, rcvAddressList);
        addressPickerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped bean's id is marked as checked, then the same bean is posted to
                // EventBus and sent to Flutter before the popup closes.
                AddressBean addressBean = (AddressBean) adapter.getItem(position);
                addressPickerAdapter.check(addressBean.getAddressId());
                EventBus.getDefault().post(new OtherAddressEvent(addressBean));
                // A reflection failure only prints its stack trace; the EventBus event has already
                // gone out and the popup still dismisses.
                try {
                    FlutterBoost
                            .instance()
                            .sendEventToFlutter("locationSuccess",
                                    toMap(addressBean));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOtherAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the city picker as a separate popup, then dismisses this one right away;
                // the picker's callback later reports the chosen region.
                new XPopup.Builder(getContext())
                        .asCustom(new CityPickerPopupWindow(getContext(), new OnCityItemClickListener() {
                            @Override
                            public void onSelected(com.zenrotor.mall.view.popupwindow.picker.bean.AddressBean province, com.zenrotor.mall.view.popupwindow.picker.bean.AddressBean city, com.zenrotor.mall.view.popupwindow.picker.bean.AddressBean area) {
                                super.onSelected(province, city, area);
                                // Only the province, city and area full names and a false default
                                // flag are set; every other field of the new bean keeps its
                                // default, and those defaults also appear in the map sent to
                                // Flutter.
                                AddressBean addressBean = new AddressBean();
                                addressBean.setProvince(province.getFullname());
                                addressBean.setCity(city.getFullname());
                                addressBean.setArea(area.getFullname());
                                addressBean.setDef(false);
                                EventBus.getDefault().post(new OtherAddressEvent(addressBean));
                                try {
                                    FlutterBoost
                                            .instance()
                                            .sendEventToFlutter("locationSuccess",
                                                    toMap(addressBean));
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                                dismiss();
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling the city picker reports nothing.
                                super.onCancel();
                            }
                        })).show();
                dismiss();
            }
        });

    }

    @Override
    protected int getPopupHeight() {
        // Fixed at 85% of the screen height, truncated to int; a 2340 px screen gives 1989.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.85);
    }

    @Override
    protected int getMaxHeight() {
        // Matches getPopupHeight so the sheet cannot grow past 85% of the screen.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.85);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before fetching so getData requests the next page; the first
        // load-more asks for page 2.
        page++;
        getData();
    }
}
