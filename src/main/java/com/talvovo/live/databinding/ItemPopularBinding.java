/*
 * Binds the item_popular layout, a RelativeLayout root with eight required children: five
 * ImageViews, a LinearLayout and two TextViews. Both inflate overloads end in bind, which looks
 * the children up one by one in field order. It either passes all eight to the private constructor
 * or throws for the first missing ID. The binding holds these views and the root and keeps no
 * other state.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class ItemPopularBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCountryIcon;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivPersonIcon;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  /**
   * Takes every child already resolved, so a constructed binding never holds a null field; only
   * bind calls it.
   */
  private ItemPopularBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChat,
      @NonNull ImageView ivCountryIcon, @NonNull ImageView ivHi, @NonNull ImageView ivOnline,
      @NonNull ImageView ivPersonIcon, @NonNull LinearLayout llOnline, @NonNull TextView tvName,
      @NonNull TextView tvOnline) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.ivCountryIcon = ivCountryIcon;
    this.ivHi = ivHi;
    this.ivOnline = ivOnline;
    this.ivPersonIcon = ivPersonIcon;
    this.llOnline = llOnline;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is its root. attachToParent
    // then decides whether it is added to parent.
    View root = inflater.inflate(R.layout.item_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the eight lookups, so on a break it names exactly the
    // failed one. With iv_chat present but iv_country_icon absent, the block stops at the second
    // check and the message names iv_country_icon.
    missingId: {
      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_country_icon;
      ImageView ivCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryIcon == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_person_icon;
      ImageView ivPersonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonIcon == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout. The child lookups search below rootView, so they
      // can all succeed even when this cast then throws.
      return new ItemPopularBinding((RelativeLayout) rootView, ivChat, ivCountryIcon, ivHi, ivOnline,
          ivPersonIcon, llOnline, tvName, tvOnline);
    }
    // The message uses the full resource name rather than the int ID, so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
