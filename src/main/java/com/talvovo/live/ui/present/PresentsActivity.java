/*
 * Shows a two-tab pager of MyPresentsFragment pages and loads present data for it through an MVP
 * presenter. initListener and every refresh signal call requestPresents. The presenter fetches
 * from the remote model and calls back showPresents or showError, which push the outcome into the
 * shared PresentsViewModel. initView loads the tab titles and the view model, so the pager and the
 * result callbacks rely on initView having run first.
 */
package com.talvovo.live.ui.present;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.PresentsRequest;
import com.talvovo.live.bean.PresentsResponse;
import com.talvovo.live.databinding.ActivityPresentsBinding;
import com.talvovo.live.ui.entrance.MyPresentsFragment;

import java.util.ArrayList;
import java.util.List;

public class PresentsActivity extends BaseFrameActivity<PresentsPresenter, PresentsRemoteModel, ActivityPresentsBinding>
implements PresentsContract.PresentsView {
    private List<Fragment> fragments;
    private PresentsViewModel viewModel;

    private void initPager() {
        ViewPager2 viewPager = binding.viewPager;
        // The list is the adapter's only source: the pages are built once, getItemCount reports
        // the list size, and createFragment returns the prebuilt instance at that position.
        fragments = new ArrayList<>();
        fragments.add(MyPresentsFragment.newInstance(1));
        fragments.add(MyPresentsFragment.newInstance(2));
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        TabLayout tabLayout = binding.tablayout;
        // attach() configures the tabs straight away, so tabTitles must already be loaded.
        // presents_tabs needs at least two entries, one per page, or position 1 indexes past the
        // array.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(tabTitles[position]));
        tabLayoutMediator.attach();
    }

    private String[] tabTitles = null;

    public static void start(Context context) {
        Intent intent = new Intent(context, PresentsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        tabTitles = getResources().getStringArray(R.array.presents_tabs);
        // Scoped to this activity, so it outlives configuration changes and anything else that
        // asks this activity's provider gets the same instance.
        viewModel = new ViewModelProvider(this).get(PresentsViewModel.class);
        // Reload the presents whenever a refresh is requested
        viewModel.getRefreshTrigger().observe(this, x -> requestPresents());
        initPager();
    }

    private void requestPresents() {
        presenter.requestPresents(new PresentsRequest(true, true));
    }

    @Override
    public void showPresents(PresentsResponse data) {
        // Needs viewModel from initView, and because the value is stored with setValue this must
        // run on the main thread.
        viewModel.setPresentsResult(data);
    }

    @Override
    public void initListener() {
        requestPresents();
    }

    @Override
    public void showError(int type) {
        viewModel.setErrorType(type);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public ActivityPresentsBinding createBinding() {
        return ActivityPresentsBinding.inflate(getLayoutInflater());
    }
}
