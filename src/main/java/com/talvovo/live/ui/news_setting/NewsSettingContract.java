/*
 * Defines the MVP pieces of the settings screen. The model sends a block request as a Flowable,
 * the view receives success or an error code, and the presenter base declares requestBlock, which
 * NewsSettingPresenter implements.
 */
package com.talvovo.live.ui.news_setting;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.HelloRequest;

import io.reactivex.Flowable;

public interface NewsSettingContract {
    interface Model extends IModel {
        Flowable<BaseResponse<Object>> blockUser(HelloRequest request);
    }

    interface NewsSettingView extends IFrameView {
        void onBlockSuccess();
        void showBlockError(int errorCode);
    }

    public abstract class PresenterBase extends BasePresenter<Model, NewsSettingView> {
        /**
         * Package-private, so only classes in this package, such as the activity, can start a
         * block.
         */
        abstract void requestBlock(HelloRequest request);
    }
}
