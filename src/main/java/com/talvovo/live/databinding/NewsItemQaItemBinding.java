/*
 * Binds news_item_qa_item, a layout whose root is itself a TextView, so the binding holds only
 * that root and has no child views to look up.
 */
package com.talvovo.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvovo.live.R;

public final class NewsItemQaItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private NewsItemQaItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemQaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemQaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the TextView root; addView then attaches it when
    // requested, failing if parent is null.
    View root = inflater.inflate(R.layout.news_item_qa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemQaItemBinding bind(@NonNull View rootView) {
    // With no children to resolve, this explicit null test is the only check, and its message is
    // the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException if the given view is not a TextView.
    return new NewsItemQaItemBinding((TextView) rootView);
  }
}
