package com.talvovo.live.ui.neaby;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.NearbyRequest;
import com.talvovo.live.bean.UserBean;

import app.api.ApiService;
import io.reactivex.l_2;

import java.util.List;

public class NearbyModelImpl implements NearbyContract.NearbyModel {
    @Override
    public l_2<BaseResponse<List<UserBean>>> fetchNearbyUsers(NearbyRequest request) {
        // Builds the service on every call and applies the shared schedulers transformer through
        // z0.
        return RetrofitClient.getInstance().createService(ApiService.class).getNearbyUsers(request)
                .z0(RxTransformers.schedulersTransformer());
    }
}
