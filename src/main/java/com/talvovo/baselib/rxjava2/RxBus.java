/*
 * Process-wide string event bus backed by a single PublishSubject, so subscribers receive only
 * actions posted after they subscribe.
 */
package com.talvovo.baselib.rxjava2;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;

public class RxBus {

    private static volatile RxBus instance;

    private volatile Subject<String> subject;

    private RxBus() {
        subject = PublishSubject.create();
    }

    public static RxBus getInstance() {
        // Double-checked locking on the volatile field creates the instance at most once across
        // threads.
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public Observable<String> toObservable(){
        return subject;
    }

    public void post(String action){
        subject.onNext(action);
    }

}
