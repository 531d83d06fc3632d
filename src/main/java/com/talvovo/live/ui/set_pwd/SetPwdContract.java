/*
 * Declares the password screen's MVP roles: the model offers separate set and change requests with
 * empty-bodied responses, the presenter's submit chooses between them by the isNewPassword flag,
 * and the view hears back with success or an error code and message.
 */
package com.talvovo.live.ui.set_pwd;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.SetPasswordRequest;

import io.reactivex.Flowable;

public interface SetPwdContract {
    abstract class Presenter extends BasePresenter<Model, View2> {
        abstract void submit(boolean isNewPassword, SetPasswordRequest request);
    }

    interface Model extends IModel {
        Flowable<BaseResponse<Void>> setPassword(SetPasswordRequest request);

        Flowable<BaseResponse<Void>> changePassword(SetPasswordRequest request);
    }

    interface View2 extends IFrameView {
        void onSuccess();

        void onError(int code, String msg);
    }
}
