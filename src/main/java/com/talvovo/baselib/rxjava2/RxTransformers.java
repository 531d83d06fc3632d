package com.talvovo.baselib.rxjava2;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import p2.o_2;

public class RxTransformers {

    /**
     * 处理异常
     * 对应响应码进行处理
     */
    public static <T> FlowableTransformer<BaseResponse<T>, T> resultTransformer() {
        return new FlowableTransformer<BaseResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<BaseResponse<T>> upstream) {
                return upstream.s2(new o_2<BaseResponse<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(BaseResponse<T> tBaseResponse) throws Exception {
                        if (tBaseResponse == null) {
                            return Flowable.error(new ApiException2("无数据", 1));
                        } else if (tBaseResponse.getCode() != 0) {
                            return Flowable.error(new ApiException2(tBaseResponse.getMsg(), 0));
                        } else {
                            // Flowable.just throws on null, so a code-0 response with null data
                            // ends in an error.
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
        // Runs upstream work on a Schedulers pool and delivers results through
        // AndroidSchedulers.mainThread(), so subscribers can update views.
        return new FlowableTransformer<T, T>() {
            @Override
            @o2.f_2
            public Publisher<T> apply(@o2.f_2 Flowable<T> upstream) {
                return upstream.m6(Schedulers.c())
                        .m4(AndroidSchedulers.mainThread());
            }
        };
    }

}
