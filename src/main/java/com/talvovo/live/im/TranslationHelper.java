package com.talvovo.live.im;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.TranslateHiRequest;
import com.talvovo.live.bean.TranslateHiResponse;

import app.api.ApiService;

/** Translates a received text message through the server; creating it starts the request. */
public class TranslationHelper {
    public interface TranslationCallback {
        void onTranslateSuccess(IMMessage message, String translated);

        void onTranslateFailed(IMMessage message, String description);
    }

    public TranslationHelper(IMMessage message, TranslationCallback callback) {
        RetrofitClient.getInstance().createService(ApiService.class)
                .translateHi(new TranslateHiRequest(message.getContent()))
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(new MySubscriber<BaseResponse<TranslateHiResponse>>() {
                    @Override
                    protected void onSuccess(BaseResponse<TranslateHiResponse> data) {
                        if (data.data == null || data.data.translatedText == null) {
                            callback.onTranslateFailed(message, "empty");
                        } else {
                            callback.onTranslateSuccess(message, data.data.translatedText);
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onFailure(ApiException2 ex) {
                        callback.onTranslateFailed(message, ex == null ? null : ex.getMessage());
                    }
                });
    }
}
