/*
 * Declares the blocked-list MVP contract: the view's callbacks, the model's two network streams
 * and an abstract presenter typed on both, so BasePresenter holds a Model and a View2.
 */
package com.talvovo.live.ui.blocked_list;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.BlockedListResponse;
import com.talvovo.live.bean.UnBlockUserRequest;

import io.reactivex.Flowable;

import java.util.List;

public interface BlockedListContract {
    interface View2 extends IFrameView {
        void onUnblockSuccess(BlockedListResponse item);

        void onUnblockError(int type);

        void showBlockedList(List<BlockedListResponse> list);

        void onLoadError(int type);
    }

    interface Model extends IModel {
        Flowable<BaseResponse<Void>> postUnblock(@androidx.annotation.NonNull UnBlockUserRequest body);

        Flowable<BaseResponse<List<BlockedListResponse>>> fetchBlockedList();
    }

    abstract class Presenter extends BasePresenter<Model, View2> {
        /**
         * Package-private, so only classes in this package, such as the activity, can call these.
         */
        abstract void unblockUser(BlockedListResponse itemData);

        abstract void loadBlockedList();
    }
}
