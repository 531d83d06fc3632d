/*
 * Declares the three parts of the login screen: a model that returns the server login as a
 * Flowable, a view with success and failure callbacks, and a presenter whose single job is login.
 * The presenter's view type is LoginActivity itself, not the LoginView interface.
 */
package com.talvovo.live.ui.login;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.LoginRequest;
import com.talvovo.live.bean.LoginResponse;

import io.reactivex.Flowable;

public interface LoginContract {

    interface LoginModel extends IModel {
        Flowable<BaseResponse<LoginResponse>> requestLogin(LoginRequest loginRequest);
    }

    interface LoginView extends IFrameView {
        void onLoginSuccess(LoginResponse loginResponse);
        void onLoginFailed();
    }

    abstract class LoginPresenter extends BasePresenter<LoginModel, LoginActivity> {
        abstract void login(LoginRequest loginRequest);
    }

}
