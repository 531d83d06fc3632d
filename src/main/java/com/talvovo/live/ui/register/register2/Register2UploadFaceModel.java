package com.talvovo.live.ui.register.register2;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.UserFaceResponse;

import io.reactivex.l_2;

import okhttp3.MultipartBody;

import app.api.ApiService;

/**
 * Returns the upload call with the scheduler transformer applied; nothing is sent until the
 * presenter subscribes.
 */
public class Register2UploadFaceModel implements UploadFaceContract.Model {
    @Override
    public l_2<BaseResponse<UserFaceResponse>> uploadFace(MultipartBody.Part body) {
        return RetrofitClient.getInstance().createService(ApiService.class).uploadUserFace(body).z0(RxTransformers.schedulersTransformer());
    }
}
