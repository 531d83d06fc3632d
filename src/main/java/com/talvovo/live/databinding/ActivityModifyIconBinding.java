/*
 * Inflates activity_modify_icon, rooted at a LinearLayout, and binds an ImageView, a TextView and
 * the toolbar's nested binding. inflate passes the new root to bind, which checks iv_person_icon,
 * tb_toolbar and tv_ok in that order and throws on the first absent one.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.databinding.BaseToolBarBinding;
import com.talvovo.live.R;

public final class ActivityModifyIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final BaseToolBarBinding toolbarBinding;

  @NonNull
  public final TextView confirmButton;

  /**
   * Private, so bind is the only way to build an instance and each argument has passed its null
   * check.
   */
  private ActivityModifyIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIcon,
      @NonNull BaseToolBarBinding toolbarBinding, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.toolbarBinding = toolbarBinding;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; returning the inflated root, not the
    // parent, is what lets bind search it.
    View root = inflater.inflate(R.layout.activity_modify_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyIconBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_person_icon;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      View tb_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (tb_toolbar == null) {
        break missingId;
      }
      // Runs only after tb_toolbar was found; the field keeps the returned binding, not the view.
      BaseToolBarBinding toolbarBinding = BaseToolBarBinding.bind(tb_toolbar);

      id = R.id.tv_ok;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after the three
      // lookups succeeded.
      return new ActivityModifyIconBinding((LinearLayout) rootView, avatarIcon, toolbarBinding,
          confirmButton);
    }
    // A missing tv_ok, for instance, reaches here with id equal to R.id.tv_ok, and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
