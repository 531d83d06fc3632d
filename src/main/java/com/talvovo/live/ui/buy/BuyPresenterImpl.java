/*
 * Drives the buy screen by subscribing to each model Flowable with a MySubscriber built from this
 * presenter. On success, response.data goes to the matching show method on the view. On failure,
 * the ApiException2 type goes to the matching error method. Every callback first checks that view
 * is non-null, so a response that arrives when no view is attached is dropped. onFinish is empty
 * in all four requests, so only the success or error call reaches the view.
 */
package com.talvovo.live.ui.buy;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.DiamondStoneResponse;
import com.talvovo.live.bean.ExitBuyContentRequest;
import com.talvovo.live.bean.ExitBuyContentResponse;
import com.talvovo.live.bean.NewsUnVipBannerBean;
import com.talvovo.live.bean.NewsUnVipBannerRequest;
import com.talvovo.live.bean.VipDiamondRequest;
import com.talvovo.live.bean.VipDiamondResponseV2;

import io.reactivex.Flowable;

import java.util.List;

public class BuyPresenterImpl extends BuyContract.BuyPresenter {

    @Override
    void fetchVipDiamond(VipDiamondRequest request) {
        model.getVipDiamond(request)
                .subscribe(new MySubscriber<BaseResponse<VipDiamondResponseV2>>(
                        this) {
                    @Override
                    protected void onSuccess(BaseResponse<VipDiamondResponseV2> response) {
                        if (view != null) {
                            // The data is passed without a null check. The view receives whatever
                            // the response carried.
                            view.showVipDiamond(response.data);
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onFailure(ApiException2 exception) {
                        if (view != null) {
                            // Only the int type reaches the view. The exception's other details
                            // are discarded here.
                            view.onVipDiamondError(exception.getType());
                        }
                    }
                });
    }

    @Override
    void fetchUnVipBanners(int type) {
        Flowable<BaseResponse<List<NewsUnVipBannerBean>>> flowable;
        // Case 2 has no body and falls through to default. So 2, 0, 3 or any value other than 1
        // all end up requesting the default list.
        switch (type) {
            case 1:
                flowable = model
                        .getUnVipBanners(new NewsUnVipBannerRequest(1));
                break;
            case 2://默认数据
            default:
                flowable = model
                        .getDefaultUnVipBanners();
                break;
        }

        // Both branches share one subscriber. Success and failure are reported identically
        // whichever endpoint produced the stream, including onUnVipBannersError for the default
        // list.
        flowable.subscribe(new MySubscriber<BaseResponse<List<NewsUnVipBannerBean>>>(
                this) {
            @Override
            protected void onSuccess(BaseResponse<List<NewsUnVipBannerBean>> response) {
                if (view != null) {
                    view.showUnVipBanners(response.data);
                }
            }

            @Override
            protected void onFinish() {
            }

            @Override
            protected void onFailure(ApiException2 exception) {
                if (view != null) {
                    view.onUnVipBannersError(exception.getType());
                }
            }
        });
    }

    @Override
    void fetchDiamondStone() {
        // This request takes no parameters. The outcome follows the same null-checked show and
        // error routing.
        model.getDiamondStone().subscribe(new MySubscriber<BaseResponse<DiamondStoneResponse>>(this) {
            @Override
            protected void onSuccess(BaseResponse<DiamondStoneResponse> response) {
                if (view != null) {
                    view.showDiamondStone(response.data);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(ApiException2 exception) {
                if (view != null) {
                    view.onDiamondStoneError(exception.getType());
                }
            }
        });
    }

    @Override
    void fetchExitBuyContent(ExitBuyContentRequest request) {
        // The request is forwarded to the model unchanged.
        model.getExitBuyContent(request)
                .subscribe(new MySubscriber<BaseResponse<ExitBuyContentResponse>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<ExitBuyContentResponse> response) {
                        if (view != null) {
                            view.showExitBuyContent(response.data);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFailure(ApiException2 exception) {
                        if (view != null) {
                            view.onExitBuyContentError(exception.getType());
                        }
                    }
                });
    }
}
