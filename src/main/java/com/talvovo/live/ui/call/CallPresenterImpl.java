/*
 * Subscribes to each model stream with a MySubscriber and maps success or failure onto the
 * matching view callback. Every path first checks model and view for null. A request made before
 * they are attached, or a response arriving after the view is gone, is therefore dropped rather
 * than dereferenced. The three requests are independent and may be issued in any order.
 */
package com.talvovo.live.ui.call;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.CallAllowBean;
import com.talvovo.live.bean.CallAllowRequest;
import com.talvovo.live.bean.QuickTextBean;
import com.talvovo.live.bean.QuickTextRequest;
import com.talvovo.live.bean.UserBean;

import java.util.List;

public class CallPresenterImpl extends CallContract.CallPresenter {

    @Override
    void requestCallAllow(CallAllowRequest request) {
        // Loading is shown only for the call-allow check; the quick-text and user lookups run
        // without it.
        if (view != null) view.showLoading();
        if (model != null) {
            model.fetchCallAllow(request).subscribe(new MySubscriber<BaseResponse<CallAllowBean>>() {
                @Override
                protected void onSuccess(BaseResponse<CallAllowBean> data) {
                    // The payload is passed on as it is, so the view may receive null here.
                    if (view != null) view.showCallAllow(data.data);
                }

                @Override
                protected void onFailure(ApiException2 exception) {
                    if (view != null) view.showCallAllowError();
                }

                @Override
                protected void onFinish() {
                }
            });
        }
    }

    @Override
    void requestQuickTexts(QuickTextRequest request) {
        if (model != null) {
            model.fetchQuickTexts(request).subscribe(new MySubscriber<BaseResponse<QuickTextBean>>() {
                @Override
                protected void onSuccess(BaseResponse<QuickTextBean> data) {
                    // A response without a payload is ignored, and failures below do nothing, so
                    // the quick-text list simply stays as it was.
                    if (view != null && data.data != null) view.showQuickTexts(data.data.quickTextList);
                }

                @Override
                protected void onFailure(ApiException2 exception) {
                }

                @Override
                protected void onFinish() {
                }
            });
        }
    }

    @Override
    void requestUserInfo(String imId) {
        if (model != null) {
            model.fetchUsersByImId(imId).subscribe(new MySubscriber<BaseResponse<List<UserBean>>>(this) {
                @Override
                protected void onSuccess(BaseResponse<List<UserBean>> data) {
                    if (view != null) {
                        // Only the first match is shown: a list of three users displays element 0.
                        // A null response, a null list or an empty list all fall back to the
                        // not-found view, the same as a request failure.
                        if (data != null && data.data != null && data.data.size() > 0) {
                            view.showUser(data.data.get(0));
                        } else {
                            view.showUserNotFound();
                        }
                    }
                }

                @Override
                protected void onFailure(ApiException2 exception) {
                    if (view != null) view.showUserNotFound();
                }

                @Override
                protected void onFinish() {
                }
            });
        }
    }
}
