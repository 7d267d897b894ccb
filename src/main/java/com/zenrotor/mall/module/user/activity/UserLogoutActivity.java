/*
 * Runs the account-deletion screen: the user picks a reason from a one-column picker and submits
 * it through the presenter, which reports back through logoutSuccess or logoutFail. The field
 * logoutReason is the shared state: the picker writes it, and the apply button checks it and sends
 * it. On success, a confirmation dialog's button clears the stored preferences and the push alias,
 * closes the other native screens, sends Flutter a backToHome event for tab 0, and finishes this
 * one. On failure, the apply panel is swapped for a list of the returned blocking reasons.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.LogoutFailReasonAdapter;
import com.zenrotor.mall.module.user.contact.LogoutView;
import com.zenrotor.mall.module.user.entity.LogoutFailBean;
import com.zenrotor.mall.module.user.presenter.LogoutPresenter;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.idlefish.flutterboost.FlutterBoost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserLogoutActivity extends KBaseActivity<LogoutPresenter> implements LogoutView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_logout_reason)
    TextView tvLogoutReason;
    @BindView(R.id.ll_choose_reason)
    LinearLayout llChooseReason;
    @BindView(R.id.et_other_reason)
    EditText etOtherReason;
    @BindView(R.id.ll_other_reason)
    LinearLayout llOtherReason;
    @BindView(R.id.btn_apply_logout)
    Button btnApplyLogout;
    @BindView(R.id.ll_apply_logout)
    LinearLayout llApplyLogout;
    @BindView(R.id.rcv_fail_reason)
    RecyclerView rcvFailReason;
    @BindView(R.id.ll_logout_fail)
    LinearLayout llLogoutFail;

    /**
     * An empty string means no reason has been picked yet, and submitting is refused. The picker
     * sets it to one of its option labels, and for the last ("other") option the typed text
     * replaces it just before submission.
     */
    private String logoutReason = "";

    public static void jumpUserLogoutActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UserLogoutActivity.class));
    }

    @Override
    protected void initView() {
        // The screen starts in apply mode: the apply panel is shown and the failure list is
        // hidden; logoutFail inverts both.
        initToolBar(true,"注销账号");

        llApplyLogout.setVisibility(View.VISIBLE);
        llLogoutFail.setVisibility(View.GONE);
    }

    @Override
    public LogoutPresenter initPresenter() {
        return new LogoutPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_logout;
    }

    @OnClick({R.id.ll_choose_reason, R.id.btn_apply_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_reason: // 选择注销理由
                showChooseReason();
                break;
            case R.id.btn_apply_logout:
                // The checks run in order and stop at the first failure: a reason must be picked,
                // and for the "other" option the text must be non-empty and at most 100 chars by
                // String.length; for example, 100 chars pass and 101 chars show a toast.
                if (TextUtils.isEmpty(logoutReason)) {
                    ToastUtils.showShortToast(this, "请选择注销原因");
                    return;
                }
                // 申请注销
                if ("其他原因".equals(logoutReason)) {
                    if (TextUtils.isEmpty(etOtherReason.getText().toString())) {
                        ToastUtils.showShortToast(this, "请输入注销原因");
                        return;
                    }
                    if (etOtherReason.getText().toString().length() > 100) {
                        ToastUtils.showShortToast(this, "注销原因最多100个字符");
                        return;
                    }
                    // The presenter receives the user's own wording instead of the option label.
                    logoutReason = etOtherReason.getText().toString();
                }

                // The outcome is handled in logoutSuccess and logoutFail, the LogoutView callbacks
                // this activity implements.
                presenter.userLogout(logoutReason);

                break;
        }

    }

    /**
     * Builds a new list and picker on every tap of the reason row, so nothing is reused between
     * openings.
     */
    private void showChooseReason() {
        final List<String> sexItem = new ArrayList<String>();
        sexItem.add("有其他常用账号");
        sexItem.add("以后不想使用星河优选了");
        sexItem.add("手机号无法解绑");
        sexItem.add("其他原因");

        OptionsPickerView pickerSex = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2,
                                                int options3, View v) {
                        // Only options1 matters, because setPicker gets a single list. Index 3
                        // yields the last label and shows the free-text box, and indices 0 to 2
                        // hide it again.
                        logoutReason = sexItem.get(options1);
                        tvLogoutReason.setText(logoutReason);

                        if ("其他原因".equals(logoutReason)) {
                            llOtherReason.setVisibility(View.VISIBLE);
                        } else {
                            llOtherReason.setVisibility(View.GONE);
                        }

                    }
                }).setSubmitText("确定").setCancelText("取消").setTitleText("注销原因")
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setSubmitColor(getResources().getColor(R.color.colormain))
                .build();

        pickerSex.setPicker(sexItem);
        pickerSex.show();
    }

    @Override
    public void logoutSuccess() {
        // The dialog has a single button, so all cleanup waits until the user taps it.
        BQJDialog bqjDialog = new BQJDialog(this);
        bqjDialog.setTitle("账号注销")
                .setMessage("账号注销成功！")
                .setSingle(true)
                .setYes("我知道了")
                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        // The second argument is a sequence number, here the current time in
                        // milliseconds truncated to an int.
                        JPushInterface.deleteAlias(UserLogoutActivity.this, (int) (System.currentTimeMillis()));
                        SharedPreferencesHelper.getInstance(UserLogoutActivity.this).clear();

                        // The other native activities are closed first, and then the Flutter side
                        // is told to switch to tab 0 before this activity finishes itself.
                        ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                        HashMap<Object, Object> params = new HashMap<>();
                        params.put("tabPos", 0);
                        FlutterBoost.instance().sendEventToFlutter("backToHome", params);

                        finish();
                    }

                    @Override
                    public void onNoClick() {

                    }
                })
                .show();
    }

    @Override
    public void logoutFail(List<LogoutFailBean> data) {
        llLogoutFail.setVisibility(View.VISIBLE);
        llApplyLogout.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvFailReason.setLayoutManager(layoutManager);

        LogoutFailReasonAdapter adapter = new LogoutFailReasonAdapter();
        rcvFailReason.setAdapter(adapter);
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
    }
}
