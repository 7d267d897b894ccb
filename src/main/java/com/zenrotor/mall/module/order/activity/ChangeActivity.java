/*
 * Runs the screen where a user applies to exchange one ordered item. The launch intent carries the
 * goods item, order ids, type, status and original address, and the getters re-read these extras
 * on each call. initView wires the address radio pair, the reason dialog and the photo grid.
 * initData fills the goods list, total and count, and creates the photo list shared with the
 * picker and delete handlers. submit validates the form and builds a PostTuikuan request. If
 * photos exist the presenter uploads them; otherwise it sends the exchange request directly.
 * orderChangeGoodsSuccess announces success and closes this screen and RefundOrChangeActivity.
 */
package com.zenrotor.mall.module.order.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.GlideEngine;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.BQJPremissionEnum;
import com.zenrotor.mall.event.RefundSuccessEvent;
import com.zenrotor.mall.module.main.adapter.ChoosPhotoAdapter;
import com.zenrotor.mall.module.main.entity.ChoosePhotoBean;
import com.zenrotor.mall.module.order.adapter.OrderListGoodsAdapter;
import com.zenrotor.mall.module.order.contact.ChangeView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.presenter.ChangePresenter;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.old.bean.Event_Address;
import com.zenrotor.mall.old.bean.PostTuikuan;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.entity.RefundOrReturnReasonBean;
import com.zenrotor.mall.view.popupwindow.PremissionPopupWindow;
import com.zenrotor.mall.view.popupwindow.RefundOrReturnDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

//  申请换货页面
public class ChangeActivity extends KBaseActivity<ChangePresenter> implements ChangeView, EasyPermissions.PermissionCallbacks {

    private static final int PRC_PHOTO_PICKER = 1;
    @BindView(R.id.rcv_order_goods)
    RecyclerView rcvOrderGoods;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_receiver_name_and_phone)
    TextView tvReceiverNameAndPhone;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_change_count)
    TextView tvChangeCount;
    @BindView(R.id.tv_change_cancel)
    TextView tvChangeCancel;
    @BindView(R.id.tv_change_submit)
    TextView tvChangeSubmit;
    @BindView(R.id.rcv_add_picture)
    RecyclerView rcvAddPicture;
    @BindView(R.id.et_change_desc)
    EditText etChangeDesc;
    @BindView(R.id.tv_change_reason)
    TextView tvChangeReason;
    @BindView(R.id.ll_change_reason)
    LinearLayout llChangeReason;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_origin_address)
    TextView tvOriginAddress;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.ll_is_origin_address)
    LinearLayout llIsOriginAddress;
    @BindView(R.id.tv_change_address)
    TextView tvChangeAddress;


    ChoosPhotoAdapter choosPhotoAdapter;
    /**
     * This same list is handed to the adapter each time and is edited in place by the picker and
     * delete handlers. Adapter positions therefore index straight into it. It is created in
     * initData.
     */
    List<ChoosePhotoBean> choosePhotoBeanList;

    private RefundOrReturnDialog refundOrReturnDialog;
    /**
     * true means the exchange goes to the order's original address. submit sends it as addrFlag
     * and only asks for a new address when it is false.
     */
    private boolean isOriginAddress = true;

    /**
     * Static launcher. goodsListBean must be Serializable because getGoodsList reads it back with
     * getSerializableExtra. orderAddress is stored under the key "originAddress".
     */
    public static void jumpChangeActivity(Activity context, OrderBean.RowsBean.GoodsListBean goodsListBean, String orderId,
                                          String type, String orderCode
            , String orderStatus, String orderAddress, String orderUserId) {
        Intent intent = new Intent(context, ChangeActivity.class);
        intent.putExtra("goodsListBean", goodsListBean);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("originAddress", orderAddress);
        intent.putExtra("orderUserId", orderUserId);
        context.startActivity(intent);
    }

    private OrderBean.RowsBean.GoodsListBean getGoodsList() {
        return (OrderBean.RowsBean.GoodsListBean) getIntent().getSerializableExtra("goodsListBean");
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    private String getOrderUserId() {
        return getIntent().getStringExtra("orderUserId");
    }

    private String getType() {
        return getIntent().getStringExtra("type");
    }

    private String getOrderCode() {
        return getIntent().getStringExtra("orderCode");
    }

    private String getOrderStatus() {
        return getIntent().getStringExtra("orderStatus");
    }

    private String getOriginAddress() {
        return getIntent().getStringExtra("originAddress");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        initToolBar(true, "申请换货");
        // The two radio buttons keep each other in the opposite state. Checking rbYes sets rbNo to
        // false, which fires rbNo's listener with isChecked false. That listener sets rbYes to
        // true, which is already true, so no further callback fires and the chain stops.
        rbYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbNo.setChecked(false);
                    tvOriginAddress.setVisibility(View.VISIBLE);
                    tvOriginAddress.setText(getOriginAddress());
                    llAddressInfo.setVisibility(View.GONE);
                    llIsOriginAddress.setVisibility(View.GONE);

                    // Choosing the original address clears the picked receiver labels. submit
                    // later concatenates them into originalAddr, so on this path an empty string
                    // is sent.
                    isOriginAddress = true;
                    tvReceiverNameAndPhone.setText("");
                    tvReceiverAddress.setText("");
                } else {
                    rbNo.setChecked(true);
                    tvOriginAddress.setVisibility(View.GONE);
                    llAddressInfo.setVisibility(View.VISIBLE);
                    llIsOriginAddress.setVisibility(View.VISIBLE);

                    isOriginAddress = false;

                }
            }
        });
        rbNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbYes.setChecked(false);
                    tvOriginAddress.setVisibility(View.GONE);
                    llAddressInfo.setVisibility(View.VISIBLE);
                    llIsOriginAddress.setVisibility(View.VISIBLE);

                    isOriginAddress = false;

                } else {
                    rbYes.setChecked(true);
                    tvOriginAddress.setVisibility(View.VISIBLE);
                    tvOriginAddress.setText(getOriginAddress());
                    llAddressInfo.setVisibility(View.GONE);
                    llIsOriginAddress.setVisibility(View.GONE);

                    isOriginAddress = true;

                    tvReceiverNameAndPhone.setText("");
                    tvReceiverAddress.setText("");
                }
            }
        });
        tvOriginAddress.setText(getOriginAddress());

        // Seeds the reason label with the first exchange reason. The dialog below replaces the
        // label text when the user picks another reason.
        tvChangeReason.setText(RefundOrReturnReasonBean.getChangeReasonDataForWaitReceiver().get(0).getReason());
        refundOrReturnDialog = new RefundOrReturnDialog(ChangeActivity.this, "换货原因", RefundOrReturnReasonBean.getChangeReasonDataForWaitReceiver(), new RefundOrReturnDialog.OnReasonChecked() {
            @Override
            public void onReasonChecked(String reason) {
                tvChangeReason.setText(reason);
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        choosPhotoAdapter = new ChoosPhotoAdapter();
        rcvAddPicture.setLayoutManager(gridLayoutManager);
        rcvAddPicture.setAdapter(choosPhotoAdapter);


        // Only items of type 0 open the picker; items picked from the gallery are created with
        // type 1.
        choosPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChoosePhotoBean photoBean = (ChoosePhotoBean) adapter.getItem(position);
                if (photoBean.getType() == 0) {//添加图片
                    choicePhotoWrapper();
                }
            }
        });

        choosPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChoosePhotoBean bean = (ChoosePhotoBean) adapter.getItem(position);
                if (bean == null) return;

                if (view.getId() == R.id.img_delete) {//删除图片

                    // Removes by adapter position from the shared list, then rebinds the whole
                    // list.
                    choosePhotoBeanList.remove(position);
                    choosPhotoAdapter.setNewData(choosePhotoBeanList);
                    choosPhotoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void chooseResource() {

        // The gallery allows images only, with no videos and at most 5 per pick. The cap applies
        // to each pick and not to the list's running total.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).setMaxVideoSelectNum(0)
                .setMaxSelectNum(5).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    for (LocalMedia localMedia : result) {

                        //添加到列表中的第一个位置
                        choosePhotoBeanList.add(0, new ChoosePhotoBean(1, localMedia.getPath(), localMedia.getRealPath(), localMedia.getMimeType()));
                    }

                    choosPhotoAdapter.setNewData(choosePhotoBeanList);
                    choosPhotoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancel() {

            }
        });

    }

    @Override
    protected void initData() {
        List<OrderBean.RowsBean.GoodsListBean> goodsListBeanList = new ArrayList<>();
        goodsListBeanList.add(getGoodsList());
        OrderListGoodsAdapter orderListGoodsAdapter = new OrderListGoodsAdapter(getOrderStatus());
        rcvOrderGoods.setLayoutManager(new LinearLayoutManager(this));
        rcvOrderGoods.setAdapter(orderListGoodsAdapter);
        orderListGoodsAdapter.setNewData(goodsListBeanList);
        orderListGoodsAdapter.notifyDataSetChanged();
        // Shows the count and the result of DoubleArith.mul on price and count. For example, a
        // count of 3 gives text starting "共3件商品  合计：¥" followed by that result.
        tvTotalMoney.setText("共" + getGoodsList().getCount() + "件商品  合计：¥" + DoubleArith.mul(getGoodsList().getPrice(), getGoodsList().getCount()));

        tvOrderNum.setText("订单号:" + getOrderCode());
        tvChangeCount.setText(String.valueOf(getGoodsList().getCount()));

        // The photo list is created here. The picker and delete handlers set up in initView use
        // it, so they depend on this step having run.
        choosePhotoBeanList = new ArrayList<>();
        choosPhotoAdapter.setNewData(choosePhotoBeanList);
        choosPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Receives addresses posted with tag "hh13" on the posting thread and fills the receiver
     * labels. submit uses these labels to check for and send a new address. The subscription is
     * registered in initView.
     */
    @Subscriber(tag = "hh13", mode = ThreadMode.POST)
    private void hh_13(Event_Address event_address) {
        tvReceiverNameAndPhone.setText(event_address.name + " " + event_address.phone);
        tvReceiverAddress.setText(event_address.province + event_address.city + event_address.area + event_address.houseNumber);
    }


    @Override
    protected void onDestroy() {
        // Unregisters what initView registered, so events no longer reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public ChangePresenter initPresenter() {
        return new ChangePresenter(this);
    }

    @OnClick({R.id.ll_change_reason, R.id.tv_change_cancel, R.id.tv_change_submit, R.id.ll_is_origin_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_change_reason:
                new XPopup.Builder(this)
                        .asCustom(refundOrReturnDialog)
                        .show();
                break;
            case R.id.tv_change_cancel:
                finish();
                break;
            case R.id.tv_change_submit:
                submit();
                break;
            case R.id.ll_is_origin_address:
                // Opens address management with "13". The chosen address is expected back through
                // the "hh13" subscriber rather than an activity result.
                AddressManagerActivity.jumpAddressManagerActivity(ChangeActivity.this, "13");
                break;
        }
    }

    private void submit() {
        // Submission is skipped silently when the order id or goods item is missing.
        if (TextUtils.isEmpty(getOrderId())) return;
        if (getGoodsList() == null) return;
        // Blocks submission while the label still holds the prompt text.
        if ("请选择换货原因".equals(tvChangeReason.getText().toString())) {
            ToastUtils.showShortToast(this, "请选择退款原因");
            return;
        }
        // For any of these five reasons at least one photo is required. Other reasons may be
        // submitted with no photos.
        if (("包装/商品破损".equals(tvChangeReason.getText().toString()) || "卖家发错货".equals(tvChangeReason.getText().toString()) || "其他原因".equals(tvChangeReason.getText().toString()) || "少发/漏发".equals(tvChangeReason.getText().toString()) || "质量问题".equals(tvChangeReason.getText().toString())) && choosPhotoAdapter.getPictureCount() < 1) {
            ToastUtils.showShortToast(this, "选择" + tvChangeReason.getText().toString() + "时上传凭证不能为空");
            return;
        }

        if (!isOriginAddress) {
            // When a new address is chosen, both receiver labels empty means none has been picked
            // yet.
            if (TextUtils.isEmpty(tvReceiverNameAndPhone.getText().toString() + tvReceiverAddress.getText().toString())) {
                ToastUtils.showShortToast(this, "请选择换货新地址");
                return;
            }
        }

        PostTuikuan postTuikuan = new PostTuikuan();
        postTuikuan.setAmount(getGoodsList().getPrice() + "");
        postTuikuan.setChannel("APP");
        postTuikuan.setDescribe(etChangeDesc.getText().toString());
        postTuikuan.setGoodsId(getGoodsList().getGoodsId());
        postTuikuan.setGoodsNumber(getGoodsList().getCount() + "");
        postTuikuan.setOrderId(getOrderId());
        postTuikuan.setReason(tvChangeReason.getText().toString());
        postTuikuan.setReFundType(getType());
        postTuikuan.setAddrFlag(isOriginAddress);
        postTuikuan.setOriginalAddr(tvReceiverNameAndPhone.getText().toString() + tvReceiverAddress.getText().toString());
        postTuikuan.setOrderGoodsId(getGoodsList().getId());
        // A non-empty orderUserId marks the request as filed on another member's behalf. The same
        // id is used as the member id below; otherwise the stored member id is used.
        postTuikuan.setAgentApplyFlag(!TextUtils.isEmpty(getOrderUserId()));
        if (choosPhotoAdapter.getPictureCount() > 0) {
            // With photos, the presenter is given the pictures together with the prepared request.
            // Without photos, the request goes straight to orderChangeGoods.
            presenter.mutilyImageUpload(choosPhotoAdapter.getPictureList(), postTuikuan, TextUtils.isEmpty(getOrderUserId()) ? BQJSPUtils.getMemberId(this) : getOrderUserId());
        } else {
            presenter.orderChangeGoods(postTuikuan, TextUtils.isEmpty(getOrderUserId()) ? BQJSPUtils.getMemberId(this) : getOrderUserId());
        }
    }

    /**
     * 选择照片的权限判断
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        // Opens the picker only when all three permissions are held. Otherwise it requests them,
        // and EasyPermissions re-runs this method after every one is granted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            chooseResource();
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER,
                    perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and triggers the @AfterPermissionGranted retry.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PICKER) {
            // When photo permissions are denied, shows an explanation popup that neither an
            // outside tap nor the back key can dismiss.
            PremissionPopupWindow premissionPopupWindow = new PremissionPopupWindow(this, BQJPremissionEnum.WRITE_SD_CARD.getTitle(), BQJPremissionEnum.WRITE_SD_CARD.getContent());
            new XPopup.Builder(premissionPopupWindow.getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(premissionPopupWindow)
                    .show();
        }
    }

    @Override
    public void orderChangeGoodsSuccess() {
        // Posts a RefundSuccessEvent, closes any RefundOrChangeActivity on the stack, then closes
        // this screen.
        EventBus.getDefault().post(new RefundSuccessEvent());
        ActivityStackManager.getAppInstance().finishActivity(RefundOrChangeActivity.class);
        finish();
    }
}
