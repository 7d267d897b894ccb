/*
 * Shows the review status of an agent application as a timeline with up to three rows and a bottom
 * bar of actions. initView first marks two header steps as completed, and initData then asks the
 * presenter for the application's progress. bindAgentProcessDataToUI lays out the rows for an
 * "applying" or "failed" status and, while applying, stores the application id. The click handler
 * uses that id: cancel hands it to the presenter, modify opens step two with it after a
 * confirmation dialog, and retry opens step one. cancelApplyAgentSuccess closes the screen.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepThreeView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.zenrotor.mall.module.inside.presenter.ApplyAgentStepThreePresenter;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.view.dialog.BQJDialog;

public class ApplyAgentStepThreeActivity extends KBaseActivity<ApplyAgentStepThreePresenter> implements ApplyAgentStepThreeView {

    @BindView(R.id.img_identity)
    ImageView imgIdentity;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.img_perfect_info)
    ImageView imgPerfectInfo;
    @BindView(R.id.tv_perfect_info)
    TextView tvPerfectInfo;
    @BindView(R.id.img_wait_check)
    ImageView imgWaitCheck;
    @BindView(R.id.tv_wait_check)
    TextView tvWaitCheck;
    @BindView(R.id.img_step_one)
    ImageView imgStepOne;
    @BindView(R.id.tv_step_one_title)
    TextView tvStepOneTitle;
    @BindView(R.id.tv_step_one_date)
    TextView tvStepOneDate;
    @BindView(R.id.rl_step_one)
    RelativeLayout rlStepOne;
    @BindView(R.id.img_step_two)
    ImageView imgStepTwo;
    @BindView(R.id.tv_step_two_title)
    TextView tvStepTwoTitle;
    @BindView(R.id.tv_step_two_date)
    TextView tvStepTwoDate;
    @BindView(R.id.rl_step_two)
    RelativeLayout rlStepTwo;
    @BindView(R.id.img_step_three)
    ImageView imgStepThree;
    @BindView(R.id.tv_step_three_title)
    TextView tvStepThreeTitle;
    @BindView(R.id.tv_step_three_date)
    TextView tvStepThreeDate;
    @BindView(R.id.rl_step_three)
    RelativeLayout rlStepThree;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_modify_info)
    TextView tvModifyInfo;
    @BindView(R.id.tv_apply_retry)
    TextView tvApplyRetry;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.v_step_one_right)
    View vStepOneRight;
    @BindView(R.id.v_step_two_left)
    View vStepTwoLeft;
    @BindView(R.id.v_step_two_right)
    View vStepTwoRight;
    @BindView(R.id.v_step_three_left)
    View vStepThreeLeft;
    @BindView(R.id.view_process_two_bottom)
    View viewProcessTwoBottom;

    /**
     * Id taken from an "applying" progress result. It stays "" until one arrives, and a "failed"
     * result leaves it unchanged, so a cancel or modify tap before data loads passes the empty
     * string.
     */
    private String applyId = "";

    /**
     * Starts the screen with no extras; everything it shows is fetched by its own initData.
     */
    public static void jumpApplyAgentStepThreeActivity(Activity mContext) {
        Intent intent = new Intent(mContext, ApplyAgentStepThreeActivity.class);
        mContext.startActivity(intent);
    }



    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_agent_step_three;
    }

    @Override
    protected void initView() {
        initToolBar(true, "客服申请");
        // Marks the imgPerfectInfo and imgWaitCheck header steps completed with the same icon and
        // colour, and colours the connector views on both sides of them. The identity step is left
        // as the layout draws it.
        imgPerfectInfo.setImageResource(R.mipmap.ic_apply_agent_complete);
        tvPerfectInfo.setTextColor(getResources().getColor(R.color.coloreb6f82));
        vStepOneRight.setBackgroundColor(getResources().getColor(R.color.coloreb6f82));
        vStepTwoLeft.setBackgroundColor(getResources().getColor(R.color.coloreb6f82));
        imgWaitCheck.setImageResource(R.mipmap.ic_apply_agent_complete);
        tvWaitCheck.setTextColor(getResources().getColor(R.color.coloreb6f82));
        vStepTwoRight.setBackgroundColor(getResources().getColor(R.color.coloreb6f82));
        vStepThreeLeft.setBackgroundColor(getResources().getColor(R.color.coloreb6f82));
    }

    @Override
    protected void initData() {
        // Only a data request is made here; the timeline rows and action views keep their layout
        // defaults until the progress result is bound.
        presenter.getAgentProcess();
    }

    @Override
    public ApplyAgentStepThreePresenter initPresenter() {
        return new ApplyAgentStepThreePresenter(this);
    }


    /**
     * Handles the three bottom actions, told apart by view id. bindAgentProcessDataToUI makes
     * cancel and modify visible only while the status is "applying", and retry visible only after
     * "failed".
     */
    @OnClick({R.id.tv_cancel, R.id.tv_modify_info, R.id.tv_apply_retry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                presenter.applyAgentCancel(applyId);
                break;
            case R.id.tv_modify_info:
                // If the user confirms, step two opens with empty strings for its first two
                // arguments and the stored applyId, and this screen finishes. Choosing the no
                // button only closes the dialog.
                new BQJDialog(this).setYes("确定").setNo("取消").setTitle("确定要修改信息吗？").setMessage("修改信息将重新等待审核").setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        ApplyAgentStepTwoActivity.jumpApplyAgentStepTwoActivity(ApplyAgentStepThreeActivity.this,"","",applyId);
                        finish();
                    }

                    @Override
                    public void onNoClick() {

                    }
                }).show();
                break;
            case R.id.tv_apply_retry:
                // This screen is not finished here, so pressing back from step one returns to it.
                ApplyAgentStepOneActivity.jumpApplyAgentStepOneActivity(this);
                break;
        }
    }


    @Override
    public void bindAgentProcessDataToUI(AgentProcessBean agentProcessBean) {
        if (agentProcessBean != null) {
            if ("applying".equals(agentProcessBean.getStatus())) {
                //审核中
                rlStepOne.setVisibility(View.VISIBLE);
                rlStepTwo.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the space below row two but hides the line under it, since no
                // third row follows while applying.
                viewProcessTwoBottom.setVisibility(View.INVISIBLE);
                rlStepThree.setVisibility(View.GONE);
                tvStepOneTitle.setText("系统正在审核");
                tvStepOneDate.setText(agentProcessBean.getApplyTime());
                tvStepTwoTitle.setText("申请资料已提交");
                tvStepTwoDate.setText(agentProcessBean.getApplyTime());
                tvApplyRetry.setVisibility(View.GONE);

                tvCancel.setVisibility(View.VISIBLE);
                tvModifyInfo.setVisibility(View.VISIBLE);
                applyId = agentProcessBean.getApplyId();
            } else if ("failed".equals(agentProcessBean.getStatus())) {
                //审核失败
                String reason = EmptyUtils.isEmpty(agentProcessBean.getReason()) ? "" : agentProcessBean.getReason();
                rlStepOne.setVisibility(View.VISIBLE);
                rlStepTwo.setVisibility(View.VISIBLE);
                rlStepThree.setVisibility(View.VISIBLE);
                // Shown again here because row three follows row two in the failed layout.
                viewProcessTwoBottom.setVisibility(View.VISIBLE);

                tvStepOneTitle.setText("审核失败，拒绝原因:" + reason);
                tvStepOneDate.setText(agentProcessBean.getFailedTime());
                tvStepTwoTitle.setText("系统正在审核");
                tvStepTwoDate.setText(agentProcessBean.getApplyTime());
                tvStepThreeTitle.setText("申请资料已提交");
                tvStepThreeDate.setText(agentProcessBean.getApplyTime());
                tvApplyRetry.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvModifyInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Closes the status screen once the presenter reports the cancel succeeded.
     */
    @Override
    public void cancelApplyAgentSuccess() {
        finish();
    }

    @Override
    public void getAgentUserInfoSuccess(ApplyAgentSubmitInfoBean applyAgentSubmitInfoBean) {

    }
}
