/*
 * Fragment base for MVP that creates its presenter and model by reflection in onCreate, attaching
 * them with the fragment as the view, and detaches the presenter in onDestroy. Because
 * BaseFragment calls initView, initData and initListener from onViewCreated, which follows
 * onCreate, those hooks can already use presenter and model.
 */
package com.talvovo.baselib.mvpframe;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvovo.baselib.utils.ReflectUtils;

/**
 * 父类：MVP 的 Fragment 需要继承的类
 */
public abstract class BaseFrameFragment<P extends BasePresenter, M extends IModel, VB extends ViewBinding> extends BaseFragment<VB> implements IFrameView {
    public P presenter;
    public M model;

    //
    // BaseFragment
    //

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (P) ReflectUtils.getGenericInstance(this, 0);
        model = (M) ReflectUtils.getGenericInstance(this, 1);
        presenter.attachView(this, model);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

}
