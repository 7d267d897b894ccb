/*
 * Second step of the agent application: it collects the applicant's name, ID number, gender,
 * marital status, education, job and location, and sends them through ApplyAgentStepTwoPresenter.
 * Two ID-image strings and an optional applyId arrive as intent extras set by
 * jumpApplyAgentStepTwoActivity. initData puts the images into the shared applyAgentSubmitInfoBean
 * and, when applyId is present, asks the presenter for earlier answers, which
 * getAgentUserInfoSuccess copies into both the views and the bean. Each picker writes its choice
 * into that bean as soon as it is made, while the typed fields and phone are copied only when the
 * user agrees in the reminder popup. The success callbacks open step three and close this screen.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepTwoView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.zenrotor.mall.module.inside.presenter.ApplyAgentStepTwoPresenter;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.zenrotor.mall.view.popupwindow.ReminderPopupWindow;
import com.zenrotor.mall.view.popupwindow.picker.CityPickerPopupWindow;
import com.zenrotor.mall.view.popupwindow.picker.bean.AddressBean;
import com.zenrotor.mall.view.popupwindow.picker.helper.OnCityItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 客服申请
 */
public class ApplyAgentStepTwoActivity extends KBaseActivity<ApplyAgentStepTwoPresenter> implements ApplyAgentStepTwoView {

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
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.et_identity)
    EditText etIdentity;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_matrimony)
    TextView tvMatrimony;
    @BindView(R.id.ll_matrimony_status)
    LinearLayout llMatrimonyStatus;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.ll_job)
    LinearLayout llJob;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.v_step_one_right)
    View vStepOneRight;
    @BindView(R.id.v_step_two_left)
    View vStepTwoLeft;
    @BindView(R.id.v_step_two_right)
    View vStepTwoRight;
    @BindView(R.id.v_step_three_left)
    View vStepThreeLeft;

    /**
     * Single request body shared by initData, every picker callback, the prefill callback and the
     * submit path. Picked or prefilled values build up here until onAgree adds the typed values
     * and hands it to the presenter.
     */
    private ApplyAgentSubmitInfoBean applyAgentSubmitInfoBean = new ApplyAgentSubmitInfoBean();

    /**
     * Starts this screen with the two ID-image strings and applyId under the extra keys that the
     * three getters below read back. A null or empty applyId makes this a first submission; a
     * non-empty one makes it an edit.
     */
    public static void jumpApplyAgentStepTwoActivity(Activity activity, String indentityFront,String indentityReserver,String applyId){
        Intent intent = new Intent(activity,ApplyAgentStepTwoActivity.class);
        intent.putExtra("identityFront",indentityFront);
        intent.putExtra("identityReserver",indentityReserver);
        intent.putExtra("applyId",applyId);
        activity.startActivity(intent);
    }

    /**
     * Each getter reads the extra from the launching intent on every call and returns null when
     * the key was not supplied.
     */
    private String getIndentityFront(){
        return getIntent().getStringExtra("identityFront");
    }

    private String getIndentityReserver(){
        return  getIntent().getStringExtra("identityReserver");
    }

    private String getApplyId(){
        return getIntent().getStringExtra("applyId");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_agent_step_two;
    }

    /**
     * Marks the progress strip for step two. It swaps in the completed icon for the info step and
     * colours its label and the connector lines between steps one and two. It also shows the phone
     * stored by BQJSPUtils, which onAgree later submits as the mobile number.
     */
    @Override
    protected void initView() {
        initToolBar(true, "客服申请");
        imgPerfectInfo.setImageResource(R.mipmap.ic_apply_agent_complete);
        tvPhoneNum .setText(BQJSPUtils.getPhone(this));
        tvPerfectInfo.setTextColor(getResources().getColor(R.color.coloreb6f82));
        vStepOneRight.setBackgroundColor(getResources().getColor(R.color.coloreb6f82));
        vStepTwoLeft.setBackgroundColor(getResources().getColor(R.color.coloreb6f82));
    }

    @Override
    protected void initData() {
        List<String> list = new ArrayList<>();
        // The ID images are added only as a pair. If either extra is null or empty, the bean gets
        // an empty list rather than a single image, so the list holds zero or two entries, front
        // first and reverse second.
        if(!TextUtils.isEmpty(getIndentityFront()) && !TextUtils.isEmpty(getIndentityReserver())) {
            list.add(getIndentityFront());
            list.add(getIndentityReserver());
        }
        applyAgentSubmitInfoBean.setIdCardPic(list);
        // A non-empty applyId means an existing application is being edited. The id is stored on
        // the bean for modifyUserInfo, and the saved answers are fetched; they arrive later in
        // getAgentUserInfoSuccess.
        if(!TextUtils.isEmpty(getApplyId())){
            applyAgentSubmitInfoBean.setApplyId(getApplyId());
            presenter.getAgentUserInfo();
        }
    }

    @Override
    public ApplyAgentStepTwoPresenter initPresenter() {
        return new ApplyAgentStepTwoPresenter(this);
    }


    /**
     * Options are matched by index, not by text: index 0 stores "male" and index 1 stores "female"
     * on the bean, while the label shows the displayed option. getAgentUserInfoSuccess maps the
     * stored codes back to labels.
     */
    private void chooseGender(){
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if(options1==0){
                    applyAgentSubmitInfoBean.setGender("male");
                    tvGender.setText("男");
                }else if(options1==1){
                    applyAgentSubmitInfoBean.setGender("female");
                    tvGender.setText("女");
                }
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择性别")
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setSubmitColor(getResources().getColor(R.color.colormain))
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }
    /**
     * Index 0 stores marry=false and index 1 stores marry=true. Any other index leaves the bean
     * and the label untouched, so the list order must stay in step with these branches.
     */
    private void chooseMatrimonyStatus(){
        List<String> list = new ArrayList<>();
        list.add("未婚");
        list.add("已婚");
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if(options1==0){
                    applyAgentSubmitInfoBean.setMarry(false);
                    tvMatrimony.setText("未婚");
                }else if(options1==1){
                    applyAgentSubmitInfoBean.setMarry(true);
                    tvMatrimony.setText("已婚");
                }
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("婚姻状态")
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setSubmitColor(getResources().getColor(R.color.colormain))
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }
    /**
     * Unlike gender and marital status, the chosen item's text itself is stored on the bean, so
     * these list strings are the values sent to the presenter. For example, picking index 3 stores
     * the fourth entry as both the label and the education value.
     */
    private void chooseEducation(){
        // Declared final so the anonymous listener can index into the same list that the picker
        // displays.
        final List<String> mOptionsItems = new ArrayList<String>();
        mOptionsItems.add("小学");
        mOptionsItems.add("高中");
        mOptionsItems.add("大专");
        mOptionsItems.add("本科");
        mOptionsItems.add("硕士");
        mOptionsItems.add("博士");
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvEducation.setText(mOptionsItems.get(options1));
                applyAgentSubmitInfoBean.setEducation(mOptionsItems.get(options1));
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择学历")
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setSubmitColor(getResources().getColor(R.color.colormain))
                .build();
        pickerView.setPicker(mOptionsItems);
        pickerView.show();
    }
    /**
     * Follows the same pattern as chooseEducation: the job text at the selected index becomes both
     * the label and the bean's job value.
     */
    private void chooseJob(){
        final List<String> mOptionsItems = new ArrayList<String>();
        mOptionsItems.add("学生");
        mOptionsItems.add("宝妈");
        mOptionsItems.add("销售专员");
        mOptionsItems.add("教师");
        mOptionsItems.add("文员");
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvJob.setText(mOptionsItems.get(options1));
                applyAgentSubmitInfoBean.setJob(mOptionsItems.get(options1));
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择职业")
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setSubmitColor(getResources().getColor(R.color.colormain))
                .build();
        pickerView.setPicker(mOptionsItems);
        pickerView.show();
    }

    /**
     * Opens a three-level city picker. On selection, the province, city and town full names are
     * joined with no separator and stored as one location string; for example, names A, B and C
     * become "ABC". Cancelling only runs the listener's default handling and keeps the previous
     * address.
     */
    private void showChooseAddressDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        CityPickerPopupWindow cityPickerPopupWindow = new CityPickerPopupWindow(this,new OnCityItemClickListener() {
            @Override
            public void onSelected(AddressBean province, AddressBean city, AddressBean town) {
                super.onSelected(province, city, town);
                tvAddress.setText(province.getFullname()+city.getFullname()+town.getFullname());
                applyAgentSubmitInfoBean.setLocation(province.getFullname()+city.getFullname()+town.getFullname());

            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
            builder.asCustom(cityPickerPopupWindow).show();
    }

    /**
     * Hides the soft keyboard first so it does not cover the picker or popup, then dispatches by
     * view id. These ids must match the ones wired in the binding class.
     */
    @OnClick({R.id.ll_gender, R.id.ll_matrimony_status, R.id.ll_education, R.id.ll_job, R.id.ll_address, R.id.btn_submit})
    public void onClick(View v) {
        if (KeyboardUtil.isShowSoftInput(this)) {
            KeyboardUtil.hideSoftInput(this);
        }
        switch (v.getId()) {
            case R.id.ll_gender:
                chooseGender();
                break;
            case R.id.ll_matrimony_status:
                chooseMatrimonyStatus();
                break;
            case R.id.ll_education:
                chooseEducation();
                break;
            case R.id.ll_job:
                chooseJob();
                break;
            case R.id.ll_address:
                showChooseAddressDialog();
                break;
            case R.id.btn_submit:
                // Submission waits for consent. The reminder popup cannot be dismissed by an
                // outside touch or by Back, and it runs onAgree only when the user agrees; nothing
                // is read from the text fields before then.
                ReminderPopupWindow popupWindow = new ReminderPopupWindow(this, "个人信息收集使用说明", getResources().getString(R.string.user_info_reminder_agent_apply), new ReminderPopupWindow.OnAgreementListener() {
                    @Override
                    public void onAgree() {
                        // The typed name, ID number and displayed phone are copied at agree time,
                        // so any edits made after other fields were picked are included. No
                        // emptiness check happens here.
                        applyAgentSubmitInfoBean.setIdCard(etIdentity.getText().toString());
                        applyAgentSubmitInfoBean.setMobile(tvPhoneNum.getText().toString());
                        applyAgentSubmitInfoBean.setRealName(etRealName.getText().toString());
                        //调用提交信息
                        if(TextUtils.isEmpty(getApplyId())) {
                            // With no applyId this is a first submission; otherwise the bean,
                            // which already carries the applyId from initData, is sent as a
                            // modification.
                            presenter.submitUserInfo(applyAgentSubmitInfoBean);
                        }else{
                            presenter.modifyUserInfo(applyAgentSubmitInfoBean);
                        }
                    }
                });
                XPopup.Builder builder = new XPopup.Builder(v.getContext())
                        .dismissOnTouchOutside(false) //点击外部是否关闭
                        .dismissOnBackPressed(false);//点击返回键是否关闭弹出框
                builder.asCustom(popupWindow).show();
                break;

        }

    }

    /**
     * After a first submission, opens step three, then asks ActivityStackManager to finish
     * ApplyAgentStepOneActivity and finishes this screen.
     */
    @Override
    public void submitUserInfoSuccess() {
        ApplyAgentStepThreeActivity.jumpApplyAgentStepThreeActivity(this);
        ActivityStackManager.getAppInstance().finishActivity(ApplyAgentStepOneActivity.class);
        finish();
    }

    /**
     * The edit path finishes only this screen. Unlike submitUserInfoSuccess, it leaves step one
     * alone.
     */
    @Override
    public void modifyUserInfoSuccess() {
        ApplyAgentStepThreeActivity.jumpApplyAgentStepThreeActivity(this);
        finish();
    }

    /**
     * Prefills the form from a saved application; a null result changes nothing. Each
     * picker-backed value is written to both its label and the bean, because onAgree never reads
     * those labels back. Name and ID number go only into the EditTexts, which onAgree reads. Empty
     * fields are skipped, so whatever is already shown stays.
     */
    @Override
    public void getAgentUserInfoSuccess(ApplyAgentSubmitInfoBean data) {
        if(data!=null){
            etRealName.setText(TextUtils.isEmpty(data.getRealName()) ? "":data.getRealName());
            // Moves the cursor to the end of the prefilled text.
            etRealName.setSelection(etRealName.getText().length());
            if(!TextUtils.isEmpty(data.getGender())){
                applyAgentSubmitInfoBean.setGender(data.getGender());
                // Any stored gender other than "female" is shown with the male label, while the
                // bean keeps the raw value.
                tvGender.setText("female".equals(data.getGender()) ? "女":"男");
            }
            // isMarry returns a nullable Boolean. The null check skips an unknown status and
            // avoids unboxing null in the ternary below.
            if(data.isMarry()!=null){
                applyAgentSubmitInfoBean.setMarry(data.isMarry());
                tvMatrimony.setText(data.isMarry() ? "已婚":"未婚");
            }
            if(!TextUtils.isEmpty(data.getIdCard())){
                etIdentity.setText(TextUtils.isEmpty(data.getIdCard()) ? "":data.getIdCard());
                etIdentity.setSelection(etIdentity.getText().length());
            }
            if(!TextUtils.isEmpty(data.getLocation())){
                applyAgentSubmitInfoBean.setLocation(data.getLocation());
                tvAddress.setText(data.getLocation());
            }
            if(!TextUtils.isEmpty(data.getJob())){
                applyAgentSubmitInfoBean.setJob(data.getJob());
                tvJob.setText(data.getJob());
            }
            if(!TextUtils.isEmpty(data.getEducation())){
                applyAgentSubmitInfoBean.setEducation(data.getEducation());
                tvEducation.setText(data.getEducation());
            }
        }
    }
}
