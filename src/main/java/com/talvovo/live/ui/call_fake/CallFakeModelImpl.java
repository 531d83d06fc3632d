package com.talvovo.live.ui.call_fake;

import app.api.ApiService;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.IsUserVideoBean;

import io.reactivex.Flowable;

/**
 * 假通话页面
 */
public class CallFakeModelImpl implements CallFakeContract.CallFakeModel {

    private ApiService api;

    /**
     * One service instance serves both requests.
     */
    public CallFakeModelImpl() {
        api = RetrofitClient.getInstance().createService(ApiService.class);
    }

    @Override
    public Flowable<BaseResponse<IsUserVideoBean>> getVideoAvailability() {
        // Returned already passed through the schedulers transformer, so the presenter can
        // subscribe directly.
        return api.getIsUserVideo().compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<Void>> postVideoUsage() {
        return api.logout().compose(RxTransformers.schedulersTransformer());
    }
}
