/*
 * Runs the face upload for the activity: it shows the loading dialog, subscribes to the model's
 * Flowable and routes the outcome back through the view contract. Failure shows a toast through
 * showUploadFailure, success hands the response data to onFaceUploaded, and onFinish hides the
 * dialog. Each callback checks view for null so it does not touch a detached screen.
 */
package com.talvovo.live.ui.register.register2;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.UserFaceResponse;

import okhttp3.MultipartBody;

public class Register2UploadFacePresenter extends UploadFaceContract.Presenter {
    @Override
    void uploadFace(MultipartBody.Part body) {
        view.showLoading();
        if (model != null) {
            model.uploadFace(body).subscribe(new MySubscriber<BaseResponse<UserFaceResponse>>(this) {
                @Override
                protected void onFailure(ApiException2 ex) {
                    if (view != null) {
                        view.showUploadFailure();
                    }
                }

                @Override
                protected void onFinish() {
                    if (view != null) {
                        view.hideLoading();
                    }
                }

                @Override
                protected void onSuccess(BaseResponse<UserFaceResponse> response) {
                    if (view != null) {
                        // Only response.data is passed on; the rest of the BaseResponse is not
                        // used.
                        view.onFaceUploaded(response.data);
                    }
                }
            });

        }
    }
}
