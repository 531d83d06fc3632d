package com.talvovo.live.ui.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.talvovo.baselib.mvpframe.BaseFrameFragment;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.NewsUnVipBannerBean;
import com.talvovo.live.bean.TeamUnreadResponse;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.FragmentNewsBinding;
import com.talvovo.live.ui.news.adapter.NewsAdapter;
import com.talvovo.live.ui.news.adapter.NewsUnVipBannerAdapter;
import com.talvovo.live.ui.news.adapter.NewsVipBannerAdapter;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;
import com.talvovo.live.ui.team.TeamListActivity;

import java.util.ArrayList;
import java.util.List;

import contact.ContactItem;

/**
 * The News tab: the conversations from the IM's recent contacts with the users on their other
 * side, kept up to date as contacts change, under the members' or the non-members' banner.
 */
public class NewsFragment extends BaseFrameFragment<NewsPresenter, NewsModelImpl, FragmentNewsBinding>
        implements NewsContract.NewsView {
    private NewsAdapter adapter;

    /** Kept in a field so the same instance is registered and unregistered. */
    private final Observer<List<RecentContact>> contactsObserver = this::onContactsChanged;

    @Override
    protected FragmentNewsBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return FragmentNewsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        adapter = new NewsAdapter();
        binding.rvNews.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvNews.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> NewsDetailActivity.start(requireContext(), adapter.getItem(position).user));
        binding.srlNews.setOnRefreshListener(layout -> loadContacts());
        binding.mlNews.setOnRetryClickListener(v -> loadContacts());
        binding.tvNewsState.setOnClickListener(v -> TeamListActivity.start(requireContext()));
        binding.tvNewsState.setText(getString(R.string.app_team, getString(R.string.application_name)));
    }

    @Override
    public void initData() {
        presenter.bindLifecycle(getViewLifecycleOwner());
        presenter.refreshBanners();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(contactsObserver, true);
        loadContacts();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(contactsObserver, false);
        super.onDestroyView();
    }

    private static List<String> imIds(List<RecentContact> contacts) {
        List<String> ids = new ArrayList<>();
        for (RecentContact contact : contacts) {
            ids.add(contact.getContactId());
        }
        return ids;
    }

    private void loadContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> contacts, Throwable exception) {
                if (contacts == null || contacts.isEmpty()) {
                    onContactsRefreshed(new ArrayList<>(), new ArrayList<>());
                } else {
                    presenter.loadContacts(contacts, imIds(contacts));
                }
            }
        });
    }

    private void onContactsChanged(List<RecentContact> changed) {
        presenter.updateContacts(changed, imIds(changed));
    }

    /** Pairs each conversation with its user; one whose user is unknown is left out. */
    private static List<ContactItem> pair(List<RecentContact> contacts, List<UserBean> users) {
        List<ContactItem> items = new ArrayList<>();
        for (RecentContact contact : contacts) {
            for (UserBean user : users) {
                if (contact.getContactId().equals(user.mood)) {
                    items.add(new ContactItem(contact, user));
                }
            }
        }
        return items;
    }

    @Override
    public void onContactsRefreshed(List<RecentContact> recentContacts, List<UserBean> users) {
        adapter.setNewInstance(pair(recentContacts, users));
        if (adapter.getData().isEmpty()) {
            binding.mlNews.showEmpty();
        } else {
            binding.mlNews.showContent();
        }
        onRefreshFinished();
    }

    /** A changed conversation replaces its row, or comes in at the top. */
    @Override
    public void onContactsUpdated(List<RecentContact> recentContacts, List<UserBean> users) {
        for (ContactItem item : pair(recentContacts, users)) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).recent.getContactId().equals(item.recent.getContactId())) {
                    adapter.removeAt(i);
                    break;
                }
            }
            adapter.addData(0, item);
        }
        if (!adapter.getData().isEmpty()) {
            binding.mlNews.showContent();
        }
    }

    @Override
    public void onRefreshFinished() {
        binding.srlNews.finishRefresh();
    }

    @Override
    public void onUnVipBannersLoaded(List<NewsUnVipBannerBean> banners) {
        showBanner(banners == null || banners.isEmpty() ? null : new NewsUnVipBannerAdapter(banners));
    }

    @Override
    public void onVipBannersLoaded(List<UserBean> users) {
        showBanner(users == null || users.isEmpty() ? null : new NewsVipBannerAdapter(users));
    }

    private void showBanner(com.youth.banner.adapter.BannerAdapter<?, ?> bannerAdapter) {
        binding.newsBanner.setVisibility(bannerAdapter == null ? View.GONE : View.VISIBLE);
        if (bannerAdapter != null) {
            binding.newsBanner.addBannerLifecycleObserver(getViewLifecycleOwner());
            binding.newsBanner.setAdapter(bannerAdapter);
        }
    }

    /** The team's latest notice and how many are unread; a tap opens the team's messages. */
    @Override
    public void onTeamUnreadLoaded(TeamUnreadResponse unread) {
        // with no message yet the header keeps the team's name
        if (unread.text != null) {
            binding.tvNewsState.setText(unread.unreadCount > 0 ? unread.text + " (" + unread.unreadCount + ")" : unread.text);
        }
    }

    /** The list shows its own refreshing and status views. */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }
}
