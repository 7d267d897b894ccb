/*
 * Base for fragments. onCreateView inflates the layout, binds the views and creates the presenter,
 * and onViewCreated then runs initView() and initData(), so both hooks see bound views and the
 * presenter. Bindings are released together with the view in onDestroyView, while the presenter is
 * detached only in onDestroy.
 */
package com.zenrotor.mall.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类：加载布局、绑定控件、创建Presenter，然后调用initView()和initData()
 */
public abstract class KBaseFragment<P extends BasePresenter> extends Fragment {
    protected P presenter;
    protected Activity mContext;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(setLayoutId(), container, false);
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, rootView);
        presenter = initPresenter();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected abstract int setLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public abstract P initPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter may be null when initPresenter returns none.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
