/*
 * Wraps the news_item_include_avatar_my layout, whose root is itself the single ImageView. bind
 * does no child lookup, so rootView and avatar are the same object and either one reaches the
 * image.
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

public final class NewsItemIncludeAvatarMyBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView avatar;

  private NewsItemIncludeAvatarMyBinding(@NonNull ImageView rootView, @NonNull ImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemIncludeAvatarMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemIncludeAvatarMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_include_avatar_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemIncludeAvatarMyBinding bind(@NonNull View rootView) {
    // Only this null check guards the path, since no findChildViewById call can fail here; a root
    // that is not an ImageView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the avatar view because the layout has no children to search.
    ImageView avatar = (ImageView) rootView;

    return new NewsItemIncludeAvatarMyBinding((ImageView) rootView, avatar);
  }
}
