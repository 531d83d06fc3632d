/*
 * Requests one page of notifications through the API service built from the shared Retrofit
 * client. It applies the shared scheduler transformer, so callers only subscribe and handle the
 * result on the threads that transformer selects.
 */
package com.talvovo.live.ui.my_notify;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.MyNotifyRequest;
import com.talvovo.live.bean.MyNotifyResponse;

import io.reactivex.Flowable;

import app.api.ApiService;

/**
 * T系统消息
 */
public class MyNotifyModelImpl implements MyNotifyContract.MyNotifyModel {

    /**
     * 获取系统通知
     */

    @Override
    public Flowable<BaseResponse<MyNotifyResponse>> requestNotify(MyNotifyRequest request) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getMyNotify(request)
                .compose(RxTransformers.schedulersTransformer());
    }
}
