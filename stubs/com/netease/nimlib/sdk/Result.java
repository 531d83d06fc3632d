/*
 * Stand-in for the NetEase IM SDK (its servers cannot be reached here): the members the app calls.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * A finished call: a code and a value (or an exception). The callback hears it on the main thread,
 * once, whether it is set before or after the outcome is known.
 */
public class Result<T> implements AbortableFuture<T> {
    private final int code;
    private final T value;
    private final Throwable exception;
    private boolean aborted;

    private Result(int code, T value, Throwable exception) {
        this.code = code;
        this.value = value;
        this.exception = exception;
    }

    public static <T> Result<T> success(T value) {
        return new Result<>(ResponseCode.RES_SUCCESS, value, null);
    }

    public static <T> Result<T> failure(int code) {
        return new Result<>(code, null, null);
    }

    public static <T> Result<T> error(Throwable exception) {
        return new Result<>(ResponseCode.RES_EXCEPTION, null, exception);
    }

    @Override
    public void setCallback(RequestCallback<? super T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (aborted) {
                return;
            }
            if (exception != null) {
                callback.onException(exception);
            } else if (code == ResponseCode.RES_SUCCESS) {
                callback.onSuccess(value);
            } else {
                callback.onFailed(code);
            }
        });
    }

    @Override
    public boolean abort() {
        aborted = true;
        return true;
    }
}
