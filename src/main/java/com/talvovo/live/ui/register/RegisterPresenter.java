/*
 * Runs the two registration requests and maps each outcome onto the view. A successful
 * registration goes to onLoginSuccess with the response data, and a successful profile fill goes
 * to onFillSuccess. A failed registration shows the login-failed toast, and a failed fill shows
 * the sign-up-failed toast. Both requests show a loading indicator first and hide it in onFinish.
 */
package com.talvovo.live.ui.register;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.FillUserRequest;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;

public class RegisterPresenter extends RegisterContract.RegisterBasePresenter {
    @Override
    void registerUser(RegisterRequest request) {
        // Called without a null check, so view must be attached when registerUser is invoked,
        // unlike the callbacks below, which tolerate a detached view.
        view.showLoading();
        if (model != null) {
            model.registerUser(request).subscribe(new MySubscriber<BaseResponse<LoginResponse>>(this) {
                @Override
                protected void onSuccess(BaseResponse<LoginResponse> response) {
                    if (view != null) {
                        view.onLoginSuccess(response.data);
                    }
                }

                @Override
                protected void onFinish() {
                    if (view != null) {
                        view.hideLoading();
                    }
                }

                @Override
                protected void onFailure(ApiException2 exception) {
                    if (view != null) {
                        view.showLoginFailed();
                    }
                }
            });
        }
    }

    @Override
    void submitUserInfo(FillUserRequest request) {
        view.showLoading();
        if (model != null) {
            // The success body is untyped and unused; onFillSuccess rebuilds the user from the
            // screen's own fields.
            model.submitUserInfo(request).subscribe(new MySubscriber<BaseResponse<Object>>(this) {

                @Override
                protected void onSuccess(BaseResponse<Object> response) {
                    if (view != null) {
                        view.onFillSuccess();
                    }
                }

                @Override
                protected void onFinish() {
                    if (view != null) {
                        view.hideLoading();
                    }
                }

                @Override
                protected void onFailure(ApiException2 exception) {
                    if (view != null) {
                        view.showSignUpFailed();
                    }
                }
            });
        }
    }
}
