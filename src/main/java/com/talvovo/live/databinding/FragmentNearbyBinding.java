/*
 * Holds typed references to the eight child views of a ConstraintLayout-rooted layout: two
 * FrameLayouts, a RandomLayout, four ImageViews and a TextView. The inflate overloads create the
 * tree and pass it to bind. bind resolves each child by id in a fixed order and either returns a
 * fully filled holder or throws on the first gap. Once construction succeeds every field is
 * non-null, so callers need no null checks.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.baselib.weight.RandomLayout;
import com.talvovo.live.R;

public final class FragmentNearbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRadar;

  /**
   * The view under fl_users must be a RandomLayout or a subclass, otherwise the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final RandomLayout flUsers;

  @NonNull
  public final FrameLayout fmNearbyMap;

  @NonNull
  public final ImageView ivDefaultMap;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRadar;

  @NonNull
  public final ImageView ivSelfLocation;

  @NonNull
  public final TextView tvTitle;

  private FragmentNearbyBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flRadar,
      @NonNull RandomLayout flUsers, @NonNull FrameLayout fmNearbyMap,
      @NonNull ImageView ivDefaultMap, @NonNull ImageView ivLocation, @NonNull ImageView ivRadar,
      @NonNull ImageView ivSelfLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flRadar = flRadar;
    this.flUsers = flUsers;
    this.fmNearbyMap = fmNearbyMap;
    this.ivDefaultMap = ivDefaultMap;
    this.ivLocation = ivLocation;
    this.ivRadar = ivRadar;
    this.ivSelfLocation = ivSelfLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes have no container to resolve against, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only supplies layout parameters here. Attaching is done by the
    // addView below, and passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, and the first null exits the block with id still set. If
    // iv_location and tv_title were both absent, only iv_location would be named.
    missingId: {
      id = R.id.fl_radar;
      FrameLayout flRadar = ViewBindings.findChildViewById(rootView, id);
      if (flRadar == null) {
        break missingId;
      }

      id = R.id.fl_users;
      RandomLayout flUsers = ViewBindings.findChildViewById(rootView, id);
      if (flUsers == null) {
        break missingId;
      }

      id = R.id.fm_nearby_map;
      FrameLayout fmNearbyMap = ViewBindings.findChildViewById(rootView, id);
      if (fmNearbyMap == null) {
        break missingId;
      }

      id = R.id.iv_default_map;
      ImageView ivDefaultMap = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultMap == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_radar;
      ImageView ivRadar = ViewBindings.findChildViewById(rootView, id);
      if (ivRadar == null) {
        break missingId;
      }

      id = R.id.iv_self_location;
      ImageView ivSelfLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only after all eight children are found. The cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNearbyBinding((ConstraintLayout) rootView, flRadar, flUsers, fmNearbyMap,
          ivDefaultMap, ivLocation, ivRadar, ivSelfLocation, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
