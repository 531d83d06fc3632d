/*
 * Reusable FlowableTransformer factories: one unwraps BaseResponse envelopes into their data or an
 * error, the other moves upstream work to the IO scheduler and delivers results on the Android
 * main thread.
 */
package com.talvovo.baselib.rxjava2;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import io.reactivex.functions.Function;

public class RxTransformers {

    /**
     * 处理异常
     * 对应响应码进行处理
     */
    public static <T> FlowableTransformer<BaseResponse<T>, T> resultTransformer() {
        return new FlowableTransformer<BaseResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<BaseResponse<T>> upstream) {
                return upstream.flatMap(new Function<BaseResponse<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(BaseResponse<T> tBaseResponse) throws Exception {
                        // A null response becomes an ApiException2 with code 1.
                        if (tBaseResponse == null) {
                            return Flowable.error(new ApiException2("无数据", 1));
                        } else if (tBaseResponse.getCode() != 0) {
                            return Flowable.error(new ApiException2(tBaseResponse.getMsg(), 0));
                        } else {
                            // Flowable.just rejects null, so a success with null data ends the
                            // stream with a NullPointerException, which MySubscriber maps to code
                            // 3.
                            return Flowable.just(tBaseResponse.getData());
                        }
                    }
                });
            }
        };
    }

    /**
     * 线程调度
     */
    public static <T> FlowableTransformer<T, T> schedulersTransformer() {
        return new FlowableTransformer<T, T>() {
            @Override
            @io.reactivex.annotations.NonNull
            public Publisher<T> apply(@io.reactivex.annotations.NonNull Flowable<T> upstream) {
                // subscribeOn moves subscription and upstream work to the IO pool, and observeOn
                // delivers items and terminal events on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}
