/*
 * Implements the model by building ApiService from the shared RetrofitClient and applying
 * RxTransformers.schedulersTransformer to each call. All three requests come back as Flowables for
 * the presenter to subscribe to.
 */
package com.talvovo.live.ui.buy.buy_type;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.BuyGoogleRequest;
import com.talvovo.live.bean.BuyGoogleResponse;
import com.talvovo.live.bean.BuyOtherRequest;
import com.talvovo.live.bean.BuyOtherResponse;
import com.talvovo.live.bean.BuyTypeResponse;

import app.api.ApiService;

import io.reactivex.Flowable;

import java.util.List;

public class BuyTypeModelImpl implements BuyTypeContract.BuyTypeModel {
    @Override
    public Flowable<BaseResponse<BuyGoogleResponse>> requestGooglePay(BuyGoogleRequest r) {
        // createService is called on every request, and the class keeps no fields between calls.
        return RetrofitClient.getInstance().createService(ApiService.class).buyWithGoogle(r)
                .compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<BuyOtherResponse>> requestOtherPay(BuyOtherRequest r) {
        return RetrofitClient.getInstance().createService(ApiService.class).buyWithOther(r)
                .compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<List<BuyTypeResponse>>> requestBuyTypes() {
        return RetrofitClient.getInstance().createService(ApiService.class).getBuyTypes()
                .compose(RxTransformers.schedulersTransformer());
    }
}
