/*
 * Collects an order review and sends it in up to two stages. The page opens through
 * jumpOrderEvaluate with the order id as an extra, sets all eight star views to five, and keeps
 * the picked media in choosePhotoBeanList, which the adapter shows in a grid. A tap on the add
 * slot passes a permission check before the gallery opens, and each pick or delete edits the list
 * and hands it back to the adapter. On submit the form becomes a PostOrdpjBean. The presenter then
 * uploads pictures, uploads the video, or posts the review at once, and orderEvaluateSuccess
 * broadcasts a list refresh and closes the page.
 */
package com.zenrotor.mall.module.order.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.GlideEngine;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.BQJPremissionEnum;
import com.zenrotor.mall.module.main.adapter.ChoosPhotoAdapter;
import com.zenrotor.mall.module.main.entity.ChoosePhotoBean;
import com.zenrotor.mall.module.main.event.OrderListRefreshEvent;
import com.zenrotor.mall.module.order.contact.OrderEvaluateView;
import com.zenrotor.mall.module.order.presenter.OrderEvaluatePresenter;
import com.zenrotor.mall.old.MyUtils.StarRatingView;
import com.zenrotor.mall.old.bean.PostOrdpjBean;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.popupwindow.PremissionPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import org.simple.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 订单评价: stars for the goods and for the service staff, two texts, and up to nine pictures or
 * one video. The media are uploaded first and the review is sent with the returned files.
 */
public class OrderEvaluateActivity extends KBaseActivity<OrderEvaluatePresenter>
        implements OrderEvaluateView, EasyPermissions.PermissionCallbacks {

    private static final int PRC_PHOTO_PICKER = 1;

    @BindView(R.id.orderpj_wytv1)
    TextView orderpjWytv1;
    @BindView(R.id.orderpj_wytv2)
    TextView orderpjWytv2;
    @BindView(R.id.ordpj_star1)
    StarRatingView ordpjStar1;
    @BindView(R.id.orderpj_wytv3)
    TextView orderpjWytv3;
    @BindView(R.id.ordpj_star2)
    StarRatingView ordpjStar2;
    @BindView(R.id.orderpj_wytv4)
    TextView orderpjWytv4;
    @BindView(R.id.ordpj_star3)
    StarRatingView ordpjStar3;
    @BindView(R.id.orderpj_wytv5)
    TextView orderpjWytv5;
    @BindView(R.id.ordpj_star4)
    StarRatingView ordpjStar4;
    @BindView(R.id.orderpj_edt)
    EditText orderpjEdt;
    @BindView(R.id.orderpj_wytv6)
    TextView orderpjWytv6;
    @BindView(R.id.orderpj_wytv7)
    TextView orderpjWytv7;
    @BindView(R.id.ordpj_star6)
    StarRatingView ordpjStar6;
    @BindView(R.id.orderpj_wytv8)
    TextView orderpjWytv8;
    @BindView(R.id.ordpj_star7)
    StarRatingView ordpjStar7;
    @BindView(R.id.orderpj_wytv9)
    TextView orderpjWytv9;
    @BindView(R.id.ordpj_star8)
    StarRatingView ordpjStar8;
    @BindView(R.id.orderpj_wytv10)
    TextView orderpjWytv10;
    @BindView(R.id.ordpj_star9)
    StarRatingView ordpjStar9;
    @BindView(R.id.orderpj_edt2)
    EditText orderpjEdt2;
    @BindView(R.id.ordpj_kefuimg)
    ImageView ordpjKefuimg;
    @BindView(R.id.ordpj_kefuname)
    TextView ordpjKefuname;
    @BindView(R.id.tv_order_evaluate_submit)
    TextView tvOrderEvaluateSubmit;
    @BindView(R.id.rcv_add_picture)
    RecyclerView rcvAddPicture;

    /**
     * The list is created in initData, and the click listeners and chooseResource edit that same
     * instance, then give it back to the adapter with setNewData.
     */
    ChoosPhotoAdapter choosPhotoAdapter;
    List<ChoosePhotoBean> choosePhotoBeanList;

    /**
     * onViewClicked reads the "orderId" extra back, so a page started any other way sends a null
     * order id.
     */
    public static void jumpOrderEvaluate(Context context, String orderId) {
        Intent intent = new Intent(context, OrderEvaluateActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    public OrderEvaluatePresenter initPresenter() {
        return new OrderEvaluatePresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, "订单评价");
        // Every rating starts at five stars.
        for (StarRatingView star : new StarRatingView[]{ordpjStar1, ordpjStar2, ordpjStar3, ordpjStar4,
                ordpjStar6, ordpjStar7, ordpjStar8, ordpjStar9}) {
            star.setRating(5);
        }
        choosPhotoAdapter = new ChoosPhotoAdapter();
        // Four media tiles per row.
        rcvAddPicture.setLayoutManager(new GridLayoutManager(this, 4));
        rcvAddPicture.setAdapter(choosPhotoAdapter);
        choosPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picked items are created with type 1 in chooseResource, so a tap on one of them
                // does nothing.
                ChoosePhotoBean choosePhotoBean = (ChoosePhotoBean) adapter.getItem(position);
                // Only the add slot (type 0) opens the picker.
                if (choosePhotoBean != null && choosePhotoBean.getType() == 0) {
                    choicePhotoWrapper();
                }
            }
        });
        choosPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tile's delete icon removes it. The position is used as an index into
                // choosePhotoBeanList, the list given to the adapter, and the whole grid is
                // redrawn afterwards.
                if (view.getId() == R.id.img_delete && adapter.getItem(position) != null) {
                    choosePhotoBeanList.remove(position);
                    choosPhotoAdapter.setNewData(choosePhotoBeanList);
                    choosPhotoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initData() {
        choosePhotoBeanList = new ArrayList<>();
        choosPhotoAdapter.setNewData(choosePhotoBeanList);
        choosPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Pictures and a video exclude each other, as in the feedback form.
     */
    private void chooseResource() {
        // The limits come from what is already in the grid. With nothing picked, the gallery shows
        // all kinds and allows one video and nine items. With three pictures it shows only images,
        // allows no video and six more pictures. With a video already present, both limits are 0.
        PictureSelector.create(this)
                .openGallery(choosPhotoAdapter.getPictureCount() > 0 ? SelectMimeType.ofImage() : SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxVideoSelectNum(choosPhotoAdapter.getPictureCount() > 0 ? 0 : 1 - choosPhotoAdapter.getVideoCount())
                .setMaxSelectNum(choosPhotoAdapter.getVideoCount() > 0 ? 0 : 9 - choosPhotoAdapter.getPictureCount())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result leaves the list as it was.
                        if (result != null && result.size() > 0) {
                            for (LocalMedia localMedia : result) {
                                // Each item goes to the front with type 1, so a pick of A then B
                                // puts B, A ahead of anything chosen earlier; path, real path and
                                // MIME type are stored with it.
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

    /**
     * When every permission of request code PRC_PHOTO_PICKER is granted, EasyPermissions calls
     * this method again, so the gallery opens without a second tap.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // All three permissions must already be held. Otherwise the system dialog appears with the
        // rationale text, and the answer returns through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, perms)) {
            chooseResource();
        } else {
            EasyPermissions.requestPermissions(this,
                    "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted,
        // onPermissionsDenied and the annotated retry; without this forward none of them would
        // run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PICKER) {
            // Denying any of the three shows the CAMERA title and content of BQJPremissionEnum in
            // a popup that neither an outside tap nor the back key dismisses.
            CenterPopupView premissionPopupWindow = new PremissionPopupWindow(this,
                    BQJPremissionEnum.CAMERA.getTitle(), BQJPremissionEnum.CAMERA.getContent());
            new XPopup.Builder(premissionPopupWindow.getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(premissionPopupWindow)
                    .show();
        }
    }

    /**
     * The int cast drops any fraction, so a rating of 5 is sent as "5" and 3.5 as "3".
     */
    private static String stars(StarRatingView view) {
        return String.valueOf((int) view.getRating());
    }

    public void onViewClicked(View view) {
        // Only the goods text is required, and a blank or all-space entry stops here with a toast.
        // The staff text read further down may be empty.
        String content = orderpjEdt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast(this, "请填写您对商品的评价");
            return;
        }
        PostOrdpjBean bean = new PostOrdpjBean();
        // Null when the page was started without the "orderId" extra.
        bean.setOrderId(getIntent().getStringExtra("orderId"));
        bean.setContent(content);
        // Goods ratings come from the first four star views and staff ratings from the last four,
        // each turned into a string by stars().
        PostOrdpjBean.brandModel brandModel = new PostOrdpjBean.brandModel();
        brandModel.setQualityGood(stars(ordpjStar1));
        brandModel.setFashionBeauty(stars(ordpjStar2));
        brandModel.setOnlineSpeed(stars(ordpjStar3));
        brandModel.setGoodProducts(stars(ordpjStar4));
        bean.setBrandModel(brandModel);
        PostOrdpjBean.staffModel staffModel = new PostOrdpjBean.staffModel();
        staffModel.setReplySpeed(stars(ordpjStar6));
        staffModel.setHandleQuestion(stars(ordpjStar7));
        staffModel.setHandleManner(stars(ordpjStar8));
        staffModel.setReturnVisit(stars(ordpjStar9));
        staffModel.setStaffContent(orderpjEdt2.getText().toString().trim());
        bean.setStaffModel(staffModel);
        List<File> pictures = choosPhotoAdapter.getPictureList();
        List<File> videos = choosPhotoAdapter.getVideoList();
        // Pictures take precedence over a video. The picker limits never allow both, so at most
        // one upload runs, and with no media the review is posted directly.
        if (!pictures.isEmpty()) {
            presenter.mutilyImageUpload(pictures, bean);
        } else if (!videos.isEmpty()) {
            presenter.videoUpload(videos, bean);
        } else {
            presenter.orderEvaluate(bean);
        }
    }

    /**
     * The order lists reload, so the order leaves "待评价".
     */
    @Override
    public void orderEvaluateSuccess() {
        EventBus.getDefault().post(new OrderListRefreshEvent());
        finish();
    }
}
