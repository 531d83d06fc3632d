/*
 * Declares the MVP contract for the team list. The model returns a Flowable of a wrapped
 * TeamListResponse for a paged request, the view receives either that response or an integer error
 * type, and the presenter base ties the two together through BasePresenter's model and view types.
 */
package com.talvovo.live.ui.team;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.TeamDataRequest;
import com.talvovo.live.bean.TeamListResponse;

import io.reactivex.Flowable;

public interface TeamContract {

    interface TeamModelApi extends IModel{
        Flowable<BaseResponse<TeamListResponse>> fetchTeams(TeamDataRequest reviewApiDataRequest);
    }

    interface TeamView extends IFrameView {
        void showTeams(TeamListResponse teamListResponse);

        void showError(int type);
    }

    abstract class TeamPresenterBase extends BasePresenter<TeamModelApi, TeamView> {
        abstract void requestTeams(TeamDataRequest reviewApiDataRequest);
    }
}
