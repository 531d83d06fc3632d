/*
 * Turns view requests into subscriptions on the model's Flowables and sends each outcome to one
 * View2 callback. Every subscriber is a MySubscriber bound to this presenter and passes failures
 * on as ApiException2.getType(). Each one also checks that a view is still attached before calling
 * it. Every list load reloads the banner too, so paging and pull-to-refresh both refresh the
 * banner header.
 */
package com.talvovo.live.ui.home;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.HelloRequest;
import com.talvovo.live.bean.HelloResponse;
import com.talvovo.live.bean.HomeBannerResponse;
import com.talvovo.live.bean.HomeDataRequest;
import com.talvovo.live.bean.MuchHelloRequest;
import com.talvovo.live.bean.UserBean;

import java.util.List;

public class HomePresenter extends HomeContract.Presenter {
    @Override
    void loadData(HomeDataRequest request) {
        model.getHomeData(request)
                .subscribe(new MySubscriber<BaseResponse<List<UserBean>>>(this) {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFailure(ApiException2 e) {
                        // A null view means no screen is attached, and the result is dropped.
                        if (view != null) {
                            view.onListError(e.getType());
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<UserBean>> listBaseResponse) {
                        if (view != null) {
                            // Only the data field is passed on; paging state lives in the view.
                            view.onListLoaded(listBaseResponse.data);
                        }
                    }
                });
        // Called right after subscribing, so the list and banner requests are in flight together
        // and can finish in either order.
        loadBanner();
    }

    @Override
    void loadBanner() {
        model.getBanner()
                .subscribe(new MySubscriber<BaseResponse<HomeBannerResponse>>(this) {
                    @Override
                    protected void onFailure(ApiException2 e) {
                        if (view != null) {
                            view.onBannerError(e.getType());
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse<HomeBannerResponse> homeBannerResponseBaseResponse) {
                        if (view != null) {
                            view.onBannerLoaded(homeBannerResponseBaseResponse.data);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    void sendMuchHello(MuchHelloRequest request, String prompt) {
        model.sendMuchHello(request)
                .subscribe(new MySubscriber<BaseResponse<Object>>(this) {
                    @Override
                    protected void onFailure(ApiException2 e) {
                        if (view != null) {
                            // Batch failures go to onHelloError, which carries no user.
                            view.onHelloError(e.getType());
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Object> objectBaseResponse) {
                        if (view != null) {
                            // Passes the original request and prompt back so the view can send the
                            // messages once the call succeeds.
                            view.onMuchHelloSuccess(request, prompt);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    void sayHello(UserBean user) {
        // Only the user's signature goes into the request; the whole bean stays in the closure so
        // each callback knows which user it belongs to.
        model.sayHello(new HelloRequest(user.signature))
                .subscribe(new MySubscriber<BaseResponse<HelloResponse>>(this) {
                    @Override
                    protected void onFailure(ApiException2 e) {
                        if (view != null) {
                            // The view branches on this code, for example to show a membership
                            // hint or to mark the hello as sent.
                            view.onHelloFailed(user, e.getType());
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse<HelloResponse> helloResponseBaseResponse) {
                        if (view != null) {
                            view.onHelloSuccess(user, helloResponseBaseResponse.data);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }
}
