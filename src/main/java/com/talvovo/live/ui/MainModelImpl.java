package com.talvovo.live.ui;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.CountriesRequest;
import com.talvovo.live.bean.CountriesResponse;
import com.talvovo.live.bean.ExitDataResponse;
import com.talvovo.live.bean.OnceDataResponse;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.bean.UserInfoByIMIdRequest;

import java.util.List;

import app.api.ApiService;
import io.reactivex.Flowable;

public class MainModelImpl implements MainContract.MainModel {
    private ApiService api() {
        return RetrofitClient.getInstance().createService(ApiService.class);
    }

    @Override
    public Flowable<BaseResponse<List<CountriesResponse>>> fetchCountries(CountriesRequest request) {
        return api().getCountries(request).compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<ExitDataResponse>> fetchExitData() {
        return api().getExitData().compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<OnceDataResponse>> fetchOnceData() {
        return api().getOnceData().compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<List<UserBean>>> fetchUserByImId(String imId) {
        return api().getUsersByImId(new UserInfoByIMIdRequest(imId)).compose(RxTransformers.schedulersTransformer());
    }
}
