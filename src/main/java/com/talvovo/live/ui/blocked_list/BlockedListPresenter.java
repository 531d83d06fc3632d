/*
 * Drives the blocked list's two network actions by subscribing to the model's streams and turning
 * each result into a View2 callback. Loading reports only the data or an error type. Unblocking
 * also brackets its request with the view's loading indicator.
 */
package com.talvovo.live.ui.blocked_list;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.BlockedListResponse;
import com.talvovo.live.bean.UnBlockUserRequest;

import java.util.List;

public class BlockedListPresenter extends BlockedListContract.Presenter {

    @Override
    void unblockUser(BlockedListResponse itemData) {
        view.showLoading();
        // The request is built from the row's userStringIdWyd2d, and the row object stays in the
        // closure because the Void response carries nothing that identifies it.
        model.postUnblock(new UnBlockUserRequest(itemData.userStringIdWyd2d))
                .subscribe(new MySubscriber<BaseResponse<Void>>(this) {
                    @Override
                    protected void onFailure(ApiException2 e) {
                        if (view != null) {
                            view.onUnblockError(e.getType());
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // Hides the indicator raised above whichever way the request ends, with
                        // view checked for null like every other callback.
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> response) {
                        if (view != null) {
                            view.onUnblockSuccess(itemData);
                        }
                    }
                });
    }

    @Override
    void loadBlockedList() {
        model.fetchBlockedList()
                .subscribe(new MySubscriber<BaseResponse<List<BlockedListResponse>>>(this) {
                    @Override
                    protected void onFailure(ApiException2 e) {
                        if (view != null) {
                            view.onLoadError(e.getType());
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<BlockedListResponse>> response) {
                        if (view != null) {
                            // response.data goes to the view unchanged; the activity decides
                            // between content and the empty page.
                            view.showBlockedList(response.data);
                        }
                    }
                });
    }
}
