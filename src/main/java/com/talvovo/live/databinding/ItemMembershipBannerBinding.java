/*
 * Wraps the item_membership_banner layout, whose only view is an ImageView root, so the binding
 * holds no children and both fields refer to that same view.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvovo.live.R;

public final class ItemMembershipBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ItemMembershipBannerBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_membership_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipBannerBinding bind(@NonNull View rootView) {
    // Needed because no child lookup runs here, and casting null never throws, so without it a
    // null would pass the casts below unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image itself; this cast throws ClassCastException if the layout root is not
    // an ImageView.
    ImageView image = (ImageView) rootView;

    return new ItemMembershipBannerBinding((ImageView) rootView, image);
  }
}
