/*
 * Wraps the item_once layout, whose root is itself an ImageView with no bound children, so the
 * binding holds only that root.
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

public final class ItemOnceBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemOnceBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since the layout is a single ImageView, the view returned here is the whole layout and
    // becomes the binding's root.
    View root = inflater.inflate(R.layout.item_once, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnceBinding bind(@NonNull View rootView) {
    // No child lookups happen, so the only checks are this null test and the cast below, which
    // throws if the view is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOnceBinding((ImageView) rootView);
  }
}
