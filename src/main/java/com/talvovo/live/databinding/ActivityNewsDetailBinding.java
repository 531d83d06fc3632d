/*
 * Gives typed access to the views of the news-detail layout, so callers avoid repeated lookups by
 * id. Both inflate overloads build the layout and then pass its root to bind, and bind can also be
 * called on a root the caller already has. bind looks up each required child in a fixed order and
 * stops at the first one that is absent, so a constructed instance holds every view. The toolbar
 * and tools entries are included sub-layouts, stored as their own binding objects rather than as
 * raw views.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewsDetailBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. bind casts the given root to LinearLayout, so a root of any
   * other class raises ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvNewsDetailList;

  @NonNull
  public final SmartRefreshLayout srlNewsDetail;

  /**
   * Binding built over the root of the included toolbar layout, not the bare view.
   */
  @NonNull
  public final IncludeNewsDetailToolBarBinding toolbar;

  @NonNull
  public final IncludeNewsDetailToolsBinding tools;

  private ActivityNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull RecyclerView rvNewsDetailList, @NonNull SmartRefreshLayout srlNewsDetail,
      @NonNull IncludeNewsDetailToolBarBinding toolbar,
      @NonNull IncludeNewsDetailToolsBinding tools) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rvNewsDetailList = rvNewsDetailList;
    this.srlNewsDetail = srlNewsDetail;
    this.toolbar = toolbar;
    this.tools = tools;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root manually, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below the block.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed. For
    // example, if fl_content is found but rv_news_detail_list is not, the error names
    // rv_news_detail_list.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rv_news_detail_list;
      RecyclerView rvNewsDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsDetailList == null) {
        break missingId;
      }

      id = R.id.srl_news_detail;
      SmartRefreshLayout srlNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (srlNewsDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included layout's root is handed to that layout's own bind, which maps its children.
      IncludeNewsDetailToolBarBinding binding_toolbar = IncludeNewsDetailToolBarBinding.bind(toolbar);

      id = R.id.tools;
      View tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }
      IncludeNewsDetailToolsBinding binding_tools = IncludeNewsDetailToolsBinding.bind(tools);

      return new ActivityNewsDetailBinding((LinearLayout) rootView, flContent, rvNewsDetailList,
          srlNewsDetail, binding_toolbar, binding_tools);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
