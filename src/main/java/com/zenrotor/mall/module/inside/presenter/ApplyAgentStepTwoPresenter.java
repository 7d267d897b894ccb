/*
 * Handles the personal-information step of an agent application: loading what the member entered
 * before, submitting new details and modifying existing ones. Submit and modify both validate the
 * bean locally and stop at the first failing field with a toast, sending nothing to the server.
 * Only a bean that passes goes out with the stored member id. Each reply is toasted and, on code
 * 0, reported through its own success method, so the screen can tell submit from modify.
 */
package com.zenrotor.mall.module.inside.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepTwoView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

public class ApplyAgentStepTwoPresenter extends KBasePresenter<ApplyAgentStepTwoView> {
    public ApplyAgentStepTwoPresenter(ApplyAgentStepTwoView view) {
        super(view);
    }

    /**
     * 获取用户之前的填写的用户信息
     */
    public void getAgentUserInfo(){
        // A code of 0 passes the saved bean to the view, for example to refill the form; any other
        // code toasts the server message instead.
        ModuleInsideCenterApi.getApplyAgentInfo(BQJSPUtils.getMemberId(view.getContext()),
                new DialogCallback<BQJResponse<ApplyAgentSubmitInfoBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<ApplyAgentSubmitInfoBean>> response) {
                        if (view == null) return;
                        if (response.body().getCode() == 0){
                            view.getAgentUserInfoSuccess(response.body().getData());
                        }else {
                            ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * 用户提交信息
     * @param infoBean 用户填写的信息
     */
    public void submitUserInfo(ApplyAgentSubmitInfoBean infoBean){
        // Checks run in the order name, gender, ID number, ID length, and each returns, so only
        // the first problem is shown. TextUtils.isEmpty treats null and a zero-length value alike.
        if (TextUtils.isEmpty(infoBean.getRealName())){
            ToastUtils.showShortToast(view.getContext(),"请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(infoBean.getGender())){
            ToastUtils.showShortToast(view.getContext(),"请选择性别");
            return;
        }
        if (TextUtils.isEmpty(infoBean.getIdCard())){
            ToastUtils.showShortToast(view.getContext(),"请填写身份证号码");
            return;
        }
        // Only the length is checked: an 18-character value passes whatever its characters, while
        // 15 or 19 characters are rejected.
        if (infoBean.getIdCard().length() != 18){
            ToastUtils.showShortToast(view.getContext(),"身份证号码格式不正确");
            return;
        }
        // Reached only when all four checks pass; the bean is sent as given.
        ModuleInsideCenterApi.applyAgentSubmitInfo(BQJSPUtils.getMemberId(view.getContext()), infoBean,
                new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) return;
                        // The toast comes before the code check, so both success and failure
                        // messages are shown.
                        ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                        if (response.body().getCode() == 0){
                            view.submitUserInfoSuccess();
                        }
                    }
                });
    }

    /**
     * 修改用户信息
     * @param infoBean 用户填写的信息
     */
    public void modifyUserInfo(ApplyAgentSubmitInfoBean infoBean){
        // Modify repeats submit's checks except gender, so a bean with no gender can still be
        // modified.
        if (TextUtils.isEmpty(infoBean.getRealName())){
            ToastUtils.showShortToast(view.getContext(),"请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(infoBean.getIdCard())){
            ToastUtils.showShortToast(view.getContext(),"请填写身份证号码");
            return;
        }
        // Same rule as submit: exactly 18 characters, for example 17 is rejected here before any
        // request.
        if (infoBean.getIdCard().length() != 18){
            ToastUtils.showShortToast(view.getContext(),"身份证号码格式不正确");
            return;
        }
        ModuleInsideCenterApi.applyAgentModifyInfo(BQJSPUtils.getMemberId(view.getContext()), infoBean,
                new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) return;
                        ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                        if (response.body().getCode() == 0){
                            view.modifyUserInfoSuccess();
                        }
                    }
                });
    }
    /**
     * init loads nothing; getAgentUserInfo must be called by the screen.
     */
    @Override
    protected void init() {

    }
}
