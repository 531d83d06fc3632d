package com.talvovo.baselib.rxjava2;

import io.reactivex.b0_2;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.e_2;

public class RxBus {

    /**
     * Lazily created on first getInstance call.
     */
    private static volatile RxBus instance;

    private volatile Subject<String> subject;

    private RxBus() {
        subject = e_2.n8();
    }

    public static RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public b0_2<String> toObservable(){
        return subject;
    }

    /**
     * Delivers the action to current observers of toObservable().
     */
    public void post(String action){
        subject.onNext(action);
    }

}
