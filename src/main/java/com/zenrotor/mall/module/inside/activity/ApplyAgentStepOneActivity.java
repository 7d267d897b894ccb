/*
 * First step of the distributor application: the user picks a front and a back identity card
 * photo, ticks the agreement, and the presenter uploads both images. The shared isFront flag, set
 * by whichever card area was tapped, decides which path and preview a picker result fills. Picking
 * is gated by EasyPermissions: granted permissions open the picker directly, missing ones are
 * requested, a later grant re-runs the annotated check, and a denial shows a permission popup that
 * cannot be dismissed. When the presenter reports success through uploadIdentitySuccess, step two
 * opens with the returned values.
 */
package com.zenrotor.mall.module.inside.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.GlideEngine;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.BQJPremissionEnum;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepOneView;
import com.zenrotor.mall.module.inside.presenter.ApplyAgentStepOnePresenter;
import com.zenrotor.mall.module.main.activity.WebActivity;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.popupwindow.PremissionPopupWindow;
import com.bumptech.glide.Glide;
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

public class ApplyAgentStepOneActivity extends KBaseActivity<ApplyAgentStepOnePresenter> implements EasyPermissions.PermissionCallbacks, ApplyAgentStepOneView {

    private static final int PRC_PHOTO_PICKER = 1;
    @BindView(R.id.img_wait_check)
    ImageView imgWaitCheck;
    @BindView(R.id.v_step_one_right)
    View vStepOneRight;
    @BindView(R.id.img_identity)
    ImageView imgIdentity;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_wait_check)
    TextView tvWaitCheck;
    @BindView(R.id.v_step_two_left)
    View vStepTwoLeft;
    @BindView(R.id.v_step_two_right)
    View vStepTwoRight;
    @BindView(R.id.img_perfect_info)
    ImageView imgPerfectInfo;
    @BindView(R.id.tv_perfect_info)
    TextView tvPerfectInfo;
    @BindView(R.id.v_step_three_left)
    View vStepThreeLeft;
    @BindView(R.id.img_identity_front)
    ImageView imgIdentityFront;
    @BindView(R.id.ll_identity_front)
    LinearLayout llIdentityFront;
    @BindView(R.id.img_identity_reserve)
    ImageView imgIdentityReserve;
    @BindView(R.id.ll_identity_reverse)
    LinearLayout llIdentityReverse;
    @BindView(R.id.cb_aggree)
    CheckBox cbAggree;
    @BindView(R.id.tv_agent_protocol)
    TextView tvAgentProtocol;
    @BindView(R.id.ll_check_aggrement)
    LinearLayout llCheckAggrement;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    //true:正面，false:反面
    private boolean isFront = true;
    //身份证正面图片地址
    private String identityFront;
    //身份证反面图片地址
    private String identityReverse;

    /**
     * Starts the page with no extras; all of its state is gathered on the page itself.
     */
    public static void jumpApplyAgentStepOneActivity(Activity activity) {
        Intent intent = new Intent(activity, ApplyAgentStepOneActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 检查存储和相机权限
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // Both storage and camera are required; if either is missing the request is shown with
        // this rationale, and once both are granted EasyPermissions calls this method again, which
        // then opens the picker.
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            choosePicture();
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the system result to EasyPermissions is what drives onPermissionsGranted,
        // onPermissionsDenied and the re-run of the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing is needed here, because the annotated choicePhotoWrapper re-runs itself after a
     * grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PICKER) {
            // Any denial under this request code shows the storage permission title and content.
            CenterPopupView popuView = new PremissionPopupWindow(this,BQJPremissionEnum.WRITE_SD_CARD.getTitle(),
                    BQJPremissionEnum.WRITE_SD_CARD.getContent());
            // The popup ignores outside touches and the back key, so it stays until the popup
            // itself closes it.
            new XPopup.Builder(popuView.getContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(popuView).show();
        }
    }

    @Override
    protected void initView() {
        initToolBar(true,"客服申请");
        cbAggree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Setting the state the box just reported does not notify the listener again,
                    // because CompoundButton only calls it on a real change, so this cannot
                    // recurse.
                    cbAggree.setChecked(true);
                }else {
                    cbAggree.setChecked(false);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs super.onCreate to have set the layout, since the bound views are looked up
        // in the window.
        ButterKnife.bind(this);
    }

    private void choosePicture() {
        // The picker is limited to one image and no videos, so the callback sees at most one item.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxVideoSelectNum(0)
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result leaves both stored paths and previews unchanged.
                        if (result != null && result.size() > 0){
                            // isFront was set by the tap that opened the picker, so the result
                            // goes to the card side the user chose.
                            if (isFront){
                                // The real file path is kept for the upload, while getPath is the
                                // value Glide displays.
                                identityFront = result.get(0).getRealPath();
                                imgIdentityFront.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                Glide.with(ApplyAgentStepOneActivity.this).load(result.get(0).getPath()).into(imgIdentityFront);
                            }else {
                                identityReverse = result.get(0).getRealPath();
                                imgIdentityReserve.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                Glide.with(ApplyAgentStepOneActivity.this).load(result.get(0).getPath()).into(imgIdentityReserve);
                            }
                        }
                    }

                    // Cancelling keeps any photo that was already chosen for either side.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_agent_step_one;
    }

    @Override
    public ApplyAgentStepOnePresenter initPresenter() {
        return new ApplyAgentStepOnePresenter(this);
    }

    @OnClick({R.id.ll_identity_front, R.id.ll_identity_reverse, R.id.tv_agent_protocol, R.id.btn_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_identity_front:
                // The flag is set before the permission check, so it still holds when a later
                // grant re-runs the check and opens the picker.
                isFront = true;
                choicePhotoWrapper();
                break;
            case R.id.ll_identity_reverse:
                isFront = false;
                choicePhotoWrapper();
                break;
            case R.id.tv_agent_protocol:
                WebActivity.jumpWebActivity(this,"示例商城分销商协议","https://backend.mall.example/register/user_register_protocol.html");
                break;
            case R.id.btn_next_step:
                // The checks run in order (front photo, back photo, agreement), and the first one
                // that fails shows its toast and stops before any upload.
                if (TextUtils.isEmpty(identityFront)){
                    ToastUtils.showShortToast(this,"请上传身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(identityReverse)){
                    ToastUtils.showShortToast(this,"请上传身份证反面照片");
                    return;
                }
                if (!cbAggree.isChecked()){
                    ToastUtils.showShortToast(this,"请先勾选分销商服务协议");
                    return;
                }
                // The result comes back through uploadIdentitySuccess.
                presenter.uploadIdentityImage(identityFront,identityReverse);
                break;
            default:
                break;
        }
    }

    @Override
    public void uploadIdentitySuccess(String identityFricture, String identityBackPricture) {
        // Passes the two values from the presenter and an empty third argument to step two; this
        // page is not finished, so it stays beneath step two.
        ApplyAgentStepTwoActivity.jumpApplyAgentStepTwoActivity(this,
                identityFricture, identityBackPricture,"");
    }
}
