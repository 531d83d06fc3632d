/*
 * Defines the MVP contract for the home list: the view asks the Presenter to load users or the
 * banner, or to send hellos. The Presenter pulls Flowables of BaseResponse from the Model and
 * reports back through View2 callbacks. Error callbacks carry an int error code rather than an
 * exception.
 */
package com.talvovo.live.ui.home;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.HelloRequest;
import com.talvovo.live.bean.HelloResponse;
import com.talvovo.live.bean.HomeBannerResponse;
import com.talvovo.live.bean.HomeDataRequest;
import com.talvovo.live.bean.MuchHelloRequest;
import com.talvovo.live.bean.UserBean;

import java.util.List;

public interface HomeContract {
    /**
     * The abstract methods are package-private, so only classes in this package can call or
     * implement them.
     */
    abstract class Presenter extends BasePresenter<Model, View2> {
        abstract void loadData(HomeDataRequest request);
        abstract void loadBanner();
        abstract void sayHello(UserBean user);
        abstract void sendMuchHello(MuchHelloRequest request, String prompt);
    }
    interface View2 extends IFrameView {
        void onListLoaded(List<UserBean> userBeans);
        void onListError(int errorCode);
        void onBannerLoaded(HomeBannerResponse homeBannerResponse);
        void onBannerError(int errorCode);
        void onHelloSuccess(UserBean bean, HelloResponse response);
        void onHelloFailed(UserBean bean, int errorCode);
        void onMuchHelloSuccess(MuchHelloRequest request, String prompt);
        void onHelloError(int errorCode);
    }
    interface Model extends IModel {
        io.reactivex.Flowable<BaseResponse<List<UserBean>>> getHomeData(HomeDataRequest request);
        io.reactivex.Flowable<BaseResponse<HomeBannerResponse>> getBanner();
        io.reactivex.Flowable<BaseResponse<HelloResponse>> sayHello(HelloRequest request);
        /**
         * The response body is typed Object; callers only react to success or failure.
         */
        io.reactivex.Flowable<BaseResponse<Object>> sendMuchHello(MuchHelloRequest request);
    }
}
