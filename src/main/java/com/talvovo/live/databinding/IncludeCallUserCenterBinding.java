/*
 * Binds the include_call_user_center layout: a LinearLayout root with avatar and vip ImageViews
 * and distance, gender, nickname and region TextViews. The inflate overloads create the tree and
 * pass its root to bind, which resolves six ids in a fixed order, avatar first and region last.
 * The private constructor runs only when all six are found, so each field of a returned holder
 * refers to a view inside the root.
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

import com.talvovo.live.R;

public final class IncludeCallUserCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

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

  private IncludeCallUserCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView vip, @NonNull TextView distance, @NonNull TextView gender,
      @NonNull TextView nickname, @NonNull TextView region) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.vip = vip;
    this.distance = distance;
    this.gender = gender;
    this.nickname = nickname;
    this.region = region;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCallUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout params from, so the root's own
    // layout attributes are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCallUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the inflated root rather than the parent;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_call_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCallUserCenterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups stop at the first absent id; for example, with iv_avatar and iv_vip present but
      // tv_distance absent, id holds R.id.tv_distance at the break and the remaining three lookups
      // are skipped.
      id = R.id.iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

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

      id = R.id.tv_region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      return new IncludeCallUserCenterBinding((LinearLayout) rootView, avatar, vip, distance,
          gender, nickname, region);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
