/*
 * Gives typed handles to the views of the activity_team_list layout: a MultipleLayout, a
 * SmartRefreshLayout, a RecyclerView and a nested toolbar under a LinearLayout root. Both inflate
 * overloads end in bind, which resolves the children by ID and throws rather than return a binding
 * with a missing view.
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

public final class ActivityTeamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleLayout mlStatus;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Binding for the view found under tb_toolbar; the toolbar is the last child looked up in bind.
   */
  @NonNull
  public final BaseToolBarBinding baseToolBar;

  private ActivityTeamListBinding(@NonNull LinearLayout rootView, @NonNull MultipleLayout mlStatus,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvData,
      @NonNull BaseToolBarBinding baseToolBar) {
    this.rootView = rootView;
    this.mlStatus = mlStatus;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.baseToolBar = baseToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and does not attach.
   */
  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent, and the addView below does the attaching.
    // That call throws a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run ml_status, refresh_layout, rv_data, tb_toolbar, and a break leaves the block at
    // the first null. With rv_data and tb_toolbar both missing, the message names rv_data.
    missingId: {
      id = R.id.ml_status;
      MultipleLayout mlStatus = ViewBindings.findChildViewById(rootView, id);
      if (mlStatus == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The result type is inferred from the variable. A view with this ID but of another class
      // therefore fails with ClassCastException rather than being reported as missing.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      View tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }
      BaseToolBarBinding binding_baseToolBar = BaseToolBarBinding.bind(tbToolbar);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTeamListBinding((LinearLayout) rootView, mlStatus, refreshLayout, rvData,
          binding_baseToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
