package com.talvovo.live.im;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.TranslateHiRequest;
import com.talvovo.live.bean.TranslateHiResponse;

import app.api.ApiService;

/** Turns outgoing text into the form it is sent in, through the server's translation. */
public enum MessageTransformer {
    INSTANCE;

    public interface TransformCallback {
        void onTransformed(String transformed);

        void onTransformFailed(String errorMsg);
    }

    public void transform(TransformCallback callback, String content, String transformType) {
        RetrofitClient.getInstance().createService(ApiService.class)
                .translateHi(new TranslateHiRequest(content))
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(new MySubscriber<BaseResponse<TranslateHiResponse>>() {
                    @Override
                    protected void onSuccess(BaseResponse<TranslateHiResponse> data) {
                        if (data.data == null || data.data.translatedText == null) {
                            callback.onTransformFailed("empty");
                        } else {
                            callback.onTransformed(data.data.translatedText);
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onFailure(ApiException2 ex) {
                        callback.onTransformFailed(ex == null ? null : ex.getMessage());
                    }
                });
    }
}
