/*
 * Presenter base holding the view and model it is attached to, plus a list of SubscriberCallback
 * entries registered by requests. detachView notifies every callback, clears the list and drops
 * the view and model, so the presenter can be attached again afterwards with an empty list.
 */
package com.talvovo.baselib.mvpframe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.talvovo.baselib.rxjava2.SubscriberCallback;

/**
 * Presenter基类
 */

public abstract class BasePresenter<M, V> {

    public V view;
    public M model;

    /**
     * Duplicates are kept, so a callback added twice is notified twice on detach.
     */
    private List<SubscriberCallback> disposables = new ArrayList<SubscriberCallback>();

    /**
     * 绑定View
     */
    public void attachView(V view, M model) {
        this.model = model;
        this.view = view;
    }

    /**
     * 通知并移除所有订阅回调
     */
    void cancelSubscriptions() {
        Iterator<SubscriberCallback> iterator = disposables.iterator();
        while (iterator.hasNext()) {
            SubscriberCallback subscriberCallback = iterator.next();
            // Null entries are skipped for notification but still removed.
            if (subscriberCallback != null) {
                subscriberCallback.onDetach(this);
            }
            iterator.remove();
        }
    }

    /**
     * 解除绑定View
     */
    public void detachView() {
        // Callbacks run before view is cleared, so they still see the presenter attached.
        cancelSubscriptions();
        view = null;
        model = null;
    }

    public void addSubscriber(SubscriberCallback subscribe) {
        disposables.add(subscribe);
    }

}
