/*
 * Ties the account screen's view, model and presenter together: the presenter turns each Model
 * call into one pair of success and failure callbacks on View2.
 */
package com.talvovo.live.ui.user_set;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.BFbRequest;
import com.talvovo.live.bean.BGRequest;
import com.talvovo.live.bean.BindInfoResponse;
import com.talvovo.live.bean.UBRequest;

import io.reactivex.Flowable;

import java.util.List;

public interface UserSetContract {

    interface View2 extends IFrameView {

        /**
         * Entries carry a provider name and a bound flag, which the view uses to set each link
         * button.
         */
        void onBindInfoLoaded(List<BindInfoResponse> data);

        void onBindInfoFailure(int errorCode);

        void onFacebookLinkSuccess();

        void onFacebookLinkFailure(int errorCode);

        void onGoogleLinkSuccess();

        void onGoogleLinkFailure(int errorCode);

        /**
         * Gets back the same request that was sent, so the view can tell which provider was
         * unlinked.
         */
        void onUnlinkSuccess(UBRequest request);

        /**
         * errorCode, here and in the other failure callbacks, is the type of the request's
         * exception.
         */
        void onUnlinkFailure(int errorCode);

    }

    interface Model extends IModel {

        Flowable<BaseResponse<List<BindInfoResponse>>> fetchBindInfo();

        Flowable<BaseResponse<Void>> unbind(UBRequest request);

        Flowable<BaseResponse<Void>> bindFacebook(BFbRequest request);

        Flowable<BaseResponse<Void>> bindGoogle(BGRequest request);

    }

    abstract class Presenter extends BasePresenter<Model, View2> {

        abstract void loadBindInfo();

        abstract void unlink(UBRequest request);

        abstract void linkFacebook(BFbRequest request);

        abstract void linkGoogle(BGRequest request);
    }
}
