/*
 * Submits the password request for the screen: it shows loading, picks the set call when
 * isNewPassword is true and the change call otherwise, then subscribes. Failure passes the
 * exception's type as the error code along with its message, success calls onSuccess, and onFinish
 * hides loading. Each callback first checks that the view is still attached.
 */
package com.talvovo.live.ui.set_pwd;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.SetPasswordRequest;

import io.reactivex.Flowable;

public class SetPwdPresenterImpl extends SetPwdContract.Presenter {
    @Override
    void submit(boolean isNewPassword, SetPasswordRequest request) {
        view.showLoading();
        Flowable<BaseResponse<Void>> observable = isNewPassword ?
                model.setPassword(request) :
                model.changePassword(request);
        observable.subscribe(new MySubscriber<BaseResponse<Void>>(this) {
            @Override
            protected void onFailure(ApiException2 ex) {
                if (view != null) {
                    // The view shows only the message; the type passed as code is not used by
                    // SetPwdActivity.
                    view.onError(ex.getType(), ex.getMessage());
                }
            }

            @Override
            protected void onFinish() {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            protected void onSuccess(BaseResponse<Void> response) {
                if (view != null) {
                    view.onSuccess();
                }
            }
        });
    }
}
