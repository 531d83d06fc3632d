package com.talvovo.live.ui.call_fake;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.IsUserVideoBean;

/**
 * 假通话页面
 */
public class CallFakePresenterImpl extends CallFakeContract.CallFakePresenter {

    @Override
    void reportVideoUsage() {
        // Fire-and-forget: success and failure are both ignored, and nothing runs when no model is
        // attached.
        if (model != null) {
            model.postVideoUsage()
                    .compose(RxTransformers.schedulersTransformer())
                    .subscribe(new MySubscriber<BaseResponse<Void>>() {
                        @Override
                        protected void onSuccess(BaseResponse<Void> response) {
                        }

                        @Override
                        protected void onFailure(ApiException2 e) {
                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }
    }

    @Override
    void checkVideoAvailability() {
        if (model != null) {
            model.getVideoAvailability()
                    .subscribe(new MySubscriber<BaseResponse<IsUserVideoBean>>(CallFakePresenterImpl.this) {
                        @Override
                        protected void onSuccess(BaseResponse<IsUserVideoBean> response) {
                            // The view may be gone by the time the response arrives, so each
                            // callback checks it.
                            if (view != null) {
                                // A response without data is treated like a failure, which lets
                                // the user tap accept again.
                                if (response.data != null) {
                                    // flagWY832d alone decides between playing the video and
                                    // opening the membership page.
                                    view.onVideoCheckResult(response.data.flagWY832d);
                                } else {
                                    view.onVideoCheckError();
                                }
                            }
                        }

                        @Override
                        protected void onFailure(ApiException2 e) {
                            if (view != null) {
                                view.onVideoCheckError();
                            }
                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }
    }
}
