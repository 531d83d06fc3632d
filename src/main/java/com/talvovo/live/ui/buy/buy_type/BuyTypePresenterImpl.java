/*
 * Runs each screen action by subscribing to the matching model Flowable with a MySubscriber and
 * forwarding the data, or the error's type, to the view. The two purchase actions call showLoading
 * before the request and hideLoading in onFinish. Loading the payment types relies on the view's
 * status view instead. Every callback checks view for null before using it.
 */
package com.talvovo.live.ui.buy.buy_type;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.BuyGoogleRequest;
import com.talvovo.live.bean.BuyGoogleResponse;
import com.talvovo.live.bean.BuyOtherRequest;
import com.talvovo.live.bean.BuyOtherResponse;
import com.talvovo.live.bean.BuyTypeResponse;

import java.util.List;

public class BuyTypePresenterImpl extends BuyTypeContract.BuyTypePresenter {
    @Override
    void loadBuyTypes() {
        model.requestBuyTypes().subscribe(new MySubscriber<BaseResponse<List<BuyTypeResponse>>>(this) {
            @Override
            protected void onSuccess(BaseResponse<List<BuyTypeResponse>> r) {
                if (view != null) {
                    view.onBuyTypesFetched(r.data);
                }
            }

            @Override
            protected void onFailure(ApiException2 eBase) {
                if (view != null) {
                    view.onBuyTypesError(eBase.getType());
                }
            }

            // There is nothing to hide here, because loadBuyTypes never calls showLoading.
            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    void buyByOther(BuyOtherRequest r, BuyTypeResponse buyType) {
        // showLoading runs before the request without a null check, so buyByOther needs an
        // attached view.
        view.showLoading();
        model.requestOtherPay(r).subscribe(new MySubscriber<BaseResponse<BuyOtherResponse>>(this) {
            @Override
            protected void onSuccess(BaseResponse<BuyOtherResponse> r) {
                if (view != null) {
                    // buyType is captured from the method argument, so the view gets back the same
                    // type the user tapped.
                    view.onOtherPayFetched(r.data, buyType);
                }
            }

            @Override
            protected void onFailure(ApiException2 eBase) {
                if (view != null) {
                    view.onOtherPayError(eBase.getType());
                }
            }

            @Override
            protected void onFinish() {
                // Pairs with the showLoading call at the start of buyByOther.
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    void buyByGoogle(BuyGoogleRequest r) {
        // Follows the same pattern as buyByOther, without the extra type argument.
        view.showLoading();
        model.requestGooglePay(r).subscribe(new MySubscriber<BaseResponse<BuyGoogleResponse>>(this) {
            @Override
            protected void onSuccess(BaseResponse<BuyGoogleResponse> r) {
                if (view != null) {
                    view.onGooglePayFetched(r.data);
                }
            }

            @Override
            protected void onFailure(ApiException2 eBase) {
                if (view != null) {
                    view.onGooglePayError(eBase.getType());
                }
            }

            @Override
            protected void onFinish() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }
}
