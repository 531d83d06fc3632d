/*
 * Runs the presents fetch and routes its outcome back to the view: the data on success, and a
 * message followed by an error type on failure.
 */
package com.talvovo.live.ui.present;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.PresentsRequest;
import com.talvovo.live.bean.PresentsResponse;

public class PresentsPresenter extends PresentsContract.PresentsBasePresenter {
    @Override
    void requestPresents(PresentsRequest request) {
        // With no model attached the request is dropped silently, and no callback reaches the
        // view.
        if (model != null) {
            model.fetchPresents(request).subscribe(new MySubscriber<BaseResponse<PresentsResponse>>(this){
                @Override
                protected void onSuccess(BaseResponse<PresentsResponse> response) {
                    // Each callback rechecks view, which can be null by the time the response
                    // arrives.
                    if (view != null) {
                        view.showPresents(response.data);
                    }
                }

                @Override
                protected void onFinish() {

                }

                @Override
                protected void onFailure(ApiException2 exception) {
                    if (view != null) {
                        view.showMessage(exception.getMessage());
                        view.showError(exception.getType());
                    }
                }
            });
        }
    }
}
