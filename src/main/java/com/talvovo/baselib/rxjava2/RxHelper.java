/*
 * Flowable subclass that adapts a three-method Callback2 listener to RxJava's subscribe with
 * separate next, error and complete handlers.
 */
package com.talvovo.baselib.rxjava2;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscriber;

import io.reactivex.functions.Consumer;

/**
 * RxJava2的封装
 */

public class RxHelper<T> extends Flowable {
    String TAG = RxHelper.class.getSimpleName();

    @Override
    protected void subscribeActual(Subscriber subscriber) {

    }

    public final Disposable subscribe(Callback2<T> callback) {

        // The returned Disposable cancels the subscription; an exception thrown by callback.onNext
        // cancels it and is passed on to callback.onError.
        return super.subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                callback.onNext(t);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.onError(throwable);
            }
        }, new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                callback.onComplete();
            }
        });
    }

    public interface Callback2<T> {

        void onError(Throwable throwable);

        void onNext(T t);

        void onComplete();

    }
}
