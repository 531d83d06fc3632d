/*
 * Supplies the presents request as a Flowable by building the API service on every call and
 * applying the shared scheduler transformer. Nothing is sent until the presenter subscribes.
 */
package com.talvovo.live.ui.present;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.PresentsRequest;
import com.talvovo.live.bean.PresentsResponse;

import io.reactivex.Flowable;

import app.api.ApiService;

public class PresentsRemoteModel implements PresentsContract.PresentsModel {
    @Override
    public Flowable<BaseResponse<PresentsResponse>> fetchPresents(PresentsRequest request) {
        return RetrofitClient.getInstance().createService(ApiService.class).getPresents(request).compose(RxTransformers.schedulersTransformer());
    }
}
