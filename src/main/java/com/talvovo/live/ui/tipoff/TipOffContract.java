/*
 * Ties the report screen's view, model and presenter together: the presenter calls postReport on
 * the model and answers the view with success or failure.
 */
package com.talvovo.live.ui.tipoff;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;

import io.reactivex.Flowable;

import java.io.File;

public interface TipOffContract {

    interface View2 extends IFrameView {
        void onSubmitSuccess();

        /**
         * errorCode is the type taken from the failed request's exception.
         */
        void onSubmitFailure(int errorCode);
    }

    interface Model extends IModel {
        Flowable<BaseResponse<Object>> postReport(String userId, int position, int type, String content, File image);
    }

    abstract class Presenter extends BasePresenter<Model, View2> {

        abstract void sendReport(String userId, int position, int type, String content, File image);
    }
}
