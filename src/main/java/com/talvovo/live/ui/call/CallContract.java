/*
 * Defines the call screen's model-view-presenter trio. The model returns Flowable streams of
 * wrapped server responses for three things: quick texts, users looked up by IM id, and the
 * call-allow check. The presenter turns those requests into view callbacks. The view has one
 * display method per outcome, including separate ones for a missing user and a failed call-allow
 * check.
 */
package com.talvovo.live.ui.call;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.CallAllowBean;
import com.talvovo.live.bean.CallAllowRequest;
import com.talvovo.live.bean.QuickTextBean;
import com.talvovo.live.bean.QuickTextRequest;
import com.talvovo.live.bean.UserBean;

import io.reactivex.Flowable;

import java.util.List;

import androidx.annotation.NonNull;

public interface CallContract {

    interface CallModel extends IModel {
        Flowable<BaseResponse<QuickTextBean>> fetchQuickTexts(@NonNull QuickTextRequest request);
        Flowable<BaseResponse<List<UserBean>>> fetchUsersByImId(String imId);
        Flowable<BaseResponse<CallAllowBean>> fetchCallAllow(@NonNull CallAllowRequest request);
    }

    interface CallView extends IFrameView {
        void showQuickTexts(List<String> texts);
        void showUser(UserBean user);
        void showUserNotFound();
        void showCallAllow(CallAllowBean bean);
        void showCallAllowError();
    }

    /**
     * The request methods are package-private, so only classes in this package can call or
     * implement them.
     */
    abstract class CallPresenter extends BasePresenter<CallModel, CallView> {
        abstract void requestQuickTexts(@NonNull QuickTextRequest request);
        abstract void requestUserInfo(String imId);
        abstract void requestCallAllow(@NonNull CallAllowRequest request);
    }
}
