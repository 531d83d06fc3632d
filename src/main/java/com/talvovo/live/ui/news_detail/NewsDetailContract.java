/*
 * Declares the MVP contract for the chat detail screen: View2 is what the presenter calls back,
 * Presenter is the abstract base a concrete presenter extends, and Model returns one Flowable per
 * server request. Presenter's four abstract methods are package-private, so an implementation must
 * live in this package. The private-image callbacks on View2 take the same position and IMMessage
 * parameters as the matching presenter methods. onPrivateImageLoaded also takes the isBack flag
 * that loadPrivateImage receives.
 */
package com.talvovo.live.ui.news_detail;

import androidx.lifecycle.LifecycleOwner;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.BuyPrivateImageBean;
import com.talvovo.live.bean.BuyPrivateImageRequest;
import com.talvovo.live.bean.GiftLaunchBean;
import com.talvovo.live.bean.GiftLaunchRequest;
import com.talvovo.live.bean.PrivateImageBean;
import com.talvovo.live.bean.PrivateImageRequest;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import androidx.annotation.NonNull;
import io.reactivex.Flowable;

/**
 * Presenter is tied to Model and View2 through the two type arguments of BasePresenter.
 */
public interface NewsDetailContract {
    /**
     * UI
     */
    interface View2 extends IFrameView {
        /**
         * 设置loading
         */
        void setLoading(boolean show);

        /**
         * 更新会员状态
         */
        void setVipState(boolean isVip);

        /**
         * 请求礼物播放数据
         */
        void showGiftLaunch(GiftLaunchBean giftLaunchBean);

        /**
         * 加载私密照片
         */
        void onPrivateImageLoaded(PrivateImageBean privateImageBean, int position, IMMessage message, boolean isBack);

        /**
         * 购买私密照片
         */
        void onBuyPrivateImage(BuyPrivateImageBean buyPrivateImageBean, int position, IMMessage message);

        /**
         * Takes a plain count rather than a bean, unlike the gift and private-image callbacks
         * above.
         */
        void updateGiftCount(int giftNumber);

        /**
         * Receives a single int position with no message attached.
         */
        void showPosition(int position);
    }

    /**
     * 处理View2逻辑
     */
    abstract class Presenter extends BasePresenter<Model, View2> {
        /**
         * 加载礼物播放数据
         */
        abstract void launchGift(@NonNull GiftLaunchRequest request);

        /**
         * 监听会员状态
         */
        abstract void observeVipState(LifecycleOwner owner);

        /**
         * 加载私密照片
         */
        abstract void loadPrivateImage(@NonNull PrivateImageRequest request, int position, IMMessage message, boolean isBack);

        /**
         * 购买私密照片
         */
        abstract void buyPrivateImage(@NonNull BuyPrivateImageRequest request, int position, IMMessage message);
    }

    /**
     * 处理数据请求
     */
    interface Model extends IModel {
        /**
         * 请求礼物播放数据
         */
        Flowable<BaseResponse<GiftLaunchBean>> requestGiftLaunch(@NonNull GiftLaunchRequest request);

        /**
         * 加载私密照片
         */
        Flowable<BaseResponse<PrivateImageBean>> requestPrivateImage(@NonNull PrivateImageRequest request);

        /**
         * 购买私密照片
         */
        Flowable<BaseResponse<BuyPrivateImageBean>> requestBuyPrivateImage(@NonNull BuyPrivateImageRequest request);
    }
}
