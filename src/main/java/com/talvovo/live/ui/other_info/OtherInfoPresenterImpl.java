/*
 * Runs the three screen requests by subscribing to the model's Flowables with MySubscriber and
 * routing each outcome to the matching view callback: data goes to the show method, and failures
 * pass ApiException2's type as an int code. Only sendHello drives a loading indicator, showing it
 * before the request and hiding it in onFinish. blockUser has no request of its own and reuses the
 * hello flow.
 */
package com.talvovo.live.ui.other_info;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.HelloRequest;
import com.talvovo.live.bean.HelloResponse;
import com.talvovo.live.bean.OtherInfoRequest;
import com.talvovo.live.bean.OtherInfoResponse;

public class OtherInfoPresenterImpl extends OtherInfoContract.OtherInfoPresenter {

    @Override
    void loadOtherInfo(OtherInfoRequest paramsRequest) {
        model.requestOtherInfo(paramsRequest)
                .subscribe(new MySubscriber<BaseResponse<OtherInfoResponse>>(this) {
                    @Override
                    protected void onFailure(ApiException2 e) {
                        // The view can be detached before the response arrives, so every callback
                        // checks it before use.
                        if (view != null) {
                            view.showOtherInfoError(e.getType());
                        }
                    }
                    @Override
                    protected void onSuccess(BaseResponse<OtherInfoResponse> response) {
                        if (view != null) {
                            // Only response.data reaches the view; the rest of the BaseResponse is
                            // dropped here.
                            view.showOtherInfo(response.data);
                        }
                    }

                    // No loading state was shown for this request, so there is nothing to undo
                    // when it ends.
                    @Override
                    protected void onFinish() {

                    }
                });

    }

    @Override
    void loadHelloDetail(HelloRequest request) {
        model.requestHelloDetail(request)
                .subscribe(new MySubscriber<BaseResponse<HelloResponse>>(this) {
                    @Override
                    protected void onFailure(ApiException2 e) {
                        if (view != null) {
                            view.showHelloDetailError(e.getType());
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse<HelloResponse> response) {
                        if (view != null) {
                            view.showHelloDetail(response.data);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    void sendHello(HelloRequest helloRequest) {
        // Unlike the callbacks, this line does not check view, so sendHello must only be called
        // while a view is attached.
        view.showLoading();
        model.requestHello(helloRequest)
                .subscribe(new MySubscriber<BaseResponse<Object>>(this) {
                    @Override
                    protected void onFailure(ApiException2 e) {
                        if (view != null) {
                            view.showHelloError(e.getType());
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // Hiding the indicator here pairs with showLoading above; neither the
                        // success nor the failure callback hides it.
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        if (view != null) {
                            view.showHelloSuccess();
                        }
                    }
                });
    }

    /** Blocks through the same endpoint as the chat settings' block switch; the result comes back as a hello. */
    @Override
    void blockUser(HelloRequest helloRequest) {
        // For a block, the view therefore sees the loading indicator and a showHelloSuccess or
        // showHelloError callback, with no block-specific callback.
        sendHello(helloRequest);
    }
}
