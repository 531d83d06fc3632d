/*
 * Builds a multipart upload of the picked image under the form field "icon", keeping the file's
 * own name, and returns the API call wrapped in the shared scheduler transformer.
 */
package com.talvovo.live.ui.modify_icon;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.ModifyIconResponse;

import io.reactivex.Flowable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.api.ApiService;

public class ModifyIconModelImpl implements ModifyIconContract.ModifyIconModel {

    @Override
    public Flowable<BaseResponse<ModifyIconResponse>> uploadIcon(File file) {
        String fileName = file.getName();
        // The image MIME subtype is taken from the file extension
        String typeStr = fileName.substring(fileName.lastIndexOf(".") + 1);
        // For example, avatar.png gives the subtype png and the type image/png; a name with no dot
        // gives lastIndexOf -1, so the whole name becomes the subtype.
        MediaType mediaType = MediaType.parse("image/" + typeStr);
        RequestBody requestFile = RequestBody.create(mediaType, file);
        MultipartBody.Part formData = MultipartBody.Part.createFormData("icon", fileName, requestFile);
        return RetrofitClient.getInstance().createService(ApiService.class).uploadIcon(formData).compose(RxTransformers.schedulersTransformer());
    }

}
