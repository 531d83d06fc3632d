/*
 * Declares the three roles of the phone-binding flow. A data source returns the server calls as
 * Flowables, a view receives results and error states, and an abstract presenter is typed on both.
 * The presenter takes requests from the view, asks the data source and reports back through the
 * view's callbacks. The error callbacks get an int state code, not an exception.
 */
package com.talvovo.live.ui.info.dialog;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.ToBindPhoneRequest;
import com.talvovo.live.bean.ToBindPhoneResponse;
import com.talvovo.live.bean.VerificationCodeRequest;
import com.talvovo.live.bean.VerificationCodeResponse;

import io.reactivex.Flowable;

public interface BindPhoneContract {
    interface BindPhoneDataSource extends IModel {
        Flowable<BaseResponse<VerificationCodeResponse>> requestVerificationCode(VerificationCodeRequest verificationCodeRequest);
        Flowable<BaseResponse<ToBindPhoneResponse>> requestBindPhone(ToBindPhoneRequest request);
    }

    interface BindPhoneView extends IFrameView {
        void onVerificationCodeSent(VerificationCodeResponse response);

        /**
         * state is the error type taken from the failed call; the dialog branches on specific
         * values such as 10, 85 and 24.
         */
        void onSendCodeError(int state);

        void onBindPhoneSuccess(ToBindPhoneResponse response);

        void onBindPhoneError(int state);
    }

    abstract class BindPhoneBasePresenter extends BasePresenter<BindPhoneDataSource, BindPhoneView> {
        /**
         * Package-private, so only code in this package can call these methods.
         */
        abstract void sendVerificationCode(VerificationCodeRequest verificationCodeRequest);

        abstract void bindPhone(ToBindPhoneRequest bindPhoneRequest);
    }
}
