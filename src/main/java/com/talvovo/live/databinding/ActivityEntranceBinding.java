/*
 * Binds the activity_entrance layout, whose ConstraintLayout root must hold six required children.
 * bind looks them up in the order cl_layout, iv_facebook, iv_google, iv_user, tv_agree,
 * tv_visitor. None of them is an include, so every field is a plain view reference. A missing id
 * stops bind and throws a NullPointerException carrying that id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.weight.SuperTextView;
import com.talvovo.live.R;

public final class ActivityEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Declared as LinearLayout, so the view at cl_layout must be a LinearLayout, or the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout clLayout;

  @NonNull
  public final ImageView facebookImage;

  @NonNull
  public final ImageView googleImage;

  @NonNull
  public final ImageView userImage;

  /**
   * Declared as SuperTextView from the base library, so the view at tv_agree must be that class.
   */
  @NonNull
  public final SuperTextView agreeText;

  @NonNull
  public final TextView visitorText;

  private ActivityEntranceBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout clLayout, @NonNull ImageView facebookImage,
      @NonNull ImageView googleImage, @NonNull ImageView userImage,
      @NonNull SuperTextView agreeText, @NonNull TextView visitorText) {
    this.rootLayout = rootLayout;
    this.clLayout = clLayout;
    this.facebookImage = facebookImage;
    this.googleImage = googleImage;
    this.userImage = userImage;
    this.agreeText = agreeText;
    this.visitorText = visitorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not the parent, reaches bind; passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntranceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to the missing view; for example, if iv_google is
    // absent, iv_user and the lookups after it are never tried.
    missingId: {
      id = R.id.cl_layout;
      LinearLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView facebookImage = ViewBindings.findChildViewById(rootView, id);
      if (facebookImage == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView googleImage = ViewBindings.findChildViewById(rootView, id);
      if (googleImage == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      SuperTextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_visitor;
      TextView visitorText = ViewBindings.findChildViewById(rootView, id);
      if (visitorText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, unlike the FrameLayout roots of the call bindings;
      // any other root type fails on this cast.
      return new ActivityEntranceBinding((ConstraintLayout) rootView, clLayout, facebookImage,
          googleImage, userImage, agreeText, visitorText);
    }
    // Reached only after a break, so id is the first missing view, which getResourceName turns
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
