/*
 * Inflates activity_membership, rooted at a RelativeLayout, and keeps typed handles to a Banner, a
 * MultipleLayout, two RecyclerViews and a nested toolbar binding. The inflate overloads delegate
 * to bind, which resolves five children by id in a fixed order and throws on the first that is
 * absent. Instances come only from bind, so every public field is set.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.databinding.BaseToolBarBinding;
import com.talvovo.baselib.weight.MultipleLayout;
import com.talvovo.live.R;
import com.youth.banner.Banner;

public final class ActivityMembershipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MultipleLayout statusLayout;

  @NonNull
  public final RecyclerView goodList;

  /**
   * goodList and privilegeList share a type and differ only by id, rv_good versus rv_privilege;
   * exchanging those ids in the layout would exchange the lists without any error.
   */
  @NonNull
  public final RecyclerView privilegeList;

  @NonNull
  public final BaseToolBarBinding toolbarBinding;

  private ActivityMembershipBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull MultipleLayout statusLayout, @NonNull RecyclerView goodList,
      @NonNull RecyclerView privilegeList, @NonNull BaseToolBarBinding toolbarBinding) {
    this.rootView = rootView;
    this.banner = banner;
    this.statusLayout = statusLayout;
    this.goodList = goodList;
    this.privilegeList = privilegeList;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the layout's root rather than the parent; addView
    // then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ml_status;
      MultipleLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.rv_good;
      RecyclerView goodList = ViewBindings.findChildViewById(rootView, id);
      if (goodList == null) {
        break missingId;
      }

      id = R.id.rv_privilege;
      RecyclerView privilegeList = ViewBindings.findChildViewById(rootView, id);
      if (privilegeList == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      // Looked up as a plain View because only the nested binding is stored; if it is absent the
      // break occurs before BaseToolBarBinding.bind runs.
      View tb_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (tb_toolbar == null) {
        break missingId;
      }
      BaseToolBarBinding toolbarBinding = BaseToolBarBinding.bind(tb_toolbar);

      // Casting the root last means a non-RelativeLayout root only surfaces, as
      // ClassCastException, after all five children were found.
      return new ActivityMembershipBinding((RelativeLayout) rootView, banner, statusLayout,
          goodList, privilegeList, toolbarBinding);
    }
    // The failed id is converted to its resource name, e.g. one ending in id/rv_good, so the
    // NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
