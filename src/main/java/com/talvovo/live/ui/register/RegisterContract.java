/*
 * Declares the registration step's MVP roles. The view reacts to login success, sign-up or login
 * failure, and a finished profile fill. The model offers a register call that returns a login
 * response and a user-info submission with an untyped body. The abstract presenter is tied to
 * RegisterGenderAndAgeActivity.
 */
package com.talvovo.live.ui.register;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.FillUserRequest;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;

import io.reactivex.Flowable;

public interface RegisterContract {
    interface RegisterView extends IFrameView {
        void showLoginFailed();
        void showSignUpFailed();
        void onFillSuccess();
        void onLoginSuccess(LoginResponse data);
    }

    interface RegisterModel extends IModel {
        Flowable<BaseResponse<LoginResponse>> registerUser(RegisterRequest request);

        Flowable<BaseResponse<Object>> submitUserInfo(FillUserRequest request);
    }

    abstract class RegisterBasePresenter extends BasePresenter<RegisterModel, RegisterGenderAndAgeActivity> {
        abstract void registerUser(RegisterRequest request);

        abstract void submitUserInfo(FillUserRequest request);
    }
}
