/*
 * Declares the logout outcomes: success with no data, or failure carrying a list of LogoutFailBean
 * entries.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.LogoutFailBean;

import java.util.List;

public interface LogoutView extends IKBaseView {

    void logoutSuccess();

    void logoutFail(List<LogoutFailBean> result);
}
