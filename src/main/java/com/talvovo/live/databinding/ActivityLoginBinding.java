/*
 * Inflates the activity_login layout, or wraps a view already inflated from it, and keeps final
 * typed references to its children so callers need no findViewById calls. Both inflate overloads
 * end in bind, which resolves eight children by id in a fixed order and constructs the instance
 * only when all are present. The root must be a ConstraintLayout. The btb_layout child is exposed
 * as a nested BaseToolBarBinding instead of a plain view.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.databinding.BaseToolBarBinding;
import com.talvovo.live.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseToolBarBinding toolbarBinding;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final FrameLayout accountLayout;

  @NonNull
  public final FrameLayout passwordLayout;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView loginButton;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolBarBinding toolbarBinding, @NonNull EditText accountInput,
      @NonNull EditText passwordInput, @NonNull FrameLayout accountLayout,
      @NonNull FrameLayout passwordLayout, @NonNull ImageView passwordIcon,
      @NonNull ImageView userIcon, @NonNull TextView loginButton) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.accountLayout = accountLayout;
    this.passwordLayout = passwordLayout;
    this.passwordIcon = passwordIcon;
    this.userIcon = userIcon;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build matching layout
    // parameters while still returning the inflated root; with true it would return the parent,
    // which bind could not use.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // After a break, id still holds the id that failed: if et_password is absent, the message
    // names it and the lookups from fl_account to tv_login never run.
    missingId: {
      id = R.id.btb_layout;
      View btb_layout = ViewBindings.findChildViewById(rootView, id);
      if (btb_layout == null) {
        break missingId;
      }
      // Only the binding built from btb_layout is kept, not the view itself.
      BaseToolBarBinding toolbarBinding = BaseToolBarBinding.bind(btb_layout);

      id = R.id.et_account;
      EditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.fl_account;
      FrameLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.fl_password;
      FrameLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView passwordIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The root is cast only after all eight children were found, so a root of another type fails
      // here with ClassCastException rather than the missing-view error.
      return new ActivityLoginBinding((ConstraintLayout) rootView, toolbarBinding, accountInput,
          passwordInput, accountLayout, passwordLayout, passwordIcon, userIcon, loginButton);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // error shows a name ending in id/et_password instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
