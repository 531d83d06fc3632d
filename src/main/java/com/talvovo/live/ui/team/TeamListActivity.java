/*
 * Shows the team list in a reversed RecyclerView and loads pages of PAGE_SIZE items through
 * TeamPresenterImpl. mPage holds the next page to request: loadTeams sends it, showTeams advances
 * it after a page arrives, and the retry button resets it to 1. Pull-to-refresh is the only paging
 * trigger, fetching the next page rather than reloading page 1, and it is switched off once a
 * later page comes back empty.
 */
package com.talvovo.live.ui.team;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.live.R;
import com.talvovo.live.bean.TeamDataRequest;
import com.talvovo.live.bean.TeamListResponse;
import com.talvovo.live.databinding.ActivityTeamListBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TeamListActivity extends BaseFrameActivity<TeamPresenterImpl, TeamModelImpl, ActivityTeamListBinding>
        implements TeamContract.TeamView {

    private static final int PAGE_SIZE = 10;

    private TeamListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Starts at 1 and is set back only by reloadFromStart, so an error leaves it unchanged and the
     * next refresh asks for the same page.
     */
    private int mPage = 1;

    @Override
    public void initListener() {
        super.initListener();
        loadTeams();
    }

    @Override
    public void initView() {
        super.initView();
        binding.baseToolBar.tvTitle.setText(getString(R.string.app_team, getString(R.string.application_name)));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setEnableLoadMore(false);

        // 反向的纵向布局，从底部开始堆叠
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        mLayoutManager.setStackFromEnd(true);
        binding.rvData.setLayoutManager(mLayoutManager);
        mAdapter = new TeamListAdapter();
        binding.rvData.setAdapter(mAdapter);
        binding.mlStatus.showLoading();
        // Retry restarts from page 1 after showError has replaced the list with the error state.
        binding.mlStatus.setOnRetryClickListener(this::reloadFromStart);
    }

    private void reloadFromStart(View view) {
        mPage = 1;
        loadTeams();
    }

    @Override
    public void showTeams(TeamListResponse teamListResponse) {
        binding.refreshLayout.finishRefresh();
        // The page 1 result goes to setNewInstance and later pages to addData. Page 1 still
        // advances mPage even when it is empty.
        if (mPage == 1) {
            if (teamListResponse.t != null && teamListResponse.t.size() > 0) {
                binding.mlStatus.showContent();
            } else {
                binding.mlStatus.showEmpty(R.layout.layout_empty_team, new ViewGroup.LayoutParams(-1, -1));
            }
            mAdapter.setNewInstance(teamListResponse.t);
            // Called before mPage++ because scrollToTopIfFirstPage acts only while mPage is still
            // 1.
            scrollToTopIfFirstPage();
            mPage++;
        } else {
            if (teamListResponse.t != null && teamListResponse.t.size() > 0) {
                mAdapter.addData(teamListResponse.t);
            } else {
                // An empty later page means there is nothing more to load, and nothing in this
                // class turns refresh back on afterwards.
                binding.refreshLayout.setEnableRefresh(false);
            }
            binding.mlStatus.showContent();
            if (teamListResponse.t != null && teamListResponse.t.size() > 0) {
                mPage++;
            }
        }
    }

    private void scrollToTopIfFirstPage() {
        // 位移量從 recyclerView 的底部位置開始
        if (mLayoutManager != null && mPage == 1) {
            mLayoutManager.scrollToPositionWithOffset(0, Integer.MIN_VALUE);
        }
    }

    private void loadTeams() {
        presenter.requestTeams(new TeamDataRequest(mPage, PAGE_SIZE));
    }

    @Override
    public void showError(int errorCode) {
        // The refresh spinner has to be stopped on failure too, or it would keep spinning.
        binding.refreshLayout.finishRefresh();
        binding.mlStatus.showError();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TeamListActivity.class));
    }

    @Override
    public ActivityTeamListBinding createBinding() {
        return ActivityTeamListBinding.inflate(getLayoutInflater());
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadTeams();
    }
}
