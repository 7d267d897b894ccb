/*
 * Holds its view until detachView(). init() runs inside this constructor, before any subclass
 * field initializers, so at that point it can rely only on view.
 */
package com.zenrotor.mall.base;

/**
 * Presenter基类：保存View，创建后调用init()
 */
public abstract class KBasePresenter<V extends IKBaseView> implements BasePresenter {
    protected V view;

    public KBasePresenter(V view) {
        this.view = view;
        init();
    }

    protected abstract void init();

    @Override
    public void detachView() {
        // 网络回调可能在页面销毁后才返回，子类据此判断view是否为空
        view = null;
    }
}
