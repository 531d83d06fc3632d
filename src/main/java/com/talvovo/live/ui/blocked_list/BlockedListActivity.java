/*
 * Shows the blocked accounts in a list and lets each row be unblocked. initView wires the adapter
 * and retry button and asks the presenter for the list, and the presenter answers through the
 * View2 callbacks. updateEmptyState then switches the status layout from loading to content, empty
 * or error after a load result or a successful unblock.
 */
package com.talvovo.live.ui.blocked_list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.live.R;
import com.talvovo.live.bean.BlockedListResponse;
import com.talvovo.live.databinding.ActivityBlockedListBinding;
import com.talvovo.live.ui.info.adapter.BlockedListAdapter;

import java.util.List;

public class BlockedListActivity extends BaseFrameActivity<BlockedListPresenter, BlockedListModel, ActivityBlockedListBinding> implements BlockedListContract.View2 {

    private BlockedListAdapter adapter;

    @Override
    public ActivityBlockedListBinding createBinding() {
        return ActivityBlockedListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlockedListAdapter();
        // Registering tv_unblock is what makes the child-click listener fire for that view in each
        // row.
        adapter.addChildClickViewIds(R.id.tv_unblock);
        adapter.setOnItemChildClickListener(this::onUnblockClick);
        binding.recyclerView.setAdapter(adapter);
        binding.statusLayout.setOnRetryClickListener(this::onRetryClick);
        binding.statusLayout.showLoading();
        presenter.loadBlockedList();
    }

    @Override
    public void initAfterCreate() {
        super.initAfterCreate();
        binding.toolbarBinding.tvTitle.setText(R.string.blocked_list);
    }

    @Override
    public void onUnblockSuccess(BlockedListResponse item) {
        adapter.remove(item);
        updateEmptyState(false);
    }

    @Override
    public void onUnblockError(int type) {

    }

    @Override
    public void showBlockedList(List<BlockedListResponse> list) {
        adapter.setNewInstance(list);
        updateEmptyState(false);
    }

    @Override
    public void onLoadError(int type) {
        updateEmptyState(true);
    }

    private void onUnblockClick(BaseQuickAdapter adapter, View v, int position) {
        // The parameter shadows the field, so the item is read through this.adapter; the row
        // object itself goes to the presenter and is later handed back to onUnblockSuccess for
        // removal.
        presenter.unblockUser(this.adapter.getItem(position));
    }

    private void onRetryClick(View v) {
        binding.statusLayout.showLoading();
        presenter.loadBlockedList();
    }

    /**
     * The error page appears only when a load failed and nothing is listed: a failed reload over
     * three shown rows keeps the content, and unblocking the last row gives the empty page.
     */
    private void updateEmptyState(boolean loadError) {
        if (loadError && adapter.getData().size() == 0) {
            binding.statusLayout.showError();
        } else {
            if (adapter.getData().size() == 0) {
                binding.statusLayout.showEmpty();
            } else {
                binding.statusLayout.showContent();
            }
        }
    }
}
