/*
 * Binds the news_item_include_loading_and_fail layout: a FrameLayout root with a failure ImageView
 * and a ProgressBar. inflate creates the tree and bind resolves iv_fail then pb_loading by ID,
 * returning a binding only when both exist, so callers can toggle the two views without null
 * checks.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class NewsItemIncludeLoadingAndFailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ProgressBar pbLoading;

  private NewsItemIncludeLoadingAndFailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFail, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.ivFail = ivFail;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemIncludeLoadingAndFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemIncludeLoadingAndFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_include_loading_and_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemIncludeLoadingAndFailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets either failed lookup skip the constructor with id still naming the
    // missing view; with both views absent the message reports iv_fail, because it is looked up
    // first.
    missingId: {
      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException even after both children were found.
      return new NewsItemIncludeLoadingAndFailBinding((FrameLayout) rootView, ivFail, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
