/*
 * Model side of the news-detail screen. It holds one ApiService built from the shared
 * RetrofitClient at construction. Each of its three methods wraps one service call in
 * RxTransformers.schedulersTransformer() and returns the resulting Flowable for the presenter to
 * subscribe to. No caching or mapping happens here; the BaseResponse passes through as the service
 * returns it.
 */
package com.talvovo.live.ui.news_detail;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.BuyPrivateImageBean;
import com.talvovo.live.bean.BuyPrivateImageRequest;
import com.talvovo.live.bean.GiftLaunchBean;
import com.talvovo.live.bean.GiftLaunchRequest;
import com.talvovo.live.bean.PrivateImageBean;
import com.talvovo.live.bean.PrivateImageRequest;

import app.api.ApiService;

public class NewsDetailRepository implements NewsDetailContract.Model {
    /**
     * Created once per repository instance and shared by all three request methods.
     */
    private final ApiService api = RetrofitClient.getInstance().createService(ApiService.class);

    @Override
    public io.reactivex.Flowable<BaseResponse<GiftLaunchBean>> requestGiftLaunch(GiftLaunchRequest request) {
        return api.launchGift(request).compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public io.reactivex.Flowable<BaseResponse<PrivateImageBean>> requestPrivateImage(PrivateImageRequest request) {
        return api.getPrivateImage(request).compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public io.reactivex.Flowable<BaseResponse<BuyPrivateImageBean>> requestBuyPrivateImage(BuyPrivateImageRequest request) {
        return api.buyPrivateImage(request).compose(RxTransformers.schedulersTransformer());
    }
}
