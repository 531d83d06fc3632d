/*
 * Base activity that builds its view from a subclass-supplied ViewBinding, marks the window
 * secure, optionally registers with EventBus, and then runs the IActivityView setup hooks in a
 * fixed order. onCreate calls initView, initAfterCreate, initData and initListener once each, so
 * subclasses override those hooks rather than onCreate. A single LoadingDialog is created lazily
 * and reused across show and dismiss calls, and touches that reach the activity hide the soft
 * keyboard.
 */
package com.talvovo.baselib.mvpframe;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.talvovo.baselib.utils.WindowUtils;
import com.talvovo.baselib.weight.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 基类Activity
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements IActivityView {

    private String TAG = BaseActivity.class.getSimpleName();

    /**
     * Created on the first showLoadingDialog call and kept for the activity's life, so repeated
     * calls reuse one dialog instance.
     */
    private LoadingDialog loadingDialog;

    protected T binding;

    /**
     * 是否使用Eventbus
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Called at the start of onCreate; the returned binding's root becomes the content view, so it
     * must not be null.
     */
    protected abstract T createBinding();

    public void dismissLoadingDialog(){
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    public void setupWindow() {
        WindowUtils.setStatusBar(this, 0, null);
        WindowUtils.applyWindowStyle(this);
    }

    public void showLoadingDialog(){
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog();
        }else {
            // A second call first dismisses the instance already shown, so show can add it again
            // under the same tag.
            loadingDialog.dismiss();
        }
        loadingDialog.show(getSupportFragmentManager(),"loading");
    }

    @Override
    public void initView() {
        // 子类实现
    }

    @Override
    public void initData() {
        // 子类实现
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initAfterCreate() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = createBinding();
        setContentView(binding.getRoot());

        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Registration here and the unregister in onDestroy both read isEventBusEnabled, so an
        // override must return the same value each time.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }

        setupWindow();

        initView();
        initAfterCreate();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }


    // 点击空白收回键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        try {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // When no view has focus, getCurrentFocus returns null; the resulting exception is
            // caught and false is returned, leaving the event unconsumed.
            result = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        return result;
    }

}
