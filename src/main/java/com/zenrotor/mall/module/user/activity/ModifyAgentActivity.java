/*
 * Lets the user approve or reject an application passed in the launch intent as an
 * ApplyAgentBean.RowsBean. The applicant's nickname, apply time and reason are displayed. Choosing
 * no reveals a box for a refusal reason. Submitting sends the apply id, the box text and the
 * choice to the presenter, and a successful result shows a toast and closes the screen.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.ModifyAgentView;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.zenrotor.mall.module.user.presenter.ModifyAgentPresenter;
import com.zenrotor.mall.utils.ToastUtils;

/**
 * 修改代理
 */

public class ModifyAgentActivity extends KBaseActivity<ModifyAgentPresenter>
        implements ModifyAgentView {
    @BindView(R.id.tv_apply_user)
    TextView tvApplyUser;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.tv_apply_reason)
    TextView tvApplyReason;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rg_agree)
    RadioGroup rgAgree;
    @BindView(R.id.et_refuse_reason)
    EditText etRefuseReason;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_refuse_reason)
    LinearLayout llRefuseReason;

    /**
     * Mirrors the radio choice; it starts true, so unless no is picked, submit sends an approval.
     */
    private boolean isAgree = true;

    /**
     * The row is put into the intent as a Serializable extra and read back under the same
     * "rowsBean" key.
     */
    public static void jumpModifyAgentActivity(Activity activity, ApplyAgentBean.RowsBean rowsBean) {
        Intent intent = new Intent(activity, ModifyAgentActivity.class);
        intent.putExtra("rowsBean", rowsBean);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_agent;
    }

    /**
     * Reads the row from the intent on every call; initView uses the result without a null check,
     * so the screen must be opened with this extra.
     */
    private ApplyAgentBean.RowsBean getApplyData() {
        return (ApplyAgentBean.RowsBean) getIntent().getSerializableExtra("rowsBean");
    }

    @Override
    protected void initView() {
        initToolBar(true, "申请修改客服");
        tvApplyUser.setText(getApplyData().getNickName());
        tvApplyDate.setText(getApplyData().getApplyTime());
        tvApplyReason.setText(getApplyData().getReason());

        // The radio group drives both isAgree and the reason box, which is visible only while no
        // is checked.
        rgAgree.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_yes:
                        isAgree = true;
                        llRefuseReason.setVisibility(View.GONE);
                        break;
                    case R.id.rb_no:
                        isAgree = false;
                        llRefuseReason.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public ModifyAgentPresenter initPresenter() {
        return new ModifyAgentPresenter(this);
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.tv_submit)
    public void onClick() {
        // The box text is sent even when approving, so text typed before switching back to yes
        // goes along too.
        String refuseReason = etRefuseReason.getText().toString();
        // A rejection needs a non-empty reason; an approval needs none.
        if (!isAgree && TextUtils.isEmpty(refuseReason)) {
            ToastUtils.showShortToast(this, "请填写拒绝原因");
            return;
        }
        presenter.modifyAgent(getApplyData().getApplyId(), refuseReason, isAgree);
    }

    @Override
    public void modifyAgentSuccess() {
        ToastUtils.showShortToast(this, "操作成功");
        finish();
    }
}
