/*
 * Routes the entrance screen's three network calls through a Retrofit ApiService. Each method
 * returns the API's Flowable composed with the shared scheduler transformer, so the presenter only
 * has to subscribe and the transformer decides the threads.
 */
package com.talvovo.live.ui.entrance;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.FacebookEnterRequest;
import com.talvovo.live.bean.GoogleEnterRequest;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.ThirdPartsResponse;

import app.api.ApiService;
import io.reactivex.Flowable;

public class EntranceModelImpl implements EntranceContract.EntranceModel {

  private final ApiService api;

  /**
   * The service is created once for each model instance and shared by all three calls.
   */
  public EntranceModelImpl() {
    api = RetrofitClient.getInstance().createService(ApiService.class);
  }

  /**
   * The request is sent only when the presenter subscribes to the returned Flowable.
   */
  @Override public Flowable<BaseResponse<LoginResponse>> googleLogin(GoogleEnterRequest request) {
    return api.loginWithGoogle(request).compose(RxTransformers.schedulersTransformer());
  }

  @Override public Flowable<BaseResponse<LoginResponse>> facebookLogin(FacebookEnterRequest request) {
    return api.loginWithFacebook(request).compose(RxTransformers.schedulersTransformer());
  }

  @Override public Flowable<BaseResponse<ThirdPartsResponse>> fetchThirdPartyLogins() {
    return api.getThirdPartyInfo().compose(RxTransformers.schedulersTransformer());
  }
}
