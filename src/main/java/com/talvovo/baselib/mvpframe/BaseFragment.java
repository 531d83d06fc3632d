/*
 * Fragment base that inflates its view from a subclass-supplied ViewBinding and runs initView,
 * initData and initListener after each view creation. It turns resume, pause and hide changes into
 * onVisible and onInvisible calls, so subclasses get one pair of hooks for both lifecycle and
 * show/hide visibility. EventBus registration is optional and tied to view creation, while
 * unregistering waits for onDestroy. A lazily created LoadingDialog is shown through the child
 * fragment manager.
 */
package com.talvovo.baselib.mvpframe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.talvovo.baselib.weight.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements IBaseView {

    protected T binding;

    private LoadingDialog loadingDialog;


    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        } else {
            loadingDialog.dismiss();
        }
        // The child manager makes the dialog belong to this fragment rather than to the host
        // activity.
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 是否使用EventBus
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden with a hide transaction still resumes and pauses with its host; the
        // isHidden check keeps those calls from reporting it visible, and onHiddenChanged supplies
        // the calls for show and hide.
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onInvisible();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        // createBinding must not return null here, unlike in BaseDialogFragment.
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view can be created more than once for the same fragment instance, so isRegistered
        // prevents a second registration.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        initView();
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract T createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    @Override
    public void initView() {
        // 子类实现
    }

    @Override
    public void initData() {
        //子类实现
    }

    @Override
    public void initListener() {

    }

    //
    // 可见 & 不可见
    //

    protected void onVisible() {

    }

    protected void onInvisible() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }
}
