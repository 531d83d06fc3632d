/*
 * Drives login in two stages: the server call from the model, then, only if it succeeds, an
 * AuthService login through NIMClient with two values taken from the server response. The view
 * learns of success only after both stages pass; a server failure calls onLoginFailed, while an IM
 * failure or exception only shows a toast. The loading indicator is shown at the start and again
 * for the IM stage, and hidden in the subscriber's onFinish and in each IM callback.
 */
package com.talvovo.live.ui.login;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.LoginRequest;
import com.talvovo.live.bean.LoginResponse;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class LoginPresenterImpl extends LoginContract.LoginPresenter {
    @Override
    void login(LoginRequest loginRequest) {
        view.showLoading();
        // The request runs only when a model is attached.
        if (null != model) {
            model.requestLogin(loginRequest).subscribe(new MySubscriber<BaseResponse<LoginResponse>>(this) {

                @Override
                protected void onFailure(ApiException2 e) {
                    // Every callback re-checks view, since it can be null by the time a result
                    // arrives.
                    if (null != view) {
                        view.onLoginFailed();
                    }
                }

                @Override
                protected void onFinish() {
                    if (null != view) {
                        view.hideLoading();
                    }
                }

                @Override
                protected void onSuccess(final BaseResponse<LoginResponse> data) {
                    if (null != view) {
                        // The IM login is asynchronous, so the indicator is raised again to cover
                        // it; its own callbacks hide it.
                        view.showLoading();
                        // The server login succeeded; now log in to the IM service with the returned credentials
                        AuthService service = NIMClient.getService(AuthService.class);
                        service.login(new LoginInfo(data.data.user.mood, data.data.imAccessToken)).setCallback(new RequestCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                if (null != view) {
                                    // onLoginSuccess is given the server response, not the IM
                                    // result, and runs before hideLoading.
                                    view.onLoginSuccess(data.data);
                                    view.hideLoading();
                                }
                            }

                            @Override
                            public void onFailed(int i) {
                                ToastUtils.show(R.string.login_failed);
                                if (null != view) {
                                    view.hideLoading();
                                }
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                ToastUtils.show(R.string.login_failed);
                                if (null != view) {
                                    view.hideLoading();
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}
