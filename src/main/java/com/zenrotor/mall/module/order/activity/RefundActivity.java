/*
 * Lets a user request a refund, or a return with refund, for one goods line of an order. The
 * caller passes the goods bean and the order fields as Intent extras. initView sets the title, the
 * photo grid, a status notice and the reason picker. initData asks the presenter for the refund
 * amount and fills the order summary. The presenter answers through getPreRefundSuccess, which
 * sets applyPrice and preRefundLoaded. submit checks the reason, the proof photos and that flag,
 * then builds a PostTuikuan and sends it either through image upload or directly. On success,
 * orderRefundSuccess posts an event and closes both this screen and RefundOrChangeActivity.
 */
package com.zenrotor.mall.module.order.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.GlideEngine;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.BQJPremissionEnum;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.event.RefundSuccessEvent;
import com.zenrotor.mall.module.main.adapter.ChoosPhotoAdapter;
import com.zenrotor.mall.module.main.entity.ChoosePhotoBean;
import com.zenrotor.mall.module.order.adapter.OrderListGoodsAdapter;
import com.zenrotor.mall.module.order.contact.RefundView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.PreRefundInfoBean;
import com.zenrotor.mall.module.order.presenter.RefundPresenter;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.bean.PostTuikuan;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.zenrotor.mall.view.entity.RefundOrReturnReasonBean;
import com.zenrotor.mall.view.popupwindow.PremissionPopupWindow;
import com.zenrotor.mall.view.popupwindow.RefundOrReturnDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The presenter reaches this screen through the RefundView callbacks (getPreRefundSuccess,
 * orderRefundSuccess). EasyPermissions reaches it through PermissionCallbacks.
 */
public class RefundActivity extends KBaseActivity<RefundPresenter> implements RefundView, EasyPermissions.PermissionCallbacks {
    private static final int PRC_PHOTO_PICKER = 1;
    @BindView(R.id.rcv_add_picture)
    RecyclerView rcvAddPicture;
    @BindView(R.id.rcv_order_goods)
    RecyclerView rcvOrderGoods;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_refund_count)
    TextView tvRefundCount;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.ll_refund_or_change_reason)
    LinearLayout llRefundOrChangeReason;
    @BindView(R.id.et_return_desc)
    EditText etReturnDesc;
    @BindView(R.id.tv_refund_cancel)
    TextView tvRefundCancel;
    @BindView(R.id.tv_refund_submit)
    TextView tvRefundSubmit;
    ChoosPhotoAdapter choosPhotoAdapter;
    /**
     * This list holds the selected photos and is shared with choosPhotoAdapter; every change is
     * handed back through setNewData. It is created in initData, so the photo callbacks depend on
     * initData having run.
     */
    List<ChoosePhotoBean> choosePhotoBeanList;
    private RefundOrReturnDialog refundOrReturnDialog;

    /**
     * Refund amount sent on submit. It stays 0 until getPreRefundSuccess fills it, and submit
     * waits for that response before posting.
     */
    private double applyPrice = 0d;
    /**
     * Becomes true only when a non-null PreRefundInfoBean arrives. Until then submit refuses to
     * post and asks for the amount again.
     */
    private boolean preRefundLoaded = false;

    /**
     * The goods bean travels through getSerializableExtra, so it must be Serializable. Some extras
     * are stored under other keys: status goes under "orderStatus", code under "orderCode" and
     * subStatus under "erpStatus". The getters below read those keys.
     */
    public static void jumpRefundActivity(Activity activity, OrderBean.RowsBean.GoodsListBean goodsListBean,
                                          String orderId, String type, String status, String code, String subStatus, String orderUserId) {
        Intent intent = new Intent(activity, RefundActivity.class);
        intent.putExtra("goodsListBean", goodsListBean);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        intent.putExtra("orderStatus", status);
        intent.putExtra("orderCode", code);
        intent.putExtra("erpStatus", subStatus);
        intent.putExtra("orderUserId", orderUserId);
        activity.startActivity(intent);
    }

    /**
     * Returns null if the extra is missing. submit checks for null, but initView and initData call
     * methods on the result directly, so the extra is required to open this screen.
     */
    private OrderBean.RowsBean.GoodsListBean getGoodsList() {
        return (OrderBean.RowsBean.GoodsListBean) getIntent().getSerializableExtra("goodsListBean");
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    private String getOrderUserId() {
        return getIntent().getStringExtra("orderUserId");
    }

    private String getErpStatus() {
        return getIntent().getStringExtra("erpStatus");
    }

    private String getType() {
        return getIntent().getStringExtra("type");
    }

    private String getOrderStatus() {
        return getIntent().getStringExtra("orderStatus");
    }

    private String getOrderCode() {
        return getIntent().getStringExtra("orderCode");
    }

    private String getOriginAddress() {
        return getIntent().getStringExtra("originAddress");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Only the type "cancel" selects the return-and-refund title. Any other value, including
        // null, falls to the plain refund title, because "cancel".equals(null) is false.
        if ("cancel".equals(getType())) {
            initToolBar(true, "申请退货退款");
        } else {
            initToolBar(true, "申请退款");
        }
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        choosPhotoAdapter = new ChoosPhotoAdapter();
        rcvAddPicture.setLayoutManager(manager);
        rcvAddPicture.setAdapter(choosPhotoAdapter);

        //item点击事件
        choosPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A bean of type 0 is the add-photo tile; picked photos are stored with type 1.
                // Taps on any other item do nothing.
                if (((ChoosePhotoBean) adapter.getItem(position)).getType() == 0) {
                    //添加照片
                    choicePhotoWrapper();
                }
            }
        });
        //控件及item中控件点击事件
        choosPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if ((ChoosePhotoBean) adapter.getItem(position) == null) return;
                if (view.getId() == R.id.img_delete) {
                    // The position is used as an index into the shared list, and the list is then
                    // handed back to the adapter so the grid redraws without the removed photo.
                    choosePhotoBeanList.remove(position);
                    choosPhotoAdapter.setNewData(choosePhotoBeanList);
                    choosPhotoAdapter.notifyDataSetChanged();
                }
            }
        });

        // This branch is tested first, so a paid order with erpStatus "registed", the stock flag
        // set and an empty sub-status shows the stock-picking notice. Any other paid order gets
        // the second notice, and unpaid orders get none.
        if (OrderStatusEnum.PAYED.getStatus().equals(getOrderStatus()) && "registed".equals(getErpStatus()) && getGoodsList().isStockFlag() && TextUtils.isEmpty(getGoodsList().getSubStatus())) {
            new BQJDialog(this).
                    setTitle("提示").
                    setYes("取消售后").
                    setNo("确定").
                    setMessage("配货中，等待快递揽收，将尽快为您配送！").
                    setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {
                            // The "yes" button leaves the form without submitting. The empty
                            // onNoClick keeps the user on the form.
                            finish();
                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).
                    show();
        } else if (OrderStatusEnum.PAYED.getStatus().equals(getOrderStatus())) {
            new BQJDialog(this).
                    setTitle("提示").
                    setYes("取消售后").
                    setNo("确定").
                    setMessage("购买的话即使是预售产品，现货还有的话也会按照下单顺序提前发货哦!").
                    setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {
                            finish();
                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).
                    show();
        }

        // The first reason becomes the default label, so getRefundReason must return at least one
        // entry or get(0) throws IndexOutOfBoundsException.
        List<RefundOrReturnReasonBean> mList = presenter.getRefundReason(getType(), getOrderStatus());
        tvRefundReason.setText(mList.get(0).getReason());

        // The dialog receives its own list from a second getRefundReason call. Its title follows
        // the same "cancel" test as the toolbar title.
        refundOrReturnDialog = new RefundOrReturnDialog(this, "cancel".equals(getType()) ? "退货退款原因" : "退款原因", presenter.getRefundReason(getType(), getOrderStatus()), new RefundOrReturnDialog.OnReasonChecked() {
            @Override
            public void onReasonChecked(String name) {
                // The label text is the only place the chosen reason is kept. submit reads it back
                // for both validation and the request body.
                tvRefundReason.setText(name);
            }
        });
    }

    @Override
    protected void initData() {
        // This request is asynchronous. The amount label and preRefundLoaded change only later, in
        // getPreRefundSuccess.
        presenter.getPreRefundInfo(getGoodsList().getId());
        List<OrderBean.RowsBean.GoodsListBean> goodsListBeanList = new ArrayList<>();
        goodsListBeanList.add(getGoodsList());
        OrderListGoodsAdapter orderListGoodsAdapter = new OrderListGoodsAdapter(getOrderStatus());
        rcvOrderGoods.setLayoutManager(new LinearLayoutManager(this));
        rcvOrderGoods.setAdapter(orderListGoodsAdapter);
        orderListGoodsAdapter.setNewData(goodsListBeanList);
        orderListGoodsAdapter.notifyDataSetChanged();
        // The total is unit price times count, so a price of 12.5 with a count of 2 gives
        // DoubleArith.DF(25.0) after "共2件商品  合计：¥".
        tvTotalMoney.setText("共" + getGoodsList().getCount() + "件商品" + "  合计：¥" + DoubleArith.DF(getGoodsList().getPrice() * getGoodsList().getCount()));
        tvOrderNum.setText("订单号:" + getOrderCode());
        tvRefundCount.setText(String.valueOf(getGoodsList().getCount()));
        // This replaces whatever list the adapter held with a new empty one. The picker and delete
        // handlers change this instance afterwards.
        choosePhotoBeanList = new ArrayList<>();
        choosPhotoAdapter.setNewData(choosePhotoBeanList);
        choosPhotoAdapter.notifyDataSetChanged();
    }


    /**
     * 从相册选择图片，每次最多5张，新选的插到列表前面
     */
    private void chooseResource() {
        // Only images can be picked, since the video limit is zero. Each selection holds at most
        // five items, but repeated picks keep adding to the same list.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxVideoSelectNum(0)
                .setMaxSelectNum(5)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result, or onCancel, leaves the list and the grid as
                        // they were.
                        if (result != null && result.size() > 0) {
                            for (LocalMedia item : result) {
                                // Inserting each item at index 0 reverses the picked order.
                                // Picking A, B, C onto an existing [X] gives [C, B, A, X].
                                choosePhotoBeanList.add(0, new ChoosePhotoBean(1,
                                        item.getPath(),
                                        item.getRealPath(),
                                        item.getMimeType()));
                            }
                            // 是同一个bean刷新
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
    public void getPreRefundSuccess(PreRefundInfoBean bean) {
        // A null bean is ignored, so the flag stays false and submit keeps re-requesting.
        if (bean != null) {
            applyPrice = bean.getValue();
            preRefundLoaded = true;
            // The double is concatenated directly, so a value of 25.0 shows as "¥25.0".
            tvRefundAmount.setText("¥" + applyPrice);
        }
    }

    @Override
    public void orderRefundSuccess() {
        // The RefundSuccessEvent is posted before any screen closes. RefundOrChangeActivity is
        // then finished through the stack manager, and this screen last.
        EventBus.getDefault().post(new RefundSuccessEvent());
        ActivityStackManager.getAppInstance().finishActivity(RefundOrChangeActivity.class);
        finish();
    }

    @Override
    public RefundPresenter initPresenter() {
        return new RefundPresenter(this);
    }

    @OnClick({R.id.tv_refund_cancel, R.id.tv_refund_submit, R.id.ll_refund_or_change_reason})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refund_cancel:
                finish();
                break;
            case R.id.tv_refund_submit:
                submit();
                break;
            case R.id.ll_refund_or_change_reason:
                // The same dialog instance is reused on every tap, so its callback keeps writing
                // into tvRefundReason.
                new XPopup.Builder(this).asCustom(refundOrReturnDialog).show();
                break;
        }
    }

    /**
     * Checks run in this order: missing order id or goods returns silently; the placeholder label
     * shows a toast; certain reasons without photos show a toast; an amount not yet loaded
     * triggers a re-request. Only after all of these is the request built. With at least one photo
     * it goes through mutilyImageUpload with the picture list; otherwise it goes straight to
     * orderChangeGoods. Both calls get orderUserId when it is non-empty, and the stored member id
     * otherwise.
     */
    private void submit() {
        if (TextUtils.isEmpty(getOrderId()) || getGoodsList() == null)
            return;
        // The label still holds this placeholder text only if no real reason has replaced it.
        if ("请选择换货原因".equals(tvRefundReason.getText().toString())) {
            ToastUtils.showShortToast(RefundActivity.this, "请选择退款原因");
            return;
        }
        // For every type except "refund_only", these five reasons need at least one picture from
        // choosPhotoAdapter.getPictureCount.
        if (!"refund_only".equals(getType()) && ("包装/商品破损".equals(tvRefundReason.getText().toString()) || "商品实际与描述不符".equals(tvRefundReason.getText().toString()) || "卖家发错货/标签规格与实拍不符".equals(tvRefundReason.getText().toString()) || "少发/漏发".equals(tvRefundReason.getText().toString()) || "质量问题".equals(tvRefundReason.getText().toString()))) {
            if (choosPhotoAdapter.getPictureCount() < 1) {
                ToastUtils.showShortToast(RefundActivity.this, "选择" + tvRefundReason.getText().toString() + "时上传凭证不能为空");
                return;
            }
        }
        // The user sees a toast and must tap submit again after the amount arrives. This keeps the
        // default 0 from being sent as the amount.
        if (!preRefundLoaded) {
            ToastUtils.showShortToast(RefundActivity.this, "退款金额获取中，请稍后再试");
            presenter.getPreRefundInfo(getGoodsList().getId());
            return;
        }
        PostTuikuan postTuikuan = new PostTuikuan();
        // String.valueOf gives the full double text, for example "25.0".
        postTuikuan.setAmount(String.valueOf(applyPrice));
        postTuikuan.setChannel("APP");
        postTuikuan.setDescribe(etReturnDesc.getText().toString());
        postTuikuan.setGoodsId(getGoodsList().getGoodsId());
        postTuikuan.setGoodsNumber("" + getGoodsList().getCount());
        postTuikuan.setOrderId(getOrderId());
        postTuikuan.setReason(tvRefundReason.getText().toString());
        postTuikuan.setReFundType(getType());
        postTuikuan.setOrderGoodsId(getGoodsList().getId());
        // The flag is true exactly when an orderUserId was passed in. In that case the same id is
        // sent as the acting user.
        postTuikuan.setAgentApplyFlag(!TextUtils.isEmpty(getOrderUserId()));
        //判断是否有图片
        if (choosPhotoAdapter.getPictureCount() > 0) {
            //有图片
            presenter.mutilyImageUpload(choosPhotoAdapter.getPictureList(), postTuikuan, TextUtils.isEmpty(getOrderUserId()) ? BQJSPUtils.getMemberId(this) : getOrderUserId());
        } else {
            //无图片
            presenter.orderChangeGoods(postTuikuan, TextUtils.isEmpty(getOrderUserId()) ? BQJSPUtils.getMemberId(this) : getOrderUserId());
        }
    }

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // All three permissions must be held before the picker opens. Otherwise EasyPermissions
        // shows the rationale and requests them. Once all are granted, it calls this method again
        // through the annotation.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            chooseResource();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result to EasyPermissions is what triggers the PermissionCallbacks and
        // the @AfterPermissionGranted re-run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the annotated choicePhotoWrapper already resumes the picker once every
     * permission is granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The explanation popup can be closed neither by touching outside nor by pressing back, so
        // the user must act on one of its own controls.
        if (requestCode == PRC_PHOTO_PICKER) {
            CenterPopupView premissionPopupWindow = new PremissionPopupWindow(this,
                    BQJPremissionEnum.WRITE_SD_CARD.getTitle(),
                    BQJPremissionEnum.WRITE_SD_CARD.getContent());
            new XPopup.Builder(premissionPopupWindow.getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(premissionPopupWindow)
                    .show();
        }
    }
}
