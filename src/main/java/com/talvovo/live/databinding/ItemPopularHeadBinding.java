/*
 * Binds the item_popular_head layout, a LinearLayout root that holds an ImageView and a TextView.
 * The root is exposed twice, through getRoot and as the llContent field, so callers can treat it
 * as the content container. bind finds the two children by ID, in order, and throws for the first
 * one missing.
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

public final class ItemPopularHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPersonIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName;

  private ItemPopularHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPersonIcon,
      @NonNull LinearLayout llContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPersonIcon = ivPersonIcon;
    this.llContent = llContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popular_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_person_icon;
      ImageView ivPersonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonIcon == null) {
        break missingId;
      }

      // llContent is not looked up: it is the root view itself, cast to LinearLayout. It cannot be
      // missing, so it needs no null check or id update.
      LinearLayout llContent = (LinearLayout) rootView;

      // If tv_name is missing, id was last set here, so the error names tv_name and not the
      // content container.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once through llContent, so both refer to the
      // same LinearLayout.
      return new ItemPopularHeadBinding((LinearLayout) rootView, ivPersonIcon, llContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
