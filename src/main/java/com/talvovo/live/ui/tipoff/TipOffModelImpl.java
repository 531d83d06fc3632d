/*
 * Builds a multipart upload for a user report and returns it as a Flowable with the shared
 * scheduler transform applied. The text fields are always sent. The image, when given, travels as
 * an extra file part, and the request then goes to a different endpoint.
 */
package com.talvovo.live.ui.tipoff;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiService;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TipOffModelImpl implements TipOffContract.Model {

    @Override
    public Flowable<BaseResponse<Object>> postReport(String userId, int position, int type, String content, File image) {
        Flowable<BaseResponse<Object>> observable;
        Map<String, RequestBody> dataBody = new HashMap<>();
        // Each text field is sent as a plain-text part keyed by its server name, and numbers are
        // turned into text with + "".
        dataBody.put("userStringId", RequestBody.create(MediaType.parse("text/plain"), userId));
        dataBody.put("position", RequestBody.create(MediaType.parse("text/plain"), position + ""));
        dataBody.put("type", RequestBody.create(MediaType.parse("text/plain"), type + ""));
        dataBody.put("content", RequestBody.create(MediaType.parse("text/plain"), content + ""));
        if (image != null) {
            String imgName = image.getName();
            // The MIME type comes from the file extension: "shot.png" gives image/png. With no
            // dot, lastIndexOf returns -1, so the whole name is used and "shot" gives image/shot.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/" + imgName.substring(imgName.lastIndexOf(".") + 1)), image);
            MultipartBody.Part fileBodyPart = MultipartBody.Part.createFormData("certificateFile", imgName, requestFile);
            // The image is sent under the certificateFile part name.
            observable = RetrofitClient.getInstance().createService(ApiService.class).uploadFileWithParams(dataBody, fileBodyPart)
                    .compose(RxTransformers.schedulersTransformer());
        } else {
            observable = RetrofitClient.getInstance().createService(ApiService.class).uploadParams(dataBody)
                    .compose(RxTransformers.schedulersTransformer());
        }
        return observable;
    }
}
