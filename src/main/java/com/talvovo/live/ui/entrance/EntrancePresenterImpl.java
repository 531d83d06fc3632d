/*
 * Drives the entrance screen: it fetches which third-party logins to offer and turns a Google or
 * Facebook token into a server login. When the server answers, dataComplete decides the path. A
 * complete account then logs into the NIM SDK with the returned IM credentials, and success
 * reaches the view only after that login succeeds; an incomplete account is sent to registration
 * with the response. Each request is wrapped in a MySubscriber bound to this presenter. The view
 * is null-checked in the callbacks because it can be detached before a response arrives.
 */
package com.talvovo.live.ui.entrance;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.FacebookEnterRequest;
import com.talvovo.live.bean.GoogleEnterRequest;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.ThirdPartsResponse;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class EntrancePresenterImpl extends EntranceContract.EntrancePresenter {
  /**
   * Failures and onFinish do nothing here, so the provider buttons keep their default visibility.
   */
  @Override void loadThirdPartyLogins() {
    if (model != null) {
      model.fetchThirdPartyLogins().subscribe(new MySubscriber<BaseResponse<ThirdPartsResponse>>(this) {
        @Override protected void onFailure(ApiException2 e) {
        }

        @Override protected void onFinish() {
        }

        @Override protected void onSuccess(BaseResponse<ThirdPartsResponse> data) {
          if (view != null) {
            view.showThirdPartyLogins(data.data);
          }
        }
      });
    }
  }

  @Override void loginWithGoogle(GoogleEnterRequest request) {
    // The view is used without a null check before the request starts.
    view.showLoading();
    if (model != null) {
      model.googleLogin(request).subscribe(new MySubscriber<BaseResponse<LoginResponse>>(this) {
        // Hides the loading dialog here as well as in onFinish.
        @Override protected void onFailure(ApiException2 e) {
          if (view != null) {
            view.onLoginFailed();
            view.hideLoading();
          }
        }

        @Override protected void onFinish() {
          if (view != null) {
            view.hideLoading();
          }
        }

        @Override protected void onSuccess(BaseResponse<LoginResponse> response) {
          // When dataComplete is false, NIM login is skipped and the user is sent to registration
          // instead.
          if (response.data.dataComplete) {
            LoginInfo info = new LoginInfo(response.data.user.mood, response.data.imAccessToken);
            // The NIM account is user.mood, paired with the imAccessToken from the same response.
            NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback() {
              @Override public void onSuccess(Object param) {
                if (view != null) {
                  view.onLoginSuccess(response.data);
                }
              }

              // A NIM failure code or exception both report a Google auth failure, and the user
              // stays on the entrance screen even though the server login succeeded.
              @Override public void onFailed(int code) {
                if (view != null) {
                  view.onGoogleAuthFailure();
                }
              }

              @Override public void onException(Throwable exception) {
                if (view != null) {
                  view.onGoogleAuthFailure();
                }
              }
            });
          } else {
            if (view != null) {
              view.onNeedRegister(response.data);
            }
          }
        }
      });
    }
  }

  /**
   * Follows the same flow as loginWithGoogle. Here a NIM failure shows the Facebook toast directly
   * instead of calling the view, and one view null check covers the whole success handler.
   */
  @Override void loginWithFacebook(FacebookEnterRequest request) {
    view.showLoading();
    if (model != null) {
      model.facebookLogin(request).subscribe(new MySubscriber<BaseResponse<LoginResponse>>(this) {
        @Override protected void onFailure(ApiException2 e) {
          if (view != null) {
            view.showLoading();
            view.onLoginFailed();
          }
        }

        // onFinish is where the loading dialog is dismissed for this request.
        @Override protected void onFinish() {
          if (view != null) {
            view.hideLoading();
          }
        }

        @Override protected void onSuccess(BaseResponse<LoginResponse> response) {
          if (view != null) {
            if (response.data.dataComplete) {
              LoginInfo info = new LoginInfo(response.data.user.mood, response.data.imAccessToken);
              NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback() {
                @Override public void onSuccess(Object param) {
                  if (view != null) {
                    view.onLoginSuccess(response.data);
                  }
                }

                @Override public void onFailed(int code) {
                  // Shown through ToastUtils without a context, and the view is not told about the
                  // failure.
                  ToastUtils.show(R.string.facebook_auth_failure);
                }

                @Override public void onException(Throwable exception) {
                  ToastUtils.show(R.string.facebook_auth_failure);
                }
              });
            } else {
              view.onNeedRegister(response.data);
            }
          }
        }
      });
    }
  }
}
