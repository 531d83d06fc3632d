/*
 * Wraps the login API call. The ApiService is built once in the constructor from the shared
 * RetrofitClient, and each requestLogin call returns a Flowable passed through the library's
 * scheduler transformer, so no request is made until someone subscribes.
 */
package com.talvovo.live.ui.login;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.LoginRequest;
import com.talvovo.live.bean.LoginResponse;

import io.reactivex.Flowable;

import app.api.ApiService;

public class LoginModelImpl implements LoginContract.LoginModel {

    private final ApiService apiService;

    public LoginModelImpl() {
        apiService = RetrofitClient.getInstance().createService(ApiService.class);
    }

    @Override
    public Flowable<BaseResponse<LoginResponse>> requestLogin(LoginRequest loginRequest) {
        return apiService.login(loginRequest).compose(RxTransformers.schedulersTransformer());
    }

}
