package com.talvovo.live.ui.call_fake;

import app.api.ApiService;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.IsUserVideoBean;

import io.reactivex.l_2;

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
    public l_2<BaseResponse<IsUserVideoBean>> getVideoAvailability() {
        // Returned already passed through the schedulers transformer, so the presenter can
        // subscribe directly.
        return api.getIsUserVideo().z0(RxTransformers.schedulersTransformer());
    }

    @Override
    public l_2<BaseResponse<Void>> postVideoUsage() {
        return api.logout().z0(RxTransformers.schedulersTransformer());
    }
}
