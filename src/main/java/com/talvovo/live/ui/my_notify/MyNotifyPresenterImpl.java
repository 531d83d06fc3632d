/*
 * Subscribes to the model's notification request and forwards the outcome to the view. Successful
 * responses pass their `data` to `showNotifies`, and failures pass the exception type to
 * `showError`.
 */
package com.talvovo.live.ui.my_notify;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.MyNotifyRequest;
import com.talvovo.live.bean.MyNotifyResponse;

/**
 * T系统消息
 */
public class MyNotifyPresenterImpl extends MyNotifyContract.MyNotifyPresenter {

    @Override
    void fetchNotify(MyNotifyRequest request) {
        model.requestNotify(request)
                .subscribe(new MySubscriber<BaseResponse<MyNotifyResponse>>(this) {
                    @Override
                    protected void onFailure(ApiException2 ex) {
                        // The response arrives asynchronously, so the view field is checked for
                        // null before being used, in both callbacks.
                        if (view != null) {
                            view.showError(ex.getType());
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse<MyNotifyResponse> response) {
                        if (view != null) {
                            view.showNotifies(response.data);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }
}
