/*
 * Sends the edited UserBean through the updateUser API call; the service is created anew on each
 * call, and the result is passed through the shared scheduler transformer.
 */
package com.talvovo.live.ui.modify_info;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.UserBean;

import io.reactivex.Flowable;

import app.api.ApiService;

public class ModifyInfoModelImpl implements ModifyInfoContract.ModifyInfoModel {
    @Override
    public Flowable<BaseResponse<Object>> modifyInfo(UserBean userBean) {
        return RetrofitClient.getInstance().createService(ApiService.class).updateUser(userBean).compose(RxTransformers.schedulersTransformer());
    }
}
