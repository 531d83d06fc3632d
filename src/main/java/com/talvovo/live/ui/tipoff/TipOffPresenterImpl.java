/*
 * Sends one report through the model and maps the result onto the view: loading is shown first,
 * hidden in onFinish, and success or failure is reported through a callback.
 */
package com.talvovo.live.ui.tipoff;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;

import java.io.File;

public class TipOffPresenterImpl extends TipOffContract.Presenter {

    @Override
    void sendReport(String userId, int position, int type, String content, File image) {
        view.showLoading();
        model.postReport(userId, position, type, content, image).subscribe(new MySubscriber<BaseResponse<Object>>(this) {
            @Override
            protected void onFailure(ApiException2 ex) {
                // The null check keeps a late callback from reaching a view that is gone, and only
                // the exception's type is passed on.
                if (view != null) view.onSubmitFailure(ex.getType());
            }

            @Override
            protected void onFinish() {
                if (view != null) view.hideLoading();
            }

            @Override
            protected void onSuccess(BaseResponse<Object> response) {
                if (view != null) view.onSubmitSuccess();
            }
        });
    }
}
