/*
 * Declares the profile edit parts: a model that posts a UserBean and returns a Flowable with an
 * untyped body, a view with a success callback and a failure callback carrying an int type, and a
 * presenter with one modify entry point.
 */
package com.talvovo.live.ui.modify_info;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.UserBean;

import io.reactivex.Flowable;

public interface ModifyInfoContract {

    interface ModifyInfoModel extends IModel {
        Flowable<BaseResponse<Object>> modifyInfo(UserBean userBean);
    }

    interface ModifyInfoView extends IFrameView {
        void onModifySuccess();
        void onModifyFailed(int type);
    }

    abstract class ModifyInfoPresenter extends BasePresenter<ModifyInfoModel, ModifyInfoView> {
        abstract void modify(UserBean userBean);
    }

}
