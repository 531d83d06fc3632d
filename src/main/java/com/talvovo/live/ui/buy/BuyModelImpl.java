/*
 * Implements the buy model by forwarding each call to the matching ApiService endpoint. The
 * service comes from the shared RetrofitClient, and every returned Flowable gets RxTransformers'
 * schedulers transformer. It keeps no state, and it calls createService on every request. The
 * presenter subscribes to the returned streams, so nothing runs here until then.
 */
package com.talvovo.live.ui.buy;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.DiamondStoneResponse;
import com.talvovo.live.bean.ExitBuyContentRequest;
import com.talvovo.live.bean.ExitBuyContentResponse;
import com.talvovo.live.bean.NewsUnVipBannerBean;
import com.talvovo.live.bean.NewsUnVipBannerRequest;
import com.talvovo.live.bean.VipDiamondRequest;
import com.talvovo.live.bean.VipDiamondResponseV2;

import app.api.ApiService;

import io.reactivex.Flowable;

import java.util.List;

public class BuyModelImpl implements BuyContract.BuyModel {

    @Override
    public Flowable<BaseResponse<VipDiamondResponseV2>> getVipDiamond(VipDiamondRequest request) {
        // Every method uses the same three-step chain. A new endpoint should keep the compose step
        // so its threading matches the others.
        return RetrofitClient.getInstance()
                .createService(ApiService.class)
                .getVipDiamondV2(request)
                .compose(RxTransformers.schedulersTransformer());
    }

    /**
     * The request is passed to the endpoint unchanged.
     */
    @Override
    public Flowable<BaseResponse<List<NewsUnVipBannerBean>>> getUnVipBanners(NewsUnVipBannerRequest request) {
        return RetrofitClient.getInstance()
                .createService(ApiService.class)
                .getUnVipBanners(request)
                .compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<DiamondStoneResponse>> getDiamondStone() {
        return RetrofitClient.getInstance()
                .createService(ApiService.class)
                .getDiamondStone()
                .compose(RxTransformers.schedulersTransformer());
    }

    /**
     * Calls a differently named endpoint, getNewsUnVipBanners, with no request body. It backs the
     * fallback branch of the presenter's banner fetch.
     */
    @Override
    public Flowable<BaseResponse<List<NewsUnVipBannerBean>>> getDefaultUnVipBanners() {
        return RetrofitClient.getInstance()
                .createService(ApiService.class)
                .getNewsUnVipBanners()
                .compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<ExitBuyContentResponse>> getExitBuyContent(ExitBuyContentRequest request) {
        return RetrofitClient.getInstance()
                .createService(ApiService.class)
                .getExitBuyContent(request)
                .compose(RxTransformers.schedulersTransformer());
    }
}
