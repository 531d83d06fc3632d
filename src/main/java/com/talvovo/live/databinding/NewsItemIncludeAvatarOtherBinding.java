/*
 * Wraps the news_item_include_avatar_other layout, a single ImageView serving as both root and
 * avatar. Both inflate overloads end in bind, which checks the root for null and casts it, with no
 * ID lookup.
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

public final class NewsItemIncludeAvatarOtherBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView avatar;

  private NewsItemIncludeAvatarOtherBinding(@NonNull ImageView rootView,
      @NonNull ImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemIncludeAvatarOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemIncludeAvatarOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually keeps the returned view the
    // ImageView rather than parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.news_item_include_avatar_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemIncludeAvatarOtherBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // avatar and rootView end up as the same ImageView instance.
    ImageView avatar = (ImageView) rootView;

    return new NewsItemIncludeAvatarOtherBinding((ImageView) rootView, avatar);
  }
}
