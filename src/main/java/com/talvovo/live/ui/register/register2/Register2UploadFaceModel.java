/*
 * Supplies the face-upload request: it builds ApiService through the shared Retrofit client, posts
 * the multipart part via uploadUserFace, and applies the schedulers transformer to the returned
 * Flowable.
 */
package com.talvovo.live.ui.register.register2;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.UserFaceResponse;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import app.api.ApiService;

public class Register2UploadFaceModel implements UploadFaceContract.Model {
    @Override
    public Flowable<BaseResponse<UserFaceResponse>> uploadFace(MultipartBody.Part body) {
        return RetrofitClient.getInstance().createService(ApiService.class).uploadUserFace(body).compose(RxTransformers.schedulersTransformer());
    }
}
