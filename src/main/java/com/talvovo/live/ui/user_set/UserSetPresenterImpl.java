/*
 * Runs the four account-binding requests through the model and routes each outcome to a matching
 * View2 callback. Unlink and both link calls show loading before subscribing and hide it in
 * onFinish, while the bind-info load shows none. Every callback checks view for null before using
 * it, and each failure passes on only the exception's type.
 */
package com.talvovo.live.ui.user_set;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.BFbRequest;
import com.talvovo.live.bean.BGRequest;
import com.talvovo.live.bean.BindInfoResponse;
import com.talvovo.live.bean.UBRequest;

import java.util.List;

public class UserSetPresenterImpl extends UserSetContract.Presenter {

    @Override
    void loadBindInfo() {
        // Runs with no loading indicator since it fires at screen start, so onFinish has nothing
        // to undo.
        model.fetchBindInfo().subscribe(new MySubscriber<BaseResponse<List<BindInfoResponse>>>(this) {
            @Override
            protected void onFailure(ApiException2 ex) {
                if (view != null) view.onBindInfoFailure(ex.getType());
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onSuccess(BaseResponse<List<BindInfoResponse>> response) {
                // Only the response's data list is passed on, and the view reads provider names
                // and bound flags from it.
                if (view != null) view.onBindInfoLoaded(response.data);
            }
        });
    }

    @Override
    void unlink(UBRequest request) {
        view.showLoading();
        model.unbind(request).subscribe(new MySubscriber<BaseResponse<Void>>(this) {
            @Override
            protected void onFailure(ApiException2 ex) {
                if (view != null) view.onUnlinkFailure(ex.getType());
            }

            @Override
            protected void onFinish() {
                if (view != null) view.hideLoading();
            }

            @Override
            protected void onSuccess(BaseResponse<Void> response) {
                // The captured request is handed back so the view knows whether Google or Facebook
                // was unbound.
                if (view != null) view.onUnlinkSuccess(request);
            }
        });
    }

    @Override
    void linkFacebook(BFbRequest request) {
        view.showLoading();
        model.bindFacebook(request).subscribe(new MySubscriber<BaseResponse<Void>>(this) {
            @Override
            protected void onFailure(ApiException2 ex) {
                if (view != null) view.onFacebookLinkFailure(ex.getType());
            }

            @Override
            protected void onFinish() {
                if (view != null) view.hideLoading();
            }

            @Override
            protected void onSuccess(BaseResponse<Void> response) {
                // On success the view flips the Facebook button to Unlink, and no bind-info reload
                // is done here.
                if (view != null) view.onFacebookLinkSuccess();
            }
        });
    }

    @Override
    void linkGoogle(BGRequest request) {
        view.showLoading();
        model.bindGoogle(request).subscribe(new MySubscriber<BaseResponse<Void>>(this) {
            @Override
            protected void onFailure(ApiException2 ex) {
                if (view != null) view.onGoogleLinkFailure(ex.getType());
            }

            @Override
            protected void onFinish() {
                if (view != null) view.hideLoading();
            }

            @Override
            protected void onSuccess(BaseResponse<Void> response) {
                // Same as the Facebook case: the view flips the Google button without reloading
                // bind info.
                if (view != null) view.onGoogleLinkSuccess();
            }
        });
    }
}
