/*
 * Turns each model request into a call on the Retrofit ApiService and returns the resulting
 * Flowable after applying the shared RxTransformers.schedulersTransformer, so the presenter only
 * has to subscribe. Nothing is cached; every call asks RetrofitClient for the service again.
 */
package com.talvovo.live.ui.other_info;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.HelloRequest;
import com.talvovo.live.bean.HelloResponse;
import com.talvovo.live.bean.OtherInfoRequest;
import com.talvovo.live.bean.OtherInfoResponse;

import io.reactivex.Flowable;

import app.api.ApiService;

public class OtherInfoModelImpl implements OtherInfoContract.OtherInfoModel {
    @Override
    public Flowable<BaseResponse<Object>> requestHello(HelloRequest helloRequest) {
        // requestHello is typed as BaseResponse<Object>, so callers learn only success or failure,
        // not a payload.
        return RetrofitClient.getInstance().createService(ApiService.class)
                .sendHello(helloRequest)
                .compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<HelloResponse>> requestHelloDetail(HelloRequest request) {
        // The hello detail is fetched through the replyHello endpoint, using the same HelloRequest
        // type that requestHello sends.
        return RetrofitClient.getInstance().createService(ApiService.class)
                .replyHello(request)
                .compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<OtherInfoResponse>> requestOtherInfo(OtherInfoRequest paramsRequest) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getOtherInfo(paramsRequest)
                .compose(RxTransformers.schedulersTransformer());
    }
}
