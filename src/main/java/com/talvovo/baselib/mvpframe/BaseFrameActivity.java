/*
 * Activity base for the MVP pattern that builds its presenter and model by reflection before the
 * normal BaseActivity setup runs, and connects them to itself as the view. The presenter is
 * detached before the activity is torn down, and IFrameView loading calls are routed to the
 * inherited loading dialog.
 */
package com.talvovo.baselib.mvpframe;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvovo.baselib.utils.ReflectUtils;

/**
 * 父类：MVP 的 Activity 需要继承的类
 */

public abstract class BaseFrameActivity<P extends BasePresenter, M extends IModel, VB extends ViewBinding> extends BaseActivity<VB> implements IFrameView {

    // 通过 ReflectUtils 在 Activity 中获取 P、M 对象
    public P presenter;
    public M model;

    //
    // BaseActivity
    //

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Indexes 0 and 1 follow the order of P and M in the class declaration; this runs before
        // super.onCreate because BaseActivity.onCreate invokes initView and the other hooks, which
        // can then use presenter and model.
        presenter = (P) ReflectUtils.getGenericInstance(this, 0);
        model = (M) ReflectUtils.getGenericInstance(this, 1);
        presenter.attachView(this, model);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }


    //
    // 加载弹窗
    //

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Left empty, so errors are ignored unless a subclass overrides it.
     */
    @Override
    public void showError(String message) {

    }

}
