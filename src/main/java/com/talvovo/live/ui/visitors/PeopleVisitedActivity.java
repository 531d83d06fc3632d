/*
 * Shows the users who visited the current user, as a full list for members or a locked
 * three-column grid for everyone else. Each onStart refreshes membership through
 * MembershipManager; its result sets newsMode and then asks the presenter to load visitors. The
 * presenter hands the list back through showVisitors, which builds the adapter, layout and click
 * handling, all of which read newsMode. A membership or load failure shows the status view's error
 * state, and its retry restarts the whole chain from the membership refresh.
 */
package com.talvovo.live.ui.visitors;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.utils.CommonUtils;
import com.talvovo.baselib.weight.SuperTextView;
import com.talvovo.live.R;
import com.talvovo.live.adapter.PeopleVisitorsAdapter;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.ActivityPeopleVisitedBinding;
import com.talvovo.live.ui.buy.BuyDiamondActivity;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;
import com.talvovo.live.ui.other_info.OtherInfoActivity;
import com.talvovo.live.util.MembershipManager;

import java.util.List;

/**
 * 看过我的人
 */
public class PeopleVisitedActivity extends BaseFrameActivity<VisitorPresenterImpl, VisitorModelImpl, ActivityPeopleVisitedBinding> implements VisitorContract.VisitorView {

    /**
     * Set from the membership result before visitors are loaded. True selects the member layout
     * (vertical list, clickable video view, items open news details); false selects the grid with
     * the unlock prompt.
     */
    private boolean newsMode = false;

    private PeopleVisitorsAdapter visitorsAdapter;

    /**
     * Uses visitorsAdapter, so it must run after setupAdapter has created it. Members get the tip
     * and unlock views hidden and no padding. Others get a 3-column grid with 30dp side padding,
     * and a tip that highlights the session user's getNe() value when a session user exists.
     */
    private void setupLayout(List<UserBean> visitors) {
        if (newsMode) {
            binding.tvTip.setVisibility(View.GONE);
            binding.tvUnlock.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.rvVisitor.setLayoutManager(layoutManager);
            binding.rvVisitor.setPadding(0, 0, 0, 0);
            setItemClickListener();
            visitorsAdapter.addChildClickViewIds(R.id.iv_video);
        } else {
            binding.tvUnlock.setVisibility(View.VISIBLE);
            UserBean user = UserSession.getInstance().getUser();
            if (user != null) {
                binding.tvTip.setVisibility(View.VISIBLE);
                binding.tvTip.setText(R.string.people_recent_visitor_hint, new SuperTextView.TextSpanConfig[]{SuperTextView.TextSpanConfig.obtain().setColorRes(R.color.colorTheme).setTextSize(20).setText2(user.getNe())});
            } else {
                binding.tvTip.setVisibility(View.GONE);
            }

            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getBaseContext(), 3);
            binding.rvVisitor.setLayoutManager(gridLayoutManager);
            binding.rvVisitor.setPadding(CommonUtils.AppUtils.DensityUtils.dpToPx(this, 30.0F), 0, CommonUtils.AppUtils.DensityUtils.dpToPx(getBaseContext(), 30.0F), 0);
            binding.tvUnlock.setOnClickListener(this::onUpgradeClick);
        }
    }

    /**
     * A new adapter is built on every load, so each onStart refresh replaces the list instead of
     * appending to it. A null or empty list shows the empty state instead of content.
     */
    private void setupAdapter(List<UserBean> visitors) {
        visitorsAdapter = new PeopleVisitorsAdapter(newsMode, visitors);
        setupLayout(visitors);
        setItemClickListener();
        binding.rvVisitor.setAdapter(visitorsAdapter);

        if (visitors == null || visitors.size() == 0) {
            binding.statusView.showEmpty();
        } else {
            binding.statusView.showContent();
        }
    }

    /**
     * Non-members can open a profile only from positions 0, 1 and 2; tapping position 3 or later
     * opens the diamond purchase screen. Members open news details from any item.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserBean userBean = visitorsAdapter.getItem(position);
        if (newsMode) {
            if (userBean != null) {
                NewsDetailActivity.start(this, userBean);
            }
        } else {
            if (position <= 2) {
                if (userBean != null) {
                    OtherInfoActivity.start(this, userBean.signature);
                }
            } else {
                BuyDiamondActivity.start(this);
            }
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PeopleVisitedActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The loading state stays until the membership and visitor requests finish. This grid is
        // only a placeholder until setupLayout picks the layout for the mode.
        binding.statusView.showLoading();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.rvVisitor.setLayoutManager(gridLayoutManager);

    }


    @Override
    public void initData() {

    }

    @Override
    public void showError() {
        binding.statusView.showError();
        // Retry reruns the membership check before the visitor request, not just the visitor
        // request.
        binding.statusView.setOnRetryClickListener(this::onRetryClick);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so a membership change made while the user
        // was away is picked up on return.
        loadMembership();
    }

    private void loadMembership() {
        MembershipManager.INSTANCE.refreshMembership(this, new MembershipManager.MembershipCallback() {
            @Override
            public void onMembershipResult(boolean isMember) {
                // The mode must be stored before loadVisitors, because showVisitors builds the
                // layout from it.
                newsMode = isMember;
                presenter.loadVisitors();
            }

            @Override
            public void onError() {
                PeopleVisitedActivity.this.showError();
            }
        });
    }

    @Override
    public ActivityPeopleVisitedBinding createBinding() {
        return ActivityPeopleVisitedBinding.inflate(getLayoutInflater());
    }


    private void onUpgradeClick(View view) {

        BuyDiamondActivity.start(this);
    }

    private void onRetryClick(View view) {
        loadMembership();
    }

    private void setItemClickListener() {
        visitorsAdapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void showVisitors(List<UserBean> visitors) {
        setupAdapter(visitors);
    }
}
