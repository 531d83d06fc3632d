/*
 * Implements the call model by forwarding each request to the Retrofit-created ApiService. It then
 * applies the shared scheduler transformer to the resulting Flowable, so the presenter's
 * subscribers receive responses on the threads that transformer chooses.
 */
package com.talvovo.live.ui.call;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.CallAllowBean;
import com.talvovo.live.bean.CallAllowRequest;
import com.talvovo.live.bean.QuickTextBean;
import com.talvovo.live.bean.QuickTextRequest;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.bean.UserInfoByIMIdRequest;

import io.reactivex.Flowable;

import java.util.List;

import app.api.ApiService;

public class CallModelImpl implements CallContract.CallModel {
    /**
     * Obtained once per model instance from the RetrofitClient singleton, when the object is
     * constructed.
     */
    private ApiService api = RetrofitClient.getInstance().createService(ApiService.class);

    @Override
    public Flowable<BaseResponse<QuickTextBean>> fetchQuickTexts(QuickTextRequest request) {
        return api.getQuickText(request)
                .compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<List<UserBean>>> fetchUsersByImId(String imId) {
        // Only this call wraps a bare IM id into a request object; the other two pass the caller's
        // request through unchanged.
        return api.getUsersByImId(new UserInfoByIMIdRequest(imId))
                .compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<CallAllowBean>> fetchCallAllow(CallAllowRequest request) {
        return api.getCallAllow(request)
                .compose(RxTransformers.schedulersTransformer());
    }
}
