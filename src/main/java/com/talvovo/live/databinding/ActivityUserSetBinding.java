/*
 * Gives typed handles to the views of the activity_user_set layout: two LinearLayouts, four text
 * views and a nested toolbar under a LinearLayout root. The inflate overloads create the tree and
 * defer to bind. bind resolves each child by ID, wraps the toolbar in its own binding and throws,
 * naming the first view not found.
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

public final class ActivityUserSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFb;

  @NonNull
  public final LinearLayout llG;

  /**
   * Binding for the view found under tb_toolbar, third in the lookup order.
   */
  @NonNull
  public final BaseToolBarBinding baseToolBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvLinkFb;

  @NonNull
  public final TextView tvLinkG;

  @NonNull
  public final TextView tvSetPwd;

  private ActivityUserSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFb,
      @NonNull LinearLayout llG, @NonNull BaseToolBarBinding baseToolBar,
      @NonNull TextView tvAccount, @NonNull TextView tvLinkFb, @NonNull TextView tvLinkG,
      @NonNull TextView tvSetPwd) {
    this.rootView = rootView;
    this.llFb = llFb;
    this.llG = llG;
    this.baseToolBar = baseToolBar;
    this.tvAccount = tvAccount;
    this.tvLinkFb = tvLinkFb;
    this.tvLinkG = tvLinkG;
    this.tvSetPwd = tvSetPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached.
   */
  @NonNull
  public static ActivityUserSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation, though the parent still supplies layout params. The
    // addView below does the attaching and throws a NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_user_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is ll_fb, ll_g, tb_toolbar, then the four text views, and a null result breaks out
    // at once. With ll_g and tv_account both missing, the message names ll_g.
    missingId: {
      id = R.id.ll_fb;
      // The type is inferred from the variable. A view with this ID but of another class throws
      // ClassCastException at the assignment instead of being reported as missing.
      LinearLayout llFb = ViewBindings.findChildViewById(rootView, id);
      if (llFb == null) {
        break missingId;
      }

      id = R.id.ll_g;
      LinearLayout llG = ViewBindings.findChildViewById(rootView, id);
      if (llG == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      View tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }
      BaseToolBarBinding binding_baseToolBar = BaseToolBarBinding.bind(tbToolbar);

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_link_fb;
      TextView tvLinkFb = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkFb == null) {
        break missingId;
      }

      id = R.id.tv_link_g;
      TextView tvLinkG = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkG == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd;
      TextView tvSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityUserSetBinding((LinearLayout) rootView, llFb, llG, binding_baseToolBar,
          tvAccount, tvLinkFb, tvLinkG, tvSetPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
