/*
 * Runs the block request. It shows loading, subscribes to the model's Flowable, and maps success
 * to onBlockSuccess and failure to showBlockError with the exception's type. Loading is hidden in
 * onFinish.
 */
package com.talvovo.live.ui.news_setting;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.HelloRequest;

public class NewsSettingPresenter extends NewsSettingContract.PresenterBase {
    @Override
    void requestBlock(HelloRequest request) {
        view.showLoading();
        model.blockUser(request)
                .subscribe(new MySubscriber<BaseResponse<Object>>(this) {
                    @Override
                    protected void onFailure(ApiException2 ex) {
                        // Each callback checks view first, because it can be unset by the time the
                        // response arrives.
                        if (view != null) {
                            view.showBlockError(ex.getType());
                        }
                    }

                    @Override
                    protected void onFinish() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Object> apiResponse) {
                        if (view != null) {
                            view.onBlockSuccess();
                        }
                    }
                });
    }
}
