/*
 * Declares one method that delivers a list of HelpDocBean entries to an implementer.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.HelpDocBean;

import java.util.List;

public interface HelpDocView extends IKBaseView {

    void bindHelpDocDataToUI(List<HelpDocBean> helpDocBeans);

}
