/*
 * Declares a single no-argument method that signals feedback success to an implementer.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface FeedbackView extends IKBaseView {

    void feedbackSuccess();
}
