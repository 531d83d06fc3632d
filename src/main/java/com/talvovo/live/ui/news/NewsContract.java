package com.talvovo.live.ui.news;

import androidx.lifecycle.LifecycleOwner;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IFrameView;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.live.bean.NewsUnVipBannerBean;
import com.talvovo.live.bean.NewsUnVipBannerRequest;
import com.talvovo.live.bean.NewsVipBannerRequest;
import com.talvovo.live.bean.TeamDataRequest;
import com.talvovo.live.bean.TeamUnreadResponse;
import com.talvovo.live.bean.UserBean;

import java.util.List;

import io.reactivex.Flowable;

/** The conversation list's model, view and presenter. */
public interface NewsContract {
    interface NewsModel extends IModel {
        Flowable<BaseResponse<List<NewsUnVipBannerBean>>> getUnVipBanners(NewsUnVipBannerRequest request);

        Flowable<BaseResponse<List<UserBean>>> getVipBanners(NewsVipBannerRequest request);

        Flowable<BaseResponse<List<UserBean>>> getUserInfoByImIds(List<String> imIds);

        Flowable<BaseResponse<TeamUnreadResponse>> getTeamUnread(TeamDataRequest request);
    }

    interface NewsView extends IFrameView {
        void onUnVipBannersLoaded(List<NewsUnVipBannerBean> banners);

        void onVipBannersLoaded(List<UserBean> users);

        void onRefreshFinished();

        void onContactsRefreshed(List<RecentContact> recentContacts, List<UserBean> users);

        void onContactsUpdated(List<RecentContact> recentContacts, List<UserBean> users);

        void onTeamUnreadLoaded(TeamUnreadResponse unread);
    }

    abstract class NewsPresenter extends BasePresenter<NewsModel, NewsView> {
        abstract void loadContacts(List<RecentContact> recentContacts, List<String> imIds);

        abstract void updateContacts(List<RecentContact> recentContacts, List<String> imIds);

        abstract void refreshBanners();

        abstract void bindLifecycle(LifecycleOwner owner);
    }
}
