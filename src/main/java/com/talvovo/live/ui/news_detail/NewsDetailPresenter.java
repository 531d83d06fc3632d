/*
 * Bridges the news-detail view to its model. Each request method makes one network call through
 * model and subscribes with a MySubscriber bound to this presenter. It then hands the response
 * data to one view method. Every call returns early when model is null, and every callback checks
 * view for null before touching it, since results arrive after the call returns. Membership state
 * comes from MembershipManager rather than the model, and requestPrivateImage is a shortcut into
 * loadPrivateImage.
 */
package com.talvovo.live.ui.news_detail;

import androidx.lifecycle.LifecycleOwner;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.BuyPrivateImageBean;
import com.talvovo.live.bean.BuyPrivateImageRequest;
import com.talvovo.live.bean.GiftLaunchBean;
import com.talvovo.live.bean.GiftLaunchRequest;
import com.talvovo.live.bean.PrivateImageBean;
import com.talvovo.live.bean.PrivateImageRequest;
import com.talvovo.live.util.MembershipManager;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class NewsDetailPresenter extends NewsDetailContract.Presenter {
    @Override
    void launchGift(GiftLaunchRequest request) {
        // With no model attached, nothing is sent and the view hears nothing back.
        if (null == model) {
            return;
        }
        model.requestGiftLaunch(request).subscribe(new MySubscriber<BaseResponse<GiftLaunchBean>>(this) {
            @Override
            protected void onSuccess(BaseResponse<GiftLaunchBean> giftLaunchBeanBaseResponse) {
                // A missing view, response or payload drops the result, so showGiftLaunch only
                // ever gets non-null data.
                if (null == view || null == giftLaunchBeanBaseResponse || null == giftLaunchBeanBaseResponse.data) {
                    return;
                }

                view.showGiftLaunch(giftLaunchBeanBaseResponse.data);
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(ApiException2 e) {
                if (null == view) {
                    return;
                }
                // The failure's type code is handed to showPosition; the exception's message is
                // not used.
                view.showPosition(e.getType());
            }
        });
    }

    @Override
    void loadPrivateImage(PrivateImageRequest request, int index, IMMessage msg, boolean isBought) {
        if (null == model) {
            return;
        }
        model.requestPrivateImage(request).subscribe(new MySubscriber<BaseResponse<PrivateImageBean>>(this) {
            @Override
            protected void onSuccess(BaseResponse<PrivateImageBean> privateImageBeanBaseResponse) {
                if (null == view || null == privateImageBeanBaseResponse || null == privateImageBeanBaseResponse.data) {
                    return;
                }
                view.onPrivateImageLoaded(privateImageBeanBaseResponse.data, index, msg, isBought);
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(ApiException2 e) {

            }
        });
    }

    @Override
    void buyPrivateImage(BuyPrivateImageRequest request, int index, IMMessage msg) {
        if (null == model) {
            return;
        }
        model.requestBuyPrivateImage(request).subscribe(new MySubscriber<BaseResponse<BuyPrivateImageBean>>(this) {

            @Override
            protected void onSuccess(BaseResponse<BuyPrivateImageBean> buyPrivateImageBeanBaseResponse) {
                if (null == view || null == buyPrivateImageBeanBaseResponse || null == buyPrivateImageBeanBaseResponse.data) {
                    return;
                }
                view.onBuyPrivateImage(buyPrivateImageBeanBaseResponse.data, index, msg);
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(ApiException2 e) {
                if (null == view) {
                    return;
                }
                // A failed purchase reports only its type code, through updateGiftCount.
                view.updateGiftCount(e.getType());
            }
        });
    }

    @Override
    void observeVipState(LifecycleOwner lifecycleOwner) {
        // Works even without a model, since it goes through MembershipManager scoped to
        // lifecycleOwner.
        MembershipManager.INSTANCE.refreshMembership(lifecycleOwner, new MembershipManager.MembershipCallback() {
            @Override
            public void onMembershipResult(boolean isVip) {
                if (null == view) {
                    return;
                }
                view.setVipState(isVip);
            }

            @Override
            public void onError() {
                if (null == view) {
                    return;
                }
                // On error the view still gets a state: whatever MembershipManager.isMember()
                // returns.
                view.setVipState(MembershipManager.INSTANCE.isMember());
            }
        });
    }

    void requestPrivateImage(PrivateImageRequest request) {
        // Marks a request with no row behind it: index -1, no message, not bought.
        loadPrivateImage(request, -1, null, false);
    }
}
