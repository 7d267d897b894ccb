/*
 * Screen for entering the courier company and tracking number that go with an order's refund.
 * Other screens open it through jumpInputExpressActivity, passing an order id and an order user id
 * as intent extras. The tracking number can be typed in or scanned: the scan button checks storage
 * and camera permissions, opens ScanQrCodeActivity and hands the decoded text to the presenter.
 * The company is picked from a popup list. Submit turns the form into JSON for the presenter, and
 * the success callback closes the screen.
 */
package com.zenrotor.mall.module.order.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.BQJPremissionEnum;
import com.zenrotor.mall.module.order.contact.InputExpressView;
import com.zenrotor.mall.module.order.presenter.InputExpressPresenter;
import com.zenrotor.mall.old.bean.PutReOrder;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.popupwindow.ChooseExpressConpanyDialog;
import com.zenrotor.mall.view.popupwindow.PremissionPopupWindow;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 填写快递信息
 */

public class InputExpressActivity extends KBaseActivity<InputExpressPresenter>
        implements InputExpressView, EasyPermissions.PermissionCallbacks {

    /**
     * Request code for the runtime permission request and its EasyPermissions callbacks.
     * REQUEST_CODE below is separate and matches only the scanner's activity result.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    //摄像头扫码的requestCode
    private static final int REQUEST_CODE = 10001;

    @BindView(R.id.img_scan_qr_code)
    ImageView imgScanQrCode;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.ll_choose_express_company)
    LinearLayout llChooseExpressCompany;
    @BindView(R.id.et_express_num)
    EditText etExpressNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * The two extras are read back on demand through getOrderId and getOrderUserId, so whatever
     * the caller passes, null included, is what submit uses.
     */
    public static void jumpInputExpressActivity(Activity activity, String orderId, String orderUserId) {
        Intent intent = new Intent(activity, InputExpressActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderUserId", orderUserId);
        activity.startActivity(intent);
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    private String getOrderUserId() {
        return getIntent().getStringExtra("orderUserId");
    }

    @Override
    public InputExpressPresenter initPresenter() {
        return new InputExpressPresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, "填写快递");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_input_express;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and re-run any @AfterPermissionGranted method for this code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * PRC_PHOTO_PICKER grants are left to scanQrCode, which re-runs by itself once all are held;
     * PRC_PHOTO_PICKER is the only code this screen requests.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode != PRC_PHOTO_PICKER) {
            startActivityForResult(new Intent(this, ScanQrCodeActivity.class), REQUEST_CODE);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a denial of this screen's scan request shows the explanation popup. It ignores
        // outside touches and the back key, so the user has to act on it.
        if (PRC_PHOTO_PICKER == requestCode) {

            CenterPopupView centerPopupView = new PremissionPopupWindow(this,
                    BQJPremissionEnum.CAMERA.getTitle(),
                    BQJPremissionEnum.CAMERA.getContent());
            new XPopup.Builder(centerPopupView.getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(centerPopupView)
                    .show();
        }

    }

    /**
     * The annotation makes EasyPermissions call this again once all three permissions are granted.
     * If they are already held, the scanner opens at once; otherwise the system request is made
     * with the rationale text.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void scanQrCode() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(new Intent(this, ScanQrCodeActivity.class), REQUEST_CODE);
        } else {
            EasyPermissions.requestPermissions(this,  "扫描快递单号需要访问您的相机相册权限", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // The scanner can come back with no intent or no extras, and in either case handling
            // ends without any message.
            if (data == null) return;
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            // On success the decoded text goes to the presenter to look up the courier, on failure
            // a toast is shown, and any other result type is ignored.
            if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                String scanString = bundle.getString(CodeUtils.RESULT_STRING);
                presenter.getExpressCompanyByCode(scanString);
            } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                ToastUtils.showShortToast(this, "解析二维码失败");
            }
        }
    }

    @OnClick({R.id.img_scan_qr_code, R.id.ll_choose_express_company, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_scan_qr_code:
                scanQrCode();
                break;
            case R.id.ll_choose_express_company:
                // The company name currently shown is passed to the dialog, and the name the user
                // picks replaces it in the text view. Nothing is sent to the server until submit.
                new XPopup.Builder(getContext()).dismissOnTouchOutside(true).asCustom(new ChooseExpressConpanyDialog(getContext(),
                        tvExpressName.getText().toString(), new ChooseExpressConpanyDialog.ChoosedCallBack() {
                    @Override
                    public void onChoosed(String expressName) {
                        tvExpressName.setText(expressName);
                    }
                })).show();
                break;
            case R.id.tv_submit:
                // Example: with an empty orderUserId, agentApplyFlag is false and the member id
                // from BQJSPUtils is sent; with orderUserId "u7", the flag is true and "u7" is
                // sent. The order id goes in as the refund id and the typed text as the send code,
                // both taken as they are.
                PutReOrder putReOrder = new PutReOrder();
                putReOrder.setExpressName(tvExpressName.getText().toString());
                putReOrder.setRefundId(getOrderId());
                putReOrder.setSendcode(etExpressNum.getText().toString());
                putReOrder.setAgentApplyFlag(!EmptyUtils.isEmpty(getOrderUserId()));
                presenter.writeExpress(new Gson().toJson(putReOrder),
                        EmptyUtils.isEmpty(getOrderUserId()) ? BQJSPUtils.getMemberId(this) : getOrderUserId());
                break;
        }
    }


    @Override
    public void bindScanResultDataToUI(String expressName, String expressNum) {
        tvExpressName.setText(expressName);
        etExpressNum.setText(expressNum);
    }

    @Override
    public void inputExpressSuccess() {
        finish();
    }
}
