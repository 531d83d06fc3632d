/*
 * Builds ApiService from the shared RetrofitClient on each call and returns the team-list request
 * with the schedulers transformer applied; no request is sent until the presenter subscribes.
 */
package com.talvovo.live.ui.team;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.TeamDataRequest;
import com.talvovo.live.bean.TeamListResponse;

import io.reactivex.Flowable;

import app.api.ApiService;

public class TeamModelImpl implements TeamContract.TeamModelApi {

    @Override
    public Flowable<BaseResponse<TeamListResponse>> fetchTeams(TeamDataRequest reviewApiDataRequest) {
        ApiService service = RetrofitClient.getInstance().createService(ApiService.class);
        return service.getTeamList(reviewApiDataRequest).compose(RxTransformers.schedulersTransformer());
    }
}
