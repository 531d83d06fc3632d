/*
 * Supplies the gift dialog's network requests by delegating each contract method to the matching
 * ApiService call. Each method returns its Flowable without subscribing, so the presenter decides
 * when a request starts.
 */
package com.talvovo.live.ui.gift_dialog;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.DiamondCountBean;
import com.talvovo.live.bean.GiftBean;
import com.talvovo.live.bean.GiftLaunchBean;
import com.talvovo.live.bean.GiftLaunchRequest;
import com.talvovo.live.bean.GiftRequest;

import app.api.ApiService;
import io.reactivex.Flowable;

import java.util.List;

public class GiftModelImpl implements GiftContract.GiftModel {
    private ApiService api;

    public GiftModelImpl() {
        // Creates the service once per model instance from the shared RetrofitClient instance.
        this.api = (ApiService) RetrofitClient.getInstance().createService(ApiService.class);
    }

    @Override
    public Flowable<BaseResponse<DiamondCountBean>> getDiamondCount() {
        // All three requests pass through the same schedulersTransformer via compose before the
        // presenter subscribes, so they share the same threading.
        return this.api
                .getDiamondCount()
                .compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<List<GiftBean>>> getGifts(GiftRequest params) {
        // Passes the GiftRequest, which carries the dialog's gift type, unchanged to getGiftList.
        return this.api
                .getGiftList(params)
                .compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<GiftLaunchBean>> launchGift(GiftLaunchRequest params) {
        // Sends the recipient id and gift id built in GiftDialog.onSendClick.
        return this.api
                .launchGift(params)
                .compose(RxTransformers.schedulersTransformer());
    }
}
