/*
 * Defines the buy screen's MVP contract. The presenter sends four requests through the model, and
 * each request returns a Flowable of BaseResponse. Each result comes back to the view through a
 * paired show or error callback. Error callbacks receive only an int error type, not the
 * exception.
 */
package com.talvovo.live.ui.buy;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.DiamondStoneResponse;
import com.talvovo.live.bean.ExitBuyContentRequest;
import com.talvovo.live.bean.ExitBuyContentResponse;
import com.talvovo.live.bean.NewsUnVipBannerBean;
import com.talvovo.live.bean.NewsUnVipBannerRequest;
import com.talvovo.live.bean.VipDiamondRequest;
import com.talvovo.live.bean.VipDiamondResponseV2;

import io.reactivex.Flowable;

import java.util.List;

public interface BuyContract {

    interface BuyView extends IFrameView {

        void showVipDiamond(VipDiamondResponseV2 responseV2);

        void onVipDiamondError(int errorType);

        void showUnVipBanners(List<NewsUnVipBannerBean> list);

        void onUnVipBannersError(int errorType);

        void showDiamondStone(DiamondStoneResponse responseV2);

        void onDiamondStoneError(int errorType);

        void showExitBuyContent(ExitBuyContentResponse exitBuyContentResponse);

        void onExitBuyContentError(int errorType);

    }

    interface BuyModel extends IModel {

        Flowable<BaseResponse<VipDiamondResponseV2>> getVipDiamond(VipDiamondRequest request);

        Flowable<BaseResponse<List<NewsUnVipBannerBean>>> getUnVipBanners(NewsUnVipBannerRequest request);

        /**
         * Takes no request. The presenter uses it for every banner type other than 1.
         */
        Flowable<BaseResponse<List<NewsUnVipBannerBean>>> getDefaultUnVipBanners();//默认数据

        Flowable<BaseResponse<DiamondStoneResponse>> getDiamondStone();

        Flowable<BaseResponse<ExitBuyContentResponse>> getExitBuyContent(ExitBuyContentRequest request);
    }

    /**
     * The fetch methods are package-private, so only code in this package can start the requests.
     */
    abstract class BuyPresenter extends BasePresenter<BuyModel, BuyView> {

        abstract void fetchVipDiamond(VipDiamondRequest request);

        /**
         * A type of 1 loads request-based banners. Any other value, such as 0, 2 or 5, loads the
         * default list.
         */
        abstract void fetchUnVipBanners(int type);

        abstract void fetchDiamondStone();

        abstract void fetchExitBuyContent(ExitBuyContentRequest request);
    }
}
