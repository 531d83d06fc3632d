/*
 * Gives an activity typed handles to the views of the activity_switch_user layout: a nested
 * toolbar and six text views under a LinearLayout root. The inflate overloads only build the view
 * tree and pass it to bind. bind resolves every child by ID and wraps the toolbar in its own
 * binding, then either returns a complete binding or throws, naming the first missing view.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.databinding.BaseToolBarBinding;
import com.talvovo.live.R;

public final class ActivitySwitchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the view found under tb_toolbar, so the toolbar's children are reached through
   * this object instead of the root.
   */
  @NonNull
  public final BaseToolBarBinding baseToolBar;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvBlockedList;

  @NonNull
  public final TextView tvScoreApp;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvUserSet;

  private ActivitySwitchUserBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBarBinding baseToolBar, @NonNull TextView tvApp, @NonNull TextView tvAppName,
      @NonNull TextView tvBlockedList, @NonNull TextView tvScoreApp, @NonNull TextView tvSwitch,
      @NonNull TextView tvUserSet) {
    this.rootView = rootView;
    this.baseToolBar = baseToolBar;
    this.tvApp = tvApp;
    this.tvAppName = tvAppName;
    this.tvBlockedList = tvBlockedList;
    this.tvScoreApp = tvScoreApp;
    this.tvSwitch = tvSwitch;
    this.tvUserSet = tvUserSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is unattached and gets no container layout params.
   */
  @NonNull
  public static ActivitySwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so attaching is the separate addView step. That step throws
    // a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_switch_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchUserBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The toolbar is checked first and the text views follow in field order. For example, if
    // tv_app and tv_switch were both missing, the error would name tv_app.
    missingId: {
      id = R.id.tb_toolbar;
      View tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }
      // Runs only once tbToolbar is known to be non-null.
      BaseToolBarBinding binding_baseToolBar = BaseToolBarBinding.bind(tbToolbar);

      id = R.id.tv_app;
      TextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_blocked_list;
      TextView tvBlockedList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedList == null) {
        break missingId;
      }

      id = R.id.tv_score_app;
      TextView tvScoreApp = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreApp == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_user_set;
      TextView tvUserSet = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSet == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivitySwitchUserBinding((LinearLayout) rootView, binding_baseToolBar, tvApp,
          tvAppName, tvBlockedList, tvScoreApp, tvSwitch, tvUserSet);
    }
    // Reached only through a break; the resource name for id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
