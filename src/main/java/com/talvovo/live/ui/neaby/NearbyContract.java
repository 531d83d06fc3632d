/*
 * Sets the MVP contract for the nearby screen: the presenter base is bound to NearbyModel and
 * NearbyFragment, the model returns a Flowable of a response wrapping a list of UserBean, and the
 * view gets either the list or a failure signal.
 */
package com.talvovo.live.ui.neaby;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.NearbyRequest;
import com.talvovo.live.bean.UserBean;

import io.reactivex.Flowable;

import java.util.List;

public interface NearbyContract {

    abstract class NearbyPresenterBase extends BasePresenter<NearbyModel, NearbyFragment> {
        abstract void loadUsers(NearbyRequest request);
    }

    interface NearbyModel extends IModel {
        Flowable<BaseResponse<List<UserBean>>> fetchNearbyUsers(NearbyRequest request);
    }

    interface NearbyView extends IFrameView {
        void onNearbyUsersLoaded(List<UserBean> users);
        void onNearbyUsersFailed();
    }
}
