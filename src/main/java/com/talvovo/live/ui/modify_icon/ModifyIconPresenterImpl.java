/*
 * Runs the avatar upload: it shows loading, subscribes to the model's upload, and forwards the
 * result to the view, passing the error type from ApiException2 on failure and the response data
 * on success. onFinish hides the loading, and each callback first checks that view is still set.
 */
package com.talvovo.live.ui.modify_icon;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.ModifyIconResponse;

import java.io.File;

public class ModifyIconPresenterImpl extends ModifyIconContract.ModifyIconPresenter {
    @Override
    void upload(File file) {
        view.showLoading();
        model.uploadIcon(file).subscribe(new MySubscriber<BaseResponse<ModifyIconResponse>>(this) {
            @Override
            protected void onFailure(ApiException2 apiException) {
                if (null != view) {
                    view.onUploadFailed(apiException.getType());
                }
            }

            @Override
            protected void onFinish() {
                if (null != view) {
                    view.hideLoading();
                }
            }

            @Override
            protected void onSuccess(BaseResponse<ModifyIconResponse> modifyIconResponseBaseResponse) {
                if (null != view) {
                    view.onUploadSuccess(modifyIconResponseBaseResponse.data);
                }
            }
        });

    }
}
