/*
 * Supplies the blocked-list network streams by delegating to the Retrofit ApiService and composing
 * each with the same RxTransformers schedulers transformer before the presenter subscribes.
 */
package com.talvovo.live.ui.blocked_list;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.BlockedListResponse;
import com.talvovo.live.bean.UnBlockUserRequest;

import io.reactivex.Flowable;

import java.util.List;

import app.api.ApiService;

public class BlockedListModel implements BlockedListContract.Model {

    /**
     * Built once per model from the RetrofitClient singleton and reused by both methods.
     */
    private ApiService api = RetrofitClient.getInstance().createService(ApiService.class);

    @Override
    public Flowable<BaseResponse<Void>> postUnblock(UnBlockUserRequest body) {
        return api.unblockUser(body)
                .compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<List<BlockedListResponse>>> fetchBlockedList() {
        return api.getBlockedList()
                .compose(RxTransformers.schedulersTransformer());
    }
}
