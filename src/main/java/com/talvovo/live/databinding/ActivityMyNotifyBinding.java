/*
 * Inflates activity_my_notify, rooted at a LinearLayout, and binds a MultipleLayout, a
 * SmartRefreshLayout, a RecyclerView and the toolbar's nested binding. inflate hands the inflated
 * root to bind, which checks ml_status, refresh_layout, rv_data and tb_toolbar in that order and
 * constructs the instance only when all four are present.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.databinding.BaseToolBarBinding;
import com.talvovo.baselib.weight.MultipleLayout;
import com.talvovo.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleLayout statusLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final BaseToolBarBinding toolbarBinding;

  private ActivityMyNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleLayout statusLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView dataList, @NonNull BaseToolBarBinding toolbarBinding) {
    this.rootView = rootView;
    this.statusLayout = statusLayout;
    this.refreshLayout = refreshLayout;
    this.dataList = dataList;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root, which bind
    // needs; the optional attach follows.
    View root = inflater.inflate(R.layout.activity_my_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNotifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ml_status;
      MultipleLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The generic return of findChildViewById is assigned to SmartRefreshLayout, so a view of
      // another type under refresh_layout fails with ClassCastException here rather than the
      // missing-view error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      View tb_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (tb_toolbar == null) {
        break missingId;
      }
      // Reached only after tb_toolbar was found; its nested binding is what the field keeps.
      BaseToolBarBinding toolbarBinding = BaseToolBarBinding.bind(tb_toolbar);

      return new ActivityMyNotifyBinding((LinearLayout) rootView, statusLayout, refreshLayout,
          dataList, toolbarBinding);
    }
    // Whichever lookup failed first leaves its id here, e.g. R.id.rv_data, so the exception names
    // that resource and later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
