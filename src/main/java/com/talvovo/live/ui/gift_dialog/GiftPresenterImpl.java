/*
 * Runs the gift dialog's three requests. Each method skips the call when no model is attached,
 * subscribes a MySubscriber bound to this presenter, and forwards a result to the view only when
 * the view, the response and its data are all non-null. Failures are handled differently for each
 * request: the diamond count ignores them, a launch reports the error type, and a gift-list
 * failure asks the view for its empty state.
 */
package com.talvovo.live.ui.gift_dialog;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.DiamondCountBean;
import com.talvovo.live.bean.GiftBean;
import com.talvovo.live.bean.GiftLaunchBean;
import com.talvovo.live.bean.GiftLaunchRequest;
import com.talvovo.live.bean.GiftRequest;

import java.util.List;

public class GiftPresenterImpl extends GiftContract.GiftPresenter {
    @Override
    void loadDiamondCount() {
        if (this.model != null)
            this.model
                    .getDiamondCount()
                    .subscribe(new MySubscriber<BaseResponse<DiamondCountBean>>(this) {
                        @Override
                        protected void onFailure(ApiException2 e) {}

                        @Override
                        protected void onFinish() {}

                        @Override
                        protected void onSuccess(BaseResponse<DiamondCountBean> data) {
                            if (GiftPresenterImpl.this.view != null && data != null && data.data != null)
                                GiftPresenterImpl.this.view.showDiamondCount(data.data.countWY8239dj2);
                        }
                    });
    }

    @Override
    void launchGift(GiftLaunchRequest params) {
        if (this.model != null)
            this.model
                    .launchGift(params)
                    .subscribe(new MySubscriber<BaseResponse<GiftLaunchBean>>(this) {
                        @Override
                        protected void onFailure(ApiException2 e) {
                            if (GiftPresenterImpl.this.view != null)
                                GiftPresenterImpl.this.view.showSendError(e.getType());
                        }

                        @Override
                        protected void onFinish() {}

                        @Override
                        protected void onSuccess(BaseResponse<GiftLaunchBean> data) {
                            if (GiftPresenterImpl.this.view != null && data != null && data.data != null)
                                GiftPresenterImpl.this.view.onGiftLaunched(data.data);
                        }
                    });
    }

    @Override
    void loadGifts(GiftRequest params) {
        if (this.model != null)
            this.model
                    .getGifts(params)
                    .subscribe(new MySubscriber<BaseResponse<List<GiftBean>>>(this) {
                        @Override
                        protected void onFailure(ApiException2 e) {
                            if (GiftPresenterImpl.this.view != null)
                                GiftPresenterImpl.this.view.showEmptyState();
                        }

                        @Override
                        protected void onFinish() {}

                        @Override
                        protected void onSuccess(BaseResponse<List<GiftBean>> data) {
                            // A successful response with null data does nothing, so the dialog
                            // stays on its loading state.
                            if (GiftPresenterImpl.this.view != null && data != null && data.data != null)
                                GiftPresenterImpl.this.view.showGifts(data.data);
                        }
                    });
    }
}
