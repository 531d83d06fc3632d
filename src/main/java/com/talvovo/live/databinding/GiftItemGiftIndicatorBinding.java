/*
 * Wraps a layout with no id-bearing children, so the holder exposes only its root view. inflate
 * builds the layout, and bind just stores the given view.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvovo.live.R;

public final class GiftItemGiftIndicatorBinding implements ViewBinding {
  /**
   * Any View type is accepted here, since no cast is applied to the root.
   */
  @NonNull
  private final View rootView;

  private GiftItemGiftIndicatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemGiftIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemGiftIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_item_gift_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemGiftIndicatorBinding bind(@NonNull View rootView) {
    // This is the only check in bind: with no children to look up, a null rootView is the only
    // failure case.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GiftItemGiftIndicatorBinding(rootView);
  }
}
