/*
 * Shows the system notification list, one page of 20 at a time, with pull-to-refresh and
 * load-more. The `page` field is the shared cursor: each request uses its current value,
 * `showNotifies` moves it forward after every successful response, and refresh or retry reset it
 * to 1. The first page replaces the list or shows the empty state, and later pages are appended.
 * Load-more stays enabled only while a full page comes back. Errors show the error screen only on
 * the first page.
 */
package com.talvovo.live.ui.my_notify;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.weight.SuperItemDecoration;
import com.talvovo.live.R;
import com.talvovo.live.bean.MyNotifyRequest;
import com.talvovo.live.bean.MyNotifyResponse;
import com.talvovo.live.databinding.ActivityMyNotifyBinding;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MyNotifyActivity extends BaseFrameActivity<MyNotifyPresenterImpl, MyNotifyModelImpl, ActivityMyNotifyBinding>
        implements MyNotifyContract.MyNotifyView {

    private MyNotifyAdapter adapter;
    /**
     * Page number for the next request, starting at 1; it is not advanced on failure, so the next
     * load-more asks for the same page again.
     */
    private int page = 1;
    private final int pageSize = 20;

    @Override
    public void initListener() {
        super.initListener();
        binding.statusLayout.showLoading();
        // The initial fetch runs here, behind the loading state that `showNotifies` or `showError`
        // later replaces.
        presenter.fetchNotify(new MyNotifyRequest(page, pageSize));
    }

    @Override
    public void initView() {
        super.initView();
        binding.dataList.setLayoutManager(new LinearLayoutManager(this));
        binding.dataList.addItemDecoration(new SuperItemDecoration(0, 15));
        adapter = new MyNotifyAdapter();
        binding.dataList.setAdapter(adapter);
    }

    @Override
    public void initAfterCreate() {
        super.initAfterCreate();
        binding.toolbarBinding.tvTitle.setText(R.string.System_notification);
    }

    @Override
    public void showNotifies(MyNotifyResponse response) {
        // Page 1 means a fresh load or refresh, so its items replace the adapter contents instead
        // of being appended.
        if(page == 1) {
            if(response.notifyList.size() > 0) {
                adapter.setNewInstance(response.notifyList);
                binding.statusLayout.showContent();
            }  else {
                binding.statusLayout.showEmpty();
            }

        } else {
            adapter.addData(response.notifyList);
        }
        // A short page marks the end: a first page of 20 keeps load-more on, and a following page
        // of 7 is appended and turns it off. An empty first page also turns it off, since 0 < 20.
        if(response.notifyList.size() < pageSize) {
            binding.refreshLayout.setEnableLoadMore(false);
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // After a first page of 20, page becomes 2, so the next `onLoadMore` requests page 2.
        page++;
    }

    @Override
    public void initData() {
        super.initData();
        binding.statusLayout.setOnRetryClickListener( this::reload);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 so the response replaces the list rather than being
                // appended.
                page = 1;
                presenter.fetchNotify(new MyNotifyRequest(page, pageSize));
            }

            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {

                // No reset here: `page` was already advanced by the previous successful response.
                presenter.fetchNotify(new MyNotifyRequest(page, pageSize));
            }
        });
    }

    private void reload(View view) {
        binding.statusLayout.showLoading();
        page = 1;
        presenter.fetchNotify(new MyNotifyRequest(page, pageSize));
    }

    @Override
    public ActivityMyNotifyBinding createBinding() {
        return ActivityMyNotifyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showError(int code) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // On a later page the loaded items stay visible, and only the footer spinner is stopped.
        if(page == 1) {
            binding.statusLayout.showError();
        }
    }
}
