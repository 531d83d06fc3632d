/*
 * Runs one nearby-users request per loadUsers call: it starts the view's loading state, subscribes
 * to the model's Flowable through MySubscriber, and forwards success data or a failure signal to
 * the view. Each callback checks view for null before using it.
 */
package com.talvovo.live.ui.neaby;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.NearbyRequest;
import com.talvovo.live.bean.UserBean;

import java.util.List;

public class NearbyPresenter extends NearbyContract.NearbyPresenterBase {
    @Override
    void loadUsers(NearbyRequest request) {
        if (view != null) {
            view.showLoading();
        }
        model.fetchNearbyUsers(request).subscribe(new MySubscriber<BaseResponse<List<UserBean>>>(this) {
            @Override
            protected void onFailure(ApiException2 e) {
                if (view != null) {
                    // onNearbyUsersFailed does the real failure handling, since the fragment's
                    // showError is empty.
                    view.onNearbyUsersFailed();
                    view.showError(e.getMessage());
                }
            }

            @Override
            protected void onFinish() {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            protected void onSuccess(BaseResponse<List<UserBean>> data) {
                if (view != null) {
                    // A null data.data reaches renderUserMarkers, which returns early on null.
                    view.onNearbyUsersLoaded(data.data);
                }
            }
        });
    }
}
