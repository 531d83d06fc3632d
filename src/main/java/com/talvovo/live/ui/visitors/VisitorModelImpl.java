/*
 * Supplies the visitor list by calling the API's getUserList endpoint. It uses a Retrofit service
 * created once per model, and applies the library's scheduler transformer before the presenter
 * subscribes.
 */
package com.talvovo.live.ui.visitors;

import app.api.ApiService;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.UserBean;

import io.reactivex.Flowable;

import java.util.List;

public class VisitorModelImpl implements VisitorContract.VisitorModel {

    private final ApiService api;

    public VisitorModelImpl() {
        api = RetrofitClient.getInstance().createService(ApiService.class);
    }

    @Override
    public Flowable<BaseResponse<List<UserBean>>> getVisitors() {
        return api.getUserList().compose(RxTransformers.schedulersTransformer());
    }
}
