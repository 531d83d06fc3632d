/*
 * Sends the profile edit: it shows loading, subscribes to the model's update, and reports to the
 * view, with the ApiException2 type on failure and no data on success since the body is untyped.
 * onFinish hides the loading, and every callback checks that view is still set before using it.
 */
package com.talvovo.live.ui.modify_info;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.UserBean;

public class ModifyInfoPresenterImpl extends ModifyInfoContract.ModifyInfoPresenter {
    @Override
    void modify(UserBean userBean) {
        view.showLoading();
        model.modifyInfo(userBean).subscribe(new MySubscriber<BaseResponse<Object>>(this) {
            @Override
            protected void onFailure(ApiException2 apiException) {
                if (null != view) {
                    view.onModifyFailed(apiException.getType());
                }
            }

            @Override
            protected void onFinish() {
                if (null != view) {
                    view.hideLoading();
                }
            }

            @Override
            protected void onSuccess(BaseResponse<Object> objectBaseResponse) {
                if (null != view) {
                    view.onModifySuccess();
                }
            }
        });
    }
}
