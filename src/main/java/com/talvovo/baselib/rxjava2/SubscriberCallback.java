/*
 * Hook that BasePresenter.detachView invokes once per registration, passing the presenter, before
 * it clears its view and model.
 */
package com.talvovo.baselib.rxjava2;

import com.talvovo.baselib.mvpframe.BasePresenter;

/**
 * Subscriber/Presenter绑定回调接口
 */

public interface SubscriberCallback {
    void onDetach(BasePresenter presenter);
}
