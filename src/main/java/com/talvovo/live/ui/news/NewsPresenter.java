/*
 * Drives the news list screen: each entry point sends one model request and passes the result to
 * the view. bindLifecycle asks MembershipManager for the membership state, and the callback then
 * picks one of the two banner requests, so no banner loads until that answer arrives. Every
 * request method first checks model, so with no model nothing is sent and the view gets no
 * callback. Every subscriber callback that uses the view checks it for null first, so a result
 * that arrives with no view attached is dropped.
 */
package com.talvovo.live.ui.news;

import androidx.lifecycle.LifecycleOwner;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.live.bean.NewsUnVipBannerBean;
import com.talvovo.live.bean.NewsUnVipBannerRequest;
import com.talvovo.live.bean.NewsVipBannerRequest;
import com.talvovo.live.bean.TeamDataRequest;
import com.talvovo.live.bean.TeamUnreadResponse;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.util.MembershipManager;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * 新闻列表 Presenter
 */
public class NewsPresenter extends NewsContract.NewsPresenter {

    /**
     * Sends the non-member banner request. A failure's message goes to showError. On success,
     * data.data is handed to onUnVipBannersLoaded as is.
     */
    private void loadUnVipBanner(NewsUnVipBannerRequest request) {
        if (model != null) {
            model.getUnVipBanners(request).subscribe(new MySubscriber<BaseResponse<List<NewsUnVipBannerBean>>>(this) {
                @Override
                protected void onFailure(ApiException2 e) {
                    if (view != null)
                        view.showError(e.getMessage());
                }

                @Override
                protected void onSuccess(BaseResponse<List<NewsUnVipBannerBean>> data) {
                    if (view != null)
                        view.onUnVipBannersLoaded(data.data);
                }

                @Override
                protected void onFinish() {

                }
            });
        }
    }

    /**
     * Same flow as loadUnVipBanner but against getVipBanners, whose items are UserBean records
     * that reach the view through onVipBannersLoaded.
     */
    private void loadVipBanner(NewsVipBannerRequest request) {
        if (model != null) {
            model.getVipBanners(request).subscribe(new MySubscriber<BaseResponse<List<UserBean>>>(this) {
                @Override
                protected void onFailure(ApiException2 e) {
                    if (view != null)
                        view.showError(e.getMessage());
                }

                @Override
                protected void onSuccess(BaseResponse<List<UserBean>> data) {
                    if (view != null)
                        view.onVipBannersLoaded(data.data);
                }

                @Override
                protected void onFinish() {

                }
            });
        }
    }

    /**
     * Looks up user records for the given IM ids and pairs them with recentContacts, which are
     * passed through untouched. A failure only calls onRefreshFinished and shows no message.
     * Success reaches onContactsRefreshed only when both data and data.data are non-null, so a
     * response without a body produces no view call.
     */
    @Override
    void loadContacts(List<RecentContact> recentContacts, List<String> itemId) {
        if (model != null) {
            model.getUserInfoByImIds(itemId).subscribe(new MySubscriber<BaseResponse<List<UserBean>>>(this) {
                @Override
                protected void onFailure(ApiException2 e) {
                    if (view != null)
                        view.onRefreshFinished();
                }

                @Override
                protected void onSuccess(BaseResponse<List<UserBean>> data) {
                    if (view != null && data != null && data.data != null)
                        view.onContactsRefreshed(recentContacts, data.data);
                }

                @Override
                protected void onFinish() {

                }
            });
        }
    }

    /**
     * Same lookup as loadContacts, differing only in the view callbacks: failures go to showError
     * and results go to onContactsUpdated.
     */
    @Override
    void updateContacts(List<RecentContact> recentContacts, List<String> itemId) {
        if (model != null) {
            model.getUserInfoByImIds(itemId).subscribe(new MySubscriber<BaseResponse<List<UserBean>>>(this) {
                @Override
                protected void onFailure(ApiException2 e) {
                    if (view != null)
                        view.showError(e.getMessage());
                }

                @Override
                protected void onSuccess(BaseResponse<List<UserBean>> data) {
                    if (view != null && data != null && data.data != null)
                        view.onContactsUpdated(recentContacts, data.data);
                }

                @Override
                protected void onFinish() {

                }
            });
        }
    }

    /**
     * Fetches team unread data with a TeamDataRequest built by its no-argument constructor and
     * passes it to onTeamUnreadLoaded. onFailure is empty, so errors are dropped without any view
     * call.
     */
    @Override
    void refreshBanners() {
        if (model != null) {
            model.getTeamUnread(new TeamDataRequest()).subscribe(new MySubscriber<BaseResponse<TeamUnreadResponse>>(this) {
                @Override
                protected void onFailure(ApiException2 e) {

                }

                @Override
                protected void onSuccess(BaseResponse<TeamUnreadResponse> data) {
                    if (view != null && data != null && data.data != null)
                        view.onTeamUnreadLoaded(data.data);
                }

                @Override
                protected void onFinish() {

                }
            });
        }
    }

    /**
     * The banner choice happens inside the membership callback, so neither banner request runs
     * until MembershipManager reports back for this owner.
     */
    @Override
    void bindLifecycle(LifecycleOwner owner) {
        MembershipManager.INSTANCE.refreshMembership(owner, new MembershipManager.MembershipCallback() {
            @Override
            public void onMembershipResult(boolean member) {
                if (member) {
                    // For members the constructor gets the constants 1 and 49, used unchanged.
                    NewsVipBannerRequest request = new NewsVipBannerRequest(1, 49);
                    loadVipBanner(request);
                } else {
                    NewsUnVipBannerRequest request = new NewsUnVipBannerRequest(2);
                    loadUnVipBanner(request);
                }
            }

            // Uses the same non-member request as the false branch, so a failed membership check
            // still loads banners.
            @Override
            public void onError() {
                // 接口失败时按非会员处理
                NewsUnVipBannerRequest request = new NewsUnVipBannerRequest(2);
                loadUnVipBanner(request);
            }
        });
    }
}
