/*
 * DialogFragment base for MVP that creates its presenter and model by reflection in onCreate,
 * attaches them with itself as the view, and detaches the presenter in onDestroy. Presenter setup
 * runs after super.onCreate, which still precedes onCreateView, so the presenter is ready before
 * the binding is built.
 */
package com.talvovo.baselib.mvpframe;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvovo.baselib.utils.ReflectUtils;

/**
 * 父类：MVP 的 DialogFragment 需要继承的类
 */

public abstract class BaseFrameDialogFragment<P extends BasePresenter, M extends IModel, VB extends ViewBinding> extends BaseDialogFragment<VB> implements IFrameView {

    public P presenter;
    public M model;

    //
    // BaseDialogFragment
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
        // Detaching disposes subscribers registered with the presenter before the fragment itself
        // is destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

}
