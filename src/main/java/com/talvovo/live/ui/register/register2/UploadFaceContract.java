/*
 * Ties the selfie-upload screen's MVP roles together: the model returns the upload request as a
 * Flowable, the presenter starts it, and the view receives either the uploaded image data or a
 * failure signal.
 */
package com.talvovo.live.ui.register.register2;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.UserFaceResponse;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

/**
 * 上传自拍约束类
 */
public interface UploadFaceContract {

    /**
     * The presenter's view type is the concrete activity rather than View2, so it attaches only to
     * Register2UploadFaceActivity.
     */
    abstract class Presenter extends BasePresenter<Model, Register2UploadFaceActivity> {
        abstract void uploadFace(MultipartBody.Part body);
    }

    interface Model extends IModel {
        Flowable<BaseResponse<UserFaceResponse>> uploadFace(MultipartBody.Part body);
    }

    interface View2 extends IFrameView {

        void onFaceUploaded(UserFaceResponse response);

        void showUploadFailure();
    }
}
