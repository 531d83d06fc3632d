/*
 * Wraps the home screen's network calls. Each method builds the ApiService from the shared
 * RetrofitClient, applies the common schedulers transformer, and returns a Flowable that does
 * nothing until the presenter subscribes.
 */
package com.talvovo.live.ui.home;

import app.api.ApiService;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.HelloRequest;
import com.talvovo.live.bean.HelloResponse;
import com.talvovo.live.bean.HomeBannerResponse;
import com.talvovo.live.bean.HomeDataRequest;
import com.talvovo.live.bean.MuchHelloRequest;
import com.talvovo.live.bean.UserBean;

import java.util.List;

public class HomeModel implements HomeContract.Model {
    @Override
    public io.reactivex.Flowable<BaseResponse<Object>> sendMuchHello(MuchHelloRequest request) {
        // A service instance is created on each call, and this class keeps no state.
        return RetrofitClient.getInstance()
                .createService(ApiService.class)
                .sendMuchHello(request)
                .compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public io.reactivex.Flowable<BaseResponse<HelloResponse>> sayHello(HelloRequest request) {
        return RetrofitClient.getInstance()
                .createService(ApiService.class)
                .replyHello(request)
                .compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public io.reactivex.Flowable<BaseResponse<HomeBannerResponse>> getBanner() {
        return RetrofitClient.getInstance()
                .createService(ApiService.class)
                .getHomeBanner()
                .compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public io.reactivex.Flowable<BaseResponse<List<UserBean>>> getHomeData(HomeDataRequest request) {
        // The request carries the page, page size and country value, so the caller decides the
        // paging.
        return RetrofitClient.getInstance()
                .createService(ApiService.class)
                .getHomeUsers(request)
                .compose(RxTransformers.schedulersTransformer());
    }
}
