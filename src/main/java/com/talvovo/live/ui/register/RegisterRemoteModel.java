/*
 * Backs both registration calls with one ApiService built in the constructor, so every request
 * from this model shares that instance. Each call wraps the API Flowable with the shared scheduler
 * transformer and returns it unsubscribed, leaving the presenter to subscribe and handle the
 * result.
 */
package com.talvovo.live.ui.register;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.FillUserRequest;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;

import io.reactivex.Flowable;

import app.api.ApiService;

public class RegisterRemoteModel implements RegisterContract.RegisterModel {
    private final ApiService api;

    public RegisterRemoteModel() {
        api = RetrofitClient.getInstance().createService(ApiService.class);
    }

    @Override
    public Flowable<BaseResponse<LoginResponse>> registerUser(RegisterRequest request) {
        return api.register(request).compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<Object>> submitUserInfo(FillUserRequest request) {
        return api.fillUser(request).compose(RxTransformers.schedulersTransformer());
    }
}
