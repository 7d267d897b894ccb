/*
 * Drives the withdrawal screen: the launcher puts a withdrawal kind ("commission", "shop" or
 * "teamsubsidy") in the intent, and onResume asks the presenter to load the account for that kind.
 * The presenter calls back binWithDrawAccountToUI, which fills the amounts, reward rows, back-tax
 * row and account header, and decides whether the submit button starts enabled. The two radio
 * buttons switch the payout `type` and recompute the shown actual amount from the account bean the
 * presenter holds. Submitting checks the amount, opens a pay-password dialog, and sends the
 * presenter call that matches the withdrawal kind; withDrawSuccess closes the screen.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.DeclareEnum;
import com.zenrotor.mall.module.inside.contact.WithDrawView;
import com.zenrotor.mall.module.inside.entity.WithDrawAccountBean;
import com.zenrotor.mall.module.inside.presenter.WithDrawPresenter;
import com.zenrotor.mall.module.main.activity.WebActivity;
import com.zenrotor.mall.module.user.activity.BackTaxListActivity;
import com.zenrotor.mall.module.user.activity.BindWithDrawAccountActivity;
import com.zenrotor.mall.module.user.activity.VerificationPhoneActivity;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.dialog.PayPasswordDialog;
import com.zenrotor.mall.view.popupwindow.DeclarePopupWindow;
import com.bumptech.glide.Glide;
import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.XPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class WithDrawActivity extends KBaseActivity<WithDrawPresenter> implements WithDrawView {

    /**
     * Values for the "withDrawType" extra; openPayPasswordDialog compares against these three, and
     * any other value submits nothing.
     */
    public static final String WITH_DRAW_TYPE_COMMISSION = "commission";
    public static final String WITH_DRAW_TYPE_SHOP = "shop";
    public static final String WITH_DRAW_TYPE_TEAMSUBSIDY = "teamsubsidy";

    @BindView(R.id.tv_with_draw_desc)
    TextView tvWithDrawDesc;
    @BindView(R.id.img_with_draw_declare)
    ImageView imgWithDrawDeclare;
    @BindView(R.id.img_right_arrow)
    ImageView imgRightArrow;
    @BindView(R.id.img_head_pic)
    CircleImageView imgHeadPic;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_with_draw_amount)
    TextView tvWithDrawAmount;
    @BindView(R.id.tv_acture_amount)
    TextView tvActureAmount;
    @BindView(R.id.cb_pay_privacy)
    CheckBox cbPayPrivacy;
    @BindView(R.id.tv_pay_service)
    TextView tvPayService;
    @BindView(R.id.btn_with_draw)
    Button btnWithDraw;
    @BindView(R.id.ll_with_draw_account)
    LinearLayout llWithDrawAccount;
    @BindView(R.id.tv_back_tax_amount)
    TextView tvBackTaxAmount;
    @BindView(R.id.ll_back_tax)
    LinearLayout llBackTax;
    @BindView(R.id.ll_back_tax_ammount)
    LinearLayout llBackTaxAmmount;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.ll_block_reward_amount)
    LinearLayout llBlockRewardAmount;
    @BindView(R.id.tv_block_reward_amount)
    TextView tvBlockRewardAmount;
    @BindView(R.id.ll_block_campus_reward_amount)
    LinearLayout llBlockCampusRewardAmount;
    @BindView(R.id.tv_block_campus_reward_amount)
    TextView tvBlockCampusRewardAmount;
    @BindView(R.id.ll_wallet_with_draw)
    LinearLayout llWalletWithDraw;
    @BindView(R.id.rb_wallet)
    RadioButton rbWallet;
    @BindView(R.id.rb_wechat_wallet)
    RadioButton rbWechatWallet;

    /**
     * Set only by binWithDrawAccountToUI (true when the bound account may withdraw at least 1);
     * the privacy checkbox listener enables the button only while this is true and the box is
     * checked.
     */
    private boolean checkEnable = false;
    /**
     * Mobile number from the last loaded account, passed on to the phone verification and account
     * binding screens.
     */
    private String phone;
    /**
     * Payout mode sent with commission and team-subsidy withdrawals: "to_balance" for rbWallet,
     * "with_drawal" for rbWechatWallet; the latter also deducts the service fee from the shown
     * actual amount.
     */
    private String type = "to_balance";

    private String getWithDrawType() {
        return getIntent().getStringExtra("withDrawType");
    }

    /**
     * Puts the withdrawal kind under the same "withDrawType" key that getWithDrawType reads back.
     */
    public static void jumpWithDrawActivity(Activity activity, String withDrawType) {
        Intent intent = new Intent(activity, WithDrawActivity.class);
        intent.putExtra("withDrawType", withDrawType);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inside_with_draw;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initToolBar(true, "申请提现");
        // Ticking the box only enables the button when checkEnable allows it, so a user cannot
        // enable submit on an account that failed the checks in binWithDrawAccountToUI.
        cbPayPrivacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && checkEnable) {
                    btnWithDraw.setEnabled(true);
                } else {
                    btnWithDraw.setEnabled(false);
                }
            }
        });
        // The two radio buttons are kept exclusive by hand: each unchecks the other when checked.
        // Calling setChecked(true) on itself does not fire the listener again because the state
        // does not change.
        rbWallet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbWechatWallet.setChecked(false);
                    rbWallet.setChecked(true);
                    type = "to_balance";
                    // Balance payout shows the full applicable amount rounded to 2 places, with no
                    // fee taken off.
                    double amount = DoubleArith.round(DoubleArith.round(presenter.getWithDrawAccountBean().getCanApplyAmount(), 2), 2);
                    tvActureAmount.setText(String.valueOf(amount));
                }
            }
        });

        rbWechatWallet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbWechatWallet.setChecked(true);
                    rbWallet.setChecked(false);
                    type = "with_drawal";
                    // Fee is rounded separately before subtracting; e.g. can-apply 10.456 becomes
                    // 10.46, fee 0.5 leaves 9.96 shown.
                    double amount = DoubleArith.round(DoubleArith.round(presenter.getWithDrawAccountBean().getCanApplyAmount(), 2) - DoubleArith.round(presenter.getWithDrawAccountBean().getServiceFee(), 2), 2);
                    tvActureAmount.setText(String.valueOf(amount));
                }
            }
        });
    }

    /**
     * Runs on every return to the screen, so the account data reloads after the user binds an
     * account or resets the pay password elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (WITH_DRAW_TYPE_SHOP.equals(getWithDrawType())) {
            presenter.checkWithDrawAccountShop();
        } else {
            presenter.checkWithDrawAccount(getWithDrawType());
        }
    }

    @Override
    public WithDrawPresenter initPresenter() {
        return new WithDrawPresenter(this);
    }

    @OnClick({R.id.img_with_draw_declare, R.id.tv_pay_service, R.id.btn_with_draw, R.id.ll_with_draw_account, R.id.ll_back_tax, R.id.ll_block_reward_amount, R.id.ll_block_campus_reward_amount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_with_draw_declare:
                DeclarePopupWindow declarePopupWindow = new DeclarePopupWindow(this, DeclareEnum.WITHDRAW);
                new XPopup.Builder(this).asCustom(declarePopupWindow).show();
                break;
            case R.id.tv_pay_service:
                WebActivity.jumpWebActivity(this, "支付协议", "http://backend.shop.example/#/payAgreementForApp");
                break;
            case R.id.btn_with_draw:
                // Blocks submission when can-apply minus service fee is 1 or less, whatever payout
                // mode is chosen; e.g. 1.5 - 0.5 = 1 shows the toast and returns.
                if (DoubleArith.sub(presenter.getWithDrawAccountBean().getCanApplyAmount(), presenter.getWithDrawAccountBean().getServiceFee()) <= 1) {
                    ToastUtils.showShortToast(this, "提现金额必须大于1元");
                    return;
                }
                openPayPasswordDialog();
                break;
            case R.id.ll_with_draw_account:
                presenter.bindWechat();
                break;
            case R.id.ll_back_tax:
                BackTaxListActivity.jumpBackTaxListActivity(this);
                break;
            case R.id.ll_block_reward_amount:
                HashMap<String, Object> params = new HashMap<>();
                FlutterBoost.instance().open("flutterroute://mall/inside/bonus_list_details_page", params);
                break;
            case R.id.ll_block_campus_reward_amount:
                HashMap<String, Object> params2 = new HashMap<>();
                FlutterBoost.instance().open("flutterroute://mall/inside/campus_bonus_task_process_page", params2);
                break;
            default:
                break;
        }
    }

    private void openPayPasswordDialog() {
        // The dialog displays the current actual-amount text; the chosen pay password is then
        // routed by withdrawal kind.
        new PayPasswordDialog(this, tvActureAmount.getText().toString(), "提现金额", new PayPasswordDialog.onSubmitWithDraw() {
            @Override
            public void onSubmit(String payPassword) {
                if (WITH_DRAW_TYPE_SHOP.equals(getWithDrawType())) {
                    presenter.withDrawShop(payPassword);
                } else if (WITH_DRAW_TYPE_COMMISSION.equals(getWithDrawType())) {
                    // Commission withdrawals send the displayed gross and actual amounts as text
                    // together with the payout mode, so these views must already hold the latest
                    // figures.
                    presenter.withDraw(tvWithDrawAmount.getText().toString(), type, payPassword, tvActureAmount.getText().toString());
                } else if (WITH_DRAW_TYPE_TEAMSUBSIDY.equals(getWithDrawType())) {
                    presenter.withDrawTeamSubsidy(payPassword, type);
                }
            }

            @Override
            public void onForgetPayPassword() {
                VerificationPhoneActivity.jumpVerificationPhoneActivity(WithDrawActivity.this, phone, "reset_pay_password");
            }
        }).show();
    }

    @Override
    public void binWithDrawAccountToUI(WithDrawAccountBean data) {
        phone = data.getMobile();
        tvWithDrawDesc.setText(data.getServiceMsg());
        // Gross amount is can-apply minus recovered commission; with can-apply 100 and recover -5
        // this shows 105.
        tvWithDrawAmount.setText("" + DoubleArith.sub(data.getCanApplyAmount(), data.getRecoverCommission()));
        double amount;
        // Recomputes the actual amount for whichever payout mode is currently selected, so a
        // reload keeps the radio choice and the shown figure consistent.
        if ("with_drawal".equals(type)) {
            amount = DoubleArith.round(DoubleArith.round(presenter.getWithDrawAccountBean().getCanApplyAmount(), 2) - DoubleArith.round(presenter.getWithDrawAccountBean().getServiceFee(), 2), 2);
        } else {
            amount = DoubleArith.round(data.getCanApplyAmount(), 2);
        }
        tvActureAmount.setText(String.valueOf(amount));

        // Reward rows appear only for strictly positive amounts, shown to 2 places followed by an
        // arrow marker.
        if (data.getRewardBlock() > 0) {
            tvBlockRewardAmount.setText(DoubleArith.round(data.getRewardBlock(), 2) + "" + "  >");
            llBlockRewardAmount.setVisibility(View.VISIBLE);
        } else {
            llBlockRewardAmount.setVisibility(View.GONE);
        }

        if (data.getCampusRewardBlock() > 0) {
            tvBlockCampusRewardAmount.setText(DoubleArith.round(data.getCampusRewardBlock(), 2) + "" + "  >");
            llBlockCampusRewardAmount.setVisibility(View.VISIBLE);
        } else {
            llBlockCampusRewardAmount.setVisibility(View.GONE);
        }

        // The back-tax row and its divider appear only when recovered commission is negative.
        if (data.getRecoverCommission() < 0) {
            llBackTaxAmmount.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
            tvBackTaxAmount.setText(String.valueOf(data.getRecoverCommission()));
        } else {
            llBackTaxAmmount.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }

        // Without both a cash account and a nickname the header prompts for setup and submit stays
        // disabled; checkEnable is left unchanged in this branch.
        if (TextUtils.isEmpty(data.getCashAccount()) || TextUtils.isEmpty(data.getNicknameWechat())) {
            imgHeadPic.setImageResource(R.drawable.shape_ic_place_holder);
            tvNickName.setText("点击设置提现账户");
            btnWithDraw.setEnabled(false);
        } else {
            if (!TextUtils.isEmpty(data.getImgWechat())) {
                tvNickName.setText(data.getNicknameWechat());
                Glide.with(this).load(data.getImgWechat()).into(imgHeadPic);
            } else {
                tvNickName.setText(data.getCashAccount());
                imgHeadPic.setImageResource(R.drawable.shape_ic_place_holder);
            }

            // checkEnable is assigned before setChecked, so a checkbox listener fired by the state
            // change already sees the new value. setEnabled is still called directly because
            // setChecked fires nothing when the box is already in that state.
            if (data.getCanApplyAmount() < 1) {
                btnWithDraw.setEnabled(false);
                checkEnable = false;
                cbPayPrivacy.setChecked(false);
            } else {
                btnWithDraw.setEnabled(true);
                checkEnable = true;
                cbPayPrivacy.setChecked(true);
            }
        }
    }

    @Override
    public void wxAuthSuccess(String openid, String nikeName, String wechatAvator) {
        BindWithDrawAccountActivity.jumpBindWithDrawAccountActivity(this, openid, nikeName, wechatAvator, phone);
    }

    @Override
    public void withDrawSuccess() {
        finish();
    }
}
