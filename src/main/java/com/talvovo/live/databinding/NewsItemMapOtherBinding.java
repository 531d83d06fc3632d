/*
 * Binds the news_item_map_other layout: a LinearLayout root with two FrameLayouts, an ImageView
 * and a TextView. The inflate overloads create the tree and pass it to bind, which resolves
 * fl_map, fl_vip, iv_map_vip_avatar and tv_un_vip in that order. A binding is returned only when
 * all four are present, so its public fields can be used without null checks.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class NewsItemMapOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final ImageView ivMapVipAvatar;

  @NonNull
  public final TextView tvUnVip;

  private NewsItemMapOtherBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMap,
      @NonNull FrameLayout flVip, @NonNull ImageView ivMapVipAvatar, @NonNull TextView tvUnVip) {
    this.rootView = rootView;
    this.flMap = flMap;
    this.flVip = flVip;
    this.ivMapVipAvatar = ivMapVipAvatar;
    this.tvUnVip = tvUnVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemMapOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemMapOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for layout params but not attached, so the returned view
    // is the item root that bind searches; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_map_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemMapOtherBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the four lookups, so the first missing view decides the
    // reported ID; for example, with fl_vip absent the search stops there and iv_map_vip_avatar is
    // never looked up.
    missingId: {
      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.fl_vip;
      FrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.iv_map_vip_avatar;
      ImageView ivMapVipAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMapVipAvatar == null) {
        break missingId;
      }

      id = R.id.tv_un_vip;
      TextView tvUnVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnVip == null) {
        break missingId;
      }

      return new NewsItemMapOtherBinding((LinearLayout) rootView, flMap, flVip, ivMapVipAvatar,
          tvUnVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
