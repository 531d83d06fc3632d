/*
 * Binds the item_other_info_photo layout: a FrameLayout root with two ImageViews and a
 * LinearLayout child. Both inflate overloads route to bind, which finds each child by ID in the
 * order photo, player, lock. It builds the binding only if all three exist; otherwise it throws,
 * naming the first ID it did not find.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class ItemOtherInfoPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final LinearLayout llLock;

  private ItemOtherInfoPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPlayer, @NonNull LinearLayout llLock) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivPlayer = ivPlayer;
    this.llLock = llLock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherInfoPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherInfoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the layout's own layout parameters be
    // resolved against that parent without adding the view. The single-argument overload passes
    // null, so it yields a view without those parameters.
    View root = inflater.inflate(R.layout.item_other_info_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherInfoPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.ll_lock;
      // ll_lock is typed as LinearLayout, so the lookup's result is cast on assignment, and a view
      // of another type under this ID throws ClassCastException.
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      return new ItemOtherInfoPhotoBinding((FrameLayout) rootView, ivPhoto, ivPlayer, llLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
