/*
 * Binds the include_call_user_left layout, whose RelativeLayout root holds a vip ImageView and
 * distance, gender, nickname and region TextViews. The inflate overloads create the tree and pass
 * its root to bind. bind looks up five ids in order and calls the private constructor only when
 * all are found, and getRoot returns the root typed as RelativeLayout.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class IncludeCallUserLeftBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's root element must be one or binding
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView region;

  private IncludeCallUserLeftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView vip,
      @NonNull TextView distance, @NonNull TextView gender, @NonNull TextView nickname,
      @NonNull TextView region) {
    this.rootView = rootView;
    this.vip = vip;
    this.distance = distance;
    this.gender = gender;
    this.nickname = nickname;
    this.region = region;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCallUserLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCallUserLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes the inflater return the root itself while a given parent still shapes
    // its layout params; true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_call_user_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCallUserLeftBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // tv_region is checked last, so it is reported only when the four earlier views were all
      // found.
      id = R.id.tv_region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      return new IncludeCallUserLeftBinding((RelativeLayout) rootView, vip, distance, gender,
          nickname, region);
    }
    // getResourceName turns the numeric id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
