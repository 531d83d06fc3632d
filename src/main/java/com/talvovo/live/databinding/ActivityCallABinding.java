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

/**
 * Binding for activity_call_a, rooted at a FrameLayout.
 */
public final class ActivityCallABinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final IncludeCallUserCenterBinding layoutUserInfo;

  @NonNull
  public final IncludeCallToolsCallInABinding layoutCallIn;

  @NonNull
  public final IncludeCallToolsCallOutBinding layoutCallOut;

  @NonNull
  public final IncludeCallToolsCallUnderwayBinding layoutCalling;

  @NonNull
  public final IncludeCallToolsTopBinding layoutCallTools;

  @NonNull
  public final ProgressBar loadingView;

  private ActivityCallABinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg, @NonNull IncludeCallUserCenterBinding layoutUserInfo, @NonNull IncludeCallToolsCallInABinding layoutCallIn, @NonNull IncludeCallToolsCallOutBinding layoutCallOut, @NonNull IncludeCallToolsCallUnderwayBinding layoutCalling, @NonNull IncludeCallToolsTopBinding layoutCallTools, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutCallIn = layoutCallIn;
    this.layoutCallOut = layoutCallOut;
    this.layoutCalling = layoutCalling;
    this.layoutCallTools = layoutCallTools;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallABinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }
      id = R.id.user;
      View layoutUserInfoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfoView == null) {
        break missingId;
      }
      IncludeCallUserCenterBinding layoutUserInfo = IncludeCallUserCenterBinding.bind(layoutUserInfoView);
      id = R.id.call_in;
      View layoutCallInView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallInView == null) {
        break missingId;
      }
      IncludeCallToolsCallInABinding layoutCallIn = IncludeCallToolsCallInABinding.bind(layoutCallInView);
      id = R.id.call_out;
      View layoutCallOutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallOutView == null) {
        break missingId;
      }
      IncludeCallToolsCallOutBinding layoutCallOut = IncludeCallToolsCallOutBinding.bind(layoutCallOutView);
      id = R.id.call_underway;
      View layoutCallingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallingView == null) {
        break missingId;
      }
      IncludeCallToolsCallUnderwayBinding layoutCalling = IncludeCallToolsCallUnderwayBinding.bind(layoutCallingView);
      id = R.id.tools_top;
      View layoutCallToolsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallToolsView == null) {
        break missingId;
      }
      IncludeCallToolsTopBinding layoutCallTools = IncludeCallToolsTopBinding.bind(layoutCallToolsView);
      id = R.id.pb_loading;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      return new ActivityCallABinding((FrameLayout) rootView, ivBg, layoutUserInfo, layoutCallIn, layoutCallOut, layoutCalling, layoutCallTools, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
