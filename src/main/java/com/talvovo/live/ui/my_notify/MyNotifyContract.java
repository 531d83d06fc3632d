/*
 * Declares the roles for the notification screen. The model returns a `Flowable` of the wrapped
 * response, and the presenter's `fetchNotify` subscribes to it. The view then gets either the
 * response or an integer error code.
 */
package com.talvovo.live.ui.my_notify;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.MyNotifyRequest;
import com.talvovo.live.bean.MyNotifyResponse;

import io.reactivex.Flowable;

/**
 * T系统消息
 */
public interface MyNotifyContract {

    public interface MyNotifyModel extends IModel {

        Flowable<BaseResponse<MyNotifyResponse>> requestNotify(MyNotifyRequest request);
    }

    public interface MyNotifyView extends IFrameView {

        void showNotifies(MyNotifyResponse response);

        /**
         * The code is the failure type from the presenter's exception.
         */
        void showError(int code);
    }

    public abstract class  MyNotifyPresenter extends BasePresenter<MyNotifyModel, MyNotifyView> {

        abstract void fetchNotify(MyNotifyRequest request);
    }
}
