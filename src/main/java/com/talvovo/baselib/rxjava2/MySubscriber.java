/*
 * RxJava subscriber base that turns each item and error into onSuccess, onFailure and onFinish
 * calls. Items that are BaseResponse objects are checked by their code: 0 goes to onSuccess,
 * anything else to onFailure, with extra handling for 1 and -1. Errors are mapped to an
 * ApiException2 whose code marks the kind of failure. Each constructor can tie disposal to a
 * presenter detach or to a lifecycle ON_DESTROY, after which every callback returns early.
 */
package com.talvovo.baselib.rxjava2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.HttpException;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import event.LoginExpiredEvent;
import io.reactivex.subscribers.ResourceSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * RxJava2的MySubscriber封装
 */
public abstract class MySubscriber<T> extends ResourceSubscriber<T> {

    /**
     * 请求数据成功时回调，子类必须实现此 方法
     *
     * @param data 请求返回的数据
     */
    protected abstract void onSuccess(T data);


    /**
     * 请求完成后回调，主要用处理关闭弹出框，隐藏加载提示器
     */
    protected abstract void onFinish();

    /**
     * 请求没有成功时回调，子类必须实现此 方法，
     *
     * @param ex 异常信息
     */
    protected abstract void onFailure(ApiException2 ex);

    /**
     * Unbound: the subscriber is disposed only by its own stream ending or by an explicit dispose
     * call.
     */
    public MySubscriber() {
    }


    /**
     * On presenter detach this subscriber is disposed unless isDisposed() already returns true.
     */
    public MySubscriber(@NonNull BasePresenter presenter) {
        // The presenter's list holds this callback, and through it this subscriber, until the
        // presenter detaches.
        presenter.addSubscriber(new SubscriberCallback() {
            @Override
            public void onDetach(BasePresenter presenter) {
                if (!isDisposed()) {
                    dispose();
                }
            }
        });
    }

    public MySubscriber(@NonNull LifecycleOwner lifecycleOwner) {
        // A null owner leaves the subscriber unbound, like the no-argument constructor.
        if (lifecycleOwner == null) return;
        // Lifecycle observers must be added on the main thread, so from another thread the
        // registration is posted there and takes effect only when the main looper runs it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Removing the observer first releases this subscriber from the owner's
                        // lifecycle.
                        owner.getLifecycle().removeObserver(this);
                        if (!isDisposed()) {
                            dispose();
                        }
                    }
                }
            });
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                        @Override
                        public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                owner.getLifecycle().removeObserver(this);
                                if (!isDisposed()) {
                                    dispose();
                                }
                            }
                        }
                    });
                }
            });
        }
    }



    @Override
    public void onComplete() {
        // onFinish runs once per stream, from either onComplete or onError, and never after
        // disposal.
        if (isDisposed()) {
            return;
        }
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        if (isDisposed()) {
            return;
        }
        ApiException2 mRxException;
        // A null throwable skips onFailure, but onFinish still runs.
        if (null != e) {
            // An ApiException2 passes unchanged, timeouts and unknown hosts get code 2, JSON parse
            // errors 4, HttpException keeps its own code and anything else gets 3; for example an
            // UnknownHostException reaches onFailure with code 2.
            if (e instanceof ApiException2) {
                mRxException = (ApiException2) e;
            } else if (e instanceof SocketTimeoutException) {
                mRxException = new ApiException2("请求超时，请重新进入", 2);
            } else if (e instanceof UnknownHostException) {
                mRxException = new ApiException2("无网络", 2);
            } else if (e instanceof JSONException
                    || e instanceof JsonParseException
                    || e instanceof JsonSyntaxException) {
                mRxException = null;
                // If building the exception throws, onFailure receives null.
                try {
                    mRxException = new ApiException2(e.getMessage(), 4);
                } catch (Exception ex) {

                }

            } else if (e instanceof HttpException) {
                mRxException = new ApiException2(e.getMessage(), ((HttpException) e).getCode());
            } else {
                mRxException = new ApiException2(e.getMessage(), 3);
            }
            onFailure(mRxException);
        }
        onFinish();
    }

    @Override
    public void onNext(T data) {
        if (isDisposed()) {
            return;
        }

        BaseResponse response = null;
        if (data instanceof BaseResponse) {
            response = (BaseResponse) data;

            int status = response.getCode();
            // Example: a response with code 1 posts LoginExpiredEvent and then calls onFailure
            // with the response message and code 1; code -1 shows a toast first; any other nonzero
            // code only calls onFailure.
            if (status == 0) {//成功
                onSuccess(data);
            } else {
                if (status == 1) {//未登录 退出登录
                    EventBus.getDefault().post(new LoginExpiredEvent());
                } else if (status == -1) {
                    ToastUtils.show(R.string.response_failed_retry);
                }
                // onFailure
                onFailure(new ApiException2(response.getMsg(), status));
            }
        } else {   //非BaseResponse
            // Plain items, such as data already unwrapped by RxTransformers.resultTransformer, go
            // straight to onSuccess.
            onSuccess(data);
        }
    }

}
