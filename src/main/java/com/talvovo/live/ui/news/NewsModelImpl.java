package com.talvovo.live.ui.news;

import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.NewsUnVipBannerBean;
import com.talvovo.live.bean.NewsUnVipBannerRequest;
import com.talvovo.live.bean.NewsVipBannerRequest;
import com.talvovo.live.bean.TeamDataRequest;
import com.talvovo.live.bean.TeamUnreadResponse;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.bean.UserInfoByIMIdRequest;

import java.util.List;

import app.api.ApiService;
import io.reactivex.Flowable;

public class NewsModelImpl implements NewsContract.NewsModel {
    private ApiService api() {
        return RetrofitClient.getInstance().createService(ApiService.class);
    }

    @Override
    public Flowable<BaseResponse<List<NewsUnVipBannerBean>>> getUnVipBanners(NewsUnVipBannerRequest request) {
        return api().getUnVipBanners(request).compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<List<UserBean>>> getVipBanners(NewsVipBannerRequest request) {
        return api().getVipBannerUsers(request).compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<List<UserBean>>> getUserInfoByImIds(List<String> imIds) {
        return api().getUsersByImId(new UserInfoByIMIdRequest(imIds)).compose(RxTransformers.schedulersTransformer());
    }

    @Override
    public Flowable<BaseResponse<TeamUnreadResponse>> getTeamUnread(TeamDataRequest request) {
        return api().getTeamUnread(request).compose(RxTransformers.schedulersTransformer());
    }
}
