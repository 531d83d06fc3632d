/*
 * Defines the presenter, view and model for the payment-type screen. Each of the three presenter
 * actions is fed by one model call that returns a Flowable of BaseResponse, and the view has one
 * success and one error callback per action. buyByOther carries the chosen BuyTypeResponse through
 * to onOtherPayFetched so the view can branch on it.
 */
package com.talvovo.live.ui.buy.buy_type;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.BuyGoogleRequest;
import com.talvovo.live.bean.BuyGoogleResponse;
import com.talvovo.live.bean.BuyOtherRequest;
import com.talvovo.live.bean.BuyOtherResponse;
import com.talvovo.live.bean.BuyTypeResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface BuyTypeContract {
    /**
     * The abstract methods are package-private, so only classes in this package can call them.
     */
    abstract class BuyTypePresenter extends BasePresenter<BuyTypeModel, BuyTypeView> {
        abstract void loadBuyTypes();
        abstract void buyByOther(BuyOtherRequest r, BuyTypeResponse buyType);
        abstract void buyByGoogle(BuyGoogleRequest r);

    }
    interface BuyTypeView extends IFrameView {
        void onBuyTypesFetched(List<BuyTypeResponse> data);
        void onBuyTypesError(int type);
        void onOtherPayFetched(BuyOtherResponse data, BuyTypeResponse buyType);
        void onOtherPayError(int type);
        void onGooglePayFetched(BuyGoogleResponse data);
        void onGooglePayError(int type);
    }
    interface BuyTypeModel extends IModel {
        Flowable<BaseResponse<List<BuyTypeResponse>>> requestBuyTypes();
        Flowable<BaseResponse<BuyOtherResponse>> requestOtherPay(BuyOtherRequest r);
        Flowable<BaseResponse<BuyGoogleResponse>> requestGooglePay(BuyGoogleRequest r);
    }
}
