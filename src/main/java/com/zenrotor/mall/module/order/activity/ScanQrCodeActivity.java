/*
 * Closes with RESULT_OK and the same result bundle whichever way the number arrives, whether from
 * a decoded scan or from the typed field after the confirm tap. The scanner runs as a
 * CaptureFragment placed in fl_scan_container. Its camera callback only changes the hint when the
 * camera fails, so manual entry stays available.
 */
package com.zenrotor.mall.module.order.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.utils.ToastUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 扫描快递单号: hosts the lib_zxing scanner and also takes the number typed by hand (the only way
 * when no camera can be opened). Returns the lib_zxing result bundle ("result_type",
 * "result_string") to InputExpressActivity.
 */
public class ScanQrCodeActivity extends KBaseActivity {

    /**
     * Both are found in initView with findViewById instead of being bound.
     */
    private TextView tvScanHint;
    private EditText etScanCode;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    public BasePresenter initPresenter() {
        // This page has no presenter.
        return null;
    }

    @Override
    protected void initView() {
        initToolBar(true, "扫描快递单号");
        tvScanHint = findViewById(R.id.tv_scan_hint);
        etScanCode = findViewById(R.id.et_scan_code);
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallBack() {
            @Override
            public void callBack(Exception e) {
                // A non-null exception means the camera could not start, so the hint asks for the
                // number to be typed instead.
                if (e != null) {
                    tvScanHint.setText("未检测到可用的摄像头，无法扫码，请手动输入快递单号");
                }
            }
        });
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                Bundle bundle = new Bundle();
                bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
                bundle.putString(CodeUtils.RESULT_STRING, result);
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }

            // A failed decode does nothing, so the page stays open and manual entry remains
            // possible.
            @Override
            public void onAnalyzeFailed() {
            }
        });
        // replace leaves a single scanner in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_scan_container, captureFragment).commit();
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces around the typed number are cut off, and a blank entry only shows a toast
                // and keeps the page open.
                String code = etScanCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShortToast(ScanQrCodeActivity.this, "请输入快递单号");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
                bundle.putString(CodeUtils.RESULT_STRING, code);
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
    }
}
