/*
 * Runs one team-list request per call. It shows loading, subscribes to the model's Flowable, and
 * hands either the response data or the error type to the view, then hides loading when the
 * request finishes.
 */
package com.talvovo.live.ui.team;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.TeamDataRequest;
import com.talvovo.live.bean.TeamListResponse;

public class TeamPresenterImpl extends TeamContract.TeamPresenterBase {

    @Override
    void requestTeams(TeamDataRequest reviewApiDataRequest) {
        view.showLoading();
        // Each callback runs after the asynchronous request completes, so it checks view for null
        // before using it.
        model.fetchTeams(reviewApiDataRequest).subscribe(new MySubscriber<BaseResponse<TeamListResponse>>(this) {
            @Override
            protected void onSuccess(BaseResponse<TeamListResponse> teamListResponseBaseResponse) {
                if (view != null) {
                    view.showTeams(teamListResponseBaseResponse.data);
                }
            }

            @Override
            protected void onFailure(ApiException2 apiException2) {
                if (view != null) {
                    view.showError(apiException2.getType());
                }
            }

            @Override
            protected void onFinish() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }
}
