/*
 * Declares the avatar upload parts: a model that turns a File into an upload Flowable, a view told
 * of success with the response or of failure with an int error type, and a presenter with one
 * upload entry point.
 */
package com.talvovo.live.ui.modify_icon;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.ModifyIconResponse;

import io.reactivex.Flowable;

import java.io.File;

public interface ModifyIconContract {

    interface ModifyIconModel extends IModel {
        Flowable<BaseResponse<ModifyIconResponse>> uploadIcon(File file);
    }

    interface ModifyIconView extends IFrameView {
        void onUploadSuccess(ModifyIconResponse modifyIconResponse);
        void onUploadFailed(int type);
    }

    abstract class ModifyIconPresenter extends BasePresenter<ModifyIconModel, ModifyIconView> {
        abstract void upload(File file);
    }

}
