/*
 * Presenter contract; the base activity and fragment call detachView() when they are destroyed.
 */
package com.zenrotor.mall.base;

/**
 * 所有Presenter的顶层接口，页面销毁时解除与View的绑定
 */
public interface BasePresenter {
    void detachView();
}
