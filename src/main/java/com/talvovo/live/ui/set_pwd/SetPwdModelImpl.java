/*
 * Builds the two password requests through the shared Retrofit client, each returned as a Flowable
 * with the common schedulers transformer applied.
 */
package com.talvovo.live.ui.set_pwd;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.SetPasswordRequest;

import io.reactivex.Flowable;

import app.api.ApiService;

public class SetPwdModelImpl implements SetPwdContract.Model {
    @Override
    public Flowable<BaseResponse<Void>> setPassword(SetPasswordRequest request) {
        // setPassword, the call used for a first password, posts to ApiService's resetPassword
        // endpoint.
        return RetrofitClient.getInstance().createService(ApiService.class).resetPassword(request).compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<Void>> changePassword(SetPasswordRequest request) {
        // changePassword, the call used when a password already exists, posts to ApiService's
        // setPassword endpoint.
        return RetrofitClient.getInstance().createService(ApiService.class).setPassword(request).compose(RxTransformers.schedulersTransformer());
    }
}
