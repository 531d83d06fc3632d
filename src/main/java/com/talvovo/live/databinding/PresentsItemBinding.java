/*
 * Binds presents_item, a ConstraintLayout with two image views and three text views, into a holder
 * whose fields are set once in the private constructor. inflate creates the views from the
 * resource and passes the root to bind. bind walks the five IDs in a fixed order: diamond icon,
 * present icon, diamond count, gift count, name. The constructor runs only after every lookup
 * succeeds, and callers holding an existing root can call bind directly.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.live.R;

public final class PresentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView diamondIcon;

  @NonNull
  public final ImageView presentIcon;

  @NonNull
  public final TextView diamondNumText;

  @NonNull
  public final TextView giftNumText;

  @NonNull
  public final TextView nameText;

  private PresentsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView diamondIcon,
      @NonNull ImageView presentIcon, @NonNull TextView diamondNumText,
      @NonNull TextView giftNumText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.diamondIcon = diamondIcon;
    this.presentIcon = presentIcon;
    this.diamondNumText = diamondNumText;
    this.giftNumText = giftNumText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.presents_item, parent, false);
    // When attachToParent is true, the root is added with addView after inflation, using the
    // layout params created from the parent. A null parent with true here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup so the throw below can report which resource was
    // missing. For example, with tv_gift_num absent, the three earlier lookups succeed and id ends
    // as R.id.tv_gift_num.
    missingId: {
      id = R.id.iv_diamond;
      ImageView diamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (diamondIcon == null) {
        break missingId;
      }

      id = R.id.iv_present;
      ImageView presentIcon = ViewBindings.findChildViewById(rootView, id);
      if (presentIcon == null) {
        break missingId;
      }

      id = R.id.tv_diamond_num;
      TextView diamondNumText = ViewBindings.findChildViewById(rootView, id);
      if (diamondNumText == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView giftNumText = ViewBindings.findChildViewById(rootView, id);
      if (giftNumText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new PresentsItemBinding((ConstraintLayout) rootView, diamondIcon, presentIcon,
          diamondNumText, giftNumText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException rather than a null return, so callers never receive a
    // partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
