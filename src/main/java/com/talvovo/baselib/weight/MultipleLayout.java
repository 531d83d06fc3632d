/*
 * Relative layout that switches between a content view and four status views (loading, empty,
 * error, no network) by toggling child visibility. Each status view is inflated from a layout
 * chosen by an XML attribute or an argument the first time it is shown, added at child index 0,
 * cached, and its root id recorded in statusViewIds; every later show of that status only changes
 * visibility. showContent makes every child whose id is not recorded visible, so content declared
 * as XML children works without a content layout.
 */
package com.talvovo.baselib.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talvovo.live.R;

import java.util.ArrayList;

public class MultipleLayout extends RelativeLayout {

    private static final String TAG = "MultipleStatusView";

    /**
     * Values returned by getViewStatus; each is stored by the matching show or set call after its
     * null check and before the view work.
     */
    public static final int CONTENT_STATUS = 0;//内容视图
    public static final int LOADING_STATUS = 1;//加载中视图
    public static final int EMPTY_STATUS = 2;//空视图
    public static final int ERROR_STATUS = 3;//错误视图
    public static final int NO_NETWORK_STATUS = 4;//无网络视图
    /**
     * Default for contentLayoutId when the contentView attribute is absent, which makes
     * showContent inflate nothing.
     */
    private static final int NO_ID = -1;

    private View contentView;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View noNetworkView;

    private int contentLayoutId;
    private int loadingLayoutId;
    private int emptyLayoutId;
    private int errorLayoutId;
    private int noNetworkLayoutId;
    private LayoutInflater inflater;

    /**
     * Held by this instance only; used for each status view added with the default
     * params.
     */
    private final LayoutParams MATCH_PARENT_PARAMS = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    /**
     * Ids of the status views added so far; hideStatusViews hides exactly the children with these
     * ids. Matching is by id, so each status layout root needs an id that no content child shares.
     */
    private final ArrayList<Integer> statusViewIds = new ArrayList<>();
    /**
     * Bound in the empty, error and no-network setters; the loading view never receives it.
     */
    private View.OnClickListener onRetryClickListener;
    private int viewStatus;

    public MultipleLayout(Context context) {
        this(context, null);
    }

    /**
     * 移除指定的视图
     */
    private void removeViews(View... views) {
        if (views == null) return;
        // Null entries are skipped; an exception from removeView is printed and stops the
        // remaining removals.
        try {
            for (View view : views) {
                if (view != null) {
                    removeView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏所有状态视图
     */
    private void hideStatusViews() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Content and any other unrecorded child become visible again, including ones hidden
            // earlier by showOnlyChildId.
            boolean isStatusView = statusViewIds.contains(child.getId());
            child.setVisibility(isStatusView ? GONE : VISIBLE);
        }
    }

    /**
     * 显示状态视图，其他的隐藏
     *
     * @param viewId 视图id
     */
    private void showOnlyChildId(int viewId) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Children sharing viewId stay visible; all others, content included, become GONE.
            child.setVisibility(child.getId() == viewId ? VISIBLE : GONE);
        }
    }

    /**
     * 显示内容视图
     */
    public final void showContent() {
        viewStatus = CONTENT_STATUS;
        // Inflated once, only when a content layout attribute was given; with NO_ID the XML
        // children serve as content and contentView stays null.
        if (contentView == null && contentLayoutId != NO_ID) {
            contentView = inflater.inflate(contentLayoutId, null);
            // Added first in child order with full-size params, the same slot later status views
            // are inserted ahead of.
            addView(contentView, 0, MATCH_PARENT_PARAMS);
        }
        hideStatusViews();// 隐藏其他状态的视图
    }

    /**
     * 显示空视图
     *
     * @param overrideView  覆盖的视图
     * @param layoutParams  布局参数
     */
    public final void setEmptyView(View overrideView, ViewGroup.LayoutParams layoutParams) {
        // Throws before viewStatus changes, so a null view leaves the previous status value in
        // place.
        requireNotNull(overrideView, "Empty view is null!");
        viewStatus = EMPTY_STATUS;
        // Only the first view is cached; later calls ignore overrideView and layoutParams and just
        // switch visibility to the cached view, and the error, loading and no-network setters
        // behave the same way.
        if (emptyView == null) {
            emptyView = overrideView;
            View retryView = emptyView.findViewById(R.id.empty_retry_view);
            if (onRetryClickListener != null && retryView != null) {
                retryView.setOnClickListener(onRetryClickListener);
            }
            statusViewIds.add(emptyView.getId());
            // Index 0 puts the status view first in child order, so it is drawn beneath later
            // children; showOnlyChildId hides those anyway.
            addView(emptyView, 0, layoutParams);
        }
        showOnlyChildId(emptyView.getId());
    }

    /**
     * 设置加载错误视图
     *
     * @param overrideView  覆盖的视图
     * @param layoutParams  布局参数
     */
    public final void setErrorView(View overrideView, ViewGroup.LayoutParams layoutParams) {
        requireNotNull(overrideView, "Error view is null!");
        viewStatus = ERROR_STATUS;
        if (errorView == null) {
            errorView = overrideView;
            // The retry view is looked up inside the status layout by a fixed id; a layout without
            // that id simply gets no click handler.
            View retryView = errorView.findViewById(R.id.error_retry_view);
            if (onRetryClickListener != null && retryView != null) {
                retryView.setOnClickListener(onRetryClickListener);
            }
            statusViewIds.add(errorView.getId());
            addView(errorView, 0, layoutParams);
        }
        showOnlyChildId(errorView.getId());
    }

    /**
     * 设置加载中视图
     *
     * @param overrideView  覆盖的视图
     * @param layoutParams  布局参数
     */
    public final void setLoadingView(View overrideView, ViewGroup.LayoutParams layoutParams) {
        requireNotNull(overrideView, "Loading view is null!");
        viewStatus = LOADING_STATUS;
        if (loadingView == null) {
            loadingView = overrideView;
            statusViewIds.add(loadingView.getId());
            addView(loadingView, 0, layoutParams);
        }
        showOnlyChildId(loadingView.getId());
    }

    /**
     * 设置无网络视图
     *
     * @param overrideView  覆盖的视图
     * @param layoutParams  布局参数
     */
    public final void setNoNetworkView(View overrideView, ViewGroup.LayoutParams layoutParams) {
        requireNotNull(overrideView, "No network view is null!");
        viewStatus = NO_NETWORK_STATUS;
        if (noNetworkView == null) {
            noNetworkView = overrideView;
            View retryView = noNetworkView.findViewById(R.id.no_network_retry_view);
            if (onRetryClickListener != null && retryView != null) {
                retryView.setOnClickListener(onRetryClickListener);
            }
            statusViewIds.add(noNetworkView.getId());
            addView(noNetworkView, 0, layoutParams);
        }
        showOnlyChildId(noNetworkView.getId());
    }

    public MultipleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each status layout falls back to a bundled default when its attribute is missing; only
        // content has no default.
        final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyleAttr, 0);
        emptyLayoutId = arr.getResourceId(R.styleable.MultipleStatusView_emptyView, R.layout.layout_empty);
        errorLayoutId = arr.getResourceId(R.styleable.MultipleStatusView_errorView, R.layout.layout_error);
        loadingLayoutId = arr.getResourceId(R.styleable.MultipleStatusView_loadingView, R.layout.layout_loading);
        noNetworkLayoutId = arr.getResourceId(R.styleable.MultipleStatusView_noNetworkView, R.layout.layout_timeout);
        contentLayoutId = arr.getResourceId(R.styleable.MultipleStatusView_contentView, NO_ID);
        arr.recycle();

        // Used by every show call; status views are inflated lazily, so the constructor inflates
        // nothing.
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * 检查对象是否为空，如果为空则抛出异常
     *
     * @param view    需要检查的对象
     * @param message 异常信息
     */
    private void requireNotNull(Object view, String message) {
        if (view == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * 填充布局文件
     *
     * @param layoutId 布局文件的ID
     * @return 填充后的视图
     */
    private View inflateLayout(int layoutId) {
        // With a null root the layout's own root params are dropped, so the params passed to
        // addView decide the size.
        return inflater.inflate(layoutId, null);
    }

    /**
     * 显示默认空视图
     */
    public final void showEmpty() {
        // MATCH_PARENT_PARAMS is one object reused by every default show call.
        showEmpty(emptyLayoutId, MATCH_PARENT_PARAMS);
    }

    /**
     * 显示指定的空视图
     *
     * @param layoutResId  布局文件的ID
     * @param layoutParams 布局参数
     */
    public final void showEmpty(int layoutResId, ViewGroup.LayoutParams layoutParams) {
        // A new view is inflated on every call, but setEmptyView keeps it only the first time.
        setEmptyView(inflateLayout(layoutResId), layoutParams);
    }

    /**
     * 获取视图状态
     *
     * @return 当前视图状态
     */
    public int getViewStatus() {
        // One of the status constants, from the last show or set call that passed its null check.
        return viewStatus;
    }

    /**
     * 显示指定布局参数的空视图
     *
     * @param layoutParams 布局参数
     */
    public final void showEmpty(ViewGroup.LayoutParams layoutParams) {
        showEmpty(emptyLayoutId, layoutParams);
    }

    /**
     * 显示默认错误视图
     */
    public final void showError() {
        showError(errorLayoutId, MATCH_PARENT_PARAMS);
    }

    /**
     * 显示指定的错误视图
     *
     * @param layoutResId  布局文件的ID
     * @param layoutParams 布局参数
     */
    public final void showError(int layoutResId, ViewGroup.LayoutParams layoutParams) {
        setErrorView(inflateLayout(layoutResId), layoutParams);
    }

    public final void showError(ViewGroup.LayoutParams layoutParams) {
        showError(errorLayoutId, layoutParams);
    }

    /**
     * 显示默认加载中视图
     */
    public final void showLoading() {
        showLoading(loadingLayoutId, MATCH_PARENT_PARAMS);
    }

    /**
     * 显示指定的加载中视图
     *
     * @param layoutResId  布局文件的ID
     * @param layoutParams 布局参数
     */
    public final void showLoading(int layoutResId, ViewGroup.LayoutParams layoutParams) {
        setLoadingView(inflateLayout(layoutResId), layoutParams);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 显示指定布局参数的加载中视图
     *
     * @param layoutParams 布局参数
     */
    public final void showLoading(ViewGroup.LayoutParams layoutParams) {
        showLoading(loadingLayoutId, layoutParams);
    }

    /**
     * 显示默认无网络视图
     */
    public final void showNoNetwork() {
        showNoNetwork(noNetworkLayoutId, MATCH_PARENT_PARAMS);
    }

    /**
     * 显示指定的无网络视图
     *
     * @param layoutResId  布局文件的ID
     * @param layoutParams 布局参数
     */
    public final void showNoNetwork(int layoutResId, ViewGroup.LayoutParams layoutParams) {
        setNoNetworkView(inflateLayout(layoutResId), layoutParams);
    }

    /**
     * 设置重试按钮点击监听器
     *
     * @param onRetryClickListener 重试按钮点击监听器
     */
    public void setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
        // Affects only status views created after this call, because the listener is bound when a
        // view is first added.
        this.onRetryClickListener = onRetryClickListener;
    }

    /**
     * 显示指定布局参数的无网络视图
     *
     * @param layoutParams 布局参数
     */
    public final void showNoNetwork(ViewGroup.LayoutParams layoutParams) {
        showNoNetwork(noNetworkLayoutId, layoutParams);
    }
}
