/*
 * Defines the MVP contract for the entrance screen: the callbacks the presenter calls on the view,
 * the model's three network calls returned as Flowables of BaseResponse, and the abstract
 * presenter.
 */
package com.talvovo.live.ui.entrance;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.FacebookEnterRequest;
import com.talvovo.live.bean.GoogleEnterRequest;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.ThirdPartsResponse;

import io.reactivex.Flowable;

public interface EntranceContract {

  /**
   * onLoginSuccess and onNeedRegister receive the same LoginResponse type, and the presenter
   * chooses between them by dataComplete.
   */
  interface EntranceView extends IFrameView {

    void showThirdPartyLogins(ThirdPartsResponse data);

    void onLoginSuccess(LoginResponse data);

    void onNeedRegister(LoginResponse data);

    void onFacebookAuthFailure();

    void onGoogleAuthFailure();

    void onLoginFailed();
  }

  interface EntranceModel extends IModel {

    Flowable<BaseResponse<ThirdPartsResponse>> fetchThirdPartyLogins();

    Flowable<BaseResponse<LoginResponse>> googleLogin(GoogleEnterRequest request);

    Flowable<BaseResponse<LoginResponse>> facebookLogin(FacebookEnterRequest request);
  }

  /**
   * Typed to the concrete EntranceActivity rather than EntranceView. Its methods are
   * package-private, so only classes in this package can call them.
   */
  abstract class EntrancePresenter extends BasePresenter<EntranceModel, EntranceActivity> {

    abstract void loadThirdPartyLogins();

    abstract void loginWithGoogle(GoogleEnterRequest request);

    abstract void loginWithFacebook(FacebookEnterRequest request);
  }
}
