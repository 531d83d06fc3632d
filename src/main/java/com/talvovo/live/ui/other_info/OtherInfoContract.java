/*
 * Declares the three roles of the other-user info screen: a model that returns each request as a
 * Flowable of BaseResponse, a view with a success and an error callback for each request, and an
 * abstract presenter that joins them through BasePresenter's model and view type parameters. Error
 * callbacks receive an int code rather than an exception.
 */
package com.talvovo.live.ui.other_info;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.HelloRequest;
import com.talvovo.live.bean.HelloResponse;
import com.talvovo.live.bean.OtherInfoRequest;
import com.talvovo.live.bean.OtherInfoResponse;

import io.reactivex.Flowable;

public interface OtherInfoContract {
    interface OtherInfoModel extends IModel {
        Flowable<BaseResponse<Object>> requestHello(HelloRequest request);

        Flowable<BaseResponse<HelloResponse>>  requestHelloDetail(HelloRequest request);


        Flowable<BaseResponse<OtherInfoResponse>> requestOtherInfo(OtherInfoRequest request);
    }

    interface OtherInfoView extends IFrameView {
        void showOtherInfo(OtherInfoResponse data);
        void showOtherInfoError(int errorCode);

        void showHelloSuccess();
        void showHelloError(int errorCode);

        void showHelloDetail(HelloResponse data);
        void showHelloDetailError(int errorCode);
    }

     public abstract class OtherInfoPresenter extends BasePresenter<OtherInfoModel, OtherInfoView> {

        /**
         * The presenter methods are package-private, so only classes in this package can call or
         * implement them.
         */
        abstract void sendHello(HelloRequest helloRequest);
        abstract void loadOtherInfo(OtherInfoRequest paramsRequest);

        abstract void loadHelloDetail(HelloRequest paramsRequest);
        abstract void blockUser(HelloRequest helloRequest);
     }

}
