/*
 * Declares the MVP contract for the visitor screen: the model exposes the visitor request as a
 * Flowable, the view receives either the list or an error, and the presenter is typed to
 * PeopleVisitedActivity as its view.
 */
package com.talvovo.live.ui.visitors;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.UserBean;

import io.reactivex.Flowable;

import java.util.List;

public interface VisitorContract {
    interface VisitorModel extends IModel {
        Flowable<BaseResponse<List<UserBean>>> getVisitors();
    }

    interface VisitorView extends IFrameView {
        void showVisitors(List<UserBean> visitors);

        void showError();
    }

    abstract class VisitorPresenter extends BasePresenter<VisitorModel, PeopleVisitedActivity> {
        abstract void loadVisitors();

    }
}
