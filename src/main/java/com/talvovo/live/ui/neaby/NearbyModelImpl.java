/*
 * Supplies the nearby model by forwarding the request to ApiService.getNearbyUsers and handing the
 * Flowable back to the presenter, which subscribes to it and routes the result to the view.
 */
package com.talvovo.live.ui.neaby;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.NearbyRequest;
import com.talvovo.live.bean.UserBean;

import app.api.ApiService;
import io.reactivex.Flowable;

import java.util.List;

public class NearbyModelImpl implements NearbyContract.NearbyModel {
    @Override
    public Flowable<BaseResponse<List<UserBean>>> fetchNearbyUsers(NearbyRequest request) {
        // Builds the service on every call and applies the shared schedulers transformer through
        // compose.
        return RetrofitClient.getInstance().createService(ApiService.class).getNearbyUsers(request)
                .compose(RxTransformers.schedulersTransformer());
    }
}
