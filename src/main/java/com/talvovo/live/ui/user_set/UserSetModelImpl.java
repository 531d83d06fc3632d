/*
 * Thin bridge from the account screen's presenter to the API service: each method issues one
 * request and applies the shared scheduler transform before returning the Flowable. It keeps no
 * state and creates the service from the RetrofitClient singleton on each call.
 */
package com.talvovo.live.ui.user_set;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.BFbRequest;
import com.talvovo.live.bean.BGRequest;
import com.talvovo.live.bean.BindInfoResponse;
import com.talvovo.live.bean.UBRequest;

import io.reactivex.Flowable;

import java.util.List;

import app.api.ApiService;

public class UserSetModelImpl implements UserSetContract.Model {

    @Override
    public Flowable<BaseResponse<List<BindInfoResponse>>> fetchBindInfo() {
        return RetrofitClient.getInstance().createService(ApiService.class).getBindInfoList()
                .compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<Void>> unbind(UBRequest request) {
        // The request names the provider to unbind, and the presenter hands the same object back
        // to the view on success.
        return RetrofitClient.getInstance().createService(ApiService.class).submitUb(request)
                .compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<Void>> bindFacebook(BFbRequest request) {
        return RetrofitClient.getInstance().createService(ApiService.class).submitFbInfo(request)
                .compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<Void>> bindGoogle(BGRequest request) {
        // Sends the Google ID token taken from the sign-in result.
        return RetrofitClient.getInstance().createService(ApiService.class).submitBgInfo(request)
                .compose(RxTransformers.schedulersTransformer());
    }
}
