package com.talvovo.live.im;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.bean.UserInfoByIMIdRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiService;

/** Users by IM account, fetched from the server once and then answered from memory. */
public enum UserInfoCache {
    INSTANCE;

    public interface UserInfoCallback {
        void onUserInfo(UserBean user);
    }

    private final Map<String, UserBean> users = new HashMap<>();

    public void getUserInfo(String imAccount, UserInfoCallback callback) {
        UserBean cached = users.get(imAccount);
        if (cached != null) {
            callback.onUserInfo(cached);
            return;
        }
        RetrofitClient.getInstance().createService(ApiService.class)
                .getUsersByImId(new UserInfoByIMIdRequest(imAccount))
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(new MySubscriber<BaseResponse<List<UserBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<UserBean>> data) {
                        if (data.data != null && !data.data.isEmpty()) {
                            users.put(imAccount, data.data.get(0));
                            callback.onUserInfo(data.data.get(0));
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onFailure(ApiException2 ex) {
                    }
                });
    }
}
