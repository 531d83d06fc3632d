package com.talvovo.live.ui.call_fake;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.IsUserVideoBean;

import io.reactivex.Flowable;

/**
 * 假通话页面
 */
public interface CallFakeContract {

    /**
     * The requests behind the availability check and the usage report.
     */
    interface CallFakeModel extends IModel {
        Flowable<BaseResponse<IsUserVideoBean>> getVideoAvailability();
        Flowable<BaseResponse<Void>> postVideoUsage();
    }

    /**
     * onVideoCheckError covers both a failed request and a response without data.
     */
    interface CallFakeView extends IFrameView {
        void onVideoCheckResult(boolean canUseVideo);
        void onVideoCheckError();
    }

    abstract class CallFakePresenter extends BasePresenter<CallFakeModel, CallFakeView> {
        abstract void reportVideoUsage();
        abstract void checkVideoAvailability();
    }

}
