package com.talvovo.live.ui;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.CountriesRequest;
import com.talvovo.live.bean.CountriesResponse;
import com.talvovo.live.bean.ExitDataResponse;
import com.talvovo.live.bean.OnceDataResponse;
import com.talvovo.live.bean.UserBean;

import java.util.List;

import io.reactivex.Flowable;

/** The hub's model, view and presenter. */
public interface MainContract {
    interface MainModel extends IModel {
        Flowable<BaseResponse<List<CountriesResponse>>> fetchCountries(CountriesRequest request);

        Flowable<BaseResponse<ExitDataResponse>> fetchExitData();

        Flowable<BaseResponse<OnceDataResponse>> fetchOnceData();

        Flowable<BaseResponse<List<UserBean>>> fetchUserByImId(String imId);
    }

    interface MainView extends IFrameView {
        void showCountries(List<CountriesResponse> countries);

        void showExitDialog(ExitDataResponse data);

        void showOnceDialog(OnceDataResponse data);

        void openNewsDetail(UserBean user);

        /** The countries could not be loaded; type is the error type. */
        void onTabChanged(int type);

        /** The exit data could not be loaded. */
        void onTabScrolled(int type);

        /** The first-run data could not be loaded. */
        void onPageReset(int type);
    }

    abstract class MainPresenter extends BasePresenter<MainModel, MainView> {
        abstract void requestCountries(CountriesRequest request);

        abstract void requestExitData();

        abstract void requestOnceData();

        abstract void requestUserByImId(String imId);
    }
}
