/*
 * Declares the three roles of the presents screen: a view that receives results, errors and
 * messages; a model that returns the fetch as a Flowable of wrapped responses; and an abstract
 * presenter bound to PresentsActivity as its view type.
 */
package com.talvovo.live.ui.present;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.PresentsRequest;
import com.talvovo.live.bean.PresentsResponse;

import io.reactivex.Flowable;

public interface PresentsContract {
    interface PresentsView extends IFrameView {
        void showPresents(PresentsResponse data);

        void showError(int type);

        void showMessage(String message);
    }

    interface PresentsModel extends IModel {
        Flowable<BaseResponse<PresentsResponse>> fetchPresents(PresentsRequest request);
    }

    abstract class PresentsBasePresenter extends BasePresenter<PresentsModel, PresentsActivity> {
        abstract void requestPresents(PresentsRequest request);
    }
}
