/*
 * Runs the visitor request and forwards its outcome to the view: on success the response's data
 * list goes to showVisitors, and on failure showError is called.
 */
package com.talvovo.live.ui.visitors;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.UserBean;

import java.util.List;

public class VisitorPresenterImpl extends VisitorContract.VisitorPresenter {
    @Override
    void loadVisitors() {
        // Nothing is requested while no model is attached, so the view then stays in its loading
        // state.
        if (model != null) {
            model.getVisitors().subscribe(new MySubscriber<BaseResponse<List<UserBean>>>(this) {
                @Override
                protected void onFailure(ApiException2 e) {
                    // The response arrives asynchronously, and the view may be detached by then;
                    // the null checks drop the result in that case.
                    if (view != null) {
                        view.showError();
                    }
                }

                @Override
                protected void onSuccess(BaseResponse<List<UserBean>> listBaseResponse) {
                    if (view != null) {
                        view.showVisitors(listBaseResponse.data);
                    }
                }

                @Override
                protected void onFinish() {

                }
            });
        }
    }
}
