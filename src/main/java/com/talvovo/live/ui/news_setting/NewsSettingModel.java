/*
 * Sends the block request through the Retrofit ApiService's sendHello call and applies the
 * project's scheduler transformer to the returned Flowable.
 */
package com.talvovo.live.ui.news_setting;

import app.api.ApiService;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.HelloRequest;

import io.reactivex.Flowable;

public class NewsSettingModel implements NewsSettingContract.Model {
    private ApiService api;

    public NewsSettingModel() {
        // Each model instance creates its own service from the shared RetrofitClient.
        api = RetrofitClient.getInstance().createService(ApiService.class);
    }

    @Override
    public Flowable<BaseResponse<Object>> blockUser(HelloRequest request) {
        return api.sendHello(request).compose(RxTransformers.schedulersTransformer());
    }
}
