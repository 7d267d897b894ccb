/*
 * Runs the checkout for one order: the order id, price, remaining time, blind-box flag and
 * delivery-area reminder all travel as Intent extras and are read back on demand. The user picks
 * one of four payment rows, with wallet and signed Alipay hidden behind a fold row until the
 * presenter reports they are allowed. The pay button either asks for the wallet password or asks
 * the presenter to prepare a WeChat or Alipay payment, which returns through the CashierDeskView
 * callbacks. Alipay, wallet and signed Alipay success all end in paySuccess; a timeout or the
 * countdown ending closes the page.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alipay.sdk.app.PayTask;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.order.contact.CashierDeskView;
import com.zenrotor.mall.module.order.entity.AliPayBean;
import com.zenrotor.mall.module.order.entity.WalletBalancePayBean;
import com.zenrotor.mall.module.order.entity.WalletPayResultBean;
import com.zenrotor.mall.module.order.entity.WechatPayBean;
import com.zenrotor.mall.module.order.presenter.CashierDeskPresenter;
import com.zenrotor.mall.module.user.activity.VerificationPhoneActivity;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.zenrotor.mall.view.dialog.PayPasswordDialog;
import com.zenrotor.mall.view.popupwindow.CancelPayPopupWindow;
import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 收银台：微信、支付宝（含免密）、钱包余额支付，支付倒计时
 */
public class CashierDeskActivity extends KBaseActivity<CashierDeskPresenter> implements CashierDeskView {

    /**
     * The open cashier; WXPayEntryActivity closes it after a successful blind-box payment.
     */
    public static Activity activityInstance;

    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_pay_residue_time)
    TextView tvPayResiduTime;
    @BindView(R.id.count_down_view)
    CountdownView countDownView;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_alipay_non_secret)
    LinearLayout llAlipayNonSecret;
    @BindView(R.id.rb_alipay_non_secret)
    RadioButton rbAlipayNonSecret;
    @BindView(R.id.rb_wechat_pay)
    RadioButton rbWechatPay;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout llWechatPay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_alipay_discount_msg)
    LinearLayout llAlipayDiscountMsg;
    @BindView(R.id.tv_alipay_discount_msg)
    TextView tvAlipayDiscountMsg;
    @BindView(R.id.ll_wallet_pay)
    LinearLayout llWalletPay;
    @BindView(R.id.tv_wallet_blance_amount)
    TextView tvWalletBlanceAmount;
    @BindView(R.id.rb_wallet_pay)
    RadioButton rbWalletPay;
    @BindView(R.id.ll_fold)
    LinearLayout llFold;
    @BindView(R.id.img_fold)
    ImageView imgFold;
    @BindView(R.id.tv_fold_title)
    TextView tvFoldTitle;

    /**
     * The radio buttons are not in a group, so choose keeps exactly one of them checked by hand.
     */
    private RadioButton[] radios;
    /**
     * Both flags stay false until bindAliPayDiscountMsgDataToUI runs, so the fold row is hidden
     * until the presenter answers.
     */
    private boolean walletEnabled;
    private boolean aliNonSecretEnabled;
    private boolean unfolded;

    /**
     * @param expireTime    剩余支付时间（毫秒）
     * @param drdRemindType 1/2：收货地址不在当日达/次日达地区
     */
    public static void jumpCashierDeskActivity(Context context, String orderId, String price, long expireTime,
                                               boolean isBlindBoxOrder, int drdRemindType) {
        // Every extra read later by the getters and initView is written here, so other entry
        // points must supply the same keys.
        Intent intent = new Intent(context, CashierDeskActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("price", price);
        intent.putExtra("expireTime", expireTime);
        intent.putExtra("isBlindBoxOrder", isBlindBoxOrder);
        intent.putExtra("drdRemindType", drdRemindType);
        context.startActivity(intent);
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    private String getPrice() {
        return getIntent().getStringExtra("price");
    }

    private boolean isBlindBoxOrder() {
        return getIntent().getBooleanExtra("isBlindBoxOrder", false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cashier_desk;
    }

    @Override
    public CashierDeskPresenter initPresenter() {
        return new CashierDeskPresenter(this);
    }

    @Override
    protected void initView() {
        // A newer cashier replaces an older one here; onDestroy clears the field only if it still
        // points to this instance.
        activityInstance = this;
        initToolBar(true, "收银台");
        ((Toolbar) findViewById(R.id.tool_bar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvPayAmount.setText("¥" + getPrice());
        countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                ToastUtils.showShortToast(CashierDeskActivity.this, "订单支付已超时");
                finish();
            }
        });
        // A missing expireTime extra starts the countdown at 0.
        countDownView.start(getIntent().getLongExtra("expireTime", 0));

        radios = new RadioButton[]{rbWechatPay, rbAlipay, rbAlipayNonSecret, rbWalletPay};
        // rows[i] must match radios[i]: tapping a whole row selects the radio at the same index.
        LinearLayout[] rows = {llWechatPay, llAlipay, llAlipayNonSecret, llWalletPay};
        for (int i = 0; i < radios.length; i++) {
            final RadioButton radio = radios[i];
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(radio);
                }
            };
            radio.setOnClickListener(listener);
            rows[i].setOnClickListener(listener);
        }
        // WeChat is the default choice on every opening.
        choose(rbWechatPay);
        updateFold();

        int drdRemindType = getIntent().getIntExtra("drdRemindType", 0);
        // Only values 1 and 2 show the reminder; both buttons just close the dialog.
        if (drdRemindType == 1 || drdRemindType == 2) {
            new BQJDialog(this)
                    .setSingle(true)
                    .setYes("确定")
                    .setTitle("温馨提示")
                    .setMessage("您的收货地址不在" + (drdRemindType == 1 ? "当日达" : "次日达") + "地区,商品可能会晚一点送达哦！")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {

                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).show();
        }
    }

    @Override
    protected void initData() {
        presenter.getAliPayDiscountMsg();
    }

    private void choose(RadioButton checked) {
        for (RadioButton radio : radios) {
            radio.setChecked(radio == checked);
        }
    }

    /**
     * Wallet and signed Alipay, when the backend allows them, sit behind the fold row.
     */
    private void updateFold() {
        // Example: wallet allowed, signed Alipay not, folded: the fold row shows "展开更多支付方式" and
        // the wallet row is gone; one tap shows the wallet row, the title becomes "收起" and the
        // arrow turns 180 degrees.
        llFold.setVisibility(walletEnabled || aliNonSecretEnabled ? View.VISIBLE : View.GONE);
        llWalletPay.setVisibility(walletEnabled && unfolded ? View.VISIBLE : View.GONE);
        llAlipayNonSecret.setVisibility(aliNonSecretEnabled && unfolded ? View.VISIBLE : View.GONE);
        tvFoldTitle.setText(unfolded ? "收起" : "展开更多支付方式");
        imgFold.setRotation(unfolded ? 180 : 0);
    }

    @OnClick({R.id.btn_pay, R.id.ll_fold})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Wallet payment needs the pay password first; the presenter is only called once
                // the dialog submits it.
                if (rbWalletPay.isChecked()) {
                    new PayPasswordDialog(this, getPrice(), "钱包支付", new PayPasswordDialog.onSubmitWithDraw() {
                        @Override
                        public void onSubmit(String payPassword) {
                            presenter.walletPay(getOrderId(), payPassword);
                        }

                        @Override
                        public void onForgetPayPassword() {
                            VerificationPhoneActivity.jumpVerificationPhoneActivity(CashierDeskActivity.this, BQJSPUtils.getPhone(CashierDeskActivity.this), "reset_pay_password");
                        }
                    }).show();
                } else {
                    // The second argument is true whenever WeChat is not chosen, so both the plain
                    // and the signed Alipay rows pass true, and the last argument tells them
                    // apart.
                    presenter.pay(getOrderId(), !rbWechatPay.isChecked(), isBlindBoxOrder(), rbAlipayNonSecret.isChecked());
                }
                break;
            case R.id.ll_fold:
                // The fold toggles only visibility; a payment row already checked stays checked
                // when it is folded away.
                unfolded = !unfolded;
                updateFold();
                break;
            default:
                break;
        }
    }

    @Override
    public void wechatPayPrepareFinished(WechatPayBean wechatPayBean) {
        // This method only starts the WeChat app; nothing in this activity reacts to the payment's
        // outcome.
        IWXAPI api = WXAPIFactory.createWXAPI(this, wechatPayBean.getAppid());
        api.registerApp(wechatPayBean.getAppid());
        PayReq req = new PayReq();
        req.appId = wechatPayBean.getAppid();
        req.partnerId = wechatPayBean.getPartnerid();
        req.prepayId = wechatPayBean.getPrepayid();
        req.nonceStr = wechatPayBean.getNoncestr();
        req.timeStamp = wechatPayBean.getTimestamp();
        req.packageValue = wechatPayBean.getPackageValue();
        req.sign = wechatPayBean.getSign();
        // WXPayEntryActivity splits this back into the order id and the blind-box flag.
        req.extData = getOrderId() + "&isBlindBoxOrder=" + isBlindBoxOrder();
        // sendReq returning false means the request never reached WeChat, so only a toast is shown
        // and the page stays open.
        if (!api.sendReq(req)) {
            ToastUtils.showShortToast(this, "无法调起微信支付，请确认已安装微信");
        }
    }

    @Override
    public void aliPayPrepareFinished(final AliPayBean aliPayBean) {
        // payV2 blocks until the Alipay flow ends, so it runs on a worker thread and the result is
        // handled back on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(CashierDeskActivity.this).payV2(aliPayBean.getAliPay(), true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String status = result == null ? null : result.get("resultStatus");
                        // Only status "9000" counts as paid; "6001" gets the cancel message and
                        // any other status, or no result, the failure message.
                        if ("9000".equals(status)) {
                            paySuccess();
                        } else {
                            ToastUtils.showShortToast(CashierDeskActivity.this, "6001".equals(status) ? "支付宝支付取消" : "支付宝支付失败");
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void walletPayFinished(WalletPayResultBean result) {
        paySuccess();
    }

    @Override
    public void aliNonSecretPaySuccess() {
        paySuccess();
    }

    @Override
    public void bindAliPayDiscountMsgDataToUI(WalletBalancePayBean walletBalancePayBean) {
        // Blind-box orders have no wallet payment in the presenter.
        walletEnabled = walletBalancePayBean.isBalancePay() && !isBlindBoxOrder();
        // Unlike the wallet, signed Alipay is offered for blind-box orders too.
        aliNonSecretEnabled = walletBalancePayBean.isAliSignFlag();
        tvWalletBlanceAmount.setText("可用余额：¥" + walletBalancePayBean.getBalance());
        // The discount row is hidden when the message is null or empty.
        boolean hasMsg = !TextUtils.isEmpty(walletBalancePayBean.getDiscountMsg());
        llAlipayDiscountMsg.setVisibility(hasMsg ? View.VISIBLE : View.GONE);
        tvAlipayDiscountMsg.setText(walletBalancePayBean.getDiscountMsg());
        updateFold();
    }

    /**
     * Same ending as a WeChat payment in WXPayEntryActivity.
     */
    private void paySuccess() {
        ToastUtils.showShortToast(this, "支付成功");
        // A blind-box order opens its opening page and closes only this activity; other orders
        // clear the activity stack first and then open the pay-success page.
        if (isBlindBoxOrder()) {
            Map<String, Object> params = new HashMap<>();
            params.put("blindBoxOrderId", getOrderId());
            FlutterBoost.instance().open("flutterroute://mall/me/shop/blind_box_open", params);
            finish();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("orderId", getOrderId());
            ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
            FlutterBoost.instance().open("flutterroute://mall/order/pay_success_page", map);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the cashier directly; the toolbar arrow also lands here, so both go
        // through the cancel popup.
        new XPopup.Builder(this).asCustom(new CancelPayPopupWindow(this)).show();
    }

    @Override
    protected void onDestroy() {
        countDownView.stop();
        // A newer cashier may already own the static field, and it must not be cleared for that
        // one.
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }
}
