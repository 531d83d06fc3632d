/*
 * Wraps the news_item_include_time layout, whose root is a single TextView exposed both as the
 * root and as timeView. bind checks the root for null, casts it and builds the binding without any
 * child lookup.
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

public final class NewsItemIncludeTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView timeView;

  private NewsItemIncludeTimeBinding(@NonNull TextView rootView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemIncludeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemIncludeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the TextView itself; attaching happens only
    // below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.news_item_include_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemIncludeTimeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // timeView and rootView are the same TextView instance; a root of another type throws
    // ClassCastException here.
    TextView timeView = (TextView) rootView;

    return new NewsItemIncludeTimeBinding((TextView) rootView, timeView);
  }
}
