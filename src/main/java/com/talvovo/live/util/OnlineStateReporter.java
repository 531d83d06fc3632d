/*
 * Periodically posts the user's online state to the server. start schedules a tick every 60
 * seconds that runs on the main thread, and stop disposes the schedule. The first tick always
 * reports; later ticks report only while ActivityStack reports the app as being in the foreground.
 */
package com.talvovo.live.util;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.UpdateStateRequest;

import app.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import stack.ActivityStack;

public enum OnlineStateReporter {
    INSTANCE;

    private Disposable disposable;

    /**
     * The first flag is shared by every tick of one start call and is cleared after the first
     * report. The interval argument is not read.
     */
    private void reportState(AtomicBoolean first, Long interval) throws Exception {
        // After the first report, only report while the app is in the foreground
        if (!first.get() && !ActivityStack.getInstance().isForeground()) {
            return;
        }
        first.set(false);

        ApiService apiService = RetrofitClient.getInstance().createService(ApiService.class);
        // The request result is ignored; all subscriber callbacks are empty.
        apiService.updateState(new UpdateStateRequest(60))
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(new MySubscriber<BaseResponse<Void>>() {
                    @Override
                    protected void onFailure(ApiException2 e) {
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onSuccess(BaseResponse<Void> voidBaseResponse) {
                    }
                });
    }

    public void start() {
        AtomicBoolean first = new AtomicBoolean(true);
        // Observable.interval emits only after one full period, so the first report goes out 60
        // seconds after start, not immediately.
        disposable = Observable.interval(60000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> reportState(first, aLong), Throwable::printStackTrace);
    }

    public void stop() {
        if (disposable != null) {
            // The reference is cleared, so calling stop again does nothing.
            disposable.dispose();
            disposable = null;
        }
    }
}
