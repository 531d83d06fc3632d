/*
 * Fetches the current user's membership flag from the server, caches it for isMember, and reports
 * it to an optional callback. A null owner means a background refresh whose callbacks always run.
 * With an owner, callbacks are skipped once the owner's lifecycle is DESTROYED, so a closed screen
 * is not called back. The cache is updated on every successful response, even when the callback is
 * skipped.
 */
package com.talvovo.live.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.MemberShipResponse;

import app.api.ApiService;

/**
 * Fetches and caches the membership status.
 */
public enum MembershipManager {

    INSTANCE;

    // Cached member status
    private boolean member;

    public void refreshMembership(LifecycleOwner owner, MembershipCallback callback) {
        // The owner is dereferenced below only when it is not null, because the auto check comes
        // first in each condition.
        boolean auto = (owner == null);
        ApiService apiService = RetrofitClient.getInstance().createService(ApiService.class);
        apiService.getMemberShip().compose(RxTransformers.schedulersTransformer())
                .subscribe(new MySubscriber<BaseResponse<MemberShipResponse>>(owner) {
                    @Override
                    protected void onSuccess(BaseResponse<MemberShipResponse> memberShipResponseBaseResponse) {
                        // The cache updates before the lifecycle check, so isMember reflects the
                        // latest response even for a destroyed owner.
                        member = memberShipResponseBaseResponse.data.iM;
                        if (callback != null)
                            if (auto || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                                callback.onMembershipResult(memberShipResponseBaseResponse.data.iM);
                            }
                    }

                    @Override
                    protected void onFailure(ApiException2 e) {
                        if (callback != null) {
                            if (auto || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                                callback.onError();
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Returns false until the first successful refresh.
     */
    public boolean isMember() {
        return member;
    }

    public interface MembershipCallback {
        void onError();

        void onMembershipResult(boolean isMember);
    }
}
