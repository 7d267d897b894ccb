/*
 * A feedback form where the user writes text and attaches media, then submits both through the
 * presenter; the screen closes when the presenter reports success. Attachments live in
 * choosePhotoBeanList, which feeds a four-column grid adapter. Tapping a type-0 item shows a
 * consent dialog; accepting goes through the permission check into the gallery picker, and picked
 * files are inserted at the front of the list. Picker limits come from what is already attached:
 * once images are present no video can be added, and once a video is present nothing more can be
 * added. EasyPermissions handles the runtime request and reruns the picker entry once all
 * permissions are granted.
 */
package com.zenrotor.mall.module.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.GlideEngine;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.BQJPremissionEnum;
import com.zenrotor.mall.module.main.adapter.ChoosPhotoAdapter;
import com.zenrotor.mall.module.main.entity.ChoosePhotoBean;
import com.zenrotor.mall.module.user.contact.FeedbackView;
import com.zenrotor.mall.module.user.presenter.FeedbackPresenter;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.zenrotor.mall.view.popupwindow.PremissionPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FeedBackActivity extends KBaseActivity<FeedbackPresenter> implements EasyPermissions.PermissionCallbacks, FeedbackView {
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.rcv_add_picture)
    RecyclerView rcvAddPicture;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Each change to choosePhotoBeanList is followed by setNewData with that same list and a full
     * refresh, which keeps the grid in step with it.
     */
    ChoosPhotoAdapter choosPhotoAdapter;
    List<ChoosePhotoBean> choosePhotoBeanList;
    /**
     * Request code that ties together the permission request, the AfterPermissionGranted rerun and
     * the denial popup.
     */
    private static final int PRC_PHOTO_PICKER = 1;

    public static void jumpFeedBackActivity(Activity activity) {
        Intent mIntent = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(mIntent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        initToolBar(true, "意见反馈");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        choosPhotoAdapter = new ChoosPhotoAdapter();
        rcvAddPicture.setLayoutManager(gridLayoutManager);
        rcvAddPicture.setAdapter(choosPhotoAdapter);
        choosPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChoosePhotoBean choosePhotoBean = (ChoosePhotoBean) adapter.getItem(position);
                // Only type 0 reacts to a tap; types 1, 2 and any other value do nothing here, and
                // deletion is handled by the child-click listener below.
                switch (choosePhotoBean.getType()) {
                    case 0:
                        // Explains the camera, album and file access before asking for it. Only
                        // "允许" continues to the permission check; "拒绝" just closes the dialog.
                        new BQJDialog(mContext)
                                .setYes("允许")
                                .setNo("拒绝")
                                .setTitle("温馨提示")
                                .setMessage("在您使用意见反馈上传图片功能时，可能会申请访问您的相机、相册、文件读写权限")
                                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {

                                    @Override
                                    public void onYesClick() {
                                        FeedBackActivity.this.choicePhotoWrapper();
                                    }

                                    @Override
                                    public void onNoClick() {
                                    }
                                }).show();
                        break;
                    case 1:
                    case 2:
                    default:
                        break;

                }
            }
        });
        choosPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChoosePhotoBean choosePhotoBean = (ChoosePhotoBean) adapter.getItem(position);
                if (choosePhotoBean == null) return;
                switch (view.getId()) {
                    case R.id.img_delete:
                        // Removes by adapter position, which relies on grid positions matching
                        // indices in choosePhotoBeanList.
                        choosePhotoBeanList.remove(position);
                        choosPhotoAdapter.setNewData(choosePhotoBeanList);
                        choosPhotoAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Limits come from the current attachments. With 3 images and no video, the gallery opens for
     * images only, with a video limit of 0 and an image limit of 9 - 3 = 6. With nothing attached,
     * all media types are shown, with at most 1 video and 9 images. With 1 video attached, the
     * video limit is 1 - 1 = 0 and the image limit is 0.
     */
    private void chooseResource() {
        PictureSelector.create(this)
                .openGallery(choosPhotoAdapter.getPictureCount() > 0 ? SelectMimeType.ofImage() : SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxVideoSelectNum(choosPhotoAdapter.getPictureCount() > 0 ? 0 : 1 - choosPhotoAdapter.getVideoCount())
                .setMaxSelectNum(choosPhotoAdapter.getVideoCount() > 0 ?  0 :  9 - choosPhotoAdapter.getPictureCount())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if(result != null && result.size() > 0){
                            for (LocalMedia localMedia : result) {
                                // Each result is inserted at index 0 as a type-1 bean, so a batch
                                // picked as A then B ends up ordered B, A, ahead of the earlier
                                // items.
                                choosePhotoBeanList.add(0,new ChoosePhotoBean(1, localMedia.getPath(), localMedia.getRealPath(), localMedia.getMimeType()));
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
     * Called when the user accepts the dialog. Because of the annotation, EasyPermissions calls it
     * again once every permission under PRC_PHOTO_PICKER is granted, so the gallery opens without
     * a second tap.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        //判断是否有权限
        boolean isHasPermission = EasyPermissions.hasPermissions(this, perms);
        if (isHasPermission) {
            chooseResource();
        } else {
            EasyPermissions.requestPermissions(this,
                    "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    PRC_PHOTO_PICKER, perms);
        }
    }

    /**
     * Forwarding to EasyPermissions is what triggers onPermissionsGranted, onPermissionsDenied and
     * the annotated rerun; without it, a fresh grant would not open the picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Shows a popup describing the storage permission; it cannot be dismissed by tapping outside
     * or pressing back.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PICKER) {
            CenterPopupView premissionPopupWindow = new PremissionPopupWindow(this, BQJPremissionEnum.WRITE_SD_CARD.getTitle(), BQJPremissionEnum.WRITE_SD_CARD.getContent());
            new XPopup.Builder(premissionPopupWindow.getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(premissionPopupWindow)
                    .show();
        }
    }

    /**
     * Starts with an empty attachment list. This dereferences choosPhotoAdapter, so initView must
     * have run first.
     */
    @Override
    protected void initData() {
        choosePhotoBeanList = new ArrayList<>();
        choosPhotoAdapter.setNewData(choosePhotoBeanList);
        choosPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public FeedbackPresenter initPresenter() {
        return new FeedbackPresenter(this);
    }


    @OnClick(R.id.btn_submit)
    public void onClick(){
        // Sends the text together with the adapter's picture and video lists; nothing is checked
        // here before sending.
        presenter.feedBack(etFeedbackContent.getText().toString(), choosPhotoAdapter.getPictureList(), choosPhotoAdapter.getVideoList());
    }

    @Override
    public void feedbackSuccess() {
        finish();
    }
}
