/*
 * Shows the home user grid with a banner header of users that can be greeted in one batch. Loading
 * depends on a CountriesResponse from the activity-scoped HomeViewModel: while none is held, every
 * load request only asks the view model to refresh, and the first countries to arrive start page
 * 1. List pages come from HomePresenter, which also reloads the banner on every page load. Hello
 * results and EventBus events update rows in HomeDataAdapter by user signature.
 */
package com.talvovo.live.ui.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.mvpframe.BaseFrameFragment;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.CountriesResponse;
import com.talvovo.live.bean.HelloResponse;
import com.talvovo.live.bean.HomeBannerResponse;
import com.talvovo.live.bean.HomeDataRequest;
import com.talvovo.live.bean.MuchHelloRequest;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.FragmentPopularBinding;
import com.talvovo.live.databinding.HeadPopularBinding;
import com.talvovo.live.im.ImMessageSender;
import com.talvovo.live.ui.home.adapter.HomeBannerDataAdapter;
import com.talvovo.live.ui.home.adapter.HomeDataAdapter;
import com.talvovo.live.ui.home.dialog.HomeMemberShipHintDialog;
import com.talvovo.live.ui.home.dialog.MuchHelloDialog;
import com.talvovo.live.ui.home.dialog.MuchHelloLimitDialog;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;
import com.talvovo.live.ui.other_info.OtherInfoActivity;
import com.talvovo.live.util.MembershipManager;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import event.BlockAnchorEvent;
import event.HelloEvent;
import event.VipEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFrameFragment<HomePresenter, HomeModel, FragmentPopularBinding> implements HomeContract.View2 {
    private static final int PAGE_SIZE = 20;
    private HomeViewModel viewModel;
    
    private HomeDataAdapter dataAdapter;
    private HomeBannerDataAdapter bannerAdapter;
    /**
     * Next page to request: loadFirstPage resets it to 1 and each successful load increases it, so
     * a failed load retries the same page.
     */
    private int page = 1;
    private HeadPopularBinding headBinding;
    /**
     * Null until the view model delivers countries; while it is null, loads go to the view model
     * instead of the presenter.
     */
    private CountriesResponse countries;
    /**
     * Taken from the banner response; members can open the batch hello dialog only while it is
     * true.
     */
    private boolean hasMore;

    @Override
    protected FragmentPopularBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return FragmentPopularBinding.inflate(inflater, container, false);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    private void onErrorCodeChanged(Integer integer) {
        // Every error code shows the same no-network state; the value itself is not read.
        binding.mlStatus.showNoNetwork();
    }

    private void onCountriesLoaded(CountriesResponse countriesResponse) {
        // On the first delivery, or after a VIP event has cleared countries, this shows loading
        // and fetches page 1 directly. Later deliveries go through autoRefresh, whose refresh
        // callback calls loadFirstPage with the new countries.
        boolean needEmptyView = countries == null;
        if (countries == null) {
            binding.mlStatus.showLoading();
        }
        countries = countriesResponse;
        if (needEmptyView) {
            loadFirstPage();
        } else {
            binding.refresh.autoRefresh();
        }
    }

    @Override
    public void initView() {
        // Scoped to the activity, so the countries and triggers outlive this fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // Observers follow the view lifecycle, so they stop when the view is destroyed and attach
        // again when it is recreated.
        viewModel.getErrorCodeData().observe(getViewLifecycleOwner(), this::onErrorCodeChanged);
        viewModel.getCountriesData().observe(getViewLifecycleOwner(), this::onCountriesLoaded);
        dataAdapter = new HomeDataAdapter();
        binding.rvData.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.rvData.setAdapter(dataAdapter);

        headBinding = HeadPopularBinding.inflate(getLayoutInflater(), binding.rvData, false);
        dataAdapter.addHeaderView(headBinding.getRoot());

        // The header stays hidden until a banner with at least one user arrives.
        headBinding.getRoot().setVisibility(View.GONE);

        bannerAdapter = new HomeBannerDataAdapter();
        headBinding.rvHead.setAdapter(bannerAdapter);
        headBinding.rvHead.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        headBinding.llPopularHead.tvName.setText(R.string.Say_hello);
        headBinding.llPopularHead.ivPersonIcon.setImageResource(R.drawable.popular_batch_hi);
    }

    @Override
    public void onBannerError(int errorCode) {
        headBinding.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onBannerLoaded(HomeBannerResponse homeBannerResponse) {
        // The flag is stored even when the banner turns out to be empty and hidden.
        hasMore = homeBannerResponse.a;
        List<UserBean> users = homeBannerResponse.u;
        // A null or empty user list hides the whole header, which also removes the batch hello
        // entry point.
        if (users == null || users.size() <= 0) {
            headBinding.getRoot().setVisibility(View.GONE);
        } else {
            bannerAdapter.setNewInstance(users);
            headBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMuchHelloSuccess(MuchHelloRequest request, String prompt) {
        // Messages go to the banner users currently in the adapter, not to the ids in the request.
        List<UserBean> users = bannerAdapter.getData();
        for (UserBean user : users) {
            // Users with a null or empty mood get no message and no event.
            if (user == null || TextUtils.isEmpty(user.mood)) continue;
            // An empty prompt falls back to the default greeting string.
            String content = TextUtils.isEmpty(prompt) ? getString(R.string.Hi_) : prompt;
            ImMessageSender.INSTANCE.sendTextMessage(user, content, "1");
            // HelloEvent reaches onHelloEvent below, which marks that user's row in the grid.
            EventBus.getDefault().post(new HelloEvent(user.signature));
        }
        // Fetches a new banner once every message has been handed to the sender.
        presenter.loadBanner();
    }

    @Override
    public void onHelloSuccess(UserBean user, HelloResponse response) {
        ToastUtils.show(R.string.Nice_to_meet_you);
        EventBus.getDefault().post(new HelloEvent(user.signature));
        // The last argument is the iR value from the hello response, where the batch path passes
        // "1".
        ImMessageSender.INSTANCE.sendTextMessage(user, getString(R.string.Hi_), response.iR);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockAnchorEvent event) {
        if (dataAdapter != null) {
            // The adapter is null until initView runs, so events that arrive earlier are ignored.
            dataAdapter.removeByUserId(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHelloEvent(HelloEvent event) {
        if (dataAdapter != null) {
            dataAdapter.markHelloSent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(VipEvent event) {
        // Clearing countries makes the refresh below go through the view model, so the list
        // reloads only after countries are delivered again.
        countries = null;
        binding.refresh.autoRefresh();
    }

    @Override
    public void onHelloError(int errorCode) {
        ToastUtils.show(R.string.Failed_to_say_hello);
    }

    @Override
    public void onHelloFailed(UserBean user, int errorCode) {
        // Code 14 opens the membership hint dialog, code 27 posts HelloEvent so the row is marked
        // as greeted, and any other code shows the failure toast.
        if (errorCode == 14) {
            HomeMemberShipHintDialog dialog = new HomeMemberShipHintDialog();
            dialog.setShowText(getString(R.string.hello_vip_hint));
            dialog.show(getChildFragmentManager(), "homeMemberShipHintDialog");
        } else if (errorCode == 27) {
            EventBus.getDefault().post(new HelloEvent(user.signature));
        } else {
            ToastUtils.show(R.string.Failed_to_say_hello);
        }
    }

    @Override
    public void onListError(int errorCode) {
        // A failure on any page shows no-network and stops both the refresh and load-more
        // spinners; page is left unchanged.
        binding.mlStatus.showNoNetwork();
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void onListLoaded(List<UserBean> list) {
        // Page 1 replaces the data and shows either content or the empty state; later pages
        // append. For example, after pages 1 and 2 have loaded, page is 3 and the next load-more
        // asks for page 3.
        if (page == 1) {
            dataAdapter.setNewInstance(list);
            if (list.size() > 0) {
                binding.mlStatus.showContent();
            } else {
                binding.mlStatus.showEmpty();
            }
        } else {
            dataAdapter.addData(list);
            binding.mlStatus.showContent();
        }
        page++;
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void initListener() {
        // The country row only fires the view model's click trigger.
        binding.llCountry.setOnClickListener(this::onLoadRetry);
        binding.mlStatus.setOnRetryClickListener(this::onRetryClick);
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFirstPage();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
        dataAdapter.setOnItemClickListener((adapter, view, position) -> onUserItemClick(adapter, view, position));
        // Only these two ids reach the child-click listener.
        dataAdapter.addChildClickViewIds(R.id.iv_hi, R.id.iv_chat);
        dataAdapter.setOnItemChildClickListener((adapter, view, position) -> onUserChildClick(adapter, view, position));

        bannerAdapter.setOnItemClickListener((adapter, view, position) -> onBannerItemClick(adapter, view, position));
        // Tapping anywhere on the header starts the batch hello flow.
        headBinding.getRoot().setOnClickListener(this::onMuchHelloClick);
    }

    private void onMuchHelloClick(View view) {
        // Membership is checked again on each tap, and the callback is tied to the view lifecycle
        // owner.
        MembershipManager.INSTANCE.refreshMembership(getViewLifecycleOwner(), new MembershipManager.MembershipCallback() {
            @Override
            public void onError() {
                ToastUtils.show(R.string.news_no_network);
            }

            @Override
            public void onMembershipResult(boolean isMember) {
                if (isMember) {
                    // Members also need hasMore from the last banner; non-members get the limit
                    // dialog instead.
                    if (hasMore) {
                        MuchHelloDialog dialog = new MuchHelloDialog();
                        // This refers to the callback's own sendMuchHello below, not to a fragment
                        // method.
                        dialog.setCallback(this::sendMuchHello);
                        dialog.show(getChildFragmentManager(), "muchHelloDialog");
                    } else {
                        ToastUtils.show(R.string.much_hello_hint);
                    }
                } else {
                    MuchHelloLimitDialog dialog = new MuchHelloLimitDialog();
                    dialog.show(getChildFragmentManager(), "muchHelloLimitDialog");
                }
            }

            private void sendMuchHello(String prompt) {
                // Ids are read from the banner at send time, and users with an empty signature are
                // skipped.
                List<UserBean> users = bannerAdapter.getData();
                List<String> userIds = new ArrayList<>();
                for (UserBean user : users) {
                    if (TextUtils.isEmpty(user.signature)) continue;
                    userIds.add(user.signature);
                }
                presenter.sendMuchHello(new MuchHelloRequest(userIds), prompt);
            }
        });
    }

    private void onUserChildClick(BaseQuickAdapter adapter, View view, int position) {
        UserBean user = dataAdapter.getItem(position);
        // Returns early when no item exists at the position.
        if (user == null) return;
        if (view.getId() == R.id.iv_hi) {
            // 点击打招呼
            presenter.sayHello(user);
        } else if (view.getId() == R.id.iv_chat) {
            // The chat icon opens NewsDetailActivity with the whole user bean.
            NewsDetailActivity.start(requireContext(), user);
        }
    }

    private void onUserItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserBean user = dataAdapter.getItem(position);
        if (user == null) return;
        // The profile is opened by signature only.
        OtherInfoActivity.start(requireContext(), user.signature);
    }

    private void onBannerItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserBean user = bannerAdapter.getItem(position);
        if (user == null) return;
        OtherInfoActivity.start(requireContext(), user.signature);
    }

    private void onRetryClick(View view) {
        // Switches the status layout back to loading before page 1 is requested again.
        binding.mlStatus.showLoading();
        loadFirstPage();
    }

    private void onLoadRetry(View view) {
        viewModel.triggerClick();
    }

    @Override
    public void initData() {
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Without countries no request is built; when countries later arrive, onCountriesLoaded
        // calls this method again.
        if (countries == null) {
            viewModel.triggerRefresh();
        } else {
            page = 1;
            HomeDataRequest request = new HomeDataRequest(page, PAGE_SIZE, countries.v);
            presenter.loadData(request);
        }
    }

    /**
     * Uses the same countries check as loadFirstPage but keeps page, so the request asks for the
     * next page.
     */
    private void loadMoreData() {
        if (countries == null) {
            viewModel.triggerRefresh();
        } else {
            HomeDataRequest request = new HomeDataRequest(page, PAGE_SIZE, countries.v);
            presenter.loadData(request);
        }
    }

    /**
     * The frame's loading and error hooks are left empty; state is shown through mlStatus instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }
}
