/*
 * Implements the bind-phone data source with the Retrofit ApiService endpoints. Each Flowable gets
 * the shared schedulers transformer before it is returned, so the presenter only has to subscribe.
 */
package com.talvovo.live.ui.info.dialog;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.ToBindPhoneRequest;
import com.talvovo.live.bean.ToBindPhoneResponse;
import com.talvovo.live.bean.VerificationCodeRequest;
import com.talvovo.live.bean.VerificationCodeResponse;

import app.api.ApiService;
import io.reactivex.Flowable;

public class BindPhoneModel implements BindPhoneContract.BindPhoneDataSource {
    /**
     * One service per model instance, used for the verification-code call.
     */
    private ApiService apiService = RetrofitClient.getInstance().createService(ApiService.class);

    @Override
    public Flowable<BaseResponse<VerificationCodeResponse>> requestVerificationCode(VerificationCodeRequest request) {
        // The request starts only when the presenter subscribes; the transformer chooses the
        // threads for the call and its result.
        return apiService.getVerificationCode(request).compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<ToBindPhoneResponse>> requestBindPhone(ToBindPhoneRequest request) {
        // Creates a service from the client on each call rather than using the field; the
        // bindPhone request itself is the same kind of Flowable.
        return RetrofitClient.getInstance().createService(ApiService.class).bindPhone(request).compose(RxTransformers.schedulersTransformer());
    }
}
