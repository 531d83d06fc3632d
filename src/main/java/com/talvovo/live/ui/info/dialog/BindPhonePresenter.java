/*
 * Carries out the two bind-phone requests. Each method subscribes to the model's Flowable with a
 * MySubscriber built with this presenter and forwards the outcome to the view. On success the view
 * gets the response's data payload; on failure it gets the ApiException2 type as the int state the
 * dialog branches on. Each callback checks view for null first, so a result that arrives while
 * view is null is dropped.
 */
package com.talvovo.live.ui.info.dialog;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.ToBindPhoneRequest;
import com.talvovo.live.bean.ToBindPhoneResponse;
import com.talvovo.live.bean.VerificationCodeRequest;
import com.talvovo.live.bean.VerificationCodeResponse;

public class BindPhonePresenter extends BindPhoneContract.BindPhoneBasePresenter {
    @Override
    void sendVerificationCode(VerificationCodeRequest verificationCodeRequest) {
        model.requestVerificationCode(verificationCodeRequest)
                .subscribe(new MySubscriber<BaseResponse<VerificationCodeResponse>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<VerificationCodeResponse> data) {
                        if (view != null) {
                            // data.data goes through unchecked; the dialog's success handler does
                            // not read it.
                            view.onVerificationCodeSent(data.data);
                        }
                    }

                    @Override
                    protected void onFailure(ApiException2 obj) {
                        if (view != null) {
                            // Only the numeric type reaches the view, which maps values such as
                            // 10, 85 and 24 to its own reactions.
                            view.onSendCodeError(obj.getType());
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    @Override
    void bindPhone(ToBindPhoneRequest bindPhoneRequest) {
        model.requestBindPhone(bindPhoneRequest)
                .subscribe(new MySubscriber<BaseResponse<ToBindPhoneResponse>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<ToBindPhoneResponse> data) {
                        if (view != null) {
                            view.onBindPhoneSuccess(data.data);
                        }
                    }

                    @Override
                    protected void onFailure(ApiException2 obj) {
                        if (view != null) {
                            // The type becomes the view's state; there 39 gets its own toast and
                            // every other value a generic one.
                            view.onBindPhoneError(obj.getType());
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }
}
