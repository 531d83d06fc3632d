/*
 * Defines the MVP contract for the gift dialog. The view receives diamond counts, gift lists, send
 * errors and launch results. The model returns one Flowable of BaseResponse for each request. The
 * presenter, bound to both through BasePresenter, turns view requests into model calls and passes
 * the outcomes back to the view.
 */
package com.talvovo.live.ui.gift_dialog;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.DiamondCountBean;
import com.talvovo.live.bean.GiftBean;
import com.talvovo.live.bean.GiftLaunchBean;
import com.talvovo.live.bean.GiftLaunchRequest;
import com.talvovo.live.bean.GiftRequest;

import io.reactivex.Flowable;

import java.util.List;

public interface GiftContract {

    public static interface GiftView extends IFrameView {
        void showDiamondCount(int count);
        void showEmptyState();
        void showGifts(List<GiftBean> gifts);
        /**
         * Receives the error type from a failed launch; GiftDialog maps a few types to purchase
         * screens and dismisses itself in every case.
         */
        void showSendError(int type);
        void onGiftLaunched(GiftLaunchBean giftLaunchBean);
    }


    /**
     * GiftPresenterImpl consumes these streams through MySubscriber.
     */
    public static interface GiftModel extends IModel {
        Flowable<BaseResponse<DiamondCountBean>> getDiamondCount();
        Flowable<BaseResponse<List<GiftBean>>> getGifts(@androidx.annotation.NonNull GiftRequest params);
        Flowable<BaseResponse<GiftLaunchBean>> launchGift(@androidx.annotation.NonNull GiftLaunchRequest params);
    }


    /**
     * The abstract methods are package-private, so only classes in this package can start loads or
     * launches.
     */
    public static abstract class GiftPresenter extends BasePresenter<GiftContract.GiftModel, GiftContract.GiftView> {
        abstract void loadDiamondCount();
        abstract void loadGifts(@androidx.annotation.NonNull GiftRequest params);
        abstract void launchGift(@androidx.annotation.NonNull GiftLaunchRequest params);
    }


}
