package com.talvovo.live.ui;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.CountriesRequest;
import com.talvovo.live.bean.CountriesResponse;
import com.talvovo.live.bean.ExitDataResponse;
import com.talvovo.live.bean.OnceDataResponse;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.ActivityMainBinding;
import com.talvovo.live.ui.home.HomeFragment;
import com.talvovo.live.ui.info.InfoFragment;
import com.talvovo.live.ui.home.HomeViewModel;
import com.talvovo.live.ui.home.adapter.PopularCountryAdapter;
import com.talvovo.live.ui.home.dialog.MainExitDialog;
import com.talvovo.live.ui.home.dialog.OnceDialog;
import com.talvovo.live.ui.neaby.NearbyFragment;
import com.talvovo.live.call.CallLauncher;
import com.talvovo.live.im.tips.CustomNotificationReceiver;
import com.talvovo.live.im.tips.ImTipsController;
import com.talvovo.live.im.tips.MessageNotifier;
import com.talvovo.live.ui.entrance.EntranceActivity;
import com.talvovo.live.ui.news.NewsFragment;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;
import com.talvovo.live.util.OnlineStateReporter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Locale;

import app.session.UserSession;
import event.LoginExpiredEvent;
import stack.ActivityStack;

/**
 * The hub after login: the tabs of the bottom navigation in a pager, and a drawer with the
 * countries the home list is filtered by. A message handed in from a notification opens its chat.
 */
public class MainActivity extends BaseFrameActivity<HomePresenter, MainModelImpl, ActivityMainBinding>
        implements MainContract.MainView {
    /** The extra a notification or a push hands its message in, through the splash screen. */
    private static final String EXTRA_MESSAGE = "com.netease.nim.EXTRA.NOTIFY_CONTENT";
    /** The bottom navigation's items, in the pager's order. */
    private static final int[] TAB_ITEMS = {R.id.navigation_home, R.id.navigation_nearby, R.id.navigation_news, R.id.navigation_me};

    private HomeViewModel viewModel;
    private PopularCountryAdapter countryAdapter;

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, MainActivity.class);
        if (message != null) {
            intent.putExtra(EXTRA_MESSAGE, message);
        }
        // an open hub comes to the front and takes the message, rather than a second hub
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected ActivityMainBinding createBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.pager.setUserInputEnabled(false);
        binding.pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0: return new HomeFragment();
                    case 1: return new NearbyFragment();
                    case 2: return new NewsFragment();
                    default: return new InfoFragment();
                }
            }

            @Override
            public int getItemCount() {
                return TAB_ITEMS.length;
            }
        });
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            for (int i = 0; i < TAB_ITEMS.length; i++) {
                if (TAB_ITEMS[i] == item.getItemId()) {
                    binding.pager.setCurrentItem(i, false);
                    return true;
                }
            }
            return false;
        });
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.bottomNavigation.getMenu().findItem(TAB_ITEMS[position]).setChecked(true);
            }
        });

        countryAdapter = new PopularCountryAdapter();
        binding.countryList.setLayoutManager(new LinearLayoutManager(this));
        binding.countryList.setAdapter(countryAdapter);
        countryAdapter.setOnItemClickListener((adapter, view, position) -> selectCountry(position));

        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        viewModel.getRefreshTrigger().observe(this, x -> requestCountries());
        viewModel.getClickTrigger().observe(this, x -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.multipleLayout.setOnRetryClickListener(v -> requestCountries());
    }

    private void requestCountries() {
        presenter.requestCountries(new CountriesRequest(Locale.getDefault().getLanguage()));
    }

    private void selectCountry(int position) {
        countryAdapter.setSelectedPosition(position);
        viewModel.getCountriesData().setValue(countryAdapter.getItem(position));
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void initData() {
        // What a logged-in app listens to: new messages, server notices, custom notifications,
        // incoming calls, and its online state.
        ImTipsController.getInstance().observeMessages(true);
        MessageNotifier.INSTANCE.init(getApplicationContext());
        CustomNotificationReceiver.INSTANCE.observe(true);
        CallLauncher.INSTANCE.setFloatWindowShown(true);
        OnlineStateReporter.INSTANCE.start();
        presenter.requestOnceData();
        openChatOf(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openChatOf(intent);
    }

    private void openChatOf(Intent intent) {
        IMMessage message = (IMMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message != null) {
            presenter.requestUserByImId(message.getSessionId());
        }
    }

    @Override
    public void showCountries(List<CountriesResponse> countries) {
        binding.multipleLayout.showContent();
        countryAdapter.setList(countries);
        if (countries != null && !countries.isEmpty() && viewModel.getCountriesData().getValue() == null) {
            selectCountry(0);
        }
    }

    @Override
    public void onTabChanged(int type) {
        binding.multipleLayout.showError();
        viewModel.getErrorCodeData().setValue(type);
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            presenter.requestExitData();
        }
    }

    @Override
    public void showExitDialog(ExitDataResponse data) {
        MainExitDialog dialog = new MainExitDialog();
        dialog.setExitData(data);
        dialog.show(getSupportFragmentManager(), "mainExitDialog");
    }

    /** Without the exit data there is nothing to offer, so the app goes to the background. */
    @Override
    public void onTabScrolled(int type) {
        moveTaskToBack(true);
    }

    @Override
    public void showOnceDialog(OnceDataResponse data) {
        OnceDialog dialog = new OnceDialog();
        dialog.setOnceData(data);
        dialog.show(getSupportFragmentManager(), "onceDialog");
    }

    @Override
    public void onPageReset(int type) {
    }

    @Override
    public void openNewsDetail(UserBean user) {
        NewsDetailActivity.start(this, user);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /** The server ended the session (status 1): log out and start again at the entrance. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginExpired(LoginExpiredEvent event) {
        ActivityStack.getInstance().finishAll(this);
        startActivity(new Intent(this, EntranceActivity.class));
        UserSession.getInstance().logout();
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }
}
