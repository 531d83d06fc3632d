package com.talvovo.live.ui.call_cover;

import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;

public interface CallCoverContract {

    interface CallCoverView extends IFrameView{
    }

    interface CallCoverModel extends IModel {
    }

    abstract class CallCoverPresenter extends BasePresenter<CallCoverModel,CallCoverView>{
    }

}
