/*
 * Lists the member's saved addresses through the presenter, 20 per page, and acts on row taps
 * according to the managing flag and typego. Every list request carries keyWord and page. A
 * search, an address-saved event and a successful default change all reset page to 1, load-more
 * increments it, and bindAddressListDataTOUI uses page to choose between replacing and appending
 * rows. The activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.zenrotor.mall.module.user.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.AddressChangedEvent;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.user.adapter.AddressAdapter;
import com.zenrotor.mall.module.user.contact.AddressManagerView;
import com.zenrotor.mall.module.user.entity.AddressBean;
import com.zenrotor.mall.module.user.presenter.AddressManagerPresenter;
import com.zenrotor.mall.old.MyUtils.PutAddressBean;
import com.zenrotor.mall.old.bean.Event_Address;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 地址管理: the member's addresses, 20 a page. Sets the default, deletes the ticked ones in manage
 * mode, opens the add/edit form. With typego "2" a tap on an address returns it for the order in
 * the "address" extra; with "13" it is posted as an Event_Address with tag "hh13".
 */
public class AddressManagerActivity extends KBaseActivity<AddressManagerPresenter>
        implements AddressManagerView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Must match the page size the presenter requests, because a page shorter than this is taken
     * as the end of the list.
     */
    private static final int PAGE_SIZE = 20;

    private AddressAdapter addressAdapter;
    private TextView tvManage;
    private TextView btnAddAddress;
    /**
     * One-based; only the search, the reload handlers and load-more change it.
     */
    private int page = 1;
    /** The searched text; later pages and reloads keep it. */
    private String keyWord = "";
    /** Manage mode: rows show check boxes and the bottom button deletes the ticked ones. */
    private boolean managing;

    /**
     * Only typego is put in the intent, so a pickAddress result sent under "2" carries a null
     * orderId unless the activity is started another way.
     */
    public static void jumpAddressManagerActivity(Context context, String typego) {
        Intent intent = new Intent(context, AddressManagerActivity.class);
        intent.putExtra("typego", typego);
        context.startActivity(intent);
    }

    /**
     * Read from the intent on every call; null when no typego was given, which selects the edit
     * behaviour on a row tap.
     */
    private String getTypego() {
        return getIntent().getStringExtra("typego");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    public AddressManagerPresenter initPresenter() {
        return new AddressManagerPresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, "地址管理");
        // Needed for the addressChanged subscriber; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        tvManage = findViewById(R.id.tv_manage);
        btnAddAddress = findViewById(R.id.btn_add_address);
        RecyclerView rcvAddress = findViewById(R.id.rcv_address);
        rcvAddress.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressAdapter();
        addressAdapter.setEmptyView(new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_data)
                .title("还没有收货地址哦~")
                .build());
        // The listener is bound to the RecyclerView, so onLoadMoreRequested fires when the user
        // scrolls near the end.
        addressAdapter.setOnLoadMoreListener(this, rcvAddress);
        rcvAddress.setAdapter(addressAdapter);
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBean.RowsBean bean = addressAdapter.getItem(position);
                // A stale position can yield no item; the tap is then ignored.
                if (bean == null) return;
                switch (view.getId()) {
                    // A tap on the check box or on the row body does one of three things: toggle
                    // the tick in manage mode, return the address when typego is "2" or "13", or
                    // otherwise open the edit form.
                    case R.id.aditem_check:
                    case R.id.ll_edit:
                        if (managing) {
                            bean.setCheck(!bean.isCheck());
                            addressAdapter.notifyDataSetChanged();
                        } else if ("2".equals(getTypego()) || "13".equals(getTypego())) {
                            pickAddress(bean);
                        } else {
                            editAddress(bean);
                        }
                        break;
                    case R.id.aditem_bianjitv:
                        editAddress(bean);
                        break;
                    case R.id.ll_setting_default:
                        // Sends the opposite of the current flag, so tapping the default address
                        // asks to clear it rather than set it.
                        presenter.setDefaultAddress(bean.getAddressId(), !bean.getDef());
                        break;
                    case R.id.ll_copy:
                        // Concatenating a null province, city or area produces the text "null",
                        // which replace strips. The replace only covers the region part, not the
                        // name or phone.
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("address", bean.getReceiveName() + " "
                                + bean.getReceivePhone() + " " + (bean.getProvince() + bean.getCity()
                                + bean.getArea() + houseNumber(bean)).replace("null", "")));
                        ToastUtils.showShortToast(AddressManagerActivity.this, "复制成功");
                        break;
                }
            }
        });
        final EditText etSearchAddress = findViewById(R.id.et_search_address);
        etSearchAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false for other actions lets the system handle them as usual.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                keyWord = etSearchAddress.getText().toString();
                // A new search starts from page 1 so its results replace the list instead of being
                // appended.
                page = 1;
                presenter.getAddressList(keyWord, page);
                return true;
            }
        });
        tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managing = !managing;
                tvManage.setText(managing ? "完成" : "管理");
                btnAddAddress.setText(managing ? "删除" : "添加新地址");
                // Ticks are cleared on every toggle, so leaving and re-entering manage mode never
                // deletes an old selection.
                addressAdapter.checkedAll(false);
                addressAdapter.showItemCheckBox(managing);
            }
        });
        btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (managing) {
                    deleteCheckedAddress();
                } else {
                    AddAddressActivity.jumpAddAddressActivity(AddressManagerActivity.this, null);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses the empty keyword and page 1.
        presenter.getAddressList(keyWord, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request so bindAddressListDataTOUI sees page > 1 and
        // appends.
        page++;
        presenter.getAddressList(keyWord, page);
    }

    /** Reloads after AddAddressActivity saved an address. */
    @Subscriber(mode = ThreadMode.MAIN)
    private void addressChanged(AddressChangedEvent event) {
        page = 1;
        presenter.getAddressList(keyWord, page);
    }

    private void deleteCheckedAddress() {
        // The ids are collected before the dialog opens; it is final because the dialog's
        // anonymous listener reads it.
        final List<String> ids = new ArrayList<>();
        for (AddressBean.RowsBean bean : addressAdapter.getData()) {
            if (bean.isCheck()) ids.add(bean.getAddressId());
        }
        if (ids.isEmpty()) {
            ToastUtils.showShortToast(this, "请选择要删除的地址");
            return;
        }
        new BQJDialog(this)
                .setTitle("温馨提示")
                .setMessage("确定删除选中的" + ids.size() + "个地址吗？")
                .setYes("删除")
                .setNo("取消")
                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        // One request per id. Each success removes only its own row through
                        // deleteAddressSuccess, so a failed id stays in the list.
                        for (String id : ids) {
                            presenter.deleteAddress(id);
                        }
                    }

                    @Override
                    public void onNoClick() {
                    }
                }).show();
    }

    private void editAddress(AddressBean.RowsBean bean) {
        PutAddressBean putAddressBean = new PutAddressBean();
        putAddressBean.setAddressId(bean.getAddressId());
        putAddressBean.setReceiveName(bean.getReceiveName());
        putAddressBean.setReceivePhone(bean.getReceivePhone());
        putAddressBean.setProvince(bean.getProvince());
        putAddressBean.setCity(bean.getCity());
        putAddressBean.setArea(bean.getArea());
        putAddressBean.setAddress(bean.getAddress());
        putAddressBean.setDef(bean.getDef());
        putAddressBean.setVirtualNumFlag(bean.isVirtualNumFlag());
        putAddressBean.setZzSendFlag(bean.isZzSendFlag());
        AddAddressActivity.jumpAddAddressActivity(this, putAddressBean);
    }

    private void pickAddress(AddressBean.RowsBean bean) {
        // "13" posts the address as an event; any other typego reaching here ("2") returns it as
        // the activity result.
        if ("13".equals(getTypego())) {
            Event_Address eventAddress = new Event_Address();
            eventAddress.name = bean.getReceiveName();
            eventAddress.phone = bean.getReceivePhone();
            eventAddress.province = bean.getProvince();
            eventAddress.city = bean.getCity();
            eventAddress.area = bean.getArea();
            // Both branches use houseNumber, so the street is included in the picked address.
            eventAddress.houseNumber = houseNumber(bean);
            EventBus.getDefault().post(eventAddress, "hh13");
        } else {
            OrderAddressBean orderAddressBean = new OrderAddressBean();
            // The order id comes from the launching intent and is passed back so the caller knows
            // which order to update.
            orderAddressBean.setOrderId(getIntent().getStringExtra("orderId"));
            orderAddressBean.setName(bean.getReceiveName());
            orderAddressBean.setPhone(bean.getReceivePhone());
            orderAddressBean.setProvince(bean.getProvince());
            orderAddressBean.setCity(bean.getCity());
            orderAddressBean.setArea(bean.getArea());
            orderAddressBean.setHouseNumber(houseNumber(bean));
            orderAddressBean.setZzSendFlag(bean.isZzSendFlag());
            setResult(RESULT_OK, new Intent().putExtra("address", orderAddressBean));
        }
        // Both branches close the page, so a pick always ends the activity.
        finish();
    }

    /** The street (when the address has one) and the detailed address. */
    private static String houseNumber(AddressBean.RowsBean bean) {
        // Null parts become empty. For example, street null and address "12 B" give "12 B"; street
        // "East Rd" and address "No. 5" give "East RdNo. 5", with no separator.
        return (bean.getStreet() == null ? "" : bean.getStreet()) + (bean.getAddress() == null ? "" : bean.getAddress());
    }

    @Override
    public void bindAddressListDataTOUI(List<AddressBean.RowsBean> rowsBeans) {
        // A null answer is treated as an empty page, so the page logic below still runs; on page 1
        // this clears the list and shows the empty view.
        List<AddressBean.RowsBean> rows = rowsBeans == null ? new ArrayList<AddressBean.RowsBean>() : rowsBeans;
        if (page == 1) {
            addressAdapter.setNewData(rows);
        } else {
            // Ends the load-more spinner before appending so the adapter can request the next
            // page.
            addressAdapter.loadMoreComplete();
            addressAdapter.addData(rows);
        }
        // A short page is the last one.
        addressAdapter.setEnableLoadMore(rows.size() >= PAGE_SIZE);
        // For example, 20 rows keep load-more on, while 13 rows turn it off and show the end
        // footer.
        if (rows.size() < PAGE_SIZE) {
            addressAdapter.loadMoreEnd();
        }
        // New rows are bound fresh, so check-box visibility is applied again to match the current
        // mode.
        addressAdapter.showItemCheckBox(managing);
        addressAdapter.notifyDataSetChanged();
    }

    /** Setting one default clears the old one on the server, so the first page is reloaded. */
    @Override
    public void setDefaultAddressSuccess() {
        page = 1;
        presenter.getAddressList(keyWord, page);
    }

    @Override
    public void deleteAddressSuccess(String addressId) {
        // The iterator removes rows during traversal without a ConcurrentModificationException,
        // and rows with a null id are never removed.
        Iterator<AddressBean.RowsBean> iterator = addressAdapter.getData().iterator();
        while (iterator.hasNext()) {
            String id = iterator.next().getAddressId();
            if (id != null && id.equals(addressId)) iterator.remove();
        }
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
